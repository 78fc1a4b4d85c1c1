/*
 * Binds the web view and loading layout of a VoteDialogFragment2 layout to its fields, and sends
 * taps on the cancel button through a debounced listener to the dialog's onClick. unbind clears
 * both fields and the listener, and it throws if called a second time.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.R;

public class VoteDialogFragment2_ViewBinding implements Unbinder {
  private VoteDialogFragment2 target;

  /**
   * Kept only so that unbind can remove the cancel button's listener.
   */
  private View view2131297539;

  public VoteDialogFragment2_ViewBinding(final VoteDialogFragment2 target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.dialog_vote_web_webviewId, "field 'webView'", X5WebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dialog_vote_web_loadinglayoutId, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_vote_web_cancelId, "method 'onClick'");
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteDialogFragment2 target = this.target;
    // A second unbind call throws here, because the first call nulled target; the local copy is
    // still used to clear the dialog's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingLayout = null;

    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
