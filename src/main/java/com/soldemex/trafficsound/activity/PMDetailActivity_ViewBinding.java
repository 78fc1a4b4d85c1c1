/*
 * Wires the detail activity's view fields from a source view and sends clicks on the follow and
 * play labels to onViewClicked, then reverses all of it in unbind. The constructor resolves every
 * id with the required-view helpers, which raise an error naming the field when an id is missing
 * or has the wrong type. The two clickable views are also kept here so unbind can detach their
 * listeners after the target's fields are nulled.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class PMDetailActivity_ViewBinding implements Unbinder {
  private PMDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View followView;
  private View playView;

  public PMDetailActivity_ViewBinding(final PMDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    target.pmBanner = Utils.findRequiredViewAsType(source, R.id.pm_banner, "field 'pmBanner'", ConvenientBanner.class);
    target.goodPmList = Utils.findRequiredViewAsType(source, R.id.good_pm_list, "field 'goodPmList'", RecyclerView.class);
    target.image_detail = Utils.findRequiredViewAsType(source, R.id.image_detail, "field 'image_detail'", ImageView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_isFollow, "field 'tv_isFollow' and method 'onViewClicked'");
    target.tv_isFollow = Utils.castView(view, R.id.tv_isFollow, "field 'tv_isFollow'", TextView.class);
    followView = view;
    // The debouncing listener drops extra clicks that arrive right after one has been handled, so
    // a double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tv_play' and method 'onViewClicked'");
    target.tv_play = Utils.castView(view, R.id.tv_play, "field 'tv_play'", TextView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_host_name = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tv_host_name'", TextView.class);
    target.tv_host_name2 = Utils.findRequiredViewAsType(source, R.id.tv_host_name2, "field 'tv_host_name2'", TextView.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
    target.tv_jingxuan = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan, "field 'tv_jingxuan'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    PMDetailActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pmBanner = null;
    target.goodPmList = null;
    target.image_detail = null;
    target.tv_detail_title = null;
    target.tv_isFollow = null;
    target.tv_play = null;
    target.tv_host_name = null;
    target.tv_host_name2 = null;
    target.tv_detail_content = null;
    target.tv_jingxuan = null;
    target.tvTimeSlot = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    followView.setOnClickListener(null);
    followView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
