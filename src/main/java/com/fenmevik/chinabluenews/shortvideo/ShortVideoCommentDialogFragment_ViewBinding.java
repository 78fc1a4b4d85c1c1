/*
 * Attaches ShortVideoCommentDialogFragment's danmaKuSwitch field and routes clicks on
 * go_edit_comment and close_view to the fragment's onClick, which branches on the view id. The two
 * clicked views are kept only so that unbind can detach their listeners. unbind clears the switch
 * field and the listeners and throws if it is called a second time.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.soldemex.trafficsound.R;

public class ShortVideoCommentDialogFragment_ViewBinding implements Unbinder {
  private ShortVideoCommentDialogFragment target;

  private View view7f0801e6;

  private View view7f080097;

  public ShortVideoCommentDialogFragment_ViewBinding(final ShortVideoCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.danmaKuSwitch = Utils.findRequiredViewAsType(source, R.id.danmaku_switchId, "field 'danmaKuSwitch'", DanmaKuSwitch.class);
    // These views have no field in the fragment; they are found only so that a click listener can
    // be attached, and a missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.go_edit_comment, "method 'onClick'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoCommentDialogFragment target = this.target;
    // target being null means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danmaKuSwitch = null;

    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
