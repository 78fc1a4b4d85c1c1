/*
 * Binds seven clickable views of the message screen to a single click handler on the activity, and
 * later releases them. The one-argument constructor looks views up under the window's decor view,
 * and the two-argument constructor accepts any root view. Each view is found by id, stored in a
 * field, and given a debouncing listener that forwards to the activity's onClick, so that method
 * must tell the views apart by id. unbind may run only once; afterwards the binding holds no views
 * and no target.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewSystemItem;

  private View viewPraiseItem;

  private View viewFansItem;

  private View viewCommentItem;

  private View viewPrivateLetterItem;

  private View viewBack;

  private View viewClear;

  /**
   * The activity's window must already have its content view set, or the required-view lookups
   * below throw.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the onClick method, if the id is absent under source, so a
    // layout missing any of these ids fails when binding rather than on click.
    view = Utils.findRequiredView(source, R.id.activity_message_system_itemId, "method 'onClick'");
    viewSystemItem = view;
    // The listener captures the constructor parameter rather than the field, so only clearing the
    // listener in unbind removes this reference to the activity; the debouncing base class
    // suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_praise_itemId, "method 'onClick'");
    viewPraiseItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_fans_itemId, "method 'onClick'");
    viewFansItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_comment_itemId, "method 'onClick'");
    viewCommentItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_private_letter_itemId, "method 'onClick'");
    viewPrivateLetterItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_backId, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_message_clearId, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSystemItem.setOnClickListener(null);
    viewSystemItem = null;
    viewPraiseItem.setOnClickListener(null);
    viewPraiseItem = null;
    viewFansItem.setOnClickListener(null);
    viewFansItem = null;
    viewCommentItem.setOnClickListener(null);
    viewCommentItem = null;
    viewPrivateLetterItem.setOnClickListener(null);
    viewPrivateLetterItem = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
