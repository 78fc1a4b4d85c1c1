/*
 * Connects SingleAnswersBodyFragment's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each id in the source view, casting where a specific
 * type is needed, and routes debounced clicks on the play icon to target.onClick. unbind clears
 * every field and the click listener so the fragment no longer holds the views. It can run only
 * once.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.answers.ui.FillBlankViewGroup;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;

public class SingleAnswersBodyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private SingleAnswersBodyFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f090cfe;

  public SingleAnswersBodyFragment_ViewBinding(final SingleAnswersBodyFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_recyclewviewId, "field 'recyclerView'", RecyclerView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_questionId, "field 'question'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_bannerviewId, "field 'bannerView'", MzBannerView2.class);
    target.bannerItem = Utils.findRequiredView(source, R.id.fragment_body_competiton_bannerview_itemId, "field 'bannerItem'");
    target.fillBlankViewGroup = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_fill_blankId, "field 'fillBlankViewGroup'", FillBlankViewGroup.class);
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_superplayerId, "field 'superPlayerView'", SuperPlayerView.class);
    target.superPlayerItem = Utils.findRequiredView(source, R.id.fragment_body_competiton_superplayer_itemId, "field 'superPlayerItem'");
    target.superPlayerCoverView = Utils.findRequiredView(source, R.id.fragment_body_competiton_video_coverImgId, "field 'superPlayerCoverView'");
    // Every lookup is required, so a missing view fails during binding instead of leaving a field
    // null.
    view = Utils.findRequiredView(source, R.id.player_iconId, "method 'onClick'");
    view7f090cfe = view;
    // A debounced listener passes only one of several rapid taps on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleAnswersBodyFragment target = this.target;
    // A second call fails instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.question = null;
    target.bannerView = null;
    target.bannerItem = null;
    target.fillBlankViewGroup = null;
    target.superPlayerView = null;
    target.superPlayerItem = null;
    target.superPlayerCoverView = null;

    // Removes the listener so the view no longer points back to the fragment.
    view7f090cfe.setOnClickListener(null);
    view7f090cfe = null;
  }
}
