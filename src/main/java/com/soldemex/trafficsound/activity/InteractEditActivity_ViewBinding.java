/*
 * Binds the views of the interaction-edit screen to fields of an InteractEditActivity and sends
 * clicks on eight of them to its single onClick method. The constructor looks up each view by id
 * in the source view and stores it on the target. For each clickable view it also keeps a private
 * reference so that unbind can detach the listener later. unbind may be called only once; it
 * clears every field it set on the target and every listener it attached.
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

import com.simen.emojicon.view.EmojiconEditText;
import com.soldemex.trafficsound.R;

public class InteractEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private InteractEditActivity target;

  /**
   * Each of the eight View fields keeps the raw clickable view, so unbind can remove its listener
   * even after the typed copy on the target has been nulled.
   */
  private View cancelView;

  private View commitView;

  private View showEmojiView;

  private View expressionView;

  private View pictureView;

  private View videoView;

  private View recordView;

  private View locationView;

  /**
   * findRequiredView throws if the id is missing from source, and castView throws if the view is
   * not of the named class. A layout that lacks any of these ids therefore fails at bind time
   * rather than later with a null. The description strings only feed those error messages.
   */
  public InteractEditActivity_ViewBinding(final InteractEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onClick'");
    target.tvEditCancel = Utils.castView(view, R.id.tv_edit_cancel, "field 'tvEditCancel'", TextView.class);
    cancelView = view;
    // All eight listeners call the same target.onClick, so that method must tell the views apart
    // by v.getId(). DebouncingOnClickListener drops further clicks until a task it posts
    // re-enables it, so a rapid double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_commit, "field 'tvEditCommit' and method 'onClick'");
    target.tvEditCommit = Utils.castView(view, R.id.tv_edit_commit, "field 'tvEditCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_showEmoji, "field 'etEditShowEmoji' and method 'onClick'");
    target.etEditShowEmoji = Utils.castView(view, R.id.et_edit_showEmoji, "field 'etEditShowEmoji'", EmojiconEditText.class);
    showEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression_item, "field 'ivExpressionItem' and method 'onClick'");
    target.ivExpressionItem = Utils.castView(view, R.id.iv_expression_item, "field 'ivExpressionItem'", ImageView.class);
    expressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The badge rows and flRecordReplace are looked up without a listener, and unlike the
    // clickable views no reference to them is kept here.
    target.rlShowBadgeview0 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview0, "field 'rlShowBadgeview0'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture_item, "field 'ivPictureItem' and method 'onClick'");
    target.ivPictureItem = Utils.castView(view, R.id.iv_picture_item, "field 'ivPictureItem'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowBadgeview = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview, "field 'rlShowBadgeview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_item, "field 'ivVideoItem' and method 'onClick'");
    target.ivVideoItem = Utils.castView(view, R.id.iv_video_item, "field 'ivVideoItem'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowBadgeview1 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview1, "field 'rlShowBadgeview1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record_item, "field 'ivRecordItem' and method 'onClick'");
    target.ivRecordItem = Utils.castView(view, R.id.iv_record_item, "field 'ivRecordItem'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowBadgeview2 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview2, "field 'rlShowBadgeview2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location_item, "field 'ivLocationItem' and method 'onClick'");
    target.ivLocationItem = Utils.castView(view, R.id.iv_location_item, "field 'ivLocationItem'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShowBadgeview3 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview3, "field 'rlShowBadgeview3'", LinearLayout.class);
    target.flRecordReplace = Utils.findRequiredViewAsType(source, R.id.fl_record_replace, "field 'flRecordReplace'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any field is cleared. A
    // second unbind call therefore hits the exception instead of touching the activity again.
    InteractEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditCancel = null;
    target.tvEditCommit = null;
    target.etEditShowEmoji = null;
    target.ivExpressionItem = null;
    target.rlShowBadgeview0 = null;
    target.ivPictureItem = null;
    target.rlShowBadgeview = null;
    target.ivVideoItem = null;
    target.rlShowBadgeview1 = null;
    target.ivRecordItem = null;
    target.rlShowBadgeview2 = null;
    target.ivLocationItem = null;
    target.rlShowBadgeview3 = null;
    target.flRecordReplace = null;

    // The anonymous listeners reference the target, so they are removed through the stored views.
    // Leaving them attached would keep the activity reachable from its views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    showEmojiView.setOnClickListener(null);
    showEmojiView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
