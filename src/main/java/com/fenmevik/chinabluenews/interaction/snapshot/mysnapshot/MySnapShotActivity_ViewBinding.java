/*
 * Binds the activity's title text and back button, with the back click forwarded to onViewClicked.
 * The one-argument constructor looks views up in the window's decor view. unbind clears the title
 * field and the click listener, and throws if called twice.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tmfmini.sdk.R;

public class MySnapShotActivity_ViewBinding implements Unbinder {
  private MySnapShotActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131298002;

  @UiThread
  public MySnapShotActivity_ViewBinding(MySnapShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySnapShotActivity_ViewBinding(final MySnapShotActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView, so the content view must already be set
    // when binding runs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onViewClicked'");
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySnapShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
