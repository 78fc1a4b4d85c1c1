/*
 * ButterKnife binding for InterestTagActivity, created by ButterKnife.bind in initView and
 * released by unbind in onDestroy. It fills the recyclerView field and routes clicks on not_set
 * and tv_start to the activity's onClick. It keeps both clicked views so unbind can detach their
 * listeners.
 */
package com.soldemex.trafficsound.ui.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class InterestTagActivity_ViewBinding implements Unbinder {
  private InterestTagActivity target;

  private View view7f090a15;

  private View view7f090e53;

  public InterestTagActivity_ViewBinding(InterestTagActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InterestTagActivity_ViewBinding(final InterestTagActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted string names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.not_set, "method 'onClick'");
    view7f090a15 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    view7f090e53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestTagActivity target = this.target;
    // A null target marks bindings as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are cleared so these views no longer reference the activity after unbinding.
    view7f090a15.setOnClickListener(null);
    view7f090a15 = null;
    view7f090e53.setOnClickListener(null);
    view7f090e53 = null;
  }
}
