/*
 * Binds RoadSituationActivity's annotated fields to views in its layout and routes taps on the
 * video area to onViewClicked. The constructor looks up every view by id and stores it in the
 * activity. unbind reverses this by clearing the fields and detaching the one listener it set.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class RoadSituationActivity_ViewBinding implements Unbinder {
  private RoadSituationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the video area.
   */
  private View videoLayoutView;

  public RoadSituationActivity_ViewBinding(final RoadSituationActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing or the view has the wrong type,
    // naming the field from the description string.
    target.previewTitle = Utils.findRequiredViewAsType(source, R.id.preview_title, "field 'previewTitle'", HeaderBar.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.iv_voice_play_2 = Utils.findRequiredViewAsType(source, R.id.iv_voice_play_2, "field 'iv_voice_play_2'", ImageView.class);
    target.voice_play2 = Utils.findRequiredViewAsType(source, R.id.voice_play2, "field 'voice_play2'", FrameLayout.class);
    target.imageFirst = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'imageFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onViewClicked'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    videoLayoutView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.linearTop2 = Utils.findRequiredViewAsType(source, R.id.linear_top2, "field 'linearTop2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoadSituationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewTitle = null;
    target.tvFrom = null;
    target.linearTop = null;
    target.tvContent = null;
    target.convenientBanner = null;
    target.iv_voice_play_2 = null;
    target.voice_play2 = null;
    target.imageFirst = null;
    target.videoLayout = null;
    target.tv_time = null;
    target.linearTop2 = null;

    // The listener is detached so the view no longer holds the activity through the anonymous
    // class.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
  }
}
