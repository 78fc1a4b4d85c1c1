/*
 * Wires the publish screen's views to the activity. The constructor looks up each required view by
 * id and stores three of them in the activity's fields. It also attaches a debouncing click
 * listener to six views, and every one of those listeners forwards to the activity's clickView.
 * Each clickable view is also kept in a field of this binding so that unbind can detach its
 * listener. After unbind the activity's fields and this binding's view references are null, and a
 * second unbind throws.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class OfficialPublishActivity_ViewBinding implements Unbinder {
  private OfficialPublishActivity target;

  private View etContentView;

  private View tvLocationView;

  private View blankspaceView;

  private View pictureView;

  private View rlBackView;

  private View tvRightView;

  @UiThread
  public OfficialPublishActivity_ViewBinding(OfficialPublishActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialPublishActivity_ViewBinding(final OfficialPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'clickView'");
    // castView checks that the found view really is an EditText before assigning the field.
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The list gets no click listener, so no view reference is kept for it here.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.imgList, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'clickView'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This view and the ones after it are bound only for clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.blankspace, "method 'clickView'");
    blankspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture, "method 'clickView'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickView'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialPublishActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvImage = null;
    target.tvLocation = null;

    // Removing each listener drops the anonymous classes that capture target, so the activity is
    // no longer reachable through views that may outlive it.
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    blankspaceView.setOnClickListener(null);
    blankspaceView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
