/*
 * Connects the view fields of an ExchangeCardCouponActivity to views found by resource id and
 * routes six clickable views to the activity's single onClick method. Each lookup goes through
 * findRequiredView, which throws if the id is absent; typed lookups also fail when the view is of
 * the wrong class. The string passed with each lookup names the field or method in that error.
 * Views that get listeners are also kept in this object's own fields, so unbind can later detach
 * them. unbind clears every bound field on the activity and drops the activity reference, and a
 * second call throws.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.soldemex.trafficsound.R;

public class ExchangeCardCouponActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExchangeCardCouponActivity target;

  /**
   * Holds a view that forwards clicks to target.onClick and is kept only so unbind can remove its
   * listener; the other five view fields below serve the same purpose.
   */
  private View view7f0907ff;

  private View view7f09034d;

  private View view7f090403;

  private View view7f090849;

  private View view7f0907fd;

  private View view7f0906d1;

  @UiThread
  public ExchangeCardCouponActivity_ViewBinding(ExchangeCardCouponActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // full view tree, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCardCouponActivity_ViewBinding(final ExchangeCardCouponActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a click listener, since those views are
    // needed both as plain Views and, in some cases, cast into a field.
    View view;
    target.addressName = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_nameId, "field 'addressName'", TextView.class);
    target.addressMobile = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_mobileId, "field 'addressMobile'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_detailId, "field 'addressDetail'", TextView.class);
    target.addressWritedItem = Utils.findRequiredView(source, R.id.item_exchange_card_use_writed, "field 'addressWritedItem'");
    target.addressWornItem = Utils.findRequiredView(source, R.id.item_exchange_card_use_warn, "field 'addressWornItem'");
    // This one lookup serves both a field and the click method, so the same view is stored on the
    // target, remembered here for unbind, and wired to onClick.
    view = Utils.findRequiredView(source, R.id.item_activity_exchange_card_useId, "field 'addressUseItem' and method 'onClick'");
    target.addressUseItem = view;
    view7f0907ff = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main looper has
    // handled the re-enable step posted after the accepted click, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the activity has to
        // tell the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    target.addressUsedItem = Utils.findRequiredView(source, R.id.item_activity_exchange_card_usedId, "field 'addressUsedItem'");
    target.addressexpiredItem = Utils.findRequiredView(source, R.id.item_activity_exchange_card_expiredId, "field 'addressexpiredItem'");
    target.returnedItemView = Utils.findRequiredView(source, R.id.item_activity_exchange_card_returned, "field 'returnedItemView'");
    target.submitItem = Utils.findRequiredView(source, R.id.item_activity_exchange_card_submitItemId, "field 'submitItem'");
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.exchange_card_loadingId, "field 'loadingLayout'", IosLoadingLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.exchange_card_imgId, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.exchange_card_titleId, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.exchange_card_introId, "field 'desc'", TextView.class);
    target.writeOffDesc = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_statusId, "field 'writeOffDesc'", TextView.class);
    target.writeOffTime = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_timeId, "field 'writeOffTime'", TextView.class);
    target.addressMsg = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_address_msgId, "field 'addressMsg'", TextView.class);
    target.expiredStatus = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_expired_statusId, "field 'expiredStatus'", TextView.class);
    target.expiredTime = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_expired_timeId, "field 'expiredTime'", TextView.class);
    target.oneCodeItem = Utils.findRequiredView(source, R.id.barcode_one_itemId, "field 'oneCodeItem'");
    target.card_webviewRoot = Utils.findRequiredView(source, R.id.card_webview_itemId, "field 'card_webviewRoot'");
    // The field expects an X5WebView specifically, so the layout must use that class at this id or
    // the typed lookup throws.
    target.card_webview = Utils.findRequiredViewAsType(source, R.id.card_webviewId, "field 'card_webview'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.card_webview_btnId, "field 'cardViewBtn' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it to the field, while
    // the listener and the unbind bookkeeping use the plain View.
    target.cardViewBtn = Utils.castView(view, R.id.card_webview_btnId, "field 'cardViewBtn'", TextView.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneCodeView = Utils.findRequiredViewAsType(source, R.id.barcode_oneId, "field 'oneCodeView'", ImageView.class);
    target.twoCodeItem = Utils.findRequiredView(source, R.id.barcode_two_itemId, "field 'twoCodeItem'");
    target.twoCodeView = Utils.findRequiredViewAsType(source, R.id.barcode_twoId, "field 'twoCodeView'", ImageView.class);
    target.deliveryView = Utils.findRequiredView(source, R.id.item_exchange_card_delivery_itemId, "field 'deliveryView'");
    target.confirmView = Utils.findRequiredView(source, R.id.item_exchange_card_delivery_end_itemId, "field 'confirmView'");
    target.deliveryNameView = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_delivery_nameId, "field 'deliveryNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_receipt, "field 'mConfirmReceipt' and method 'onClick'");
    target.mConfirmReceipt = Utils.castView(view, R.id.confirm_receipt, "field 'mConfirmReceipt'", ImageView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_exchange_card_delivery_numberId, "field 'deliveryNumberView' and method 'onClick'");
    target.deliveryNumberView = Utils.castView(view, R.id.item_exchange_card_delivery_numberId, "field 'deliveryNumberView'", TextView.class);
    view7f090849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deliveryTimeView = Utils.findRequiredViewAsType(source, R.id.item_exchange_card_delivery_timeId, "field 'deliveryTimeView'", TextView.class);
    target.line2View = Utils.findRequiredView(source, R.id.dash_line2Id, "field 'line2View'");
    target.line3View = Utils.findRequiredView(source, R.id.dash_line3Id, "field 'line3View'");
    target.customInputItem = Utils.findRequiredViewAsType(source, R.id.exchange_card_custom_input_item, "field 'customInputItem'", FrameLayout.class);
    target.noUseItem = Utils.findRequiredViewAsType(source, R.id.exchange_card_no_use_item, "field 'noUseItem'", FrameLayout.class);
    target.cardCashViewRoot = Utils.findRequiredView(source, R.id.item_activity_exchange_card_cashId, "field 'cardCashViewRoot'");
    target.normalUiModel = Utils.findRequiredView(source, R.id.item_activity_exchange_normal_item, "field 'normalUiModel'");
    target.newUiModel = Utils.findRequiredViewAsType(source, R.id.item_activity_exchange_new_item, "field 'newUiModel'", FrameLayout.class);
    // The submit and back buttons are bound for clicks only, so no activity field receives them,
    // and unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.item_activity_exchange_card_submitId, "method 'onClick'");
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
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
    // Copies the field into a local before clearing it, so the null check and the field resets
    // below all work on the same activity.
    ExchangeCardCouponActivity target = this.target;
    // After the first unbind, target is null, so any further call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field so the activity no longer holds its views. Activity code that reads
    // these fields after unbinding gets null.
    target.addressName = null;
    target.addressMobile = null;
    target.addressDetail = null;
    target.addressWritedItem = null;
    target.addressWornItem = null;
    target.addressUseItem = null;
    target.addressUsedItem = null;
    target.addressexpiredItem = null;
    target.returnedItemView = null;
    target.submitItem = null;
    target.loadingLayout = null;
    target.imageView = null;
    target.title = null;
    target.desc = null;
    target.writeOffDesc = null;
    target.writeOffTime = null;
    target.addressMsg = null;
    target.expiredStatus = null;
    target.expiredTime = null;
    target.oneCodeItem = null;
    target.card_webviewRoot = null;
    target.card_webview = null;
    target.cardViewBtn = null;
    target.oneCodeView = null;
    target.twoCodeItem = null;
    target.twoCodeView = null;
    target.deliveryView = null;
    target.confirmView = null;
    target.deliveryNameView = null;
    target.mConfirmReceipt = null;
    target.deliveryNumberView = null;
    target.deliveryTimeView = null;
    target.line2View = null;
    target.line3View = null;
    target.customInputItem = null;
    target.noUseItem = null;
    target.cardCashViewRoot = null;
    target.normalUiModel = null;
    target.newUiModel = null;

    // Removes each listener before dropping the reference. The listeners capture the activity, so
    // leaving them in place would keep the activity reachable through its views.
    view7f0907ff.setOnClickListener(null);
    view7f0907ff = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090849.setOnClickListener(null);
    view7f090849 = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
