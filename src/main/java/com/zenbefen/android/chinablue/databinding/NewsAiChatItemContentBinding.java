/*
 * Exposes the single text view of news_ai_chat_item_content as the public field textInvest. The
 * static inflate and bind methods pass R.layout.news_ai_chat_item_content to ViewDataBinding,
 * which builds the concrete subclass. That subclass finds the view and passes it to the protected
 * constructor. The layout declares no variable.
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
 * Base type for the news_ai_chat_item_content layout. It holds the view textInvest.
 */
public abstract class NewsAiChatItemContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textInvest;

  /**
   * The subclass supplies textInvest from slot 1 of its bindings array.
   */
  protected NewsAiChatItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView textInvest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInvest = textInvest;
  }

  @NonNull
  public static NewsAiChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsAiChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this resource and creates its binding.
    return ViewDataBinding.<NewsAiChatItemContentBinding>inflateInternal(inflater, R.layout.news_ai_chat_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static NewsAiChatItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, delegating through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsAiChatItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the new root standalone.
    return ViewDataBinding.<NewsAiChatItemContentBinding>inflateInternal(inflater, R.layout.news_ai_chat_item_content, null, false, component);
  }

  public static NewsAiChatItemContentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsAiChatItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from news_ai_chat_item_content.
    return (NewsAiChatItemContentBinding)bind(component, view, R.layout.news_ai_chat_item_content);
  }
}
