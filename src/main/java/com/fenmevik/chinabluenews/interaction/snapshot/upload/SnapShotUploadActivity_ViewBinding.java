/*
 * Binds SnapShotUploadActivity's fifteen view fields from a root view. It wires four clickable
 * views (post, category, location and cancel) to the single onViewClicked method, each through a
 * debouncing listener. The constructor fills the fields and attaches the listeners, and unbind
 * reverses this by nulling every field and detaching each listener. A missing view, or one of the
 * wrong type, makes the constructor throw, so the layout must contain every id listed here.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.framelibrary.photolayout.SortableNinePhotoLayout;

public class SnapShotUploadActivity_ViewBinding implements Unbinder {
  private SnapShotUploadActivity target;

  private View view7f09121a;

  private View view7f091163;

  private View view7f090ab3;

  private View view7f090972;

  public SnapShotUploadActivity_ViewBinding(SnapShotUploadActivity target) {
    // Looks views up under the decor view, which holds them only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SnapShotUploadActivity_ViewBinding(final SnapShotUploadActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.snapMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snapMomentAddPhotos'", SortableNinePhotoLayout.class);
    // Clickable fields are first found as plain views. The same reference is then cast into the
    // field, given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    // Kept only so that unbind can remove this listener.
    view7f09121a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the title id comes from the SDK's R class, and all other ids use the app's R.
    target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onViewClicked'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    view7f091163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onViewClicked'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    view7f090ab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // view1 to view4 are bound as ImageView, and a view of another type under these ids throws.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", ImageView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", ImageView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", ImageView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", ImageView.class);
    target.iosLoadingLayout = Utils.findRequiredViewAsType(source, R.id.iosLoading, "field 'iosLoadingLayout'", IosLoadingLayout.class);
    // The cancel view has no field. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view7f090972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnapShotUploadActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without references to the unbound views.
    target.etContent = null;
    target.snapMomentAddPhotos = null;
    target.tv_post = null;
    target.tv_title = null;
    target.tv_addr = null;
    target.tv_category = null;
    target.et_tag = null;
    target.ll_location = null;
    target.etTitle = null;
    target.etRemarks = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.iosLoadingLayout = null;

    // Each stored view loses its listener, so none of them keeps a reference to the target.
    view7f09121a.setOnClickListener(null);
    view7f09121a = null;
    view7f091163.setOnClickListener(null);
    view7f091163 = null;
    view7f090ab3.setOnClickListener(null);
    view7f090ab3 = null;
    view7f090972.setOnClickListener(null);
    view7f090972 = null;
  }
}
