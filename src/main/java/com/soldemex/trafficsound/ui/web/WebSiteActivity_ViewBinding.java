/*
 * Looks up the web screen's progress bar, web view and two header icons in a view tree and assigns
 * them to WebSiteActivity fields, then clears those fields on unbind.
 */
package com.soldemex.trafficsound.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WebSiteActivity_ViewBinding implements Unbinder {
  private WebSiteActivity target;

  public WebSiteActivity_ViewBinding(WebSiteActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebSiteActivity_ViewBinding(WebSiteActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws, with the quoted field name in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebSiteActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
