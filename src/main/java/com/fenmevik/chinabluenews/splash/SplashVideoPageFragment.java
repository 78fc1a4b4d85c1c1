/*
 * Plays one splash page as a video and reports to a listener. onCreateView binds views, injects
 * position and item, and posts initView. initView picks a source on an io thread, either the sized
 * poster entry or a local file whose MD5 matches the item's, and plays it on the main thread. When
 * playback begins the cover hides and the detail button is filled. A page that is not visible
 * pauses at once, and setUserVisibleHint resumes it when shown.
 */
package com.fenmevik.chinabluenews.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/app/splash_video_page_fragment")
public class SplashVideoPageFragment extends Fragment {
    @BindView(R.id.previewplayerId)
    PreviewPlayerView player;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.thumbId)
    ImageView coverImg;
    @BindView(R.id.click_detail)
    TextView clickDetail;
    @BindView(R.id.v_type_detail2)
    TextView videoTypeDetail2;
    @Autowired(name = "position")
    int currentPosition;
    @Autowired(name = "data")
    OpenLoadingItem.DataBean.NodeListBean item;

    /**
     * Receives onVideoStarted and onClick; the adapter sets it via onClick, and every use checks
     * for null.
     */
    public OnItemCallbackListener mClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_splash_video_page, container, false);
        clickDetail = (TextView) getActivity().findViewById(R.id.click_detail);
        ButterKnife.bind(this, itemView);
        // Injection must come before initView, which reads item and currentPosition.
        ARouter.getInstance().inject(this);
        // Posting waits for layout, so player.getHeight and getWidth are measured sizes for
        // getTerminalIndex.
        itemView.post(this::initView);
        return itemView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only a player already prepared or paused is resumed; one still loading is handled by
            // onPlayBegin, which checks visibility itself.
            if (player != null && (player.getPlayerState() == SuperPlayerDef.PlayerState.PREPARED || player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE)) {
                player.onResume();
                if (mClickListener != null) {
                    mClickListener.onVideoStarted(currentPosition);
                }
            }
        }
    }

    private void initView() {
        // Without poster entries there is nothing to pick, so the page stays on its cover and
        // neither listener below is set.
        if (item == null || item.getPoster() == null || item.getPoster().size() == 0) {
            return;
        }

        // 优先读取本地文件
        Observable.<String>create(emitter -> {
            try {
                String poster = item.getPoster().get(item.getTerminalIndex(player.getHeight(), player.getWidth()));
                File localVideo = new File(item.getVideoLocationFilePath(0));
                // Slot 0 is used only if the file exists and its MD5 matches md5 entry 0;
                // otherwise slot 3 is tried.
                if (localVideo.exists() && TextUtils.equals(String.valueOf(item.getMd5().get(0)), MD5Utls.getFileMD5(localVideo))) {
                    poster = item.getVideoLocationFilePath(0);
                } else if (item.getMd5().size() > 3) {
                    // The path for slot 3 itself reads md5 entry 3, so the size is checked first.
                    File localVideo3 = new File(item.getVideoLocationFilePath(3));
                    if (localVideo3.exists() && TextUtils.equals(String.valueOf(item.getMd5().get(3)), MD5Utls.getFileMD5(localVideo3))) {
                        poster = item.getVideoLocationFilePath(3);
                    }
                }
                emitter.onNext(poster);
            } catch (Exception e) {
                // Any exception lands in the empty onError. Nothing plays and the cover stays
                // visible.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(String poster) {
                // The result arrives after a thread hop, so the fragment may have been removed
                // meanwhile.
                if (player == null || !isAdded()) {
                    return;
                }
                player.play(poster);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        // This is registered before onNext can run, because observeOn posts the result to the main
        // looper after initView returns.
        player.setOnPlayBeginListenner(new PreviewPlayerView.OnPlayBeginListenner() {
            @Override
            public void onPlayBegin(String duration) {
                if (!isDetached() && getContext() != null && getActivity() != null && !getActivity().isDestroyed() && player != null) {
                    rootView.setBackgroundColor(Color.BLACK);
                    coverImg.setVisibility(View.GONE);
                    videoTypeDetail2.setVisibility(item.isAd() ? View.VISIBLE : View.GONE);
                    player.setScaleType("SCALETYPE_FILL");
                    // A page started while not visible is paused here until
                    // setUserVisibleHint(true) resumes it, so only the shown page reports
                    // onVideoStarted.
                    if (!getUserVisibleHint()) {
                        player.onPause();
                    } else {
                        if (mClickListener != null) {
                            mClickListener.onVideoStarted(currentPosition);
                        }
                    }

                    // Same rule as the image page: id, type and guide text must all be non-empty
                    // for the button to show.
                    if (!StringUtil.isEmpty(item.getDataId()) && !StringUtil.isEmpty(item.getDataType()) && !StringUtil.isEmpty(item.getDetailGuideDoc())) {
                        clickDetail.setText(item.getDetailGuideDoc());
                        clickDetail.setVisibility(View.VISIBLE);
                    } else {
                        clickDetail.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The tap handler is set before playback begins, while the button keeps its layout
        // visibility until onPlayBegin runs.
        clickDetail.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onClick(currentPosition);
            }
        });
    }

    public void onClick(OnItemCallbackListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onDestroy() {
        // Releases the player before the fragment's own teardown.
        if (player != null) {
            player.ondestroy();
        }
        super.onDestroy();
    }
}
