/*
 * Looks up ReportActivity's title, list and commit views in a root view, stores them in its
 * fields, and routes clicks on the commit and back buttons to onViewClicked. The two clickable
 * views are kept so that unbind can detach their listeners and clear the fields.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f090dae;

  private View view7f0906d1;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from the imported SDK R class, and the other ids come from the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.report_list = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.report_list, "field 'report_list'", ListView.class);
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.report_commit, "field 'report_commit' and method 'onViewClicked'");
    target.report_commit = Utils.castView(view, com.soldemex.trafficsound.R.id.report_commit, "field 'report_commit'", ImageView.class);
    view7f090dae = view;
    // DebouncingOnClickListener drops quick repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.report_list = null;
    target.report_commit = null;

    // Clearing the listeners stops the views from holding on to the target.
    view7f090dae.setOnClickListener(null);
    view7f090dae = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
