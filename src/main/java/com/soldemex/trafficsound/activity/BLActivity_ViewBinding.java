/*
 * Attaches the views of the BLActivity layout to the activity's fields and routes eleven clickable
 * views to the activity's handler methods. Each clickable view is kept so unbind can detach it.
 * Eight of the clickable views are also stored in typed fields, while the close button, the voice
 * play button and the send button only get listeners. Views are resolved by resource id against
 * the source view, and any missing or wrongly typed view fails the whole bind. unbind nulls every
 * field and listener and may run only once.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class BLActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which nulls it so that a repeat call can be detected.
   */
  private BLActivity target;

  /**
   * Each view* field holds one clickable view so its listener can be removed in unbind, even after
   * the matching target field is nulled; three of them have no target field at all.
   */
  private View viewDeleteVoice;

  private View viewLocDelete;

  private View viewVideoPlay;

  private View viewVideoDelete;

  private View viewBlVoice;

  private View viewBlPic;

  private View viewBlVideo;

  private View viewBlLoc;

  private View viewClose;

  private View viewVoicePlay;

  private View viewSendContent;

  public BLActivity_ViewBinding(final BLActivity target, View source) {
    this.target = target;

    View view;
    target.rgBlType = Utils.findRequiredViewAsType(source, R.id.bl_type, "field 'rgBlType'", RadioGroup.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.imgsList, "field 'imgList'", RecyclerView.class);
    target.voiceRecordPanel = Utils.findRequiredViewAsType(source, R.id.voice_record_panel, "field 'voiceRecordPanel'", FrameLayout.class);
    target.voiceRecord = Utils.findRequiredViewAsType(source, R.id.voice_record, "field 'voiceRecord'", ImageView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'ivVoicePlay'", ImageView.class);
    // The message names both the field and the handler, so a failed lookup reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onDeleteVoice'");
    target.ivDeleteVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    viewDeleteVoice = view;
    // Each listener forwards to the activity method named in its lookup message; the debouncing
    // base class filters repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteVoice();
      }
    });
    target.flVoiceLenPanel = Utils.findRequiredViewAsType(source, R.id.fl_voice_len_panel, "field 'flVoiceLenPanel'", FrameLayout.class);
    target.voicePanel = Utils.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", FrameLayout.class);
    target.locPlace = Utils.findRequiredViewAsType(source, R.id.loc_place, "field 'locPlace'", TextView.class);
    target.locPanel = Utils.findRequiredViewAsType(source, R.id.loc_panel, "field 'locPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loc_delete, "field 'locDelete' and method 'onLocDelete'");
    target.locDelete = Utils.castView(view, R.id.loc_delete, "field 'locDelete'", ImageView.class);
    viewLocDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocDelete();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.videoPanel = Utils.findRequiredViewAsType(source, R.id.video_panel, "field 'videoPanel'", FrameLayout.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onVideoPlay'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    viewVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'onDeleteVideo'");
    target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", ImageView.class);
    viewVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_voice, "field 'blVoice' and method 'onResVoice'");
    target.blVoice = Utils.castView(view, R.id.bl_voice, "field 'blVoice'", ImageView.class);
    viewBlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_pic, "field 'blPic' and method 'onResPic'");
    target.blPic = Utils.castView(view, R.id.bl_pic, "field 'blPic'", ImageView.class);
    viewBlPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_video, "field 'blVideo' and method 'onResVideo'");
    target.blVideo = Utils.castView(view, R.id.bl_video, "field 'blVideo'", ImageView.class);
    viewBlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_loc, "field 'blLoc' and method 'onResLoc'");
    target.blLoc = Utils.castView(view, R.id.bl_loc, "field 'blLoc'", ImageView.class);
    viewBlLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResLoc();
      }
    });
    // Bound only for its click: no activity field receives this view, so viewClose is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClosePage'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePage();
      }
    });
    // The id voice_play is separate from iv_voice_play, which is bound above as ivVoicePlay; only
    // this id triggers onPlayVoice.
    view = Utils.findRequiredView(source, R.id.voice_play, "method 'onPlayVoice'");
    viewVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVoice();
      }
    });
    // The call must match BLActivity's method OnClickSend exactly, including its capital O.
    view = Utils.findRequiredView(source, R.id.send_content, "method 'OnClickSend'");
    viewSendContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    BLActivity target = this.target;
    // Fails on a repeat unbind, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first so the activity no longer holds views; listeners are
    // removed below through the saved view fields.
    target.rgBlType = null;
    target.imgList = null;
    target.voiceRecordPanel = null;
    target.voiceRecord = null;
    target.ivVoicePlay = null;
    target.ivDeleteVoice = null;
    target.flVoiceLenPanel = null;
    target.voicePanel = null;
    target.locPlace = null;
    target.locPanel = null;
    target.locDelete = null;
    target.editText = null;
    target.videoPanel = null;
    target.videoCover = null;
    target.videoPlay = null;
    target.videoDelete = null;
    target.blVoice = null;
    target.blPic = null;
    target.blVideo = null;
    target.blLoc = null;

    // Each removal breaks the listener's hold on the activity; the eleven pairs here mirror the
    // eleven registrations made in the constructor.
    viewDeleteVoice.setOnClickListener(null);
    viewDeleteVoice = null;
    viewLocDelete.setOnClickListener(null);
    viewLocDelete = null;
    viewVideoPlay.setOnClickListener(null);
    viewVideoPlay = null;
    viewVideoDelete.setOnClickListener(null);
    viewVideoDelete = null;
    viewBlVoice.setOnClickListener(null);
    viewBlVoice = null;
    viewBlPic.setOnClickListener(null);
    viewBlPic = null;
    viewBlVideo.setOnClickListener(null);
    viewBlVideo = null;
    viewBlLoc.setOnClickListener(null);
    viewBlLoc = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewVoicePlay.setOnClickListener(null);
    viewVoicePlay = null;
    viewSendContent.setOnClickListener(null);
    viewSendContent = null;
  }
}
