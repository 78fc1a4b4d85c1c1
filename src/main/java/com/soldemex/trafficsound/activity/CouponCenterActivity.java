/*
 * Shows a fixed coupon web page in a WebView with zoom, wide viewport and JavaScript turned on,
 * and keeps all link navigation inside the view; both toolbar buttons close the screen.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.soldemex.trafficsound.R;

public class CouponCenterActivity extends BaseActivity {

    private WebView webView;
    private ImageButton backButton;
    private ImageButton closeButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.webView = (WebView) findViewById(R.id.wv_coupon);
        this.backButton = (ImageButton) findViewById(R.id.btn_top_back);
        this.closeButton = (ImageButton) findViewById(R.id.finish);
        this.webView.loadUrl("https://wemall.xkeshi.net/user/?groupId=YOUR_GROUP_ID");

        WebSettings webSettings = this.webView.getSettings();
        // Turns on pinch zoom with on-screen controls, and setUseWideViewPort makes the view
        // honour the page's viewport meta tag.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new CouponWebViewClient());

        // Back closes the activity instead of stepping back through the WebView's history, so it
        // behaves the same as the close button.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


    }

    private class CouponWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to an external browser.
            view.loadUrl(url);
            return true;
        }
    }
}
