/*
 * Binds the four action labels of the comment list header to its holder and routes clicks on the
 * btn_ds view to the holder's onDsClick. That view is kept in a field so unbind can remove its
 * click listener. unbind may run only once, since it clears the target and a later call throws.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class DirectPlayAdapter$PMHeaderViewHolder_ViewBinding implements Unbinder {
  private DirectPlayAdapter.PMHeaderViewHolder target;

  private View btnDsView;

  public DirectPlayAdapter$PMHeaderViewHolder_ViewBinding(final DirectPlayAdapter.PMHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvPaizhuan = Utils.findRequiredViewAsType(source, R.id.tv_paizhuan, "field 'tvPaizhuan'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ds, "method 'onDsClick'");
    btnDsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onDsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDsClick();
      }
    });
  }

  @Override
  public void unbind() {
    DirectPlayAdapter.PMHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDianzan = null;
    target.tvPaizhuan = null;
    target.tv_collection = null;
    target.tv_share = null;

    btnDsView.setOnClickListener(null);
    btnDsView = null;
  }
}
