/*
 * Binds the seven required views of a PMListAdapter.ProgramViewHolder, one ImageView and six
 * TextViews, by id from the row view, and unbind sets all seven fields back to null. Each lookup
 * goes through Butterknife's findRequiredViewAsType, so a row layout that lacks any of these ids
 * fails at construction. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class PMListAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private PMListAdapter.ProgramViewHolder target;

  public PMListAdapter$ProgramViewHolder_ViewBinding(PMListAdapter.ProgramViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is missing.
    target.imagePmdetail = Utils.findRequiredViewAsType(source, R.id.image_pmdetail, "field 'imagePmdetail'", ImageView.class);
    target.titlePmdetail = Utils.findRequiredViewAsType(source, R.id.title_pmdetail, "field 'titlePmdetail'", TextView.class);
    target.playNumPmdetail = Utils.findRequiredViewAsType(source, R.id.play_num_pmdetail, "field 'playNumPmdetail'", TextView.class);
    target.zhuboPmdetail = Utils.findRequiredViewAsType(source, R.id.zhubo_pmdetail, "field 'zhuboPmdetail'", TextView.class);
    target.isfollowPmdetail = Utils.findRequiredViewAsType(source, R.id.isfollow_pmdetail, "field 'isfollowPmdetail'", TextView.class);
    target.contentPmdetail = Utils.findRequiredViewAsType(source, R.id.content_pmdetail, "field 'contentPmdetail'", TextView.class);
    target.timePmDetail = Utils.findRequiredViewAsType(source, R.id.time_pmdetail, "field 'timePmDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    PMListAdapter.ProgramViewHolder target = this.target;
    // Stops a second unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePmdetail = null;
    target.titlePmdetail = null;
    target.playNumPmdetail = null;
    target.zhuboPmdetail = null;
    target.isfollowPmdetail = null;
    target.contentPmdetail = null;
    target.timePmDetail = null;
  }
}
