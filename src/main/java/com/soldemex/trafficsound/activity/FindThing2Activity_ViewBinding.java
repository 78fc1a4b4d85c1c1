/*
 * Connects FindThing2Activity's view fields to the views of its layout. The constructor finds each
 * view by id inside source and assigns it to its field. unbind clears every field again so the
 * activity stops holding the views, and it may run only once per binding.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class FindThing2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FindThing2Activity target;

  public FindThing2Activity_ViewBinding(FindThing2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // source or the view has another type, so a layout mismatch surfaces here rather than as a
    // null field later.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_fdd2, "field 'headerBar'", HeaderBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fdd2_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.fdd2_time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.fdd2_type, "field 'mType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.fdd2_state, "field 'mState'", TextView.class);
    target.mFindTime = Utils.findRequiredViewAsType(source, R.id.fdd2_findtime, "field 'mFindTime'", TextView.class);
    target.mFindAddr = Utils.findRequiredViewAsType(source, R.id.fdd2_findaddress, "field 'mFindAddr'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.fdd2_findcar, "field 'mCarName'", TextView.class);
    target.mFindThingAddr = Utils.findRequiredViewAsType(source, R.id.fdd2_findthing, "field 'mFindThingAddr'", TextView.class);
    target.mFindPhone = Utils.findRequiredViewAsType(source, R.id.fdd2_findphone, "field 'mFindPhone'", TextView.class);
    target.mFindContent = Utils.findRequiredViewAsType(source, R.id.fdd2_content, "field 'mFindContent'", TextView.class);
    target.mFindImg = Utils.findRequiredViewAsType(source, R.id.fdd2_img, "field 'mFindImg'", RecyclerView.class);
    target.mMyfindContent = Utils.findRequiredViewAsType(source, R.id.myfind_content, "field 'mMyfindContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindThing2Activity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.headerBar = null;
    target.mTitle = null;
    target.mTime = null;
    target.mType = null;
    target.mState = null;
    target.mFindTime = null;
    target.mFindAddr = null;
    target.mCarName = null;
    target.mFindThingAddr = null;
    target.mFindPhone = null;
    target.mFindContent = null;
    target.mFindImg = null;
    target.mMyfindContent = null;
  }
}
