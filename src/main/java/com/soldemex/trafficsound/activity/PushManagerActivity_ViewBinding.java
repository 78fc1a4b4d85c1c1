/*
 * Connects PushManagerActivity's annotated fields to its layout: the constructor finds the header
 * bar and the five SwitchButtons by id, and Butter Knife's findRequiredViewAsType throws if any
 * view is missing or has another type. unbind clears the stored target and then nulls all six
 * fields, so later code in the activity must not touch these views after unbinding.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.SwitchButton;

public class PushManagerActivity_ViewBinding implements Unbinder {
  private PushManagerActivity target;

  public PushManagerActivity_ViewBinding(PushManagerActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_push, "field 'headerBar'", HeaderBar.class);
    target.program = Utils.findRequiredViewAsType(source, R.id.ts_program_button, "field 'program'", SwitchButton.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.ts_host_button, "field 'host'", SwitchButton.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.ts_activity_button, "field 'activity'", SwitchButton.class);
    target.road = Utils.findRequiredViewAsType(source, R.id.ts_road_button, "field 'road'", SwitchButton.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.ts_news_button, "field 'news'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PushManagerActivity target = this.target;
    // Because target is nulled on the first unbind, a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.program = null;
    target.host = null;
    target.activity = null;
    target.road = null;
    target.news = null;
  }
}
