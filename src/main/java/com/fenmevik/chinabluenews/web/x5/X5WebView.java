/*
 * A web view built on the X5 SDK that configures itself on construction, gives page scripts an
 * "AndroidScript" bridge, and adds app-specific handling around it. Every loadUrl passes through
 * getPermissionUrl, which appends query parameters. File-chooser requests store a pending
 * callback; that callback is answered later by the chooser dialog's cancel listener or by
 * handlerOnActivityResult, which the host activity must forward. Fullscreen video is moved into a
 * black holder on the window's decor view. dispatchTouchEvent decides, per mode, when the parent
 * may intercept gestures. showWebDialog hosts a second instance of this class in a full-screen
 * dialog.
 */
package com.fenmevik.chinabluenews.web.x5;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.ui.WebViewLongClickDialogFragment;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.web.AndroidScript;
import com.fenmevik.chinabluenews.web.WebViewFileDialogFragment;
import com.fenmevik.chinabluenews.web.WebViewFileUtils;
import com.fenmevik.chinabluenews.web.WebViewUtils;
import com.fenmevik.chinabluenews.web.X5WevViewDialogCallBack;
import com.fenmevik.loadimage.R;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xinlan.utilstools.StringUtil;

import io.reactivex.functions.Consumer;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;
import top.onecity.lxh.baselibrary.utils.PermissionUtils;

/**
 * Several paths cast getContext() straight to FragmentActivity, so the view must be created with
 * an activity context of that type, not a wrapper.
 */
public class X5WebView extends WebView {
    /**
     * Holder placed on the decor view while a custom view is fullscreen; null at all other times.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Kept so hideCustomView can tell the SDK the fullscreen view has been closed.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Non-null exactly while a fullscreen custom view is showing; showCustomView and
     * hideCustomView both use it as their guard.
     */
    public View mCustomView;
    /**
     * Shared match-parent params, used both for the custom view inside its holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Pending multi-file chooser callback. It must be answered once (with null on cancel) and then
     * cleared, so the next chooser request can be made.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Pending single-file callback from the legacy openFileChooser path; follows the same
     * answer-once-then-clear rule as uploadFiles.
     */
    private ValueCallback<Uri> uploadFile;
    /** 是否是游戏界面 */
    boolean mIsXxlGame;
    /** 记录移动位置信息 **/
    float previousX;
    /**
     * Updated on ACTION_DOWN and on every MOVE or CANCEL in the directional modes, so dx and dy
     * are the movement since the previous event, not since the gesture began.
     */
    float previousY;
    /** 开始处理webview的touch事件 **/
    boolean isStartWebviewTouch;

    /**
     * Scaled touch slop in pixels; the dominant-axis lead needed before a directional gesture is
     * handed to the web view for good.
     */
    private float mTouchSlop;

    /**
     * Starts as 0, which is WebViewOnTouchMode_No.
     */
    int mWebViewOnTouchMode=0;

    public X5WebView(Context context) {
        super(context);
        initSetting();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    private void initSetting() {
        // The bridge object is kept in a field for getAndroidScript and is exposed to page
        // JavaScript under the name AndroidScript.
        androidScript = new AndroidScript(getContext(),this);
        addJavascriptInterface(androidScript, "AndroidScript");
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.setBackgroundColor(Color.TRANSPARENT);
        this.initWebViewSettings();
        this.initWebChromeClient();
        this.initWebViewClient();
        // Turns off remote debugging of web contents.
        this.setWebContentsDebuggingEnabled(false);
        // Every branch returns false, so the SDK's own long-press handling still runs. The image
        // dialog appears only after the service agreement has been accepted.
        setOnLongClickListener(v -> {
            if(!OverallConfig.getInstance().isServiceAgree()){
                return false;
            }
            HitTestResult hitTestResult = X5WebView.this.getHitTestResult();
            if (hitTestResult == null) {
                return false;
            }
            int type = hitTestResult.getType();
            // Only the three image hit types open the dialog; for these, getExtra() carries the
            // image URL, which is passed as the "url" extra.
            if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.IMAGE_ANCHOR_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());

                WebViewLongClickDialogFragment fragment = (WebViewLongClickDialogFragment) ARouter.getInstance().build("/common/webview_long_click_dialogfragment")
                        .withString("url", hitTestResult.getExtra()).navigation();
                fragment.show(activity.getSupportFragmentManager(), "WEBVIEW_LONG_CLICK");
            }

            return false;
        });
    }

    private void initWebViewClient() {
        this.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation decision is delegated to UrlUtil.decodeUrl; when it returns
                // true, the load does not happen in this view.
                return UrlUtil.decodeUrl(ViewUtils.findActivity(getContext()),url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // About 100 ms after the page finishes, every anchor that has a target attribute
                // is rewritten to target="_self", so such links open in this same view.
                view.postDelayed(() -> view.evaluateJavascript("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target) {   link.setAttribute('target','_self');  }}}", null), 100);
                // The listener is called right away, before the delayed script has run.
                if(customWebChromeClient!=null){
                    customWebChromeClient.onPageFinished(view,url);
                }
            }
        });
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setTextZoom(100);
        webSetting.setTextZoom(100);
        webSetting.setSupportMultipleWindows(true);
        // Appends " &<versionCode>&" to the default user agent; for example, version code 57 gives
        // "<default UA> &57&".
        webSetting.setUserAgent(webSetting.getUserAgentString() + " &"+ AppVersionUtils.getVersionCode(getContext())+"&");
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every resource load from the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 使用混合模式
        webSetting.setMixedContentMode(0);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 设置内置的缩放控件。 若提供缩放功能，该值需设为true，默认为false
        webSetting.setBuiltInZoomControls(true);
        // 缩放控件是否需要显示 ，默认为true
        webSetting.setDisplayZoomControls(false);
        // 打开页面时， 自适应屏幕：
        webSetting.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSetting.setLoadWithOverviewMode(true);
        // 支持内容重新布局,一共有四种方式
        // 默认的是NARROW_COLUMNS
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置渲染优先级为：高
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setEnableSmoothTransition(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setBlockNetworkImage(false);

        // 1024 * 1024 * 8 = 8,388,608 bytes for the app cache.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);

        webSetting.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        // For example, on a 1080x2340 screen at density 3 the narrow side is 360 dp, so
        // spAdapt(18, 360) gives 18 * 360 / 360 + 0.5 = 18.5, which truncates to 18.
        webSetting.setDefaultFontSize(spAdapt(getContext(),18,360));

        //设置视频自动播放
        webSetting.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 获取失真的SP值
     * @param sp sp值
     * @param designWidth 设计图宽度 如 : 360
     */
    public static int spAdapt(Context context, float sp, float designWidth){
        // The sp value is scaled by the screen's narrower side in dp relative to designWidth,
        // which must be non-zero. A 1600x2560 screen at density 2 has an 800 dp narrow side, so 18
        // becomes 18 * 800 / 360 + 0.5 = 40.5, then 40.
        float adapt = 0;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float heightDp = heightPixels/density;
        float widthDp = widthPixels/density;
        // Whichever dimension is smaller is chosen, so rotating the device does not change the
        // result.
        if(widthDp>heightDp){
            adapt = heightDp;
        }else {
            adapt = widthDp;
        }
        // Adding 0.5 before the int cast rounds positive values half up.
        return (int) (sp*adapt/designWidth+0.5f);
    }



    private void initWebChromeClient() {
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Exceptions from the listener or from WebViewUtils are swallowed, so the super
                // call below still runs.
                try {
                    if (customWebChromeClient!=null){
                        customWebChromeClient.onProgressChanged(view,newProgress);
                    }
                    WebViewUtils.setTrigger(view,newProgress);
                } catch (Exception e) {
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                // Legacy single-file path: the callback is stored first, and the shared chooser
                // flow is then opened.
                X5WebView.this.uploadFile = uploadFile;
                openWebViewFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of filePathCallback; it stays pending until the
                // dialog is cancelled or handlerOnActivityResult answers it.
                X5WebView.this.uploadFiles = filePathCallback;
                openWebViewFileChooser();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onShowCustomView(android.view.View view,  IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Order: the SDK default runs first, then the listener, then the view is moved
                // into the decor-view holder.
                super.onShowCustomView(view, customViewCallback);
                if (customWebChromeClient!=null){
                    customWebChromeClient.onShowCustomView(view, customViewCallback);
                }
                showCustomView(view, customViewCallback);
                Activity activity = ViewUtils.findActivity(getContext());

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customWebChromeClient!=null){
                    customWebChromeClient.onHideCustomView();
                }
                hideCustomView();
                Activity activity = ViewUtils.findActivity(getContext());
                if(activity!=null){
                    // Leaving fullscreen always forces portrait orientation, whatever it was
                    // before.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // A direct cast; a context that is not a FragmentActivity throws
                // ClassCastException here.
                final FragmentActivity context = (FragmentActivity) getContext();
                // Each resource is checked separately, but either grant passes the request's full
                // resource list. A request for both camera and microphone is therefore fully
                // granted by whichever permission is granted first.
                for (String sourcesResource : request
                        .getResources()) {
                    // Resource types other than these two strings have no branch, so this loop
                    // does nothing with them.
                    switch (sourcesResource) {
                        case "android.webkit.resource.VIDEO_CAPTURE":
                            // 申请权限
                            PermissionUtils.requestCamaraPermission(context, new PermissionUtils.IPermissionGrant() {
                                @Override
                                public void granted() {
                                    PermissionRequest request1 = request;
                                    if (request1 != null) {
                                        request1.grant(request1.getResources());
                                    }
                                }
                            });
                            break;
                        case "android.webkit.resource.AUDIO_CAPTURE":
                            PermissionUtils.requestAudioPermission(context, new PermissionUtils.IPermissionGrant() {
                                @Override
                                public void granted() {
                                    PermissionRequest request1 = request;
                                    if (request1 != null) {
                                        request1.grant(request1.getResources());
                                    }
                                }
                            },context.getString(R.string.WEB_AUDIO_REQUEST));
                            break;
                    }
                }

            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
                super.onPermissionRequestCanceled(permissionRequest);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                Activity activity = ViewUtils.findActivity(getContext());
                if(activity!=null){
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    // RxPermissions emits true only when both location permissions are granted.
                    // The origin is then allowed and remembered (true, true); on false the
                    // callback is never invoked.
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {

                                @Override
                                public void accept(Boolean aBoolean) {
                                    if(geolocationPermissionsCallback!=null&&aBoolean){
                                        geolocationPermissionsCallback.invoke(s, true, true);
                                    }
                                }
                            });

                }
            }
        });
    }

    /**
     * Created on the first granted chooser request and reused after that.
     */
    WebViewFileDialogFragment webViewFileDialogFragment;

    private void openWebViewFileChooser() {
        // The chooser dialog opens only inside granted(), once camera and storage permissions are
        // held.
        PermissionUtils.requestCamaraAndStoragePermission((FragmentActivity) getContext(),new PermissionUtils.IPermissionGrant(){
            @Override
            public void granted() {
                if(webViewFileDialogFragment==null){
                    webViewFileDialogFragment  = (WebViewFileDialogFragment) ARouter.getInstance().build("/news/web_file_chooser_fragment").navigation();
                    // The cancel listener is attached once, when the fragment is created. It
                    // answers whichever callback is pending with null and clears it.
                    webViewFileDialogFragment.setOnCancelListenner(new WebViewFileDialogFragment.OnCancelListenner() {
                        @Override
                        public void onCancel() {
                            if (X5WebView.this.uploadFile != null) {
                                X5WebView.this.uploadFile.onReceiveValue(null);
                                X5WebView.this.uploadFile = null;
                            }
                            if (X5WebView.this.uploadFiles != null) {
                                X5WebView.this.uploadFiles.onReceiveValue(null);
                                X5WebView.this.uploadFiles = null;
                            }
                        }
                    });
                }
                AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());
                if (activity!=null){
                    // With no AppCompatActivity in the context chain, the dialog is not shown and
                    // the stored callback stays pending.
                    webViewFileDialogFragment.show(activity.getSupportFragmentManager(),"WEBVIEW_FILE");
                }
            }
        });
    }


    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // A second request while one is already fullscreen is closed at once through its own
        // callback; the current view stays in place.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The decor view is cast to FrameLayout. The black holder covers the whole window, with
        // the video view filling it.
        FrameLayout decor = (FrameLayout)ViewUtils.findActivity(getContext()).getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(ViewUtils.findActivity(getContext()));
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        // Sets FLAG_FULLSCREEN on the window to hide the status bar while the custom view is
        // shown.
        setStatusBarVisibility(false);
        mCustomViewCallback = callback;
    }

    public void hideCustomView() {
        // Does nothing when nothing is fullscreen, so calling it repeatedly (for example from a
        // back press) is harmless.
        if (mCustomView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout)ViewUtils.findActivity(getContext()).getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        setBackgroundColor(Color.TRANSPARENT);
        fullscreenContainer = null;
        mCustomView = null;
        // The SDK callback is notified only after the holder has been removed and the fields
        // cleared.
        mCustomViewCallback.onCustomViewHidden();
        this.setVisibility(VISIBLE);
    }


    /**
     * Consumes every touch it receives, so touches on the fullscreen layer never reach the views
     * beneath it on the decor view.
     */
    static class FullscreenHolder extends FrameLayout{
        public FullscreenHolder(Context ctz) {
            super(ctz);
            setBackgroundColor(Color.BLACK);
        }
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
    /**
     * URL of the currently open web dialog; reset to null when that dialog is dismissed.
     */
    public String webDialogUrl;
    X5WevViewDialogCallBack wevViewDialogCallBack ;
    /**
     * Ignores empty URLs. The inner view is itself an X5WebView, so it gets the same settings and
     * its loadUrl also appends the getPermissionUrl parameters.
     */
    public void showWebDialog(String url){
        if(StringUtil.isEmpty(url)){
            return;
        }
        try {
            View dialogContentView = View.inflate(getContext(), com.soldemex.trafficsound.R.layout.dialog_androidscript_web,null);
            // A view inflated with a null root normally has no parent; this only detaches it in
            // case it does.
            if(dialogContentView.getParent()!=null){
                ViewGroup parentView = (ViewGroup) dialogContentView.getParent();
                parentView.removeView(dialogContentView);
            }
            View closeView = dialogContentView.findViewById(com.soldemex.trafficsound.R.id.close);
            X5WebView webView = dialogContentView.findViewById(com.soldemex.trafficsound.R.id.innerWebView);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // When a dialog callback is set, it alone decides whether the inner view loads
                    // the URL.
                    if(wevViewDialogCallBack!=null){
                        return wevViewDialogCallBack.shouldOverrideUrlLoading(webView,s);
                    }
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            });
            webDialogUrl = url;
            webView.loadUrl(url);
            Dialog dlg = new Dialog(getContext(),com.soldemex.trafficsound.R.style.like_toast_dialog_style);

            closeView.setOnClickListener(v -> {
                    if(dlg != null && dlg.isShowing()) {
                        dlg.dismiss();
                    }
                });
            // On dismiss, the field is cleared, the outer page's webDialogDismiss() script runs,
            // and the inner web view is destroyed.
            dlg.setOnDismissListener(dialogInterface -> {
                webDialogUrl = null;
                exec("javascript:webDialogDismiss();");
                webView.destroy();
            });
            // The window is made transparent, with zero decor padding and match-parent size, so
            // the content layout fills the entire screen.
            dlg.setContentView(dialogContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            Window window = dlg.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
            // Any exception from inflation to show() is swallowed, and no dialog appears.
            dlg.show();
        }catch (Exception e) {
        }
    }
    /**
     * Decides, per touch mode, when the parent may intercept, then always passes the event to the
     * web view. In directional modes the parent keeps gestures along the other axis until the
     * mode's axis leads by the touch slop; after that, the web view keeps the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture begins without a lock.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            isStartWebviewTouch = false;
        }

        // With two or more pointers the parent is always blocked, whatever the mode.
        if(event.getPointerCount()>1){
            getParent().requestDisallowInterceptTouchEvent(true);
            //设置如果大于一个手指，则是多指双击或缩放操作，webview必须处理该事件,因此拦截事件
            return super.dispatchTouchEvent(event);
        }
        // In mode 0 the parent is never blocked here, so it may intercept any gesture. A mode
        // outside 0..3 matches no branch and behaves the same way.
        if(mWebViewOnTouchMode==WebViewOnTouchMode_No){
            //禁用webview touch事件处理，所有事件均将交由父类view来处理
        }else if(mWebViewOnTouchMode==WebViewOnTouchMode_All){
            //所有webview 的touch事件均让webView自行处理,手动进行父类事件关联,
            getParent().requestDisallowInterceptTouchEvent(true);

        }else if((mWebViewOnTouchMode==WebViewOnTouchMode_Horizontal)||(mWebViewOnTouchMode==WebViewOnTouchMode_Vertical)){
            // getAction() is compared unmasked; multi-pointer events have already returned above.
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    float dx = Math.abs(event.getX() - previousX);
                    float dy = Math.abs(event.getY() - previousY);
                    previousX = event.getX();
                    previousY = event.getY();
                    // In Horizontal mode the first block below runs and claims horizontal drags;
                    // in Vertical mode the second block claims vertical drags.
                    boolean isHorizontal = mWebViewOnTouchMode==WebViewOnTouchMode_Vertical;
                    boolean isVertical = mWebViewOnTouchMode==WebViewOnTouchMode_Horizontal;
                    if(isVertical){
                       if(isStartWebviewTouch){
                           //一旦进入了webview touch处理，则后续所有事件均交给webview处理
                           getParent().requestDisallowInterceptTouchEvent(true);
                       }else {
                           // With a slop of 24 px, dx 30 and dy 4 differ by 26, which locks the
                           // gesture. With dx 10 and dy 4 it is not locked, but this event still
                           // blocks the parent because 10 > 3.
                           if (dx > dy) {
                               if ((dx - dy) >= mTouchSlop) {
                                   isStartWebviewTouch = true;
                               }
                           }
                           // When not locked, the parent is blocked for this event only while dx >
                           // dy - 1; otherwise it may intercept.
                           getParent().requestDisallowInterceptTouchEvent(dx > dy - 1);
                       }
                    }
                    if(isHorizontal){
                        if(isStartWebviewTouch){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }else {
                            if (dy > dx) {
                                if(dy-dx>=mTouchSlop){
                                    isStartWebviewTouch = true;
                                }
                            }
                            // The mirror of the horizontal rule: while not locked, the parent is
                            // blocked only when dy > dx - 1.
                            getParent().requestDisallowInterceptTouchEvent(dy > dx - 1);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    previousX = event.getX();
                    previousY = event.getY();
                    // ACTION_DOWN records the start point and blocks the parent, so the first MOVE
                    // reaches this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
    public final static int WebViewOnTouchMode_No = 0;
    public final static int WebViewOnTouchMode_All = 1;
    public final static int WebViewOnTouchMode_Horizontal = 2;
    public final static int WebViewOnTouchMode_Vertical = 3;

    /** 设置webview处理touch事件的默认行数，默认（0）所有事件均不给webview处理，由给webview设置网页处理才处理，(1)所有webview touch事件均给webview处理，(2)横向webview touch事件给webview处理，（3）则纵向事件给webview处理 */
    public void setWebViewHandlerOnTouch (int mode){
        // The value is stored without validation; the constants above list the values it handles.
        this.mWebViewOnTouchMode = mode;
    }

    /**
     * 在activity 处理onActivityResult的时候调用， 传入相应对应的参数 ,返回值，如果是返回true表示 本自定义WebView已经处理掉了，不需要再调用 super.onActivityResult
     **/
    public boolean handlerOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result for a request code other than 111 or 222 returns false. For 111 or 222
        // it returns true, and pending callbacks are answered with null only when the result is
        // RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK){
            if (requestCode != 111 && requestCode != 222) {
                return false;
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // cancel
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }
            return true;
        }else if (requestCode == 111) {
            // camera
            if (uploadFile != null) {
                // The camera result is read from a static URI field of WebViewFileUtils instead of
                // from the result Intent.
                Uri imgUri = WebViewFileUtils.takePictireImagePath;
                uploadFile.onReceiveValue(imgUri);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                Uri imgUri = WebViewFileUtils.takePictireImagePath;
                uploadFiles.onReceiveValue(new Uri[] {imgUri});
                uploadFiles = null;
            }
            return true;
        }else if (requestCode == 222) {
            // mobile file system
            if (uploadFile != null) {
                // A null Intent or null data gives null; the multi-file path then passes a null
                // array, not an array holding null.
                Uri result = data == null ? null : data.getData();
                uploadFile.onReceiveValue(result);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                Uri result = data == null ? null : data.getData();
                uploadFiles.onReceiveValue(result == null ? null : new Uri[] {result});
                uploadFiles = null;
            }
            return true;
        }
        // RESULT_OK with any other request code is left for the host to handle.
        return false;
    }

    /** 设置是否是游戏界面 */
    public void setIsXxlGame(boolean isXxlGame) {
        this.mIsXxlGame = isXxlGame;
    }

    /** 是否支持游戏界面 */
    public boolean ismIsXxlGame() {
        return mIsXxlGame;
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is used as the mask, so only that bit changes: 0 clears it and the flag
        // sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ViewUtils.findActivity(this.getContext()).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private String mode;
    @Override
    public void loadUrl(String url) {
        super.loadUrl(getPermissionUrl(url));
    }



    public String getPermissionUrl(String url){
        // A null or empty URL loads "".
        if (TextUtils.isEmpty(url)){
            return "";
        }
        // When isInternal is set, the URL is loaded unchanged, with no parameters added.
        if (isInternal){
            return url;
        }
        // uuid, cv and agt are each replaced if already present and added otherwise.
        String url1 = StringUtil.replaceOrAddParam(url, "uuid", NewsApplication.getUUID());
        String url2 = StringUtil.replaceOrAddParam(url1, "cv", NewsApplication.getAppVersion());
        String url3 = StringUtil.replaceOrAddParam(url2, "agt", "bluenews_bgf");
        // logged before the user and session parameters are appended
        Log.i("X5WebviewUrl", "X5WebviewUrl="+url3);
        // User and session parameters are added only when a user is logged in and the original URL
        // passes QrJumpUtils.isAppHost against the configured wap download path.
        if(NewsApplication.getUser_info()!=null && QrJumpUtils.isAppHost(url, ConfigBeanManager.getInstance().getPathWapDownload())){
            String url4 = StringUtil.replaceOrAddParam(url3, "userId",NewsApplication.getmUserID());
            String url5 = StringUtil.replaceOrAddParam(url4, "sessionId",NewsApplication.getUser_info().getSessionId());
            return url5;
        }else {
            return url3;
        }
    }
    /**
     * Defaults to false, so parameters are appended until a caller opts out.
     */
    protected boolean isInternal = false;
    public void setIsInternal(boolean isInternal){
        this.isInternal=isInternal;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * evaluateJavascript is called directly on the main thread; calls from any other thread are
     * posted to this view's queue.
     */
    public void exec(final String script) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.evaluateJavascript(script, null);
        }else {
            this.post(() -> this.evaluateJavascript(script, null));
        }
    }

    private AndroidScript androidScript;
    public AndroidScript getAndroidScript(){
        return this.androidScript;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The page's onResume() or onStop() function is called each time the window's visibility
        // changes.
        if(visibility==View.VISIBLE){
            exec("javascript:onResume();");
        }else {
            exec("javascript:onStop();");
        }
    }

    public void setOnX5WevViewDialogCallBack(X5WevViewDialogCallBack call){
        wevViewDialogCallBack = call;
    }


    /**
     * Every method has an empty default, so a host overrides only the callbacks it needs.
     */
    public interface OnCustomWebChromeClient {
        default void onPageFinished(WebView view,String url){}
        default void onProgressChanged(WebView webView, int progress){}

        default void onShowCustomView(android.view.View view,  IX5WebChromeClient.CustomViewCallback customViewCallback){}
        default void onHideCustomView(){}
    }
    /**
     * Holds one listener; setting it again replaces the previous one, and null disables
     * forwarding.
     */
    OnCustomWebChromeClient customWebChromeClient;
    public void setOnCustomWebChromeClient(OnCustomWebChromeClient customWebChromeClient1){
        this.customWebChromeClient = customWebChromeClient1;
    }

    @Override
    public void destroy() {
        try {
            loadUrl("about:blank");
            stopLoading();
            removeAllViewsInLayout();
            removeAllViews();
            setWebChromeClient(null);
            setWebViewClient(null);
            CookieSyncManager.getInstance().stopSync();
            CustomDownloadManager.getInstance().unregisterH5Video();
            super.destroy();
        }catch (Exception e){
            return;
        }
    }
}
