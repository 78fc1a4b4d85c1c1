/*
 * Binds the dialog's web view and loading view from the inflated root into its fields, failing if
 * either id is missing or has the wrong type. unbind() clears both fields and throws if called a
 * second time.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.R;

public class CustomTCaptchaDialog_ViewBinding implements Unbinder {
  private CustomTCaptchaDialog target;

  public CustomTCaptchaDialog_ViewBinding(CustomTCaptchaDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.dialog_custom_t_captcha_webviewId, "field 'webView'", X5WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dialog_custom_t_captcha_loadingId, "field 'loadingView'", IosIndicatorView.class);
  }

  @Override
  public void unbind() {
    CustomTCaptchaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingView = null;
  }
}
