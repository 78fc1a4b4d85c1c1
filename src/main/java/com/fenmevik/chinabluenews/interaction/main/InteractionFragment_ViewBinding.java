/*
 * Assigns the fragment's pager and tab strip from the inflated view by id, and Utils fails if
 * either is missing or of the wrong type; unbind nulls both fields again.
 */
package com.fenmevik.chinabluenews.interaction.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.slidingtablayout.SlidingTabLayout;
import com.soldemex.trafficsound.R;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.interactionTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'interactionTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    InteractionFragment target = this.target;
    // A second unbind call throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.interactionTabLayout = null;
  }
}
