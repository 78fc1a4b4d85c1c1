/*
 * Connects the audio playback screen to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and sends clicks on play, previous, next, back and share
 * to the activity's one onClick method with the clicked view. unbind reverses all of this in one
 * call and may run only once.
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

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind can remove
   * their listeners later.
   */
  private View ivAudioPlayView;

  private View ivAudioPreView;

  private View ivAudioNextView;

  private View ivBackView;

  private View ivShareView;

  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. A layout change therefore fails here at bind time rather than later.
    target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.my_seek_Bar, "field 'mySeekBar'", MySeekBar2.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onClick'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSpecialEdition = Utils.findRequiredViewAsType(source, R.id.rv_special_edition, "field 'rvSpecialEdition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_pre, "field 'ivAudioPre' and method 'onClick'");
    target.ivAudioPre = Utils.castView(view, R.id.iv_audio_pre, "field 'ivAudioPre'", ImageView.class);
    ivAudioPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_next, "field 'ivAudioNext' and method 'onClick'");
    target.ivAudioNext = Utils.castView(view, R.id.iv_audio_next, "field 'ivAudioNext'", ImageView.class);
    ivAudioNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    // Only a listener is bound here; the activity gets no field for the back button, and the same
    // holds for share.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySeekBar = null;
    target.ivBg = null;
    target.ivCover = null;
    target.ivAudioPlay = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.rvSpecialEdition = null;
    target.ivAudioPre = null;
    target.ivAudioNext = null;
    target.tvPlayNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives the screen no longer keeps the activity alive.
    ivAudioPlayView.setOnClickListener(null);
    ivAudioPlayView = null;
    ivAudioPreView.setOnClickListener(null);
    ivAudioPreView = null;
    ivAudioNextView.setOnClickListener(null);
    ivAudioNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
