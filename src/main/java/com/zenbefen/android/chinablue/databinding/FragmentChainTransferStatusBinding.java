/*
 * Gives typed access to the fragment_chain_transfer_status views through final fields assigned
 * once in the constructor. The time, user, content and status views are typed as TextView or
 * ImageView, so callers can set their text or images directly. The item and button views,
 * bottomItem and cardTopSpace are plain View and need a cast for anything beyond View methods.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind with this layout's id. The forms without a component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the fragment_chain_transfer_status layout. It holds the views acceptCompleteBtn,
 * acceptCompleteBtnItem, acceptCompleteLookDetailBtn, acceptTime, acceptTimeItem, acceptUser,
 * acceptUserItem, bottomItem, cardTopSpace, chainTransferCardView, refuseTime, refuseTimeItem,
 * statusDesc, statusIcon, statusName, transferContent, transferContentItem,
 * transferLoadingBtnItem, transferTime and transferTimeItem.
 */
public abstract class FragmentChainTransferStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View acceptCompleteBtn;

  @NonNull
  public final android.view.View acceptCompleteBtnItem;

  @NonNull
  public final android.view.View acceptCompleteLookDetailBtn;

  @NonNull
  public final android.widget.TextView acceptTime;

  @NonNull
  public final android.view.View acceptTimeItem;

  @NonNull
  public final android.widget.TextView acceptUser;

  @NonNull
  public final android.view.View acceptUserItem;

  @NonNull
  public final android.view.View bottomItem;

  @NonNull
  public final android.view.View cardTopSpace;

  /**
   * Typed as ChainTransferCardView, so the view with this id must be that class or the cast that
   * fills this field fails.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView chainTransferCardView;

  @NonNull
  public final android.widget.TextView refuseTime;

  @NonNull
  public final android.view.View refuseTimeItem;

  @NonNull
  public final android.widget.TextView statusDesc;

  /**
   * The only ImageView here, so an icon can be set on it without a cast.
   */
  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.TextView statusName;

  @NonNull
  public final android.widget.TextView transferContent;

  @NonNull
  public final android.view.View transferContentItem;

  /**
   * Plain View; callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final android.view.View transferLoadingBtnItem;

  @NonNull
  public final android.widget.TextView transferTime;

  @NonNull
  public final android.view.View transferTimeItem;

  /**
   * Receives the twenty views already cast, in the same order as the fields; _localFieldCount goes
   * straight to the superclass.
   */
  protected FragmentChainTransferStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View acceptCompleteBtn
      , android.view.View acceptCompleteBtnItem
      , android.view.View acceptCompleteLookDetailBtn
      , android.widget.TextView acceptTime
      , android.view.View acceptTimeItem
      , android.widget.TextView acceptUser
      , android.view.View acceptUserItem
      , android.view.View bottomItem
      , android.view.View cardTopSpace
      , com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView chainTransferCardView
      , android.widget.TextView refuseTime
      , android.view.View refuseTimeItem
      , android.widget.TextView statusDesc
      , android.widget.ImageView statusIcon
      , android.widget.TextView statusName
      , android.widget.TextView transferContent
      , android.view.View transferContentItem
      , android.view.View transferLoadingBtnItem
      , android.widget.TextView transferTime
      , android.view.View transferTimeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCompleteBtn = acceptCompleteBtn;
    this.acceptCompleteBtnItem = acceptCompleteBtnItem;
    this.acceptCompleteLookDetailBtn = acceptCompleteLookDetailBtn;
    this.acceptTime = acceptTime;
    this.acceptTimeItem = acceptTimeItem;
    this.acceptUser = acceptUser;
    this.acceptUserItem = acceptUserItem;
    this.bottomItem = bottomItem;
    this.cardTopSpace = cardTopSpace;
    this.chainTransferCardView = chainTransferCardView;
    this.refuseTime = refuseTime;
    this.refuseTimeItem = refuseTimeItem;
    this.statusDesc = statusDesc;
    this.statusIcon = statusIcon;
    this.statusName = statusName;
    this.transferContent = transferContent;
    this.transferContentItem = transferContentItem;
    this.transferLoadingBtnItem = transferLoadingBtnItem;
    this.transferTime = transferTime;
    this.transferTimeItem = transferTimeItem;
  }

  @NonNull
  public static FragmentChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding registered for this layout id and returns it as this base
    // type.
    return ViewDataBinding.<FragmentChainTransferStatusBinding>inflateInternal(inflater, R.layout.fragment_chain_transfer_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view has no layout parameters until it is added to a container.
    return ViewDataBinding.<FragmentChainTransferStatusBinding>inflateInternal(inflater, R.layout.fragment_chain_transfer_status, null, false, component);
  }

  public static FragmentChainTransferStatusBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChainTransferStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library returns for this layout id.
    return (FragmentChainTransferStatusBinding)bind(component, view, R.layout.fragment_chain_transfer_status);
  }
}
