/*
 * Connects the activity's fields to views found by id in a source view, and routes clicks on the
 * back button and on the save-image text to the activity's onClick. The one-argument constructor
 * uses the window's decor view as that source. unbind clears the fields and both click listeners,
 * and it works only once: a second call throws.
 */
package com.fenmevik.chinabluenews.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view7f0906d1;

  /**
   * Kept so that unbind can remove the click listener from the save-image view.
   */
  private View view7f09123a;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the text names the field and method that need it, for
    // that error message.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'goBackBtn' and method 'onClick'");
    target.goBackBtn = Utils.castView(view, R.id.go_back_btn, "field 'goBackBtn'", ImageView.class);
    view7f0906d1 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This title id comes from another library's R class, not the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.tmfmini.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_image, "field 'tv_save_image' and method 'onClick'");
    target.tv_save_image = Utils.castView(view, R.id.tv_save_image, "field 'tv_save_image'", TextView.class);
    view7f09123a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_invite = Utils.findRequiredViewAsType(source, R.id.rv_invite, "field 'rv_invite'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayoutId, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Clearing target first makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.goBackBtn = null;
    target.tvTitle = null;
    target.tv_save_image = null;
    target.rv_invite = null;
    target.refreshLayout = null;

    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f09123a.setOnClickListener(null);
    view7f09123a = null;
  }
}
