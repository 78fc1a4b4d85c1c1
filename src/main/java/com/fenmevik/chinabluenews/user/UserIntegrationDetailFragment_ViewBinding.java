/*
 * ButterKnife binder for UserIntegrationDetailFragment. Its constructor looks up three views by id
 * in the inflated root and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.fenmevik.chinabluenews.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class UserIntegrationDetailFragment_ViewBinding implements Unbinder {
  private UserIntegrationDetailFragment target;

  public UserIntegrationDetailFragment_ViewBinding(UserIntegrationDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_integration_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_integration_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_integration_recycleViewId, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserIntegrationDetailFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling refreshLayout is what the fragment's callbacks test before updating the UI.
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
