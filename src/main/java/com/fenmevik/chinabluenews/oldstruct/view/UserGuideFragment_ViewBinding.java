/*
 * ButterKnife binding for UserGuideFragment: the constructor finds the view pager and the bottom
 * linear layout in the inflated view and assigns them to the guide's fields, failing on a missing
 * id or wrong view type. unbind sets both fields to null and throws if it is called a second time.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class UserGuideFragment_ViewBinding implements Unbinder {
  private UserGuideFragment target;

  public UserGuideFragment_ViewBinding(UserGuideFragment target, View source) {
    this.target = target;

    target.viewpagerLauncher = Utils.findRequiredViewAsType(source, R.id.viewpager_launcher, "field 'viewpagerLauncher'", ViewPager.class);
    target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerLauncher = null;
    target.ll_bottom_view = null;
  }
}
