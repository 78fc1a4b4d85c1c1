/*
 * Shows one page of the app's site in a WebView set up in initView, with the back key and
 * destruction handled by the two overrides. The title and address come from the intent extras
 * "name" and "webUrl" and are read only inside initView. Subclasses such as AboutUsActivity
 * therefore put both extras on the intent before they call super.initView.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

/**
 * A web page of the app's own site: "webUrl" is loaded under the title "name". Links open in the
 * same view, and back walks the page history first.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((HeaderBar) findViewById(R.id.title)).setTitle(getIntent().getStringExtra("name"));
        webView = (WebView) findViewById(R.id.start_webview);
        WebSettings setting = webView.getSettings();
        // JavaScript is turned on for the site's pages; wide viewport with overview mode makes a
        // page fit the screen width.
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("webUrl");
        // A missing or empty "webUrl" leaves the page blank instead of loading anything.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history. Only when no earlier page is left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
