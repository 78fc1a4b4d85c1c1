/*
 * Loads the "url" extra in a WebView with JavaScript and a wide viewport, keeps link taps in the
 * same WebView, and lets back walk the page history before leaving. The WebView is destroyed with
 * the activity.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

/**
 * Shows the page of an advert or a link ("url" extra) inside the app. Opened from the start-up
 * advert ("fromHomePager" 1), it tells HomePagerActivity to go on to login or the main screen
 * when the user comes back.
 */
public class StartWebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("fromHomePager", 0) == 1) {
            HomePagerActivity.returnFlag = 1;
        }
        HeaderBar title = (HeaderBar) findViewById(R.id.title);
        title.setTitle("内容详情");
        title.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.start_webview);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode zooms desktop-width pages out to fit the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps each navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps to the previous page while there is one. Only on the first page does it close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
