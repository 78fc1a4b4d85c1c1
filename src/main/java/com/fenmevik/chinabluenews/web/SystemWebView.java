/*
 * A WebView subclass that applies one fixed set of settings from both constructors: JavaScript,
 * DOM storage, zoom gestures without on-screen controls, a wide viewport, no HTTP cache, file
 * access, and a default font size scaled to the screen. spAdapt is public and static, so other
 * code can scale sizes the same way.
 */
package com.fenmevik.chinabluenews.web;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenmevik.chinabluenews.utils.AppVersionUtils;

/**
 * 系统内核使用的webView
 *
 */

public class SystemWebView extends WebView {

    public SystemWebView(Context context) {
        super(context);
        initSetting();
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    private void initSetting() {

        setBackgroundColor(0x014E75);
        initWebViewSettings();
        // This static call turns off remote debugging of web contents for every WebView in the
        // process, not just this one.
        setWebContentsDebuggingEnabled( false );
    }

    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();

        webSetting.setJavaScriptEnabled( true );
        // Appends the app version code, wrapped as " &" + code + "&", to the default user agent,
        // so pages and servers can read it from the request.
        webSetting.setUserAgentString( webSetting.getUserAgentString() + " &" + AppVersionUtils.getVersionCode( getContext() ) + "&" );
        webSetting.setSupportMultipleWindows( true );
        webSetting.setDomStorageEnabled( true );

        webSetting.setGeolocationEnabled( true );
        webSetting.setCacheMode( WebSettings.LOAD_NO_CACHE );

        webSetting.setSupportZoom( true );
        webSetting.setBuiltInZoomControls( true );
        webSetting.setDisplayZoomControls( false );

        webSetting.setUseWideViewPort( true );
        webSetting.setLoadWithOverviewMode( true );
        webSetting.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.SINGLE_COLUMN );

        webSetting.setJavaScriptCanOpenWindowsAutomatically( true );
        webSetting.setBlockNetworkImage( false );                  //允许加载网络图片

        webSetting.setAllowFileAccess( true );                     //设置可以访问文件

        // Scales a font size of 18, designed for a 360 dp wide screen, to this device.
        webSetting.setDefaultFontSize( spAdapt( getContext(), 18, 360 ) );          //恢复字体大小
    }

    /**
     * 按屏幕较短边(dp)相对设计宽度缩放字号
     */
    public static int spAdapt(Context context, float pxs, float designWidth) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeightPx = dm.heightPixels;
        int screenWidthPx = dm.widthPixels;
        float density = dm.density;
        float screenHeightDp = screenHeightPx / density;
        float screenWidthDp = screenWidthPx / density;
        // Using the shorter side keeps the result the same in both orientations. For example,
        // 1440×2560 px at density 3.5 gives about 411.4 dp, and 18 × 411.4 / 360 + 0.5 ≈ 21.07,
        // which truncates to 21; on a 360 dp screen the result is 18.
        float screenWidth = screenWidthDp > screenHeightDp ? screenHeightDp : screenWidthDp;
        return (int) (pxs * screenWidth / designWidth + 0.5f);
    }
}
