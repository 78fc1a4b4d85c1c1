/*
 * Connects OutAudioPlayActivity's widgets and click handling to a view tree, and later disconnects
 * them. The constructor looks up each view by id and writes eight of them into the activity's
 * fields. It also wires five clickable views to the activity's one onClick method. unbind clears
 * those fields and listeners. Binding must happen after the activity's content is set, because any
 * id that is not found makes the lookup throw, and unbind may run only once.
 */
package com.soldemex.trafficsound.ui.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.MySeekBar2;

public class OutAudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to refuse a
   * second call.
   */
  private OutAudioPlayActivity target;

  /**
   * These View fields hold the clickable views so unbind can remove their listeners; apart from
   * the play button, none of them is written into the activity.
   */
  private View ivAudioPlayView;

  private View ivShareView;

  private View ivBackView;

  private View ivAudioNextView;

  private View ivAudioPreView;

  public OutAudioPlayActivity_ViewBinding(OutAudioPlayActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OutAudioPlayActivity_ViewBinding(final OutAudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.my_seek_Bar, "field 'mySeekBar'", MySeekBar2.class);
    // The play button is fetched once and used twice, cast into ivAudioPlay and given a listener,
    // so the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onClick'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayView = view;
    // Every clickable view forwards to the same target.onClick, which must tell them apart by view
    // id; the debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSpecialEdition = Utils.findRequiredViewAsType(source, R.id.rv_special_edition, "field 'rvSpecialEdition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_next, "method 'onClick'");
    ivAudioNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_pre, "method 'onClick'");
    ivAudioPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutAudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.rlHeader = null;
    target.tvPlayNum = null;
    target.ivCover = null;
    target.mySeekBar = null;
    target.ivAudioPlay = null;
    target.rvSpecialEdition = null;

    // Each anonymous listener captures the activity, so listeners left on the views would keep the
    // activity reachable.
    ivAudioPlayView.setOnClickListener(null);
    ivAudioPlayView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAudioNextView.setOnClickListener(null);
    ivAudioNextView = null;
    ivAudioPreView.setOnClickListener(null);
    ivAudioPreView = null;
  }
}
