/*
 * Finds each annotated view field of the activity by id in a root view, which by default is the
 * window's decor view, and fills the field. It also sends debounced clicks on the close button to
 * the activity's onClick. unbind undoes both, setting the fields to null and removing the click
 * listener.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class ShortVideoTxPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShortVideoTxPlayerActivity target;

  /**
   * Holds the close button so unbind can remove its click listener.
   */
  private View view7f09015b;

  @UiThread
  public ShortVideoTxPlayerActivity_ViewBinding(ShortVideoTxPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoTxPlayerActivity_ViewBinding(final ShortVideoTxPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
    // wrong type, so a layout change surfaces here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_shortvideo_txplayer_viewpager2Id, "field 'viewPager'", ViewPager2.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_shortvideo_txplayer_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.mGuide = Utils.findRequiredView(source, R.id.short_video_guide_group, "field 'mGuide'");
    target.ivRightSlide = Utils.findRequiredViewAsType(source, R.id.iv_right_slide, "field 'ivRightSlide'", ImageView.class);
    target.ivUpSlide = Utils.findRequiredViewAsType(source, R.id.iv_up_slide, "field 'ivUpSlide'", ImageView.class);
    target.ivSeekbarSlide = Utils.findRequiredView(source, R.id.iv_seekbar_slide, "field 'ivSeekbarSlide'");
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.fragment_blue_video_integral_itemId, "field 'integralCountContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_shortvideo_txplayer_finishId, "method 'onClick'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoTxPlayerActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.loadingLayout = null;
    target.mGuide = null;
    target.ivRightSlide = null;
    target.ivUpSlide = null;
    target.ivSeekbarSlide = null;
    target.integralCountContainer = null;

    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
