// Stand-in for the Youzan store SDK (com.youzan.androidsdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The store browser is a plain WebView; init and the store login report failure, as the store service is not part of this build.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

/** A plain WebView. The store's JS bridge is not here, so no subscribed event is ever called. */
public class YouzanBrowser extends WebView {

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
    }

    public void sync(YouzanToken token) {
    }

    /** Hands a file picked for the page's upload field to the page; the plain WebView has no such field. */
    public void receiveFile(int requestCode, Intent data) {
    }
}
