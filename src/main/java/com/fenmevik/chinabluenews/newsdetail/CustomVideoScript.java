/*
 * Bridges a news-detail web page to native video players. The page calls the JavaScript-interface
 * methods to report where its videos sit, to resize the web view, to pause, and to block parent
 * scrolling. This class places WebVideoContainerView overlays over those spots inside the web
 * view's FrameLayout parent. Tapping an overlay fetches or creates the player registered under
 * PLAY_NAME in AppPlayerManager, moves it into that overlay and plays the URL at the tapped
 * position. When scrolling moves the playing overlay out of view, or the activity stops while a
 * video plays, the player is handed to the floating global player.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.oldstruct.activity.ActivityDetailActivity;
import com.fenmevik.chinabluenews.scrollnews.PreViewPlayVideoActivity;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.web.x5.NewsX5WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

/**
 * 详情视频播放链接被劫持
 * 劫持播放视频
 * 实现滑动 缩放视频 切换全局播放器 切换页面保留播放状态
 */
public class CustomVideoScript implements LifecycleObserver {

    private static final String PLAY_NAME = "NEWS_DETAIL";    // 播放器type

    boolean isResume = true;                // 判断当前页面是否是活动的Activity 主要用来在退出到后台后暂停视频
    SuperPlayerView superPlayerView;        // 当前展示视频
    /**
     * Metadata for the page's video, built by setNewsDetailVideoBean; its play URL is compared
     * with the tapped URL to tell whether the global player already holds this video.
     */
    NewsDetailVideoBean mNewsDetailVideoBean;

    /**
     * Play URLs looked up by the tapped overlay's position, so the order must match the order of
     * rectangles the page sends to setVideosMatrix.
     */
    List<String> mVideosUrlList;
    /**
     * Overlays keyed by their index in the page's matrix list; values are weak references, so
     * every lookup also checks get() for null.
     */
    HashMap<Integer, WeakReference<WebVideoContainerView>> videoParents = new HashMap<>();
    WeakReference<NewsX5WebView> x5WebViewWeakReference;
    WeakReference<NestedScrollView> scrollViewWeakReference;

    /**
     * Registers as a lifecycle observer so onResume, onStop and onDestroy follow the activity;
     * scrollView must be non-null because initScrollerView dereferences it at once.
     */
    public CustomVideoScript(AppCompatActivity activity, NestedScrollView scrollView, NewsX5WebView webView, List<String> vidoUrls) {
        x5WebViewWeakReference = new WeakReference<>(webView);
        scrollViewWeakReference = new WeakReference<>(scrollView);
        mVideosUrlList = vidoUrls;
        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
        initScrollerView();
    }

    private void initScrollerView() {
        scrollViewWeakReference.get().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //记录详情页已将播放画面滑出区域，直接切换到全局播放器中
                //记录播放视频所在的父视图坐标
                int index = getListPlayerIndex();
                // Nothing to hand off unless some overlay holds the player and the player, web
                // view and overlay are all still alive.
                if (index == -1 || superPlayerView == null || x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null
                        || videoParents.get(index) == null || videoParents.get(index).get() == null) {
                    return;
                }
                View fl_script = (View) x5WebViewWeakReference.get().getParent();
                // The overlay's top is measured inside the web view's parent, so that parent's own
                // top is added to compare it with scrollY.
                float parentTop = videoParents.get(index).get().getTop() + fl_script.getTop();
                float parentBottom = parentTop + videoParents.get(index).get().getHeight();
                float scrollViewHeight = scrollViewWeakReference.get().getHeight();

                //播放画面是否仍在可见区域内
                boolean isLookOverVideoPalyer = (parentBottom - (float) scrollY > 0) && (parentTop - (float) scrollY) <= scrollViewHeight;
                // Example: overlay top 300 plus parent top 200 gives 500, height 400 gives bottom
                // 900, scroll view height 1000; at scrollY 950 the bottom test gives -50, so the
                // video is off screen and goes to the floating player.
                if (!isLookOverVideoPalyer) {
                    //直接切换到全局播放器中
                    AppPlayerManager.getInstance().addPlayerToFloating();
                }
            }
        });
    }

    private void initPlayer() {

        // Runs on the first rendered frame: if the activity is already in the background the video
        // is paused at once; otherwise the page's own players are paused and the read-aloud icon
        // is frozen, so only this video plays.
        superPlayerView.onPlayBeginFrame(() -> {
            if (superPlayerView == null)
                return;
            if (!isResume) {
                onVideoPlayerPause();
            } else {
                onWebViewPause();
                onBroadPlayerPause();
            }
        });
        // Touching the player stops the scroll view's parent from stealing the gesture; returning
        // false leaves the event to the player's normal handling.
        superPlayerView.getmNormalPlayer().setOnTouchListener((v, event) -> {
            if (scrollViewWeakReference != null && scrollViewWeakReference.get() != null) {
                scrollViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }


    /**
     * JavaScript calls arrive off the UI thread, so the pause work is posted to the activity's UI
     * thread; the call is ignored in landscape.
     */
    @JavascriptInterface
    public void pause() {
        //暂停所有播放器
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        if (activity == null || (activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            return;
        }
        activity.runOnUiThread(() -> {
            onBroadPlayerPause();
            onVideoPlayerPause();
            AppPlayerManager.getInstance().pause();
        });
        // When the global mute flag is set, the mute is applied again through the system audio
        // manager.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            CloudPlayerMuteUtils.muteVolume((AudioManager) x5WebViewWeakReference.get().getContext().getSystemService(Context.AUDIO_SERVICE), null, false);
        }
    }

    /**
     * Takes a JSON array of video rectangles from the page. In portrait it parses them on the UI
     * thread, and for each index j it reuses the overlay stored at j or creates one. It then
     * applies the rectangle with setStyle and sets index j. Repeated calls move existing overlays
     * rather than add duplicates; overlays past the end of a shorter list are left in place.
     */
    @JavascriptInterface
    public void setVideosMatrix(String end) {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        if (activity == null || (activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE))
            return;
        //根据webView传来的视频位置布置视频容器
        activity.runOnUiThread(() -> {
            try {
                // Checked again because the weak reference can be cleared between posting and
                // running.
                if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
                    return;
                Context context = x5WebViewWeakReference.get().getContext();
                Gson gson = new Gson();
                List<VideoMatrixBean> matrices = gson.fromJson(end, new TypeToken<List<VideoMatrixBean>>() {
                }.getType());
                if (matrices == null)
                    return;

                // Overlays are added as siblings of the web view, which needs the web view's
                // parent to be a FrameLayout.
                if (x5WebViewWeakReference.get().getParent() instanceof FrameLayout) {
                    //所有视频容器父view
                    FrameLayout fl_script = (FrameLayout) x5WebViewWeakReference.get().getParent();
                    //根据数据 新增视图
                    for (int j = 0; j < matrices.size(); j++) {
                        VideoMatrixBean videoMatrixBean = matrices.get(j);
                        WebVideoContainerView webVideoView;
                        if (videoParents.get(j) != null && videoParents.get(j).get() != null) {
                            webVideoView = videoParents.get(j).get();
                        } else {
                            webVideoView = new WebVideoContainerView(context);
                            videoParents.put(j, new WeakReference<>(webVideoView));
                            fl_script.addView(webVideoView);
                            webVideoView.setOnItemClickListener((view, position) -> {

                                // If the floating player is showing something other than a
                                // news-detail video, that playback is stopped and its player
                                // dropped, and the bean's URL is cleared so this tap is not taken
                                // as resuming the same video.
                                if (AppPlayerManager.getInstance().getVisibilityStatus() && AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO) {
                                    mNewsDetailVideoBean.setPlayUrl("");
                                    if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEW_DEMAND) {
                                        PlayAudioUtils.getInstance().onStopView();
                                    }
                                    AppPlayerManager.getInstance().pause();
                                    AppPlayerManager.getInstance().removeLastTvPlayerFromManager();
                                }
                                // The player must leave the floating window before it can be put
                                // into the tapped overlay.
                                AppPlayerManager.getInstance().removePlayerFromFloating();
                                handlerVideoPlay(view, position);
                            });
                        }
                        webVideoView.setStyle(videoMatrixBean);
                        webVideoView.setIndex(j);
                    }
                }
            } catch (Exception e) {
            }

        });
    }

    private void handlerVideoPlay(View view, int position) {
        //取全局管理的播放器，没有则新建
        superPlayerView = AppPlayerManager.getInstance().getTvPlayer(PLAY_NAME);

        // The player is built on a MutableContextWrapper so that a reused player can later be
        // rebased onto the current page's context; the cast in the else branch relies on that.
        if (superPlayerView == null) {
            //初始化
            superPlayerView = new SuperPlayerView(new MutableContextWrapper(view.getContext()));
            AppPlayerManager.getInstance().addToTvPlayerManager(PLAY_NAME, superPlayerView);
        } else {
            ((MutableContextWrapper) (superPlayerView.getContext())).setBaseContext(view.getContext());
        }
        addToWebVideoView(view, position);
    }

    /**
     * 放到自己的播放器中去
     *
     * @param view
     */
    private void addToWebVideoView(View view, int position) {
        //播放地址
        String playUrl = "";
        WebVideoContainerView webVideoContainerView = (WebVideoContainerView) view;
        try {

            // An out-of-range position or a null list throws here; the exception is swallowed and
            // playUrl stays empty, so the check below shows a toast and returns.
            playUrl = mVideosUrlList.get(position);

            // The same URL is already held by the global player, so that player is taken back from
            // the floating window into this overlay and resumed without reloading.
            if (AppPlayerManager.getInstance().getNewsDetailVideoBean() != null && mNewsDetailVideoBean != null && mNewsDetailVideoBean.getPlayUrl().equals(playUrl)) {
                AppPlayerManager.getInstance().removePlayerFromFloating();
                // 同一视频已在全局播放器中，直接放回当前容器继续播放
                webVideoContainerView.addVideoPlayer(superPlayerView);
                AppPlayerManager.getInstance().start();
                return;
            }
            initPlayer();
            mNewsDetailVideoBean.setPlayUrl(playUrl);
        } catch (Exception e) {
        }
        if (StringUtil.isEmpty(playUrl)) {
            ToastUtils.show("播放视频为空", superPlayerView.getContext());
            return;
        }
        //已有容器包含播放器则先移除并释放
        int index = getListPlayerIndex();
        // The overlay that holds the player gives it up, and the old stream is released before the
        // new URL loads.
        if (index != -1) {
            if (videoParents.containsKey(index)) {
                videoParents.get(index).get().removeVideoPlayer();
                superPlayerView.releasePlayer();
            }
        }

        Activity activity = ViewUtils.findActivity(view.getContext());

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = playUrl;
        // The play source is tagged by the hosting activity type; other activities leave the
        // model's default.
        if (activity instanceof PreViewPlayVideoActivity) {
            superPlayerModel.playSource = VideoSourceType.PRE_COMMON_NEWS_DETAIL.getType();
        } else if (activity instanceof ActivityDetailActivity) {
            superPlayerModel.playSource = VideoSourceType.ACTIVITY_DETAIL.getType();
        }

        // Attached before playWithModel so the video renders in the tapped overlay; the bean is
        // then published to AppPlayerManager, where the same-URL check and setNewsDetailVideoBean
        // read it later.
        webVideoContainerView.addVideoPlayer(superPlayerView);
        superPlayerView.playWithModel(superPlayerModel);

        AppPlayerManager.getInstance().setNewsDetailVideoBean(mNewsDetailVideoBean);
        AppPlayerManager.getInstance().showFloatingView();
        AppPlayerManager.getInstance().start();
    }


    /**
     * Detaches the player from every overlay, removes it from the floating window and from the
     * manager under PLAY_NAME, then clears the field so the next tap fetches or builds a player
     * again.
     */
    public void removeVideoPlayer() {
        if (superPlayerView == null) {
            return;
        }
        for (Map.Entry<Integer, WeakReference<WebVideoContainerView>> entry : videoParents.entrySet()) {
            if (entry.getValue() != null && entry.getValue().get() != null)
                entry.getValue().get().removeVideoPlayer();
        }
        AppPlayerManager.getInstance().removePlayerFromFloating();
        AppPlayerManager.getInstance().removeTvPlayerFromManager(PLAY_NAME);
        superPlayerView = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        isResume = true;
    }

    /**
     * A playing video moves on into the floating player. Otherwise the page is marked inactive and
     * the video paused. If the manager is on news-detail video with nothing playing, the player is
     * torn down and the global player closed. Both branches then pause the page's players and the
     * read-aloud icon.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner) {
        if (superPlayerView != null && superPlayerView.isPlaying()) {
            //切换到全局播放器中
            AppPlayerManager.getInstance().addPlayerToFloating();
        } else {
            isResume = false;
            onVideoPlayerPause();

            if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO && !AppPlayerManager.getInstance().havePlaying()) {
                removeVideoPlayer();
                AppPlayerManager.getInstance().removeLastTvPlayerFromManager();
                AppPlayerManager.getInstance().doClose();
            }
        }
        onWebViewPause();
        onBroadPlayerPause();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        //移除观察者
        try {
            // Any exception here, for example from a cleared web view reference, is swallowed so
            // teardown never crashes the activity.
            ViewUtils.findAppCompatActivity(x5WebViewWeakReference.get().getContext()).getLifecycle().removeObserver(this);
            //清除webview
            x5WebViewWeakReference.get().clean();
        } catch (Exception e) {
        }
    }

    /**
     * A prepared video is paused so it can resume; one still loading is released instead.
     */
    public void onVideoPlayerPause() {
        if (superPlayerView == null) {
            return;
        }
        if (superPlayerView.getmNormalPlayer().ismIsVideoPrepared()) {
            superPlayerView.onPause();
        } else {
            superPlayerView.releasePlayer();
        }
    }

    private void onBroadPlayerPause() {
        try {
            if (superPlayerView == null) {
                return;
            }
            // Swapping the read-aloud icon's drawable for a bitmap snapshot of it leaves a still
            // image in its place.
            AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(x5WebViewWeakReference.get().getContext());
            if (appCompatActivity != null && !appCompatActivity.isDestroyed() && appCompatActivity.findViewById(R.id.read_news_play_sound) != null) {
                ImageView imageView = appCompatActivity.findViewById(R.id.read_news_play_sound);
                if (imageView.getDrawable() != null) {
                    imageView.setImageBitmap(ViewUtil.drawableToBitmap(imageView.getDrawable()));
                }
            }
        } catch (Exception e) {
        }
    }

    private void onWebViewPause() {
        if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null)
            x5WebViewWeakReference.get().exec("javascript:pauseAllPlayer()");
    }

    /**
     * Returns the key of the first overlay that reports holding the player, or -1 when none does
     * or all references are cleared.
     */
    private int getListPlayerIndex() {

        //查找当前包含播放器的容器
        for (Map.Entry<Integer, WeakReference<WebVideoContainerView>> entry : videoParents.entrySet()) {
            if (entry.getValue() != null && entry.getValue().get() != null && entry.getValue().get().isExistPlayer())
                return entry.getKey();
        }
        return -1;
    }

    /**
     * Sets the web view's height in pixels from a page-reported height, scaled by windowRat over
     * screen density, with the width at MATCH_PARENT. Example: density 3, windowRat 1.5 and height
     * 500 give 500 × 3 × 0.5 = 750 px.
     */
    @JavascriptInterface
    public void resize(float width, float height, float windowRat) {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;

        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
                    return;
                Context context = x5WebViewWeakReference.get().getContext();
                //手机屏幕像素密度
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                float screenDensity = metrics.density;
                float rate = windowRat / screenDensity;
                dip2px(context, width);
                float px = dip2px(context, height) * rate;
                int ipx = (int) px;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ipx);
                x5WebViewWeakReference.get().setLayoutParams(params);
            }
        });
    }

    /**
     * Back first leaves fullscreen for windowed mode and stops there; only outside fullscreen does
     * it finish the activity.
     */
    public void onBackPressed(AppCompatActivity appCompatActivity) {
        //全屏状态时
        if (superPlayerView != null && superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        appCompatActivity.finish();
    }

    /**
     * Multiplies dp by the display density, e.g. 100 dp at density 2.75 gives 275 px.
     */
    private float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * @param disallowIntercept 是否禁止父控件滑动
     */
    @JavascriptInterface
    public void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {

        // Lets the page stop the scroll view's parent from intercepting touches while it handles a
        // gesture; the audio variant below targets the web view's parent instead.
        if (scrollViewWeakReference != null && scrollViewWeakReference.get() != null
                && scrollViewWeakReference.get().getParent() != null) {
            scrollViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @JavascriptInterface
    public void requestParentDisallowInterceptTouchEventAudio(boolean disallowIntercept) {

        if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                && x5WebViewWeakReference.get().getParent() != null) {
            x5WebViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * 配置视频所需数据
     *
     * @param pubId
     * @param thumbnail
     * @param title
     */
    public void setNewsDetailVideoBean(String pubId, String thumbnail, String title, String navId) {
        // The global player's URL is carried over only when it is playing news-detail video for
        // the same pubId; the URL then matches at tap time and the player is moved back instead of
        // restarted. pubId must be non-null whenever the manager holds a bean.
        NewsDetailVideoBean newsDetailVideoBean = new NewsDetailVideoBean();
        newsDetailVideoBean.setPubId(pubId);
        newsDetailVideoBean.setTitle(title);
        newsDetailVideoBean.setThumbnail(thumbnail);
        newsDetailVideoBean.setNavId(navId);
        //如果是同一个视频就直接赋值playurl
        if (AppPlayerManager.getInstance().getNewsDetailVideoBean() != null
                && pubId.equals(AppPlayerManager.getInstance().getNewsDetailVideoBean().getPubId())
                && (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO)) {
            newsDetailVideoBean.setPlayUrl(AppPlayerManager.getInstance().getNewsDetailVideoBean().getPlayUrl());
        } else {
            newsDetailVideoBean.setPlayUrl("");
        }
        mNewsDetailVideoBean = newsDetailVideoBean;
    }
}
