/*
 * Connects SubjectActivity to its layout. The right icon, back button, app bar, collapsing
 * toolbar, tab layout and tab item container are assigned to activity fields. Clicks on the right
 * icon, the back button and the expand icon all go to onViewClicked. Every view is required, so a
 * layout missing any of these ids fails during binding, and unbind clears the fields and listeners
 * and throws if it is called again.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View ivRightClickView;
  private View goBackBtnClickView;
  private View subjectExpandIconClickView;

  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    // The clicked view is passed through so the shared onViewClicked can tell the three sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onViewClicked'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    goBackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only and get no listeners.
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.mCoolapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutId, "field 'mCoolapsingToolbar'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.tabItemView = Utils.findRequiredViewAsType(source, R.id.subject_tab_itemId, "field 'tabItemView'", ViewGroup.class);
    // The expand icon gets a listener but no activity field, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.subject_expand_iconId, "method 'onViewClicked'");
    subjectExpandIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call hit the check above and throw.
    this.target = null;

    target.ivRight = null;
    target.go_back_btn = null;
    target.abl = null;
    target.mCoolapsingToolbar = null;
    target.mTabLayout = null;
    target.tabItemView = null;

    // Each clicked view is dropped after its listener is removed, releasing the last references
    // this binding keeps.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    goBackBtnClickView.setOnClickListener(null);
    goBackBtnClickView = null;
    subjectExpandIconClickView.setOnClickListener(null);
    subjectExpandIconClickView = null;
  }
}
