/*
 * Shows a web page in an X5 WebView, using the URL and optional title from the launching intent,
 * with a first-run mode for accepting the privacy policy. onCreate looks up the views and calls
 * initWebView. Without a network, initWebView shows a no-network image. Otherwise it sets up
 * JavaScript, a script bridge, link routing and progress handling, then loads the URL. Tapping the
 * no-network image runs initWebView again once the network is back. When the isFirst extra is
 * true, a bottom bar with agree and disagree actions replaces the back button. Back presses step
 * through the page history before the activity closes.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.view.GuideFragment;
import com.fenmevik.chinabluenews.web.WebViewUtils;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.NetworkUtils;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class WebActivity extends BaseActivity {

    private X5WebView wv_web_news;
    private String mUrl;
    private String mTitle;
    private ImageView no_network;
    private TextView titleView;
    private ImageView  go_back_btn;
    private TextView  tv_disagree, tv_next;
    private RelativeLayout rl_group;
    private LinearLayout ll_bottom;
    /**
     * Re-read from the intent on every initWebView call, so a retry after a network failure keeps
     * the launching mode.
     */
    private boolean isFirst = false;


    private ValueCallback<Uri> uploadFile;

    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Opens this activity on the privacy page. Pass isFirst true to show the consent bar instead
     * of the back button.
     */
    public static void showPrivacy(Activity activity, boolean isFirst) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", "http://wap.news.example/protocol/app/privacy");
        intent.putExtra("isFirst", isFirst);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        ARouter.getInstance().inject(this);
        // The layout must be set before these lookups, and initWebView depends on no_network,
        // rl_group, ll_bottom and the other views found here.
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        rl_group = (RelativeLayout) findViewById(R.id.rl_group);
        tv_disagree = (TextView) findViewById(R.id.tv_disagree);
        tv_next = (TextView) findViewById(R.id.tv_next);
        go_back_btn = (ImageView) findViewById(R.id.go_back_btn);
        no_network = (ImageView) findViewById(R.id.no_network);
        ButterKnife.bind(this);
        initWebView();

        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the network is available; otherwise the tap does nothing and
                // the no-network image stays.
                if (NetworkUtils.isNetworkAvailable(WebActivity.this)) {
                    findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
                    initWebView();
                }
            }
        });
    }

    private void initWebView() {
        // With no network, nothing is loaded. On the first call wv_web_news stays null, which
        // onBackPressed and onDestroy both allow for.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            no_network.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_view).setVisibility(View.GONE);
            rl_group.setVisibility(View.GONE);
            return;
        } else {
            rl_group.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
        }
        // A missing extra reads as false, so pages opened from links, which pass only a URL, get
        // the normal back button and no consent bar.
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        if (isFirst) {
            ll_bottom.setVisibility(View.VISIBLE);
            go_back_btn.setVisibility(View.GONE);
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is recorded before the guide fragment replaces whatever fills the
                    // guide_lay container.
                    SharePreferencesUtils.setBoolean(WebActivity.this, "privacy", true);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.guide_lay, GuideFragment.newInstance());
                    fragmentTransaction.commit();

                }
            });
            tv_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShort(NewsApplication.getAppContext(), "需要同意后，您才能更好的使用我们提供的服务");
                }
            });
        } else {
            ll_bottom.setVisibility(View.GONE);
            go_back_btn.setVisibility(View.VISIBLE);
        }
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.titleId);
        if (StringUtil.isNotEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        wv_web_news = (X5WebView) findViewById(R.id.wv_web_news);
        WebSettings settings = wv_web_news.getSettings();
        settings.setJavaScriptEnabled(true);// 允许js 脚本
        wv_web_news.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        wv_web_news.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // After each page finishes, a script sets the body's webkitTextFillColor to
                // #E6E6E6, recoloring the page text.
                webView.loadUrl(
                        "javascript:function modifyTextColor(){document.getElementsByTagName('body')[0].style.webkitTextFillColor='#E6E6E6'};modifyTextColor();");
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Uri parse = Uri.parse(url);
                // Opaque URIs such as mailto: have no query part and Uri.getQueryParameter throws
                // on them, so they are caught first and returning false leaves them to the web
                // view.
                if (parse.isOpaque()) {
                    return false;
                } else if ("h5".equals(parse.getQueryParameter("type"))) {
                    Intent intent = new Intent(WebActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // 设置进度条
        wv_web_news.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading overlay stays visible until progress reaches exactly 100.
                if (newProgress == 100) {
                    findViewById(R.id.loading_view).setVisibility(View.GONE);
                    WebViewUtils.setTrigger(view,newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView arg0, ValueCallback<Uri[]> arg1, WebChromeClient.FileChooserParams arg2) {
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            }

        });
        wv_web_news.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        // With history, back goes to the previous page and the activity stays open. Otherwise the
        // view is destroyed and nulled before finish, so onDestroy's null check skips a second
        // destroy.
        if (wv_web_news != null) {
            if (wv_web_news.canGoBack()) {
                wv_web_news.goBack();
                return;
            } else if (wv_web_news != null) {
                wv_web_news.destroy();
                wv_web_news = null;
            }
        }
        finish();

    }

    // 暴露给页面 js 的接口对象（java_obj）
    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void showErrorInfo(String str) {
        }

    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        // The title bar's back button takes the same history-first path as the system back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null when onBackPressed already destroyed the view, or when initWebView never passed the
        // network check.
        if (wv_web_news != null) {
            wv_web_news.removeAllViews();
            wv_web_news.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // The result reaches the web view only while it still exists.
        if (null != wv_web_news) {
            wv_web_news.handlerOnActivityResult(arg0, arg1, arg2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
