/*
 * Binds NewsH5Fragment's @BindView fields to views found under a given root, and clears them again
 * later. The constructor looks up every view by id and casts it. unbind nulls the same fields,
 * after which this binding cannot be used again.
 */
package com.fenmevik.chinabluenews.bluemediamain.h5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class NewsH5Fragment_ViewBinding implements Unbinder {
  private NewsH5Fragment target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when an id is
   * missing or has the wrong type, so the layout must contain all seven views.
   */
  @UiThread
  public NewsH5Fragment_ViewBinding(NewsH5Fragment target, View source) {
    this.target = target;

    target.colorBgImageView = Utils.findRequiredViewAsType(source, R.id.fragment_news_h5_color_bgId, "field 'colorBgImageView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_news_h5_rootId, "field 'rootView'", ViewGroup.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.fragment_news_h5_bgId, "field 'bgImageView'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_news_h5_webviewId, "field 'webView'", X5WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_h5_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.fresh_header, "field 'classicsHeader'", CustomClassicsHeader.class);
    target.refreshGif = Utils.findRequiredViewAsType(source, R.id.refreshGif, "field 'refreshGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsH5Fragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the fragment's null checks on webView and refreshLayout see those views as
    // gone.
    target.colorBgImageView = null;
    target.rootView = null;
    target.bgImageView = null;
    target.webView = null;
    target.refreshLayout = null;
    target.classicsHeader = null;
    target.refreshGif = null;
  }
}
