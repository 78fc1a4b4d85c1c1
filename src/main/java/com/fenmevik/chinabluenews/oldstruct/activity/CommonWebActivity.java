/*
 * Shows a web page in an X5WebView, taking the URL and header title from the launching intent.
 * onCreate sets up the status bar and title, decides whether the page counts as internal, and may
 * show an extra top entry. It then binds the back button, loads the page, and turns on left-edge
 * swipe-back. The back key and the header back button first step back through the web history and
 * close the screen only when no history is left.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.statusbar.StatusBarUtil;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;

public class CommonWebActivity extends BaseActivity {
    private X5WebView wv_web_news;
    private String mUrl;
    /**
     * Set from the "isAddUser" extra and passed to the web view: "0" gives false, while any other
     * value, including a missing extra, gives true.
     */
    private boolean isInternal = false;
    private String is;
    private TextView tv_title;
    private View emptyView;
    ShareUtils shareUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // If the status bar cannot switch to dark text, a semi-transparent dark background is set
        // instead so light icons stay readable.
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        if(!StatusBarUtil.setStatusBarDarkTheme(this,true)){
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        CompatStatusBarUtils.setStatusTextColor(true,this);
        tv_title = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        emptyView = findViewById(R.id.empty_viewId);
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        if ("0".equals(getIntent().getStringExtra("isAddUser"))) {
            isInternal = false;
        } else {
            isInternal = true;
        }

        // The extra top entry appears only when the title equals this fixed string and the config
        // enables the AI service; tapping it opens the AI answer route with the current user id.
        if (!TextUtils.isEmpty(title) && "官方社群".equals(title)) {
            if (ConfigBeanManager.getInstance().isOpenAiService()) {
                findViewById(R.id.ai_web_top).setVisibility(View.VISIBLE);
                findViewById(R.id.ai_web_top).setOnClickListener(v -> {
                    ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity").withString("user_id", NewsApplication.getmUserID()).navigation(v.getContext());
                });
            }
        }

        // Binding wires the @OnClick handler for go_back_btn to onViewClicked.
        ButterKnife.bind(this);

        // Must run before the empty-view check below, because mUrl is assigned only inside
        // initWebView.
        initWebView();
        SmartSwipe.wrap(this).removeAllConsumers().addConsumer(new ActivitySlidingBackConsumer(this)).setScrimColor(0x7F000000).enableLeft();
        // A null or empty URL shows the empty view; any other URL hides it.
        emptyView.setVisibility(StringUtil.isNotEmpty(mUrl)?View.GONE:View.VISIBLE);
    }


    private void initWebView() {
        mUrl = getIntent().getStringExtra("url");
        wv_web_news = findViewById(R.id.wv_web_news);
        // The internal flag is set before loadUrl, so it is in place when the first page starts
        // loading.
        wv_web_news.setIsInternal(isInternal);
        wv_web_news.getSettings().setJavaScriptEnabled(true);
        wv_web_news.loadUrl(mUrl);
    }


    @Override
    public void onBackPressed() {
        // The web view is null after a previous back press has destroyed it; in that case the
        // screen just finishes.
        if (wv_web_news != null) {
            if (wv_web_news.canGoBack()) {
                wv_web_news.goBack();
                return;
            } else {
                if (wv_web_news != null) {
                    // Destroying the view and nulling the field here means onDestroy skips a
                    // second destroy.
                    wv_web_news.destroy();
                    wv_web_news = null;
                }
            }
        }

        finish();
    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        // The header back button follows the same rules as the back key, web history first.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onBackPressed has already destroyed and cleared the
        // web view.
        if (null != wv_web_news) {
            wv_web_news.removeAllViews();
            wv_web_news.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initSwipeBackFinish() {

    }


    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showErrorInfo(String errorInfo) {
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
