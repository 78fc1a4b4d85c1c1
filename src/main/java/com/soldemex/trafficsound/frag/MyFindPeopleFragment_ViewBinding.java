/*
 * Binds the fragment's list, swipe layout and two LinearLayout containers, the empty placeholder
 * and the list wrapper, by id, casting each to its field type and failing with the quoted field
 * name if a view is absent. unbind drops the fragment reference before nulling the four fields and
 * throws if called a second time, so each binding can be released once.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class MyFindPeopleFragment_ViewBinding implements Unbinder {
  private MyFindPeopleFragment target;

  public MyFindPeopleFragment_ViewBinding(MyFindPeopleFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.people_bg, "field 'll_people'", LinearLayout.class);
    target.peoListbg = Utils.findRequiredViewAsType(source, R.id.myfind_people_list, "field 'peoListbg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFindPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ll_people = null;
    target.peoListbg = null;
  }
}
