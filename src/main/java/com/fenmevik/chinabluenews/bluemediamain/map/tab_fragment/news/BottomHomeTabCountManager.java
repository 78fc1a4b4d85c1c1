/*
 * Counts how many ids on a news column's first page are new compared with a stored list of ids.
 * setData stores the column url and the first-page ids. getUpdateList fetches page 1 on an io
 * thread, compares that page's pub id list with the stored ids, and reports the count on the main
 * thread through OnUpdateSizeListener, with -1 for missing input or any failure. isLoading and
 * isRefreshing form one guard: while either is set, getUpdateList returns without calling the
 * listener at all. refreshStartNewsList and refreshFinishNewsList bracket a pull refresh, and the
 * finish call notifies OnRefreshStatusListener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.xinlan.utilstools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class BottomHomeTabCountManager {

    private static BottomHomeTabCountManager manager;

    public BottomHomeTabCountManager() {
    }

    /**
     * Returns the one instance held by the nested holder class; the holder is initialised when
     * getInstance first reads it.
     */
    public static BottomHomeTabCountManager getInstance() {
        if (manager == null) {
            manager = Instance.liveRoomIntegralManager;
        }
        return manager;
    }

    private static class Instance {
        private static BottomHomeTabCountManager liveRoomIntegralManager = new BottomHomeTabCountManager();
    }


    private String mCurrentUrl;
    private List<String> mFirstPaeIds;
    private boolean isLoading;//防止连续请求
    private boolean isRefreshing;
    private boolean isFirst;
    OnRefreshStatusListener onRefreshStatusListener;

    /**
     * Both values are read again inside the background task, so calling this during a request
     * changes what that request compares against.
     */
    public void setData(String mCurrentUrl, List<String> mList) {
        this.mCurrentUrl = mCurrentUrl;
        this.mFirstPaeIds = mList;
    }

    /**
     * True while either a count request or a pull refresh is running.
     */
    public boolean isLoading() {
        return isLoading || isRefreshing;
    }


    public void getUpdateList(OnUpdateSizeListener l) {
        // A busy manager drops the call silently; the listener is not told.
        if (isLoading()) {
            return;
        }
        // A missing url or empty id list is reported right away as -1, with no request made.
        if (StringUtil.isEmpty(mCurrentUrl) || mFirstPaeIds == null || mFirstPaeIds.size() == 0) {
            if (l != null) {
                l.onUpdateSize(-1);
            }
            return;
        }

        // Set here and cleared on the main thread in the observer.
        // refreshStartNewsList sets its own flag, so a pull refresh blocks this check.
        isLoading = true;
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            try {

                //实时请求最新列表
                GetRequest<String> request = OkGo.<String>get(CztvHttpRequest.SEVER + "/portal" + mCurrentUrl)
                        .params("clientVersion", AppVersionUtils.getVersionCode(NewsApplication.getAppContext()))
                        .params("pageNum", "" + 1)
                        .params("terminal", "1");

                // execute blocks until the response arrives, which is why the whole task is
                // subscribed on the io scheduler.
                Response response = request.execute();
                String body = null;
                if (response != null && response.body() != null) {
                    body = response.body().string();
                }

                if (StringUtil.isNotEmpty(body)) {
                    NewBlueNewsColumnListEntity recommendEntity = JSON.parseObject(body, NewBlueNewsColumnListEntity.class);
                    // Requires status "0" and a non-empty node list; anything else ends as an
                    // error and reports -1.
                    if (recommendEntity != null &&
                            recommendEntity.getData() != null && recommendEntity.getData().getNodeList() != null &&
                            recommendEntity.getData().getNodeList().size() != 0 && TextUtils.equals("0", recommendEntity.getStatus())) {

                        // If this list is null, size throws inside the try; the catch passes that
                        // to onError, so the listener gets -1.
                        List<String> idList = recommendEntity.getData().getPubIdList();
                        int updateSize = 0;
                        if (idList.size() > 0 && mFirstPaeIds != null && mFirstPaeIds.size() > 0) {
                            List<String> temp = new ArrayList<>(mFirstPaeIds);
                            // Example: stored [a,b,c] and new [x,a,b,c] give max 4, then 3 shared
                            // ids, so 1 update. Stored [a,b,c] and new [x,y] give max 3, then 0
                            // shared, so 3.
                            updateSize = Math.max(idList.size(), temp.size());
                            temp.retainAll(idList);
                            updateSize = updateSize - temp.size();
                        }
                        e.onNext(updateSize);
                    } else {
                        // Reaches the observer's onError, which reports -1 like every other
                        // failure.
                        e.onError(null);
                    }
                } else {
                    e.onError(null);
                }

            } catch (Exception exception) {
                e.onError(exception);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onNext(Integer i) {
                        // The flag is cleared before the callback, so the listener may start
                        // another request straight away.
                        isLoading = false;
                        if (l != null) {
                            l.onUpdateSize(i);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        if (l != null) {
                            l.onUpdateSize(-1);
                        }
                    }
                });

    }

    /**
     * Blocks getUpdateList until refreshFinishNewsList runs.
     */
    public void refreshStartNewsList() {
        isRefreshing = true;
    }

    /**
     * Clears the refresh guard, then tells the registered listener the refresh has ended.
     */
    public void refreshFinishNewsList() {
        isRefreshing = false;
        if (onRefreshStatusListener != null) {
            onRefreshStatusListener.onFinish();
        }
    }

    public void setOnRefreshStatusListener(OnRefreshStatusListener onRefreshStatusListener) {
        this.onRefreshStatusListener = onRefreshStatusListener;
    }

    public interface OnUpdateSizeListener {
        void onUpdateSize(int size);
    }

    public interface OnRefreshStatusListener {
        void onFinish();
    }
}
