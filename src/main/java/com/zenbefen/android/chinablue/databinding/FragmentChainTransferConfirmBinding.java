/*
 * Gives typed access to the fragment_chain_transfer_confirm views through final fields set once in
 * the constructor. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, each with this layout's id, so every route produces the
 * same binding type. The forms without a component supply DataBindingUtil.getDefaultComponent().
 * Several fields are plain View, so callers must cast them to reach anything beyond View methods.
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
 * Base type for the fragment_chain_transfer_confirm layout. It holds the views acceptUserBackBtn,
 * acceptUserConfirmBtn, acceptUserItem, acceptUserWorn, cardItem, transferUseConfirm,
 * transferUserItem, wenXinWorn, wenXinWorn1Txt, wenXinWorn2Txt, wenXinWorn3 and wenXinWorn3Txt.
 */
public abstract class FragmentChainTransferConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View acceptUserBackBtn;

  @NonNull
  public final android.view.View acceptUserConfirmBtn;

  @NonNull
  public final android.view.View acceptUserItem;

  /**
   * TextView rather than View, so its text can be set through this field directly.
   */
  @NonNull
  public final android.widget.TextView acceptUserWorn;

  /**
   * Typed as ChainTransferCardView, so the view with id card_item must be that class or the cast
   * at construction fails.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView cardItem;

  @NonNull
  public final android.view.View transferUseConfirm;

  @NonNull
  public final android.view.View transferUserItem;

  @NonNull
  public final android.widget.TextView wenXinWorn;

  @NonNull
  public final android.widget.TextView wenXinWorn1Txt;

  @NonNull
  public final android.widget.TextView wenXinWorn2Txt;

  /**
   * Plain View, unlike the TextView wenXinWorn3Txt next to it.
   */
  @NonNull
  public final android.view.View wenXinWorn3;

  @NonNull
  public final android.widget.TextView wenXinWorn3Txt;

  /**
   * Parameters come already cast and follow the field order; the subclass passes 0 for
   * _localFieldCount.
   */
  protected FragmentChainTransferConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View acceptUserBackBtn
      , android.view.View acceptUserConfirmBtn
      , android.view.View acceptUserItem
      , android.widget.TextView acceptUserWorn
      , com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferCardView cardItem
      , android.view.View transferUseConfirm
      , android.view.View transferUserItem
      , android.widget.TextView wenXinWorn
      , android.widget.TextView wenXinWorn1Txt
      , android.widget.TextView wenXinWorn2Txt
      , android.view.View wenXinWorn3
      , android.widget.TextView wenXinWorn3Txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptUserBackBtn = acceptUserBackBtn;
    this.acceptUserConfirmBtn = acceptUserConfirmBtn;
    this.acceptUserItem = acceptUserItem;
    this.acceptUserWorn = acceptUserWorn;
    this.cardItem = cardItem;
    this.transferUseConfirm = transferUseConfirm;
    this.transferUserItem = transferUserItem;
    this.wenXinWorn = wenXinWorn;
    this.wenXinWorn1Txt = wenXinWorn1Txt;
    this.wenXinWorn2Txt = wenXinWorn2Txt;
    this.wenXinWorn3 = wenXinWorn3;
    this.wenXinWorn3Txt = wenXinWorn3Txt;
  }

  @NonNull
  public static FragmentChainTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChainTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding registered for this layout id and returns it as this base
    // type.
    return ViewDataBinding.<FragmentChainTransferConfirmBinding>inflateInternal(inflater, R.layout.fragment_chain_transfer_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChainTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view has no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChainTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChainTransferConfirmBinding>inflateInternal(inflater, R.layout.fragment_chain_transfer_confirm, null, false, component);
  }

  public static FragmentChainTransferConfirmBinding bind(@NonNull View view) {
    // Use on a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChainTransferConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id down to this type.
    return (FragmentChainTransferConfirmBinding)bind(component, view, R.layout.fragment_chain_transfer_confirm);
  }
}
