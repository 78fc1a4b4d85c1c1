/*
 * Binds the four annotated views of ImageLiveListFragment by id when ButterKnife.bind runs in its
 * initView, and nulls them on unbind. Each lookup throws if the view is missing or has the wrong
 * type.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatLinearLayout;

public class ImageLiveListFragment_ViewBinding implements Unbinder {
  private ImageLiveListFragment target;

  @UiThread
  public ImageLiveListFragment_ViewBinding(ImageLiveListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSkinRootView = Utils.findRequiredViewAsType(source, R.id.fragment_news_detail_root, "field 'mSkinRootView'", SkinCompatLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_act_recyclerview, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", HtmlX5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLiveListFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mSkinRootView = null;
    target.refreshLayout = null;
    target.webView = null;
  }
}
