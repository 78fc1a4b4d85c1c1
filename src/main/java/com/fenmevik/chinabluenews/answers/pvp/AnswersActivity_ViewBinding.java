/*
 * Connects AnswersActivity's annotated fields to the views under a given root: each view is looked
 * up by id and cast to the declared type. The rules view also gets a debounced click listener that
 * calls click(). unbind clears every field and removes that listener, and calling it a second time
 * throws.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnswersActivity_ViewBinding implements Unbinder {
  private AnswersActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131298764;

  @UiThread
  public AnswersActivity_ViewBinding(AnswersActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswersActivity_ViewBinding(final AnswersActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterLoading = Utils.findRequiredViewAsType(source, R.id.ic_center_load, "field 'mCenterLoading'", ImageView.class);
    target.mAnswerRoot = Utils.findRequiredViewAsType(source, R.id.answer_root, "field 'mAnswerRoot'", RelativeLayout.class);
    target.mBgLogo = Utils.findRequiredViewAsType(source, R.id.ic_bg_logo, "field 'mBgLogo'", ImageView.class);
    target.mCenterThumder = Utils.findRequiredViewAsType(source, R.id.ic_center_thumder, "field 'mCenterThumder'", ImageView.class);
    target.mCenterLoadingProgress = Utils.findRequiredViewAsType(source, R.id.ic_center_loading, "field 'mCenterLoadingProgress'", ProgressBar.class);
    target.mRightMan = Utils.findRequiredViewAsType(source, R.id.right_man, "field 'mRightMan'", ImageView.class);
    target.mLeftMan = Utils.findRequiredViewAsType(source, R.id.left_man, "field 'mLeftMan'", ImageView.class);
    target.mCenterCountTime = Utils.findRequiredViewAsType(source, R.id.ic_center_countTime, "field 'mCenterCountTime'", TextView.class);
    // This view is both the mRules field and the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mRules' and method 'click'");
    target.mRules = Utils.castView(view, R.id.iv_right, "field 'mRules'", TextView.class);
    view2131298764 = view;
    // DebouncingOnClickListener ignores taps that come too quickly after the previous one before
    // forwarding to click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mBattleLeftBg = Utils.findRequiredViewAsType(source, R.id.bg_battle_left, "field 'mBattleLeftBg'", FrameLayout.class);
    target.mBattleRightBg = Utils.findRequiredViewAsType(source, R.id.bg_battle_right, "field 'mBattleRightBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterLoading = null;
    target.mAnswerRoot = null;
    target.mBgLogo = null;
    target.mCenterThumder = null;
    target.mCenterLoadingProgress = null;
    target.mRightMan = null;
    target.mLeftMan = null;
    target.mCenterCountTime = null;
    target.mRules = null;
    target.mBattleLeftBg = null;
    target.mBattleRightBg = null;

    view2131298764.setOnClickListener(null);
    view2131298764 = null;
  }
}
