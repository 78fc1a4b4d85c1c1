/*
 * ButterKnife binding for GuideFragment: the constructor looks up the pager, loading layout and
 * hint image in the inflated view and assigns them to the fragment's fields, failing if any is
 * missing or of the wrong type, and unbind clears them.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.viewpagerLauncher = Utils.findRequiredViewAsType(source, R.id.viewpager_launcher, "field 'viewpagerLauncher'", ViewPager2.class);
    target.loading_init = Utils.findRequiredViewAsType(source, R.id.loading_init, "field 'loading_init'", LinearLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.guide_hua_dong, "field 'tipView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerLauncher = null;
    target.loading_init = null;
    target.tipView = null;
  }
}
