/*
 * Holds final, typed references to the views of the fragment_ai_digit_human layout and static
 * factories that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The fields are therefore filled once, in the constructor,
 * and never change. The forms without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated forms that take it as a plain Object.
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
 * Base type for the fragment_ai_digit_human layout. It holds the views aiAssistant, aiBbt,
 * aiDayReportRoot, aiDigitHuman, aiHotRank, aiIqSearch, creativeAssistant, creativeAssistantGif,
 * creativeAssistantRecyclerView, creativeAssistantRoot, lifeAssistant, lifeAssistantGif,
 * lifeAssistantRecyclerView, lifeAssistantRoot and videoView.
 */
public abstract class FragmentAiDigitHumanBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View aiAssistant;

  @NonNull
  public final android.view.View aiBbt;

  /**
   * Typed as AiDayReportView, so the view with this id must be that class or the cast in the
   * subclass constructor fails.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ai.AiDayReportView aiDayReportRoot;

  @NonNull
  public final android.view.View aiDigitHuman;

  @NonNull
  public final android.view.View aiHotRank;

  @NonNull
  public final android.view.View aiIqSearch;

  @NonNull
  public final android.view.View creativeAssistant;

  @NonNull
  public final android.widget.ImageView creativeAssistantGif;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView creativeAssistantRecyclerView;

  @NonNull
  public final android.view.View creativeAssistantRoot;

  @NonNull
  public final android.view.View lifeAssistant;

  @NonNull
  public final android.widget.ImageView lifeAssistantGif;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lifeAssistantRecyclerView;

  @NonNull
  public final android.view.View lifeAssistantRoot;

  /**
   * Typed as PreviewPlayerView, so callers reach the player's own methods without casting.
   */
  @NonNull
  public final com.tencent.liteav.demo.superplayer.PreviewPlayerView videoView;

  /**
   * Takes the views already cast to their field types, in the same order as the fields; the
   * subclass passes 0 for _localFieldCount.
   */
  protected FragmentAiDigitHumanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View aiAssistant
      , android.view.View aiBbt
      , com.fenmevik.chinabluenews.ai.AiDayReportView aiDayReportRoot
      , android.view.View aiDigitHuman
      , android.view.View aiHotRank
      , android.view.View aiIqSearch
      , android.view.View creativeAssistant
      , android.widget.ImageView creativeAssistantGif
      , androidx.recyclerview.widget.RecyclerView creativeAssistantRecyclerView
      , android.view.View creativeAssistantRoot
      , android.view.View lifeAssistant
      , android.widget.ImageView lifeAssistantGif
      , androidx.recyclerview.widget.RecyclerView lifeAssistantRecyclerView
      , android.view.View lifeAssistantRoot
      , com.tencent.liteav.demo.superplayer.PreviewPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAssistant = aiAssistant;
    this.aiBbt = aiBbt;
    this.aiDayReportRoot = aiDayReportRoot;
    this.aiDigitHuman = aiDigitHuman;
    this.aiHotRank = aiHotRank;
    this.aiIqSearch = aiIqSearch;
    this.creativeAssistant = creativeAssistant;
    this.creativeAssistantGif = creativeAssistantGif;
    this.creativeAssistantRecyclerView = creativeAssistantRecyclerView;
    this.creativeAssistantRoot = creativeAssistantRoot;
    this.lifeAssistant = lifeAssistant;
    this.lifeAssistantGif = lifeAssistantGif;
    this.lifeAssistantRecyclerView = lifeAssistantRecyclerView;
    this.lifeAssistantRoot = lifeAssistantRoot;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentAiDigitHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiDigitHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the concrete binding registered for this layout id and returns it typed
    // as this base class.
    return ViewDataBinding.<FragmentAiDigitHumanBinding>inflateInternal(inflater, R.layout.fragment_ai_digit_human, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiDigitHumanBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiDigitHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiDigitHumanBinding>inflateInternal(inflater, R.layout.fragment_ai_digit_human, null, false, component);
  }

  public static FragmentAiDigitHumanBinding bind(@NonNull View view) {
    // Use on a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiDigitHumanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this layout's binding for the view; the cast narrows the
    // general ViewDataBinding result.
    return (FragmentAiDigitHumanBinding)bind(component, view, R.layout.fragment_ai_digit_human);
  }
}
