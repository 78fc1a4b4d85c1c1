/*
 * Attaches onViewClicked of MorningNewsBottomShareUtils to the share_qq, share_wechat_moments and
 * share_sinaweibo views through debouncing listeners. It keeps each view so that unbind can detach
 * it. Binding fails if any of the three ids is missing from the source view.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MorningNewsBottomShareUtils_ViewBinding implements Unbinder {
  private MorningNewsBottomShareUtils target;

  /**
   * view7f090ee3, view7f090ee9 and view7f090ee7 hold the share_qq, share_wechat_moments and
   * share_sinaweibo views, as assigned in the constructor.
   */
  private View view7f090ee3;

  private View view7f090ee9;

  private View view7f090ee7;

  @UiThread
  public MorningNewsBottomShareUtils_ViewBinding(final MorningNewsBottomShareUtils target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    view7f090ee3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_moments, "method 'onViewClicked'");
    view7f090ee9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sinaweibo, "method 'onViewClicked'");
    view7f090ee7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null; otherwise all three listeners are
    // removed and the views released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

      view7f090ee3.setOnClickListener(null);
      view7f090ee3 = null;
      view7f090ee9.setOnClickListener(null);
      view7f090ee9 = null;
      view7f090ee7.setOnClickListener(null);
      view7f090ee7 = null;

  }
}
