/*
 * ButterKnife binding for ForegroundPushDialogActivity. Every field and click view is a required
 * lookup, so binding throws if the layout is missing any id or holds a view of the wrong type. The
 * cancel and confirm views are each looked up once and serve as both typed fields and click
 * sources, while the root view only receives a click listener. All three listeners debounce and
 * forward to the activity's single onClick, which switches on the view id. unbind clears every
 * field and listener.
 */
package com.fenmevik.chinabluenews.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.votesubject.widget.MaxHeightScrollView;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class ForegroundPushDialogActivity_ViewBinding implements Unbinder {
  private ForegroundPushDialogActivity target;

  private View view2131299884;

  private View view2131297481;

  private View view2131297482;

  @UiThread
  public ForegroundPushDialogActivity_ViewBinding(ForegroundPushDialogActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForegroundPushDialogActivity_ViewBinding(final ForegroundPushDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_iconId, "field 'titleImageView'", SkinCompatImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_titleId, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_contentId, "field 'contentTextView'", TextView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_content_containerId, "field 'contentScrollView'", MaxHeightScrollView.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.dialog_foreground_cancelId, "field 'cancelTextView' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.cancelTextView = Utils.castView(view, R.id.dialog_foreground_cancelId, "field 'cancelTextView'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_foreground_confirmId, "field 'confirmTextView' and method 'onClick'");
    target.confirmTextView = Utils.castView(view, R.id.dialog_foreground_confirmId, "field 'confirmTextView'", TextView.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemView = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_push_itemId, "field 'itemView'", LinearLayout.class);
    target.bottonLinearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_foreground_buttonId, "field 'bottonLinearLayout'", LinearLayout.class);
    // The root gets only a listener; the activity's onClick has no case for it, so these clicks do
    // nothing.
    view = Utils.findRequiredView(source, R.id.rootId, "method 'onClick'");
    view2131299884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForegroundPushDialogActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.contentScrollView = null;
    target.cancelTextView = null;
    target.confirmTextView = null;
    target.itemView = null;
    target.bottonLinearLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131299884.setOnClickListener(null);
    view2131299884 = null;
  }
}
