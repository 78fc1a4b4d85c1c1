package com.fenmevik.chinabluenews.web;

import com.tencent.smtt.sdk.WebView;

/**
 * Helpers for the app's web pages.
 */
public class WebViewUtils {

    /**
     * Once a page has fully loaded, links meant for a new window are retargeted to the same view,
     * since the app opens no second window.
     */
    public static void setTrigger(WebView view, int newProgress) {
        if (view == null || newProgress < 100) {
            return;
        }
        view.evaluateJavascript("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target) {   link.setAttribute('target','_self');  }}}", null);
    }
}
