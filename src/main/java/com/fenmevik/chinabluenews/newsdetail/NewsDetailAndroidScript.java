/*
 * Connects a news-detail web page to native Android views, taking JavaScript calls about text
 * selection, page height and video rectangles. Selection JSON shows a toolbar inside a container
 * of the enclosing NestedScrollView. Resize calls set the web view's height and lay
 * WebVideoContainerView overlays onto the web view's FrameLayout parent. Tapping an overlay
 * creates or reuses a SuperPlayerView and plays the URL at the same index of mVideosUrlList,
 * working through the AppPlayerManager singleton for floating playback whenever
 * mNewsDetailVideoBean is set. Call the constructor, then init once the web view sits inside a
 * NestedScrollView, and call setNewsDetailVideoBean before the user taps a video if the floating
 * paths are wanted; lifecycle events then pause and tear down the player.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.newsdetail.texselect.WebTextSelectBean;
import com.fenmevik.chinabluenews.newsdetail.texselect.WebTextSelectDialogView;
import com.fenmevik.chinabluenews.oldstruct.activity.ActivityDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.view.DetailScrollView;
import com.fenmevik.chinabluenews.scrollnews.PreViewPlayVideoActivity;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class NewsDetailAndroidScript implements LifecycleObserver {

    /**
     * Weak, so the script does not keep the web view alive; callbacks recheck get() because it may
     * return null once the view is collected.
     */
    WeakReference<X5WebView> x5WebViewWeakReference;
    /**
     * Matched by position to the rectangle list the page sends: rectangle i plays element i here
     * and shows thumbnail i from the list below.
     */
    List<String> mVideosUrlList;
    List<String> mVideoThumbUrlList;
    /**
     * Set false on ON_STOP when nothing is playing and true again on ON_RESUME; the first-frame
     * callback reads it to pause a player that starts while the page is in the background.
     */
    boolean isResume = true;
    /**
     * Key under which the shared player is registered in and fetched from AppPlayerManager.
     */
    private static final String PLAY_NAME =  "NEWS_DETAIL";

    /**
     * Keyed by index in the rectangle list so repeated resize calls restyle the same containers
     * instead of stacking new ones; values are weak, so every lookup checks get() before use.
     */
    HashMap<Integer, WeakReference<WebVideoContainerView>> videoParents = new HashMap<>();

    /**
     * Only stores the web view; init must still run to take the URL lists, watch the lifecycle and
     * hook the scroll listeners.
     */
    public NewsDetailAndroidScript(X5WebView x5WebView) {
        this.x5WebViewWeakReference = new WeakReference<>(x5WebView);
    }

    /**
     * The lists are stored by reference, not copied, so the caller's list is the one cleared in
     * onDestroy; null lists become empty ones so later size checks work.
     */
    public void init(AppCompatActivity appCompatActivity, List<String> videosUrlList, List<String> mVideoThumbUrlList) {
        try {
            this.mVideosUrlList = videosUrlList;
            this.mVideoThumbUrlList = mVideoThumbUrlList;
            if (this.mVideosUrlList == null) {
                this.mVideosUrlList = new ArrayList<>();
            }
            if (this.mVideoThumbUrlList == null) {
                this.mVideoThumbUrlList = new ArrayList<>();
            }
        } catch (Exception e) {

        }
        // Without this registration the ON_STOP and ON_DESTROY handlers never run, which happens
        // when the activity is null or already destroyed.
        if (appCompatActivity != null && !appCompatActivity.isDestroyed())
            appCompatActivity.getLifecycle().addObserver(this);

        // Runs only here, so if the scroll view is not yet an ancestor of the web view no scroll
        // or toolbar listeners are ever set.
        initScrollerView();
    }

    /**
     * Walks up at most ten ancestors from the web view and returns the first NestedScrollView.
     * Example: web view → FrameLayout → LinearLayout → DetailScrollView returns at the third step.
     * Returns null if the web view was collected, the chain ends first (the NullPointerException
     * is caught) or none is found in range.
     */
    private NestedScrollView getScrollerView() {
        try {
            //第1步、获取滚动View
            ViewParent myParent = this.x5WebViewWeakReference.get().getParent();
            for (int i = 0; i < 10; i++) {
                if (myParent instanceof NestedScrollView) {
                    return (NestedScrollView) myParent;
                }
                myParent = myParent.getParent();
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Created on first use and shown by adding it to text_select_container; having a parent is
     * what isShowingTextSelect counts as showing.
     */
    WebTextSelectDialogView textSelectDialogView;

    /**
     * The view is built once, but the callback is set again on each call; share and AI-chat both
     * pass the text to mListener and then dismiss, which detaches the toolbar and clears the page
     * selection.
     */
    private void initTextSelectDialogView() {
        if (textSelectDialogView == null) {
            textSelectDialogView = new WebTextSelectDialogView(x5WebViewWeakReference.get().getContext());
        }
        textSelectDialogView.setOnCallBack(new OnNewsDetailListener() {
            @Override
            public void onTextSelectedShare(String text) {
                if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null)
                    return;
                if (mListener != null)
                    mListener.onTextSelectedShare(text);
                NewsDetailAndroidScript.this.onDismissTextSelected();
            }

            @Override
            public void onTextSelectedAiChat(String text) {
                if (mListener != null)
                    mListener.onTextSelectedAiChat(text);
                NewsDetailAndroidScript.this.onDismissTextSelected();
            }

            @Override
            public void onUpdate() {

            }
        });
    }

    /**
     * Null when the scroll view is missing (the exception is caught) or holds no view with that
     * id.
     */
    private FrameLayout getTextSelectContainer() {
        try {
            return getScrollerView().findViewById(R.id.text_select_container);
        } catch (Exception ex) {
            return null;
        }
    }

    private boolean isShowingTextSelect(){
        return textSelectDialogView != null && textSelectDialogView.getParent() != null;
    }

    /**
     * Called from the page with a selection JSON and moved to the UI thread before any views are
     * touched. A missing container, unparsable JSON or empty selected text leaves the toolbar as
     * it is. The scroll view's size and scroll offset and the web view parent's top are passed so
     * setStyle can place the toolbar against page coordinates.
     */
    @JavascriptInterface
    public void onShowTextSelected(String webTextSelectBeanStr) {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            try {
                NestedScrollView scrollerView = getScrollerView();
                FrameLayout container = getTextSelectContainer();
                ViewGroup webViewParent = (ViewGroup) x5WebViewWeakReference.get().getParent();
                Gson gson = new Gson();
                WebTextSelectBean webTextSelectBean = gson.fromJson(webTextSelectBeanStr, WebTextSelectBean.class);
                if (container == null || webTextSelectBean == null || !StringUtil.isNotEmpty(webTextSelectBean.getSelectedText()))
                    return;
                initTextSelectDialogView();
                // Adds the toolbar only when it is not already attached, so repeated selections
                // move the same view instead of adding a second one.
                if (container.indexOfChild(textSelectDialogView) == -1 ||
                        textSelectDialogView.getParent() == null) {
                    container.addView(textSelectDialogView);
                }
                textSelectDialogView.setStyle(webTextSelectBean, scrollerView.getWidth(), scrollerView.getHeight(), scrollerView.getScrollY(), webViewParent.getTop());
            } catch (Exception e) {
                Log.i("TestUser", "e=" + e.getMessage());
            }
        });
    }

    /**
     * A no-op when the toolbar is not showing, so the page's clearSelection runs only after a
     * shown toolbar is removed.
     */
    @JavascriptInterface
    public void onDismissTextSelected() {
        Log.i("TestUser", "onDismissTextSelected");
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            try {
                if (isShowingTextSelect()) {
                    ((ViewGroup) textSelectDialogView.getParent()).removeView(textSelectDialogView);
                    x5WebViewWeakReference.get().exec("javascript:clearSelection()");
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Called from the page after layout; the height is applied on the UI thread, while video
     * loading and the listener run afterwards on the calling thread.
     */
    @JavascriptInterface
    public void resize(float width, float height, float rawHeight, String videosMatrixStr) {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
                return;
            final Context context = x5WebViewWeakReference.get().getContext();
            // Dividing by density and then multiplying by dip2px of height cancels density, so the
            // pixel height is rawHeight × height, cut to an int. Example: density 3, rawHeight
            // 1200, height 1 gives 400 × 3 = 1200 px.
            float webViewHeight = rawHeight / context.getResources().getDisplayMetrics().density;
            int webViewHeightPixels = (int) (webViewHeight * dip2px(context, height));
            x5WebViewWeakReference.get().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webViewHeightPixels));
        });

        //如果有同意服务协议，就加上播放功能
        if (OverallConfig.getInstance().isServiceAgree() && StringUtil.isNotEmpty(videosMatrixStr)) {
            loadVideoView(videosMatrixStr);
        }

        // Runs on the calling thread, not inside runOnUiThread, and may fire before the new height
        // has been applied.
        if (mListener != null) {
            mListener.onUpdate();
        }
    }

    /**
     * Skipped in landscape. Parses the JSON into VideoMatrixBean rectangles and needs the web
     * view's parent to be a FrameLayout, because the overlays are added to it as siblings drawn
     * over the page. Parse or layout errors are swallowed, so a bad list leaves existing overlays
     * unchanged.
     */
    public void loadVideoView(String videosMatrixStr) {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        //横屏状态下 不加载视频
        if(activity == null || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
                    return;
                Gson gson = new Gson();
                List<VideoMatrixBean> videoMatrixBeans = gson.fromJson
                        (videosMatrixStr,
                                new TypeToken<List<VideoMatrixBean>>() {
                                }.getType());
                if (videoMatrixBeans == null)
                    return;
                if(!(x5WebViewWeakReference.get().getParent() instanceof  FrameLayout)) {
                       return;
                }
                final Context context = x5WebViewWeakReference.get().getContext();
                FrameLayout webViewParent = (FrameLayout) x5WebViewWeakReference.get().getParent();
                for (int index = 0; index < videoMatrixBeans.size(); index++) {
                    VideoMatrixBean videoMatrixBean = videoMatrixBeans.get(index);
                    WebVideoContainerView videoContainer;
                    // Reuses a live container for this index; a collected or missing one is
                    // replaced and added to the parent once, with its click handler.
                    if (videoParents.get(index) != null && videoParents.get(index).get() != null) {
                        videoContainer = videoParents.get(index).get();
                    } else {
                        videoContainer = new WebVideoContainerView(context);
                        videoParents.put(index, new WeakReference<>(videoContainer));
                        webViewParent.addView(videoContainer);
                        // If the manager shows a different kind of player, the play URL is cleared
                        // so addToWebVideoView reloads rather than resumes. On-demand audio is
                        // stopped, and the other player is paused and dropped. The shared player
                        // is then taken out of the floating window before it is attached inline.
                        videoContainer.setOnItemClickListener((view, index1) -> {
                            if (mNewsDetailVideoBean != null && AppPlayerManager.getInstance().getVisibilityStatus() && AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO) {
                                mNewsDetailVideoBean.setPlayUrl("");
                                if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEW_DEMAND) {
                                    PlayAudioUtils.getInstance().onStopView();
                                }
                                AppPlayerManager.getInstance().pause();
                                AppPlayerManager.getInstance().removeLastTvPlayerFromManager();
                            }
                            if (mNewsDetailVideoBean != null) {
                                AppPlayerManager.getInstance().removePlayerFromFloating();
                            }
                            handlerVideoPlay(view, index1);
                        });
                    }
                    videoContainer.setStyle(videoMatrixBean);
                    // Thumbnails are optional per index: three rectangles with two thumbnails
                    // leave the third container without one.
                    if (mVideoThumbUrlList != null && mVideoThumbUrlList.size() > index) {
                        videoContainer.loadVideoThumb(mVideoThumbUrlList.get(index));
                    }
                    // The index set here is the one the click handler passes on, and so picks the
                    // URL to play.
                    videoContainer.setIndex(index);

                }
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * Does nothing when the web view is not yet inside a NestedScrollView.
     */
    private void initScrollerView() {
        NestedScrollView scrollerView = getScrollerView();
        if (scrollerView == null) return;

        //第3步、scrollView.setOnScrollChangeListener
        scrollerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX,
                                       int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // Only the container that currently holds the player is checked; with no player
                // attached, scrolling is ignored.
                int index = getListPlayerIndex();
                if (index == -1) {
                    return;
                }
                //第4步、在对ScrollView的滚动事件进行监听
                if (superPlayerView != null && x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                        && videoParents.get(index) != null && videoParents.get(index).get() != null) {
                    View webViewParent = (View) x5WebViewWeakReference.get().getParent();
                    // The container's top is relative to the web view's parent, so adding the
                    // parent's top gives its position in the scroll content.
                    float vieMuPlayerTop = videoParents.get(index).get().getTop() + webViewParent.getTop();
                    float videoMuPlayBottom = videoParents.get(index).get().getHeight() + vieMuPlayerTop;
                    float coreCScrollViewHeight = getScrollerView().getHeight();
                    boolean isPlayerInScreen = false;
                    // Visible while any part lies in the viewport. Example: top 1500, height 600,
                    // viewport 1000, scrollY 2200 gives bottom 2100 − 2200 = −100, so the player
                    // is off screen and moves to the floating window.
                    if (videoMuPlayBottom - scrollY > 0 && vieMuPlayerTop - scrollY <= coreCScrollViewHeight) {
                        isPlayerInScreen = true;
                    }
                    if (!isPlayerInScreen) {
                        //添加悬浮球
                        if (mNewsDetailVideoBean != null) {
                            AppPlayerManager.getInstance().addPlayerToFloating();
                        }
                    }
                }
            }
        });

        // Only DetailScrollView reports scrolling and stopping, so plain NestedScrollViews never
        // hide or move the toolbar.
        if (scrollerView instanceof DetailScrollView) {
            DetailScrollView detailScrollView = (DetailScrollView) scrollerView;
            detailScrollView.addOnScrollStatusListener(new DetailScrollView.OnScrollStatusListener() {
                @Override
                public void onScrollStop() {
                    if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null) {
                        //文字选中后滚动则更新工具栏的位置
                        if(isShowingTextSelect()) {
                            // Passes the new scroll offset so the toolbar is repositioned after
                            // the page moves under it.
                            textSelectDialogView.updateViewLocation(detailScrollView.getScrollY());
                        }
                    }
                }

                @Override
                public void onScrolling() {
                    if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null) {
                        //滚动的时候隐藏选中文本的工具栏
                        if (isShowingTextSelect() && textSelectDialogView.getVisibility() == View.VISIBLE) {
                            textSelectDialogView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
    //====================================以下为视频代码区域===================================//

    SuperPlayerView superPlayerView;

    /**
     * Needs superPlayerView to be set, as handlerVideoPlay does before calling addToWebVideoView.
     */
    private void initPlayer() {
        superPlayerView.onPlayBeginFrame(() -> {
            if (superPlayerView == null) {
                return;
            }
            // A first frame that arrives while the page is stopped pauses the video at once;
            // otherwise it pauses the page's own players and runs onBroadPlayerPause, so only this
            // video keeps playing.
            if (!isResume) {
                onVideoPlayerPause();
            } else {
                onWebViewPause();
                onBroadPlayerPause();
            }
        });
        // Asks the scroll view's parent not to intercept touches on the player; returning false
        // still lets the player handle the event itself.
        superPlayerView.getmNormalPlayer().setOnTouchListener(
                (v, event) -> {
                    if (getScrollerView() != null) {
                        getScrollerView().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                });
    }

    /**
     * Called from the page. It is skipped in landscape, and the pausing itself runs on the UI
     * thread.
     */
    @JavascriptInterface
    public void pause() {
        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getContext() == null)
            return;
        Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
        //横屏状态下 不暂停
        if(activity == null || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            return;
        }
        activity.runOnUiThread(() -> {
            onBroadPlayerPause();
            onVideoPlayerPause();
            AppPlayerManager.getInstance().pause();
        });
        // The mute step runs on the calling thread, right after the UI work is queued.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            AudioManager mAudioManager = (AudioManager) x5WebViewWeakReference.get().getContext().getSystemService(Context.AUDIO_SERVICE);
            CloudPlayerMuteUtils.muteVolume(mAudioManager, null, false);
        }
    }

    /**
     * With a detail bean, the player registered under PLAY_NAME is reused across pages; a new one
     * is wrapped in a MutableContextWrapper so a reused player can be moved to this container's
     * context. The cast in the else branch needs the existing player to have been built that way,
     * as this method builds it.
     */
    private void handlerVideoPlay(View videoContainer, int index) {
        if (mNewsDetailVideoBean != null) {
            superPlayerView = AppPlayerManager.getInstance().getTvPlayer(PLAY_NAME);
        }
        if (superPlayerView == null) {
            superPlayerView = new SuperPlayerView(new MutableContextWrapper(videoContainer.getContext()));
            if (mNewsDetailVideoBean != null) {
                AppPlayerManager.getInstance().addToTvPlayerManager(PLAY_NAME,superPlayerView);
            }
        } else {
            ((MutableContextWrapper) superPlayerView.getContext()).setBaseContext(videoContainer.getContext());
        }
        addToWebVideoView(videoContainer, index);
    }

    /**
     * An index outside mVideosUrlList throws inside the try, leaving videoUrl empty, so the toast
     * path below handles it.
     */
    private void addToWebVideoView(View videoContainer, int index) {
        WebVideoContainerView webVideoContainerView = (WebVideoContainerView) videoContainer;
        String videoUrl = "";
        try {
            videoUrl = mVideosUrlList.get(index);
            // When the manager already holds this bean's URL, the player is reattached and resumed
            // without reloading the video.
            if (AppPlayerManager.getInstance().getNewsDetailVideoBean() != null &&
                    mNewsDetailVideoBean != null && mNewsDetailVideoBean.getPlayUrl().equals(videoUrl)) {
                AppPlayerManager.getInstance().removePlayerFromFloating();
                webVideoContainerView.addVideoPlayer(superPlayerView);
                AppPlayerManager.getInstance().start();
                return;
            }
            // Sets the first-frame and touch callbacks, then records the URL in the bean so a
            // later tap on the same video takes the resume path above.
            initPlayer();
            if (mNewsDetailVideoBean != null) {
                mNewsDetailVideoBean.setPlayUrl(videoUrl);
            }
        } catch (Exception ignored) {

        }
        if (StringUtil.isEmpty(videoUrl)) {
            ToastUtils.show("播放视频为空", superPlayerView.getContext());
            return;
        }
        // A player still held by another container is detached and released first, so it is moved
        // rather than shown in two places.
        int listPlayerIndex = getListPlayerIndex();
        if (listPlayerIndex != -1) {
            if (videoParents.containsKey(listPlayerIndex)) {
                videoParents.get(listPlayerIndex).get().removeVideoPlayer();
                superPlayerView.releasePlayer();
            }

        }

        Activity activity = ViewUtils.findActivity(videoContainer.getContext());
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = videoUrl;
        // Activities not listed here leave playSource at the model's default.
        if (activity instanceof CommonNewsDetailActivity) {
            superPlayerModel.playSource = VideoSourceType.VOTE_SUBJECT_DETAIL.getType();
        } else if (activity instanceof PreViewPlayVideoActivity) {
            superPlayerModel.playSource = VideoSourceType.PRE_COMMON_NEWS_DETAIL.getType();//预览播放新闻列表中的视频新闻详情页
        } else if (activity instanceof ActivityDetailActivity) {
            superPlayerModel.playSource = VideoSourceType.ACTIVITY_DETAIL.getType();//活动详情页
        }
        webVideoContainerView.addVideoPlayer(superPlayerView);
        superPlayerView.playWithModel(superPlayerModel);
        // Hands the bean to the manager, then shows the floating view and starts playback there.
        if (mNewsDetailVideoBean != null) {
            AppPlayerManager.getInstance().setNewsDetailVideoBean(mNewsDetailVideoBean);
            AppPlayerManager.getInstance().showFloatingView();
            AppPlayerManager.getInstance().start();
        }
    }

    /**
     * Detaches the player from every live container and, with a bean, removes it from the floating
     * window and the manager registry. The field is cleared, so the next tap fetches or builds a
     * player again.
     */
    public void removeVideoPlayer() {
        if (superPlayerView == null) {
            return;
        }
        for (Map.Entry<Integer, WeakReference<WebVideoContainerView>> integerWeakReferenceEntry : videoParents.entrySet()) {
            if (integerWeakReferenceEntry.getValue() != null && integerWeakReferenceEntry.getValue().get() != null) {
                WebVideoContainerView webVideoContainerView = integerWeakReferenceEntry.getValue().get();
                webVideoContainerView.removeVideoPlayer();
            }
        }
        if (mNewsDetailVideoBean != null) {
            AppPlayerManager.getInstance().removePlayerFromFloating();
            AppPlayerManager.getInstance().removeTvPlayerFromManager(PLAY_NAME);
        }
        superPlayerView = null;
    }

    /**
     * Marks the page foreground again so a later first frame is not paused at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        isResume = true;
    }

    /**
     * If nothing is playing, the page is marked background and the video is paused or released. A
     * detail video with nothing left playing in the manager is torn down completely. A video that
     * is playing moves to the floating window instead (bean required). The page's players are
     * paused either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner) {
        if (superPlayerView == null || !superPlayerView.isPlaying()) {
            isResume = false;
            onVideoPlayerPause();
            if (mNewsDetailVideoBean != null && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO
                    && !AppPlayerManager.getInstance().havePlaying()) {
                removeVideoPlayer();
                AppPlayerManager.getInstance().removeLastTvPlayerFromManager();
                AppPlayerManager.getInstance().doClose();
            }
        } else {
            if (mNewsDetailVideoBean != null) {
                AppPlayerManager.getInstance().addPlayerToFloating();
            }
        }
        onWebViewPause();
        onBroadPlayerPause();
    }

    /**
     * A prepared video is paused and keeps its position; one still loading is released, since
     * there is nothing yet to pause.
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

    /**
     * Runs only while a player exists. It swaps the read-aloud button's drawable for a bitmap
     * drawn from it; errors are swallowed.
     */
    private void onBroadPlayerPause() {
        try {
            if (superPlayerView == null) {
                return;
            }
            AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(x5WebViewWeakReference.get().getContext());
            if (appCompatActivity == null || appCompatActivity.isDestroyed()) {
                return;
            }
            View playButton = appCompatActivity.findViewById(R.id.read_news_play_sound);
            if (playButton != null) {
                ImageView imageView = (ImageView) playButton;
                if (imageView.getDrawable() != null) {
                    imageView.setImageBitmap(ViewUtil.drawableToBitmap(imageView.getDrawable()));
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Runs the page's pauseAllPlayer function in the web view.
     */
    private void onWebViewPause() {
        if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null) {
            x5WebViewWeakReference.get().exec("javascript:pauseAllPlayer()");
        }
    }

    /**
     * Returns the key of the first live container holding the player, or −1 when none does.
     */
    private int getListPlayerIndex() {
        for (Map.Entry<Integer, WeakReference<WebVideoContainerView>> integerWeakReferenceEntry : videoParents.entrySet()) {
            if (integerWeakReferenceEntry.getValue() != null && integerWeakReferenceEntry.getValue().get() != null) {
                WebVideoContainerView webVideoContainerView = integerWeakReferenceEntry.getValue().get();
                if (webVideoContainerView.isExistPlayer()) {
                    return integerWeakReferenceEntry.getKey();
                }
            }
        }
        return -1;
    }

    /**
     * Always finishes the activity unless the player is in full screen.
     */
    public void onBackPressed(AppCompatActivity appCompatActivity) {
        onBackPressed(appCompatActivity, false);
    }

    /**
     * Full screen is only left, returning false and keeping the activity. Otherwise it returns
     * true and finishes the activity unless cancelFinish is set.
     */
    public boolean onBackPressed(AppCompatActivity appCompatActivity, boolean cancelFinish) {
        if (superPlayerView != null && superPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return false;
        }
        if (!cancelFinish) {
            appCompatActivity.finish();
        }
        return true;
    }

    /**
     * Lets the page stop the scroll view's parent from taking touch events, for example while the
     * user drags inside page content.
     */
    @JavascriptInterface
    public void requestParentDisallowInterceptTouchEvent(boolean requestDisallowInterceptTouchEvent) {
        if (getScrollerView() != null && getScrollerView().getParent() != null) {
            getScrollerView().getParent().requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent);
        }
    }

    /**
     * Same as above but aimed at the web view's direct parent.
     */
    @JavascriptInterface
    public void requestParentDisallowInterceptTouchEventAudio(boolean requestDisallowInterceptTouchEvent) {

        if (x5WebViewWeakReference == null || x5WebViewWeakReference.get() == null || x5WebViewWeakReference.get().getParent() == null)
            return;

        x5WebViewWeakReference.get().getParent().requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent);
    }

    /**
     * dp × density, not rounded: 2 dp at density 3 gives 6.0 px.
     */
    private float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale);
    }

    /**
     * While non-null, the floating-player and manager-registry paths throughout this class are
     * active.
     */
    NewsDetailVideoBean mNewsDetailVideoBean;

    /**
     * pubId must not be null when the manager already holds a bean, because equals is called on
     * it.
     */
    public void setNewsDetailVideoBean(String pubId, String thumbnail, String title, String navId) {
        NewsDetailVideoBean newsDetailVideoBean = new NewsDetailVideoBean();
        newsDetailVideoBean.setPubId(pubId);
        newsDetailVideoBean.setTitle(title);
        newsDetailVideoBean.setThumbnail(thumbnail);
        newsDetailVideoBean.setNavId(navId);
        // If the manager's detail video has the same pubId and is the playing type, its URL is
        // copied so a tap on that video resumes instead of reloading; otherwise the URL is empty.
        if (AppPlayerManager.getInstance().getNewsDetailVideoBean() != null &&
                pubId.equals(AppPlayerManager.getInstance().getNewsDetailVideoBean().getPubId()) && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEWS_DETAIL_VIDEO) {
            newsDetailVideoBean.setPlayUrl(AppPlayerManager.getInstance().getNewsDetailVideoBean().getPlayUrl());
        } else {
            newsDetailVideoBean.setPlayUrl("");
        }
        this.mNewsDetailVideoBean = newsDetailVideoBean;
    }

    /**
     * Without a bean the player is destroyed here; with one it stays with the manager so floating
     * playback can continue. The observer is then unregistered, the URL list and listener cleared,
     * and the overlays removed from the web view's parent. Any exception stops the remaining steps
     * without a trace.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        try {
            if (mNewsDetailVideoBean == null) {
                if (superPlayerView != null) {
                    superPlayerView.ondestroy();
                    superPlayerView = null;
                }
            }
            AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(x5WebViewWeakReference.get().getContext());
            if (appCompatActivity != null)
                appCompatActivity.getLifecycle().removeObserver(this);
            if (mVideosUrlList != null) {
                mVideosUrlList.clear();
            }
            if (mListener != null) {
                mListener = null;
            }
            if (videoParents != null) {
                FrameLayout webViewParent = (FrameLayout) x5WebViewWeakReference.get().getParent();
                for (Integer index : videoParents.keySet()) {
                    WeakReference<WebVideoContainerView> videoContainer = videoParents.get(index);
                    if (videoContainer != null) {
                        webViewParent.removeView(videoContainer.get());
                        videoContainer.get().removeAllViews();
                        videoContainer.clear();
                    }
                }
                videoParents.clear();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Receives selection-toolbar actions and resize updates; set to null in onDestroy.
     */
    OnNewsDetailListener mListener;

    public void setOnNewsDetailListener(OnNewsDetailListener mListener) {
        this.mListener = mListener;
    }
}
