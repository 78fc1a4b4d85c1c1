/*
 * Gives typed access to eleven views of the activity_ai_setting layout and creates bindings for
 * it. Each inflate and bind overload reaches ViewDataBinding with this layout id, which inflates
 * or finds the views and returns a subclass whose constructor fills these final fields. Callers
 * only read the fields; overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
 * Base type for the activity_ai_setting layout. It holds the views curSel, goServiceDeal,
 * moreTalk, newTalk, questionRecordList, rootId, searchAiHistory, showSelList, userIcon, userName
 * and voiceList.
 */
public abstract class ActivityAiSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView curSel;

  @NonNull
  public final android.view.View goServiceDeal;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.ScrollSelfImageView moreTalk;

  @NonNull
  public final android.widget.TextView newTalk;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.ScrollSelfRecyclerView questionRecordList;

  @NonNull
  public final android.view.View rootId;

  @NonNull
  public final android.view.View searchAiHistory;

  @NonNull
  public final android.widget.ImageView showSelList;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinAvatarView userIcon;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView voiceList;

  /**
   * The eleven view parameters are in alphabetical order of the field names; a subclass must pass
   * each view to the parameter of the same name, since several share a type and a swap would still
   * compile.
   */
  protected ActivityAiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView curSel
      , android.view.View goServiceDeal
      , com.fenmevik.chinabluenews.ui.ScrollSelfImageView moreTalk
      , android.widget.TextView newTalk
      , com.fenmevik.chinabluenews.ui.ScrollSelfRecyclerView questionRecordList
      , android.view.View rootId
      , android.view.View searchAiHistory
      , android.widget.ImageView showSelList
      , com.fenmevik.chinabluenews.ui.SkinAvatarView userIcon
      , android.widget.TextView userName
      , androidx.recyclerview.widget.RecyclerView voiceList) {
    // _localFieldCount, the number of observable fields the subclass tracks, goes to the base
    // class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.curSel = curSel;
    this.goServiceDeal = goServiceDeal;
    this.moreTalk = moreTalk;
    this.newTalk = newTalk;
    this.questionRecordList = questionRecordList;
    this.rootId = rootId;
    this.searchAiHistory = searchAiHistory;
    this.showSelList = showSelList;
    this.userIcon = userIcon;
    this.userName = userName;
    this.voiceList = voiceList;
  }

  @NonNull
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false, root only provides layout
    // parameters, and a null root provides none.
    return ViewDataBinding.<ActivityAiSettingBinding>inflateInternal(inflater, R.layout.activity_ai_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the binding's root view.
    return ViewDataBinding.<ActivityAiSettingBinding>inflateInternal(inflater, R.layout.activity_ai_setting, null, false, component);
  }

  public static ActivityAiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated activity_ai_setting layout; the result is
    // cast to this type.
    return (ActivityAiSettingBinding)bind(component, view, R.layout.activity_ai_setting);
  }
}
