/*
 * Binds the views of a HuoDBaoMActivity layout to that activity's fields, wires six clickable
 * views to its handler methods, and undoes all of it on unbind. The constructor looks up each id
 * inside the given source view. The six clicked views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run once after construction; a second call
 * throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HuoDBaoMActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HuoDBaoMActivity target;

  /**
   * These six fields exist only so unbind can remove the click listener set on each view; the
   * activity gets its own typed reference where it has a field at all.
   */
  private View commitView;
  private View blVideoView;
  private View ivDeleteVoiceView;
  private View videoPlayView;
  private View videoDeleteView;
  private View voicePlayView;

  /**
   * Every lookup uses the required variants from ButterKnife's Utils, so a missing id or a view of
   * an unexpected class throws here at construction; the quoted string is the description used in
   * that error message.
   */
  public HuoDBaoMActivity_ViewBinding(HuoDBaoMActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    View view;
    // For a view that is both stored and clicked, it is found once as a plain View, cast for the
    // activity field, kept in commitView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onCommit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores taps that follow one just handled, so a quick double tap
    // on commit calls onCommit once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_video, "field 'blVideo' and method 'uploadVideorecord'");
    target.blVideo = Utils.castView(view, R.id.iv_record_video, "field 'blVideo'", ImageView.class);
    blVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadVideorecord();
      }
    });
    target.voiceRecordPanel = Utils.findRequiredViewAsType(source, R.id.voice_record_panel, "field 'voiceRecordPanel'", FrameLayout.class);
    target.voiceRecord = Utils.findRequiredViewAsType(source, R.id.voice_record, "field 'voiceRecord'", ImageView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onDeleteVoice'");
    target.ivDeleteVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    ivDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVoice();
      }
    });
    target.flVoiceLenPanel = Utils.findRequiredViewAsType(source, R.id.fl_voice_len_panel, "field 'flVoiceLenPanel'", FrameLayout.class);
    target.voicePanel = Utils.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", FrameLayout.class);
    target.videoPanel = Utils.findRequiredViewAsType(source, R.id.video_panel, "field 'videoPanel'", FrameLayout.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onVideoPlay'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'onDeleteVideo'");
    target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", ImageView.class);
    videoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVideo();
      }
    });
    target.lin_yuyin = Utils.findRequiredViewAsType(source, R.id.lin_yuyin, "field 'lin_yuyin'", LinearLayout.class);
    target.lin_shipin = Utils.findRequiredViewAsType(source, R.id.lin_shipin, "field 'lin_shipin'", LinearLayout.class);
    // voice_play gets only a click handler and no activity field, so voicePlayView is the only
    // reference this object keeps to it.
    view = Utils.findRequiredView(source, R.id.voice_play, "method 'onPlayVoice'");
    voicePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVoice();
      }
    });
  }

  @Override
  public void unbind() {
    HuoDBaoMActivity target = this.target;
    // The field is read into a local and nulled before anything is cleared, so a second unbind
    // fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the views can
    // be released while the activity object lives on.
    target.title = null;
    target.et_name = null;
    target.et_tel = null;
    target.et_num = null;
    target.et_remark = null;
    target.commit = null;
    target.blVideo = null;
    target.voiceRecordPanel = null;
    target.voiceRecord = null;
    target.ivVoicePlay = null;
    target.ivDeleteVoice = null;
    target.flVoiceLenPanel = null;
    target.voicePanel = null;
    target.videoPanel = null;
    target.videoCover = null;
    target.videoPlay = null;
    target.videoDelete = null;
    target.lin_yuyin = null;
    target.lin_shipin = null;

    // Removing the listeners stops the views from holding the anonymous classes, which each
    // capture target.
    commitView.setOnClickListener(null);
    commitView = null;
    blVideoView.setOnClickListener(null);
    blVideoView = null;
    ivDeleteVoiceView.setOnClickListener(null);
    ivDeleteVoiceView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    videoDeleteView.setOnClickListener(null);
    videoDeleteView = null;
    voicePlayView.setOnClickListener(null);
    voicePlayView = null;
  }
}
