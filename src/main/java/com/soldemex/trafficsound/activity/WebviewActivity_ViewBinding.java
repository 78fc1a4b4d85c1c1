/*
 * Assigns WebviewActivity's header bar and container layout from the views with matching ids under
 * a given root, and throws if either is missing or has the wrong type. Both fields are set back to
 * null on unbind. The WebView itself is not bound here, because the activity looks it up by id on
 * its own.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class WebviewActivity_ViewBinding implements Unbinder {

    private WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",HeaderBar.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.title = null;
            target.linearLayout = null;
        }
    }
}
