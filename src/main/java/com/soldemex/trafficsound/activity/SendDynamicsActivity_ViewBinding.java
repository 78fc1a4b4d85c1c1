/*
 * Connects the view fields of SendDynamicsActivity to the views under a given root and sends
 * clicks to its onClick. The constructor finds each required view by id and casts it into the
 * target field. For each of the five clickable views it also keeps the view and sets a debouncing
 * listener that calls target.onClick. unbind undoes all of this once: it clears the target, every
 * field and every listener. A second call throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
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

public class SendDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the bindings are cleared.
   */
  private SendDynamicsActivity target;

  /**
   * The view fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131297375;

  private View view2131297376;

  private View view2131296529;

  private View view2131296775;

  private View view2131296793;

  public SendDynamicsActivity_ViewBinding(final SendDynamicsActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not found under source. The message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_edit_cancel, "field 'tvEditCancel' and method 'onClick'");
    target.tvEditCancel = Utils.castView(view, R.id.tv_edit_cancel, "field 'tvEditCancel'", TextView.class);
    view2131297375 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_commit, "field 'tvEditCommit' and method 'onClick'");
    target.tvEditCommit = Utils.castView(view, R.id.tv_edit_commit, "field 'tvEditCommit'", TextView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_edit_showEmoji, "field 'etEditShowEmoji' and method 'onClick'");
    target.etEditShowEmoji = Utils.castView(view, R.id.et_edit_showEmoji, "field 'etEditShowEmoji'", EmojiconEditText.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression_item, "field 'ivExpressionItem' and method 'onClick'");
    target.ivExpressionItem = Utils.castView(view, R.id.iv_expression_item, "field 'ivExpressionItem'", ImageView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field types.
    target.rlShowBadgeview0 = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview0, "field 'rlShowBadgeview0'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_picture_item, "field 'ivPictureItem' and method 'onClick'");
    target.ivPictureItem = Utils.castView(view, R.id.iv_picture_item, "field 'ivPictureItem'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShowBadgeview = Utils.findRequiredViewAsType(source, R.id.rl_showBadgeview, "field 'rlShowBadgeview'", LinearLayout.class);
    target.flRecordReplace = Utils.findRequiredViewAsType(source, R.id.fl_record_replace, "field 'flRecordReplace'", FrameLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imgList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendDynamicsActivity target = this.target;
    // Setting target to null first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditCancel = null;
    target.tvEditCommit = null;
    target.etEditShowEmoji = null;
    target.ivExpressionItem = null;
    target.rlShowBadgeview0 = null;
    target.ivPictureItem = null;
    target.rlShowBadgeview = null;
    target.flRecordReplace = null;
    target.tvAddress = null;
    target.imgList = null;

    // Removing the listeners drops their reference to the activity held through target.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
