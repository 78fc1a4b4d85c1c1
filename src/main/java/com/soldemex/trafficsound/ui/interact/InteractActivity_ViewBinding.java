/*
 * Wires InteractActivity to its layout with ButterKnife. The constructor looks up seven views by
 * id into the activity's fields and attaches a click listener to six views, each forwarding to the
 * activity's onClick. It keeps the activity and the clickable views so that unbind can later null
 * those fields and remove the listeners. unbind may be called only once.
 */
package com.soldemex.trafficsound.ui.interact;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class InteractActivity_ViewBinding implements Unbinder {
  private InteractActivity target;

  private View view7f09071d;

  private View view7f090786;

  private View view7f090849;

  private View view7f090e28;

  private View view7f090e50;

  private View view7f090732;

  public InteractActivity_ViewBinding(InteractActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InteractActivity_ViewBinding(final InteractActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivLivingLogo = Utils.findRequiredViewAsType(source, R.id.iv_living_logo, "field 'ivLivingLogo'", ImageView.class);
    target.tvLivingName = Utils.findRequiredViewAsType(source, R.id.iv_living_name, "field 'tvLivingName'", TextView.class);
    target.tvLiveOtherName = Utils.findRequiredViewAsType(source, R.id.tv_live_other_name, "field 'tvLiveOtherName'", TextView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept only so unbind can detach this listener; the same pattern repeats for the other five
    // clickable views.
    view7f09071d = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f090786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onClick'");
    view7f090849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    view7f090e28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small, "method 'onClick'");
    view7f090e50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view7f090732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InteractActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.viewpager = null;
    target.rlHeader = null;
    target.ivLivingLogo = null;
    target.tvLivingName = null;
    target.tvLiveOtherName = null;
    target.ivOther = null;
    target.rlFinish = null;

    // Removing the listeners breaks the link from each view back to the activity.
    view7f09071d.setOnClickListener(null);
    view7f09071d = null;
    view7f090786.setOnClickListener(null);
    view7f090786 = null;
    view7f090849.setOnClickListener(null);
    view7f090849 = null;
    view7f090e28.setOnClickListener(null);
    view7f090e28 = null;
    view7f090e50.setOnClickListener(null);
    view7f090e50 = null;
    view7f090732.setOnClickListener(null);
    view7f090732 = null;
  }
}
