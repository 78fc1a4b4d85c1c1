/*
 * Connects a PMAdapter.PMHeaderViewHolder to its item view. The constructor looks up four required
 * TextViews by id and stores them in the holder's fields, then puts a debounced click handler on
 * the btn_ds view that calls the holder's onDsClick. unbind reverses this by clearing the fields
 * and the listener. It works only once: target is null afterwards, so a repeat call throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PMAdapter$PMHeaderViewHolder_ViewBinding implements Unbinder {
  private PMAdapter.PMHeaderViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnDs;

  public PMAdapter$PMHeaderViewHolder_ViewBinding(final PMAdapter.PMHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.tvPaizhuan = Utils.findRequiredViewAsType(source, R.id.tv_paizhuan, "field 'tvPaizhuan'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ds, "method 'onDsClick'");
    btnDs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDsClick();
      }
    });
  }

  @Override
  public void unbind() {
    PMAdapter.PMHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDianzan = null;
    target.tvPaizhuan = null;
    target.tvCollection = null;
    target.tv_share = null;

    btnDs.setOnClickListener(null);
    btnDs = null;
  }
}
