/*
 * Binds the views of a BroadcastOnDemandDetailActivity to its fields and sends clicks on the play,
 * share and back views to the activity's onViewClicked. The constructor looks up each view by id
 * under the source view, casts it to the field's declared type and assigns it to the activity.
 * Each view that gets a listener is also kept in a private field so that unbind can detach it
 * later. unbind clears every field it set on the activity and can run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BroadcastOnDemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BroadcastOnDemandDetailActivity target;

  private View radioPlayClickView;
  private View shareClickView;
  private View goBackClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * with setContentView, or the required-view lookups fail.
   */
  public BroadcastOnDemandDetailActivity_ViewBinding(BroadcastOnDemandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastOnDemandDetailActivity_ViewBinding(final BroadcastOnDemandDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channel_logo, "field 'channelLogo'", ImageView.class);
    target.currentProgramName = Utils.findRequiredViewAsType(source, R.id.current_channel_name, "field 'currentProgramName'", TextView.class);
    target.currentProgramDate = Utils.findRequiredViewAsType(source, R.id.current_channel_time, "field 'currentProgramDate'", TextView.class);
    // The error text names both the field and the method, so a missing id tells the maintainer
    // which binding needs it.
    view = Utils.findRequiredView(source, R.id.radio_play, "field 'ivOndemandPlay' and method 'onViewClicked'");
    target.ivOndemandPlay = Utils.castView(view, R.id.radio_play, "field 'ivOndemandPlay'", ImageView.class);
    // The same View serves as the field value and the click source; keeping it here lets unbind
    // remove the listener without going through the activity.
    radioPlayClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ondemand_share, "field 'ivOndemandShare' and method 'onViewClicked'");
    target.ivOndemandShare = Utils.castView(view, R.id.iv_ondemand_share, "field 'ivOndemandShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.video_now_time, "field 'tvCurrTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.video_total_time, "field 'tvTotalTime'", TextView.class);
    target.broadcastProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.broadcast_progress_seek_bar, "field 'broadcastProgressSeekBar'", SeekBar.class);
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_count_view_container, "field 'integralCountContainer'", FrameLayout.class);
    // The back button binds only a click handler and no field, so this private reference is the
    // only handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    goBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastOnDemandDetailActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind call throw rather than clear
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelLogo = null;
    target.currentProgramName = null;
    target.currentProgramDate = null;
    target.ivOndemandPlay = null;
    target.ivOndemandShare = null;
    target.tvCurrTime = null;
    target.tvTotalTime = null;
    target.broadcastProgressSeekBar = null;
    target.integralCountContainer = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity after unbind.
    radioPlayClickView.setOnClickListener(null);
    radioPlayClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
  }
}
