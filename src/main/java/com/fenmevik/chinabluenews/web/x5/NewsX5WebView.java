package com.fenmevik.chinabluenews.web.x5;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A WebView that shows a whole web page inside a list row or an overlay (live-line web rows, the
 * scroll-news web layer, news pages with inline videos). init prepares it for embedding; clean
 * empties and destroys it when its screen goes away.
 */
public class NewsX5WebView extends X5WebView {

    public NewsX5WebView(Context context) {
        super(context);
    }

    public NewsX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setNestedScrollingEnabled(true);
        getSettings().setJavaScriptEnabled(true);
    }

    public void clean() {
        stopLoading();
        loadUrl("about:blank");
        clearHistory();
        removeAllViews();
        destroy();
    }
}
