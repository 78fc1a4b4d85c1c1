/*
 * Binds the views of a broadcast fragment's layout to that fragment's fields and sends clicks on
 * three of them to its onClick method. The constructor finds each view by resource id inside the
 * source view and stores it on the target. For the three clickable views it also keeps its own
 * reference, so that unbind can later remove their listeners. unbind clears every field it set and
 * must run only once per binding, since a second call throws.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.looktv.ProvinceCityText;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomMZBannerView;

import pl.droidsonroids.gif.GifImageView;

public class BroadcastLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind detects that the
   * bindings were already released.
   */
  private BroadcastLiveFragment target;

  /**
   * Kept apart from target.radioPlay because unbind nulls the fragment's fields first and still
   * needs this view afterwards to detach its click listener.
   */
  private View viewRadioPlay;

  private View viewShowHome;

  private View viewShowPrograms;

  /**
   * Each lookup is required: ButterKnife's Utils throws IllegalStateException, naming the quoted
   * field, when the id is absent from source or the view has the wrong class. Construction then
   * stops partway, with the earlier fields already assigned.
   */
  public BroadcastLiveFragment_ViewBinding(final BroadcastLiveFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference can be cast into the typed field and
    // also saved for listener removal.
    view = Utils.findRequiredView(source, R.id.new_radio_play, "field 'radioPlay' and method 'onClick'");
    target.radioPlay = Utils.castView(view, R.id.new_radio_play, "field 'radioPlay'", GifImageView.class);
    viewRadioPlay = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap reaches target.onClick once. All three clickable views forward to that one method
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCurrentChannelName = Utils.findRequiredViewAsType(source, R.id.broadcast_channel_name, "field 'mCurrentChannelName'", TextView.class);
    target.mCurrentChannelProgamName = Utils.findRequiredViewAsType(source, R.id.broadcast_channel_playing_tip, "field 'mCurrentChannelProgamName'", TextView.class);
    target.currentChannelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'currentChannelIcon'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", IosLoadingLayout.class);
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.video_now_time, "field 'tvCurrTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.video_total_time, "field 'tvTotalTime'", TextView.class);
    target.broadcastProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.broadcast_progress_seek_bar, "field 'broadcastProgressSeekBar'", SeekBar.class);
    target.rlTimeSeekBar = Utils.findRequiredViewAsType(source, R.id.rlTimeSeekBar, "field 'rlTimeSeekBar'", RelativeLayout.class);
    target.mRroadcastChannelsRV = Utils.findRequiredViewAsType(source, R.id.broadcast_channels, "field 'mRroadcastChannelsRV'", RecyclerView.class);
    target.mRroadcastCityChannelsRV = Utils.findRequiredViewAsType(source, R.id.broadcast_channels_city, "field 'mRroadcastCityChannelsRV'", RecyclerView.class);
    target.mHotRadioRoot = Utils.findRequiredViewAsType(source, R.id.hot_radio_root, "field 'mHotRadioRoot'", FrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewId, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.show_home, "field 'mShowHome' and method 'onClick'");
    target.mShowHome = Utils.castView(view, R.id.show_home, "field 'mShowHome'", ImageView.class);
    viewShowHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHotRadioLiveRoot = Utils.findRequiredViewAsType(source, R.id.hot_radio_live_root, "field 'mHotRadioLiveRoot'", LinearLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", CustomMZBannerView.class);
    // Bound without a cast, so a view of any class at this id is accepted.
    target.mPlayBroadcastStaus = Utils.findRequiredView(source, R.id.play_broadcast_staus, "field 'mPlayBroadcastStaus'");
    target.mBroadcastTwoContainer = Utils.findRequiredViewAsType(source, R.id.broadcast_two_container, "field 'mBroadcastTwoContainer'", FrameLayout.class);
    target.zj_province = Utils.findRequiredViewAsType(source, R.id.text_privacy, "field 'zj_province'", ProvinceCityText.class);
    target.zj_city = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'zj_city'", ProvinceCityText.class);
    target.mNewTopBg = Utils.findRequiredViewAsType(source, R.id.new_top_bg, "field 'mNewTopBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_programs, "field 'mShowPrograms' and method 'onClick'");
    target.mShowPrograms = Utils.castView(view, R.id.show_programs, "field 'mShowPrograms'", TextView.class);
    viewShowPrograms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBroadcastProgramsRoot = Utils.findRequiredViewAsType(source, R.id.broadcast_programs_root, "field 'mBroadcastProgramsRoot'", LinearLayout.class);
    target.mNoChannnels = Utils.findRequiredViewAsType(source, R.id.no_channnels, "field 'mNoChannnels'", ImageView.class);
  }

  /**
   * Because target is read and nulled before anything else, a second call finds null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    BroadcastLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the fragment keeps no reference to these
    // views after unbinding.
    target.radioPlay = null;
    target.mCurrentChannelName = null;
    target.mCurrentChannelProgamName = null;
    target.currentChannelIcon = null;
    target.mLoadingLayout = null;
    target.tvCurrTime = null;
    target.tvTotalTime = null;
    target.broadcastProgressSeekBar = null;
    target.rlTimeSeekBar = null;
    target.mRroadcastChannelsRV = null;
    target.mRroadcastCityChannelsRV = null;
    target.mHotRadioRoot = null;
    target.mNestedScrollView = null;
    target.mShowHome = null;
    target.mHotRadioLiveRoot = null;
    target.mBannerView = null;
    target.mPlayBroadcastStaus = null;
    target.mBroadcastTwoContainer = null;
    target.zj_province = null;
    target.zj_city = null;
    target.mNewTopBg = null;
    target.mShowPrograms = null;
    target.mBroadcastProgramsRoot = null;
    target.mNoChannnels = null;

    // Listeners are removed through the saved views because the matching fragment fields were
    // nulled above; this also drops each listener's hold on the fragment.
    viewRadioPlay.setOnClickListener(null);
    viewRadioPlay = null;
    viewShowHome.setOnClickListener(null);
    viewShowHome = null;
    viewShowPrograms.setOnClickListener(null);
    viewShowPrograms = null;
  }
}
