/*
 * Gives typed access to the twelve views of the ai_morning_activity_share_bill layout. These are
 * image, text and list views plus several plain views. The inflate overloads create the tree from
 * that layout resource, and the bind overloads wrap an existing one. All of them call the
 * library's inflateInternal or bind with R.layout.ai_morning_activity_share_bill, and they supply
 * DataBindingUtil's default component when the caller passes none. The subclass fills the final
 * fields once through the protected constructor, and they keep those references afterwards.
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
 * Base type for the ai_morning_activity_share_bill layout. It holds the views billImg,
 * billImgItem, billRecycleView, bottomView, icPaperLeft, icPaperRight, imgQrBill, rlExitTextView,
 * topItem, tvMonth, tvWeek and tvYear.
 */
public abstract class AiMorningActivityShareBillBinding extends ViewDataBinding {
  /**
   * Every view field below is final and annotated non-null, and is set only by the constructor.
   */
  @NonNull
  public final android.widget.ImageView billImg;

  @NonNull
  public final android.widget.ImageView billImgItem;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView billRecycleView;

  @NonNull
  public final android.view.View bottomView;

  @NonNull
  public final android.widget.ImageView icPaperLeft;

  @NonNull
  public final android.widget.ImageView icPaperRight;

  @NonNull
  public final android.widget.ImageView imgQrBill;

  @NonNull
  public final android.view.View rlExitTextView;

  @NonNull
  public final android.view.View topItem;

  /**
   * tvMonth, tvWeek and tvYear are typed as TextView, so callers can set their text directly
   * without casting.
   */
  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvWeek;

  @NonNull
  public final android.widget.TextView tvYear;

  /**
   * The parameter order must match the slot order in the subclass, which passes bindings[1] for
   * billImg up to bindings[12] for tvYear.
   */
  protected AiMorningActivityShareBillBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView billImg
      , android.widget.ImageView billImgItem
      , androidx.recyclerview.widget.RecyclerView billRecycleView
      , android.view.View bottomView
      , android.widget.ImageView icPaperLeft
      , android.widget.ImageView icPaperRight
      , android.widget.ImageView imgQrBill
      , android.view.View rlExitTextView
      , android.view.View topItem
      , android.widget.TextView tvMonth
      , android.widget.TextView tvWeek
      , android.widget.TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billImg = billImg;
    this.billImgItem = billImgItem;
    this.billRecycleView = billRecycleView;
    this.bottomView = bottomView;
    this.icPaperLeft = icPaperLeft;
    this.icPaperRight = icPaperRight;
    this.imgQrBill = imgQrBill;
    this.rlExitTextView = rlExitTextView;
    this.topItem = topItem;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  /**
   * Adds the default component. With attachToRoot false, root only provides layout parameters and
   * the tree stays detached.
   */
  @NonNull
  public static AiMorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the layout id and all arguments unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AiMorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiMorningActivityShareBillBinding>inflateInternal(inflater, R.layout.ai_morning_activity_share_bill, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static AiMorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiMorningActivityShareBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiMorningActivityShareBillBinding>inflateInternal(inflater, R.layout.ai_morning_activity_share_bill, null, false, component);
  }

  /**
   * Reuses a tree that was already inflated from this layout instead of inflating a new one.
   */
  public static AiMorningActivityShareBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMorningActivityShareBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type based on the layout id passed alongside the view.
    return (AiMorningActivityShareBillBinding)bind(component, view, R.layout.ai_morning_activity_share_bill);
  }
}
