/*
 * Acts as the JavaScript bridge for an H5 image-live page shown in an X5WebView. Native code hands
 * it the live items and their videos, the page pulls the items as JSON, and it then reports its
 * measured size so the web view can be resized to fit its content. When that size report carries a
 * video layout, native video containers are created or reused inside the web view's parent
 * FrameLayout, and clicks on them are forwarded to the registered listener. The web view is held
 * weakly and re-checked before each use, and view changes are posted to the activity's UI thread.
 */
package com.fenmevik.chinabluenews.web;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.newsdetail.VideoMatrixBean;
import com.fenmevik.chinabluenews.newsdetail.WebVideoContainerView;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.oldstruct.model.ImageLiveIntroWebBean;
import com.fenmevik.chinabluenews.oldstruct.view.ImageLiveListListener;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.google.gson.reflect.TypeToken;
import com.utovr.gson.Gson;
import com.xinlan.utilstools.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * 图文直播解析器
 * 给H5图文直播JavaScript提供调用服务
 */
public class ImageLiveAndroidScript {
    /**
     * Set by setImageLiveDataParams and read by receiveImageLiveData; if it is null or empty, the
     * page receives null.
     */
    List<NewsLiveListItems.DataBean.LiveNewsListBean> mLiveDataParams;
    /**
     * Looked up by the index passed to a video container's click callback.
     */
    List<NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean> mVideos;
    ImageLiveListListener mImageLiveListListener;

    WeakReference<X5WebView> x5WebViewWeakReference;
    // 嵌入web视频
    HashMap<Integer, WeakReference<WebVideoContainerView>> videoParents = new HashMap<>();
    /**
     * Only a weak reference is kept, so this bridge does not keep the web view alive after its
     * screen closes.
     */
    public ImageLiveAndroidScript(X5WebView webView){
        this.x5WebViewWeakReference = new WeakReference<>(webView);
    }

    /**
     * 设置需要填充的数据
     */
    public void setImageLiveDataParams(List<NewsLiveListItems.DataBean.LiveNewsListBean> mLiveDataParams, List<NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean> mVideos) {
        // The lists are stored as given, so later changes the caller makes to them are seen by the
        // next JavaScript call.
        this.mLiveDataParams = mLiveDataParams;
        this.mVideos = mVideos;
    }

    /**
     * 提供H5 JavaScript 需要的数据
     */
    @JavascriptInterface
    public String receiveImageLiveData() {
        try {
            // Each item is reduced to its creation time and content HTML, so two items give a JSON
            // array of two objects. Any exception during the conversion is swallowed, and null is
            // returned, as it is for an empty or unset list.
            if (mLiveDataParams != null && mLiveDataParams.size() >0){
                List<ImageLiveIntroWebBean> webBeans = new ArrayList<>();
                for (NewsLiveListItems.DataBean.LiveNewsListBean item : mLiveDataParams){
                    ImageLiveIntroWebBean bean = new ImageLiveIntroWebBean();
                    bean.setCreateTime(item.getCreateTime());
                    bean.setHtml(item.getNewsContent());
                    webBeans.add(bean);
                }
                return new Gson().toJson(webBeans);
            }
        }catch (Exception e){}
        return null;
    }

    /**
     * 调整页面大小 去除滚动条
     */
    @JavascriptInterface
    public void resize(final float c, final float h, final float w, final String videoJson) {
        // Layout parameters must be changed on the UI thread, while this method is invoked from
        // JavaScript, so the resize is posted to the activity.
        if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                && x5WebViewWeakReference.get().getContext() != null) {
            Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> {
                // webView可能已被回收，需重新判断
                if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                        && x5WebViewWeakReference.get().getContext() != null) {
                    Context context = x5WebViewWeakReference.get().getContext();
                    // The density cancels out: height = h × density × (w / density) = h × w
                    // pixels. For example, h 2.5 and w 400 give 1000 px, which is truncated to
                    // int.
                    float contentSize = w / context.getResources().getDisplayMetrics().density;
                    float height = dip2px(context, h) * contentSize;
                    // Giving the web view its full content height lets it grow with its parent
                    // instead of scrolling internally; the params are FrameLayout ones, matching
                    // the FrameLayout parent that loadVideoView also expects.
                    x5WebViewWeakReference.get().setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, (int) height));
                }
            });

            // 加载html嵌入视频
            if (OverallConfig.getInstance().isServiceAgree() && StringUtil.isNotEmpty(videoJson))
                loadVideoView(videoJson);

        }
    }

    /**
     * 加载单个或多个web视频(嵌入视频)
     */
    public void loadVideoView(String videoJson) {
        // 加载html嵌入视频
        if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                && x5WebViewWeakReference.get().getContext() != null ){

            // Nothing is added in landscape. In portrait, parsing and placing the containers both
            // happen on the UI thread.
            Activity activity = ViewUtils.findActivity(x5WebViewWeakReference.get().getContext());
            if (activity != null){
                // 竖屏
                if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
                    activity.runOnUiThread(() -> {
                        try {
                            if (x5WebViewWeakReference != null && x5WebViewWeakReference.get() != null
                                    && x5WebViewWeakReference.get().getContext() != null){
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                // The JSON is a list of VideoMatrixBean entries, one per video;
                                // malformed JSON throws and is ignored by the catch below.
                                List<VideoMatrixBean> videoMatrixBeans = gson.fromJson(videoJson, new TypeToken<List<VideoMatrixBean>>() {}.getType());
                                if (videoMatrixBeans != null &&
                                        x5WebViewWeakReference.get().getParent() instanceof FrameLayout){

                                    Context context = x5WebViewWeakReference.get().getContext();
                                    FrameLayout webContainerView = (FrameLayout) x5WebViewWeakReference.get().getParent();// 获取web父容器
                                    WebVideoContainerView videoParent;
                                    for (int i = 0 ; i < videoMatrixBeans.size(); i++){
                                        VideoMatrixBean videoMatrixBean = videoMatrixBeans.get(i);
                                        // Containers are kept by position across calls. One that
                                        // is still alive is restyled, while a missing or collected
                                        // one is recreated and added to the parent again.
                                        // Containers beyond the size of a shorter later list are
                                        // left in place.
                                        if (videoParents.get(i) != null && videoParents.get(i).get() != null){
                                            videoParent = videoParents.get(i).get();
                                        } else {
                                            videoParent = new WebVideoContainerView(context);
                                            videoParents.put(i, new WeakReference<>(videoParent));
                                            webContainerView.addView(videoParent);

                                            // The listener is attached only when a container is
                                            // created. Errors such as an index outside mVideos or
                                            // a null mVideos list are swallowed.
                                            videoParent.setOnItemClickListener((view, index) -> {
                                                try {
                                                    if (mImageLiveListListener != null)
                                                        mImageLiveListListener.onWebVideoClick(mVideos.get(index));
                                                } catch (Exception e){}
                                            });
                                        }
                                        // Style and index are reapplied on every call, so each
                                        // resize applies the latest layout entry to the container
                                        // at that position.
                                        videoParent.setStyle(videoMatrixBean);
                                        videoParent.setIndex(i);
                                    }
                                }
                            }
                        }catch (Exception e) {
                        }
                    });
                }
            }

        }
    }

    public void setImageLiveListListener(ImageLiveListListener imageLiveListListener) {
        this.mImageLiveListListener = imageLiveListListener;
    }

    /**
     * Converts dp to pixels with the display density, e.g. 10 dp at density 3 is 30 px.
     */
    private float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
