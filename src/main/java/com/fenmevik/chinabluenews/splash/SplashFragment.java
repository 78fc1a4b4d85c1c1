/*
 * Runs the launch splash: it filters the ad entries in mData, shows the kept ones in a pager and
 * counts down to the end. onViewCreated posts handlerData so the view already has a size when the
 * poster index is chosen. handlerData filters on an io thread, rewrites the node list in place,
 * and fills totalCountDown and recordTimes, which initViewPager and initTimer read on the main
 * thread. The timer ticks once a second, updates the skip label and advances pages. finishPage
 * pauses any playing video and reports to listenner; mData must hold data before the view is
 * created, or the splash ends at once.
 */
package com.fenmevik.chinabluenews.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashFragment extends Fragment {

    @BindView(R.id.viewpager_launcher)
    NoScrollViewPager viewpagerLauncher;
    @BindView(R.id.time_count)
    TextView timeCount;
    @BindView(R.id.jump_ad_layout)
    View jumpAdLayout;
    private SplashViewpagerAdapter adapter;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    OpenLoadingItem.DataBean mData;
    private DisposableObserver<Integer> mAdCountDown;
    /**
     * Starts at 1 as a base, and each kept entry adds its display time: entries of 3 and 2 seconds
     * give 6. A value of 1 therefore means nothing was kept, and 0 means finishPage has already
     * run.
     */
    private int totalCountDown = 1;
    public OnSplashEndListenner listenner;
    /**
     * Display time of each kept entry, in the same order as the filtered node list; the tick
     * handler uses it to find page boundaries.
     */
    private List<Integer> recordTimes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Deferred until after layout because handlerData reads the view's height and width to
        // pick a poster index.
        view.post(() -> {
            handlerData();
        });
    }

    private void initViewPager() {
        // Only the base of 1 is left when no entry passed the filter, so the splash ends without
        // building pages.
        if (totalCountDown == 1) {
            finishPage(null);
            return;
        }
        // Receives the node list after handlerData has replaced it with the kept entries only.
        adapter = new SplashViewpagerAdapter(getChildFragmentManager(), mData.getNodeList());
        viewpagerLauncher.setAdapter(adapter);
        adapter.setOnItemCallbackListener(new OnItemCallbackListener() {
            @Override
            public void onImageStarted(int position) {
            }

            @Override
            public void onVideoStarted(int position) {
                // A video first page shows the skip button only once playback starts; an image
                // first page gets it in handlerData's onNext instead.
                if (position == 0) {
                    jumpAdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClick(int position) {
                if (mData == null || mData.getNodeList() == null) {
                    return;
                }
                if (mData.getNodeList().size() >= position) {
                    OpenLoadingItem.DataBean.NodeListBean item = mData.getNodeList().get(position);
                    // A click only ends the splash when the entry carries both a data id and a
                    // data type; other clicks are ignored.
                    if (item != null && !StringUtil.isEmpty(item.getDataId()) && !StringUtil.isEmpty(item.getDataType())) {
                        // Disposing first stops the countdown's onComplete from calling finishPage
                        // a second time with null.
                        if (mAdCountDown != null) {
                            mAdCountDown.dispose();
                            mAdCountDown = null;
                        }
                        finishPage(item);
                    }
                }
            }
        });
    }

    private void handlerData() {
        if (mData == null || mData.getNodeList() == null) {
            finishPage(null);
            return;
        }
        Observable.create(e -> {
            try {
                List<OpenLoadingItem.DataBean.NodeListBean> temporaryList = new ArrayList<>();
                for (int i = 0; i < mData.getNodeList().size(); i++) {
                    try {
                        OpenLoadingItem.DataBean.NodeListBean item = mData.getNodeList().get(i);
                        // Index into the poster and md5 lists, chosen from the screen height and
                        // width.
                        int index = item.getTerminalIndex(getView().getHeight(), getView().getWidth());
                        // Entries with no non-empty poster at that index are dropped.
                        if (item.getPoster() == null || item.getPoster().size() <= index || StringUtil.isEmpty(item.getPoster().get(index))) {
                            continue;
                        }
                        // Shown only when now lies strictly between start and end time.
                        boolean allow = System.currentTimeMillis() > item.getStartTime() && System.currentTimeMillis() < item.getEndTime();
                        if (TextUtils.equals("2", item.getPosterType())) {//视频
                            // A video needs an md5 at the index that is neither empty nor "{}";
                            // otherwise the entry is dropped without a download.
                            if (item.getMd5() != null && item.getMd5().size() > index && !TextUtils.equals("{}", String.valueOf(item.getMd5().get(index)))
                                    && !StringUtil.isEmpty(String.valueOf(item.getMd5().get(index)))) {
                                File file = new File(item.getVideoLocationFilePath(index));
                                String fileMD5 = file.exists() ? MD5Utls.getFileMD5(file) : "";
                                // The video counts as ready only when the local file exists and
                                // its hash equals the expected md5; if not, a download starts and
                                // the entry is left out.
                                boolean videoFinish = file.exists() && TextUtils.equals(fileMD5, String.valueOf(item.getMd5().get(index)));
                                if (!videoFinish) {
                                    CustomDownloadManager.getInstance().downloadSplashVideo(item, index);
                                } else {
                                    if (allow) {
                                        // parseInt throws on a non-numeric display time, which
                                        // lands in the catch below.
                                        int displayTime = Integer.parseInt(item.getDisplayTime());
                                        totalCountDown = totalCountDown + displayTime;
                                        recordTimes.add(displayTime);
                                        temporaryList.add(item);
                                    }
                                }
                            }
                        } else {
                            if (allow) {
                                int displayTime = Integer.parseInt(item.getDisplayTime());
                                totalCountDown = totalCountDown + displayTime;
                                recordTimes.add(displayTime);
                                temporaryList.add(item);
                            }
                        }
                    } catch (Exception exception) {
                        e.onError(exception);
                        return;
                    }
                }
                // Replaced in place so that the adapter, the click handler and the tick handler
                // all see only the kept entries.
                mData.getNodeList().clear();
                mData.getNodeList().addAll(temporaryList);
                e.onNext(new Object());
            } catch (Exception exception) {
                e.onError(exception);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // The fragment may have left its activity while the io work ran.
                if (isDetached() || getContext() == null || getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (mData != null && mData.getNodeList() != null && mData.getNodeList().size() > 0 && !TextUtils.equals("2", mData.getNodeList().get(0).getPosterType())) {
                    jumpAdLayout.setVisibility(View.VISIBLE);
                }
                // If initViewPager ends the splash, finishPage sets totalCountDown to 0 and
                // initTimer returns at once.
                initViewPager();
                initTimer();
            }

            @Override
            public void onError(Throwable e) {
                finishPage(null);
            }
        });
    }

    private void initTimer() {
        if (totalCountDown <= 1) {
            return;
        }
        // interval emits 0, 1, 2… starting at once, and map turns each into totalCountDown minus
        // it. take(totalCountDown) then completes: with 6 it emits 6 down to 1 over about five
        // seconds, and onComplete ends the splash.
        mAdCountDown = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                return totalCountDown - aLong.intValue();
            }
        }).take(totalCountDown).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onError(Throwable e) {
                finishPage(null);
            }

            @Override
            public void onComplete() {
                finishPage(null);
            }

            @Override
            public void onNext(Integer integer) {
                if (viewpagerLauncher == null || timeCount == null || isDetached()) {
                    return;
                }
                // The label shows one less than the value, so with 6 it reads 5 down to 0.
                timeCount.setText("跳过 " + (integer - 1));
                int current = viewpagerLauncher.getCurrentItem();
                if (current + 1 < mData.getNodeList().size()) {//是否存在下一页
                    try {
                        // Worked case with recordTimes [3, 2] and a total of 6: on page 0 the
                        // threshold is 6 − 3 = 3, so ticks 6, 5 and 4 stay on page 0 and tick 3
                        // moves to page 1. The last page is never advanced.
                        int totalCountDownFromCurrent = totalCountDown;//从0作为开始,当前播放的是第current+1项
                        for (int i = 0; i < current + 1; i++) {
                            totalCountDownFromCurrent = totalCountDownFromCurrent - recordTimes.get(i);//表示从当前状态开始计算总值,减去前面播放的时间
                        }
                        if (integer <= totalCountDownFromCurrent) {
                            viewpagerLauncher.setCurrentItem(current + 1, false);
                        }
                    } catch (Exception exception) {
                    }
                }
            }
        });
        // Kept in the composite so that the skip button and onDestroy can dispose it with clear.
        mCompositeDisposable.add(mAdCountDown);
    }


    public void setOnSplashEndListenner(OnSplashEndListenner listenner) {
        this.listenner = listenner;
    }

    @OnClick(R.id.jump_ad_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_ad_layout:
                if (mAdCountDown != null) {
                    // Clearing disposes the timer, so its onComplete cannot end the splash again
                    // after this call.
                    mCompositeDisposable.clear();
                }
                finishPage(null);
                break;
        }
    }

    /**
     * item is the clicked entry, or null when time ran out, skip was pressed or loading failed.
     * Setting totalCountDown to 0 also keeps initTimer from starting later.
     */
    private void finishPage(OpenLoadingItem.DataBean.NodeListBean item) {
        int current = viewpagerLauncher.getCurrentItem();
        totalCountDown = 0;
        try {
            // The cast only succeeds for a video page; image pages, or an adapter not yet built,
            // throw and are skipped.
            SplashVideoPageFragment splashVideoPageFragment = (SplashVideoPageFragment) adapter.getFragment(current);
            if (splashVideoPageFragment.player != null && splashVideoPageFragment.player.isPlaying()) {
                splashVideoPageFragment.player.onPause();
            }
        } catch (Exception e) {
        }
        if (listenner != null) {
            listenner.onSplashEnd(item);
        }
    }

    @Override
    public void onDestroy() {
        if (mAdCountDown != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    /**
     * Receives the clicked entry, or null for every other way the splash ends.
     */
    public interface OnSplashEndListenner {
        void onSplashEnd(OpenLoadingItem.DataBean.NodeListBean item);
    }
}
