package com.fenmevik.chinabluenews.web;

import com.tencent.smtt.sdk.WebView;

/**
 * Lets the page that opened a web dialog (X5WebView.showWebDialog) decide where the dialog's links
 * go; returning true means the link was handled.
 */
public interface X5WevViewDialogCallBack {
    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
