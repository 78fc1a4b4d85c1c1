/*
 * Shows a web page in a custom dialog. Once the view exists, it shows a transparent loading state,
 * loads url into the X5 web view and reveals the content when page progress passes 70. Closing
 * goes through dismiss, which may hand control to the page instead of closing. onDestroyView
 * destroys the web view. url must be assigned before the view is created.
 */
package com.fenmevik.chinabluenews.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.soldemex.trafficsound.R;

public class VoteDialogFragment2 extends BaseCustomDialogFragment2 {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingLayout != null)
            loadingLayout.showLoadingTrans();
        webView.setOnCustomWebChromeClient(new X5WebView.OnCustomWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Content appears at a progress of 71 or more; a page that reports 70 at most
                // stays on the loading state.
                if (newProgress > 70 && loadingLayout != null) {
                    loadingLayout.showContent();
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vote_web;
    }

    @BindView(R.id.dialog_vote_web_webviewId)
    X5WebView webView;
    @BindView(R.id.dialog_vote_web_loadinglayoutId)
    LoadingLayout loadingLayout;

    @OnClick({
            R.id.dialog_vote_web_cancelId
    })
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_vote_web_cancelId) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // In mode "1" the close request goes to the page by running enableappback(), and the
        // dialog stays open. In any other mode the script bridge is called with true before the
        // dialog closes.
        if (webView != null && TextUtils.equals("1", webView.getMode())) {
            webView.exec("javascript:enableappback();");
            return;
        }
        if (webView != null && webView.getAndroidScript() != null) {
            webView.getAndroidScript().videoPlayerPauseOrResumeForLiveRoom(true);
        }
        super.dismiss();
    }

    String url;

    @Override
    public void show(int style, FragmentManager fragmentManager, String tag) {
        // A call made while the dialog is already added is ignored.
        if (!isAdded()) super.show(style, fragmentManager, tag);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The web view is destroyed and nulled before the base class tears down the view;
            // dismiss checks for null before it uses it.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
