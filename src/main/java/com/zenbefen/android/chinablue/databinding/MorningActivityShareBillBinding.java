/*
 * Gives typed entry points that inflate or bind the morning_activity_share_bill layout and exposes
 * its twenty id-bearing views as public final fields. The subclass reads these views out of the
 * inflated tree and hands them to the protected constructor in one fixed order, and that
 * constructor stores each in its field. The inflate overloads pass
 * R.layout.morning_activity_share_bill to ViewDataBinding.inflateInternal, and those without a
 * component use the default one. bind wraps a view already inflated from this layout and returns
 * it with the same fields filled.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the morning_activity_share_bill layout. It holds the views MorningPostExtField,
 * MorningPostExtFieldItem, billImg, billImgBlur, billRecycleView, billRoot, billTitle, data1Item,
 * data1Txt, data2Item, data2Txt, imgQrBill, middleDataItem, rlExitTextView, topItem, tvHistory,
 * tvMonth, tvOldDate, tvWeek and tvYear.
 */
public abstract class MorningActivityShareBillBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array, the slot keyed by
   * R.id.Morning_post_ext_field.
   */
  @NonNull
  public final android.widget.TextView MorningPostExtField;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final android.view.View MorningPostExtFieldItem;

  @NonNull
  public final android.widget.ImageView billImg;

  @NonNull
  public final android.widget.ImageView billImgBlur;

  /**
   * The only RecyclerView the binding holds, taken from slot 5 by R.id.bill_recycle_view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView billRecycleView;

  @NonNull
  public final android.view.View billRoot;

  @NonNull
  public final android.widget.TextView billTitle;

  @NonNull
  public final android.view.View data1Item;

  @NonNull
  public final android.widget.TextView data1Txt;

  @NonNull
  public final android.view.View data2Item;

  @NonNull
  public final android.widget.TextView data2Txt;

  /**
   * Filled from slot 12, keyed by R.id.img_qr_bill.
   */
  @NonNull
  public final android.widget.ImageView imgQrBill;

  @NonNull
  public final android.view.View middleDataItem;

  @NonNull
  public final android.view.View rlExitTextView;

  @NonNull
  public final android.view.View topItem;

  /**
   * Declared as an ImageView and filled from slot 16, keyed by R.id.tv_history.
   */
  @NonNull
  public final android.widget.ImageView tvHistory;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvOldDate;

  @NonNull
  public final android.widget.TextView tvWeek;

  /**
   * The last field, filled from slot 20, which is keyed by R.id.tv_year.
   */
  @NonNull
  public final android.widget.TextView tvYear;

  /**
   * Parameters follow the field order, and the subclass supplies them as slots 1 through 20.
   * Reordering either list without the other would store the wrong view in a field, or throw
   * ClassCastException at the subclass's casts.
   */
  protected MorningActivityShareBillBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView MorningPostExtField
      , android.view.View MorningPostExtFieldItem
      , android.widget.ImageView billImg
      , android.widget.ImageView billImgBlur
      , androidx.recyclerview.widget.RecyclerView billRecycleView
      , android.view.View billRoot
      , android.widget.TextView billTitle
      , android.view.View data1Item
      , android.widget.TextView data1Txt
      , android.view.View data2Item
      , android.widget.TextView data2Txt
      , android.widget.ImageView imgQrBill
      , android.view.View middleDataItem
      , android.view.View rlExitTextView
      , android.view.View topItem
      , android.widget.ImageView tvHistory
      , android.widget.TextView tvMonth
      , android.widget.TextView tvOldDate
      , android.widget.TextView tvWeek
      , android.widget.TextView tvYear) {
    // The super call must come first; the field assignments that follow only copy references and
    // do not look at the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.MorningPostExtField = MorningPostExtField;
    this.MorningPostExtFieldItem = MorningPostExtFieldItem;
    this.billImg = billImg;
    this.billImgBlur = billImgBlur;
    this.billRecycleView = billRecycleView;
    this.billRoot = billRoot;
    this.billTitle = billTitle;
    this.data1Item = data1Item;
    this.data1Txt = data1Txt;
    this.data2Item = data2Item;
    this.data2Txt = data2Txt;
    this.imgQrBill = imgQrBill;
    this.middleDataItem = middleDataItem;
    this.rlExitTextView = rlExitTextView;
    this.topItem = topItem;
    this.tvHistory = tvHistory;
    this.tvMonth = tvMonth;
    this.tvOldDate = tvOldDate;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static MorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reaches the deprecated four-argument overload with DataBindingUtil.getDefaultComponent() as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, which is returned as this type.
    return ViewDataBinding.<MorningActivityShareBillBinding>inflateInternal(inflater, R.layout.morning_activity_share_bill, root, attachToRoot, component);
  }

  @NonNull
  public static MorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the root's layout params come from no parent.
    return ViewDataBinding.<MorningActivityShareBillBinding>inflateInternal(inflater, R.layout.morning_activity_share_bill, null, false, component);
  }

  public static MorningActivityShareBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningActivityShareBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; view is expected to be the root of a morning_activity_share_bill
    // inflation.
    return (MorningActivityShareBillBinding)bind(component, view, R.layout.morning_activity_share_bill);
  }
}
