/*
 * Hosts a web upload page in a WebView and gives the page the stored login through a JavaScript
 * bridge. initView sets the title, reads userId and token, then loads the page under
 * ApiConfig.WEB_URL with JavaScript on and JsBridge registered as "android". Navigation stays in
 * the WebView only for URLs with the same scheme, host and port as WEB_URL; any other URL goes to
 * another app.
 */
package com.soldemex.trafficsound.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.widget.HeaderBar;

public class VideosUploadActivity extends BaseActivity {
    private int userId;
    private String token;
    private WebView webView;
    @BindView(R.id.hb_video_upload)
    HeaderBar headerBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        userId = SharedPrefs.getInt("userid");
        token = SharedPrefs.getString("token");

        webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl(ApiConfig.WEB_URL + "traffic/uploadVideo/upload_1.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "android");

        //拦截页面
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true in every case, so the WebView never follows a link by itself.
                // Same-site URLs are loaded explicitly; others go to an ACTION_VIEW Intent and are
                // dropped if no app handles them.
                if (isWebPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Uri.getPort is -1 when no port is written. If WEB_URL has none, a link to the same host with
     * an explicit :443 compares 443 with -1 and counts as external.
     */
    private boolean isWebPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(ApiConfig.WEB_URL);
        Uri target = Uri.parse(url);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    public class JsBridge {
        @JavascriptInterface
        public String back() {
            return token + "|" + userId;
        }
    }

    private void initTitleBar() {
        headerBar.setTitle(getString(R.string.video_upload));
    }
}
