/*
 * Assigns the fragment's seven ButterKnife view fields by looking up their ids in the given root
 * view, and nulls them again on unbind.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

public class TypesMineChainListFragment_ViewBinding implements Unbinder {
  private TypesMineChainListFragment target;

  /**
   * Each lookup throws instead of leaving a field null when the id is missing from the layout or
   * the view has a different type.
   */
  @UiThread
  public TypesMineChainListFragment_ViewBinding(TypesMineChainListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLoadingLayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLoadingLayoutEmptyView'", RelativeLayout.class);
    target.mUserChainStatus = Utils.findRequiredViewAsType(source, R.id.user_chain_status, "field 'mUserChainStatus'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mGoLoin = Utils.findRequiredViewAsType(source, R.id.gologin, "field 'mGoLoin'", TextView.class);
    target.mUserChainScore = Utils.findRequiredViewAsType(source, R.id.user_chain_score, "field 'mUserChainScore'", TextView.class);
    target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserHeader'", SkinAvatarView.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of nulling fields twice. After
   * unbind the fragment's fields are null, which is what the null checks on mUserHeader in the
   * fragment guard against.
   */
  @Override
  @CallSuper
  public void unbind() {
    TypesMineChainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadingLayoutEmptyView = null;
    target.mUserChainStatus = null;
    target.mUserName = null;
    target.mGoLoin = null;
    target.mUserChainScore = null;
    target.mUserHeader = null;
  }
}
