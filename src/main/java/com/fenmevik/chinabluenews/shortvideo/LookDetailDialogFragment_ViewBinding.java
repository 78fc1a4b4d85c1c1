/*
 * Binds the views of a LookDetailDialogFragment's layout to its fields and sends taps on the close
 * view to the fragment's onClick. unbind undoes all of it. The constructor looks up every id under
 * source and fails with an exception naming the field if one is absent or of the wrong type.
 * unbind clears each field and the click listener and may run only once.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LookDetailDialogFragment_ViewBinding implements Unbinder {
  private LookDetailDialogFragment target;

  /**
   * Keeps the close view so unbind can still remove its listener after the target's mCloseView is
   * cleared.
   */
  private View view7f080097;

  public LookDetailDialogFragment_ViewBinding(final LookDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout passed as source must contain every id bound here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
    target.mVideoTimeAuthor = Utils.findRequiredViewAsType(source, R.id.video_time_author, "field 'mVideoTimeAuthor'", TextView.class);
    target.mDetailDecView = Utils.findRequiredViewAsType(source, R.id.detail_dec, "field 'mDetailDecView'", ScrollView.class);
    target.mNoDetailDecView = Utils.findRequiredViewAsType(source, R.id.no_detail_dec, "field 'mNoDetailDecView'", FrameLayout.class);
    target.mNoBriefBg = Utils.findRequiredViewAsType(source, R.id.img_no_brief, "field 'mNoBriefBg'", ImageView.class);
    target.mBrief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'mBrief'", TextView.class);
    target.mBriefTip = Utils.findRequiredViewAsType(source, R.id.brief_tip, "field 'mBriefTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'onClick'");
    target.mCloseView = Utils.castView(view, R.id.close_view, "field 'mCloseView'", ImageView.class);
    view7f080097 = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous click has
    // been handled, so fast double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookDetailDialogFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVideoTimeAuthor = null;
    target.mDetailDecView = null;
    target.mNoDetailDecView = null;
    target.mNoBriefBg = null;
    target.mBrief = null;
    target.mBriefTip = null;
    target.mCloseView = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous click
    // handler.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
