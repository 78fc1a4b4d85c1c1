/*
 * Connects ShareBillActivity's view fields and back-button click to views in a layout, and undoes
 * this on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor does the lookups, which fail through Utils when an id is missing or has
 * the wrong type. unbind clears every field and the click listener, and can run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatRelativeLayout;

public class ShareBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ShareBillActivity target;

  /**
   * Back button kept so that unbind can remove its listener.
   */
  private View view7f0906d1;

  @UiThread
  public ShareBillActivity_ViewBinding(ShareBillActivity target) {
    // Searches the whole window view tree, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBillActivity_ViewBinding(final ShareBillActivity target, View source) {
    this.target = target;

    View view;
    target.toptitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toptitleTextView'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'topView'", SkinCompatRelativeLayout.class);
    target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_thumbId, "field 'thumbImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_titleId, "field 'titleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_timeId, "field 'timeTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_sourceId, "field 'sourceTextView'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_qrId, "field 'qrImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_recycleViewId, "field 'recyclerView'", RecyclerView.class);
    target.videoIconView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_iconId, "field 'videoIconView'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_scrollerId, "field 'scrollView'", NestedScrollView.class);
    target.scrollerChildView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_childId, "field 'scrollerChildView'", LinearLayout.class);
    target.justImageView = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_justimgId, "field 'justImageView'", ImageView.class);
    target.justScroller = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_justimg_scrollerId, "field 'justScroller'", NestedScrollView.class);
    target.changAnText = Utils.findRequiredViewAsType(source, R.id.activity_share_bill_lookId, "field 'changAnText'", TextView.class);
    // The description names the handler method, for the error raised when go_back_btn is missing.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBillActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so activity code must not use
    // them.
    target.toptitleTextView = null;
    target.topView = null;
    target.thumbImageView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.sourceTextView = null;
    target.qrImageView = null;
    target.recyclerView = null;
    target.videoIconView = null;
    target.scrollView = null;
    target.scrollerChildView = null;
    target.justImageView = null;
    target.justScroller = null;
    target.changAnText = null;

    // Removing the listener stops the button from calling back into the unbound activity.
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
