/*
 * Shows a web page whose address arrives in the intent's "url" extra, under a header titled for
 * content details. initView turns on JavaScript, allows zoom without on-screen controls, uses a
 * single-column layout, and keeps link clicks inside the same view. The back key steps back
 * through page history before it leaves the screen. onDestroy detaches the WebView and destroys
 * it.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class WebviewActivity extends BaseActivity {

    private WebView webView;
    @BindView(R.id.ll_webview)
    LinearLayout linearLayout;
    @BindView(R.id.title)
    HeaderBar title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.start_webview);
        String url = getIntent().getStringExtra("url");
        title.setTitle("内容详情");
        // The header's left button goes straight to onBackPressed. Unlike the back key, it does
        // not step back through page history.
        title.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                WebviewActivity.this.onBackPressed();
            }
        });
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(true);
        setting.setDisplayZoomControls(false);
        setting.setBuiltInZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A null or empty address leaves the view blank.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is stopped and removed from its parent layout before destroy is called. It is
        // then nulled, so nothing may use webView after this point.
        webView.stopLoading();
        webView.removeAllViews();
        linearLayout.removeView(webView);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
