/*
 * Binds PreviewActivity's fields to the views in a root view and wires the voice button's click to
 * onViewClicked. Every lookup is required, so a missing or wrongly typed view throws during
 * construction. The clicked view is kept so unbind can detach its listener after clearing the
 * fields. unbind can run only once.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Holds the voice button view only so unbind can remove its click listener.
   */
  private View voicePlayView;

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
    target.tvBaolTime = Utils.findRequiredViewAsType(source, R.id.tv_baol_time, "field 'tvBaolTime'", TextView.class);
    target.previewTitle = Utils.findRequiredViewAsType(source, R.id.preview_title, "field 'previewTitle'", HeaderBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.linear_top = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linear_top'", LinearLayout.class);
    target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", ImageView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ivVoicePlay2 = Utils.findRequiredViewAsType(source, R.id.iv_voice_play_2, "field 'ivVoicePlay2'", ImageView.class);
    // This view is looked up once and serves both as the voicePlay2 field and as the click target.
    // The error text names both uses.
    View view = Utils.findRequiredView(source, R.id.voice_play2, "field 'voicePlay2' and method 'onViewClicked'");
    // castView checks that the view already found is a FrameLayout before storing it.
    target.voicePlay2 = Utils.castView(view, R.id.voice_play2, "field 'voicePlay2'", FrameLayout.class);
    voicePlayView = view;
    // The debouncing listener ignores rapid repeat taps, then forwards each accepted click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_time = null;
    target.tvBaolTime = null;
    target.previewTitle = null;
    target.tvContent = null;
    target.tv_from = null;
    target.linear_top = null;
    target.image_first = null;
    target.convenientBanner = null;
    target.ivVoicePlay2 = null;
    target.voicePlay2 = null;

    // The listener is removed because it refers to the activity through target, and leaving it
    // attached would keep the activity reachable from the view.
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
  }
}
