/*
 * Connects the single-answer activity to its layout. It fills the activity's view fields and
 * routes taps on three controls to its single click method, which switches on the view id. unbind
 * clears the fields and the listeners and may run only once.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnswersSingleActivity_ViewBinding implements Unbinder {
  private AnswersSingleActivity target;

  private View view7f09074c;

  private View view7f0909cc;

  private View view7f0906d1;

  /**
   * Uses the window's decor view as the search root, so any id in the content layout can be found.
   */
  public AnswersSingleActivity_ViewBinding(AnswersSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswersSingleActivity_ViewBinding(final AnswersSingleActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.ic_bg_logo, "field 'bgImg'", ImageView.class);
    target.countTimeTxt = Utils.findRequiredViewAsType(source, R.id.ic_center_countTime, "field 'countTimeTxt'", TextView.class);
    target.centerImg = Utils.findRequiredViewAsType(source, R.id.ic_center_imgId, "field 'centerImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ic_center_loading, "field 'progressBar'", ProgressBar.class);
    // The start button is both a field and a click target, so one lookup fills both.
    view = Utils.findRequiredView(source, R.id.ic_center_buttonId, "field 'centerButton' and method 'click'");
    target.centerButton = view;
    view7f09074c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rules icon and the back button have no fields; they are kept only so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'click'");
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'click'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswersSingleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.countTimeTxt = null;
    target.centerImg = null;
    target.progressBar = null;
    target.centerButton = null;

    // Detaching the listeners removes these views' link back to the activity.
    view7f09074c.setOnClickListener(null);
    view7f09074c = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
