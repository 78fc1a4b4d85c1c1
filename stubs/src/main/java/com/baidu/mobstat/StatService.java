// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat), which no registry here serves: a plain stand-in for an analytics SDK, only the members this app calls, written from its callers. Nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient chromeClient) {
    }
}
