/*
 * Declares the views of the fragment_home layout as final fields and the listener variable that
 * the layout binds. A subclass finds the views when the layout is inflated, then passes them to
 * the constructor, which stores each one. Callers inflate the layout through inflate and then call
 * setListener. After that, a later binding pass sets the listener as the click handler of the
 * views that reference it.
 */
package com.soldemex.trafficsound.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.trafficsound.R;

/**
 * Base type for the fragment_home layout. It holds the layout's views with ids, filled in by the
 * generated subclass in alphabetical order of their names. The variable listener takes the clicks
 * of the header icons, the four entries and the coupon picture.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.to.aboomy.banner.Banner centerBanner;

  @NonNull
  public final android.widget.ImageView ivMessage;

  @NonNull
  public final android.widget.ImageView ivReceive;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.LinearLayout llAccompany;

  @NonNull
  public final android.widget.LinearLayout llActivity;

  @NonNull
  public final android.widget.LinearLayout llGoOut;

  @NonNull
  public final android.widget.LinearLayout llIdol;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHome;

  @NonNull
  public final com.to.aboomy.banner.Banner topBanner;

  /**
   * Holds whatever setListener last stored, and stays null until then. It is annotated as
   * bindable, so a change can be signalled to observers under the listener property id.
   */
  @Bindable
  protected com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener mListener;

  /**
   * The view arguments come in the fields' alphabetical order, not in layout order, so a subclass
   * must cast each found view into the matching position.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.to.aboomy.banner.Banner centerBanner
      , android.widget.ImageView ivMessage
      , android.widget.ImageView ivReceive
      , android.widget.ImageView ivSearch
      , android.widget.LinearLayout llAccompany
      , android.widget.LinearLayout llActivity
      , android.widget.LinearLayout llGoOut
      , android.widget.LinearLayout llIdol
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      , androidx.recyclerview.widget.RecyclerView rvHome
      , com.to.aboomy.banner.Banner topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBanner = centerBanner;
    this.ivMessage = ivMessage;
    this.ivReceive = ivReceive;
    this.ivSearch = ivSearch;
    this.llAccompany = llAccompany;
    this.llActivity = llActivity;
    this.llGoOut = llGoOut;
    this.llIdol = llIdol;
    this.refreshLayout = refreshLayout;
    this.rvHome = rvHome;
    this.topBanner = topBanner;
  }

  /**
   * The subclass implementation stores the listener and schedules a rebind, so the click handlers
   * update on the next binding pass rather than at once.
   */
  public abstract void setListener(@Nullable com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener listener);

  /**
   * Returns null until a listener has been set.
   */
  @Nullable
  public com.soldemex.trafficsound.ui.main.HomeFragment.FragmentListener getListener() {
    return mListener;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself; the
   * default binding component is used.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }
}
