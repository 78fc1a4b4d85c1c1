/*
 * Connects FeedbackActivity's bound fields and click handler to views in a layout. The constructor
 * finds each view by id, casts it to the field's type and stores it on the target. Clicks on send,
 * back, history and enter are routed through debouncing listeners to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.fenmevik.chinabluenews.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * These four clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0911a5;

  private View view7f0906d1;

  private View view7f0911a3;

  private View view7f09059e;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.tvFeedbackDevice = Utils.findRequiredViewAsType(source, R.id.tv_feedback_device, "field 'tvFeedbackDevice'", TextView.class);
    target.tvFeedbackSystem = Utils.findRequiredViewAsType(source, R.id.tv_feedback_system, "field 'tvFeedbackSystem'", TextView.class);
    target.tvFeedbackVersion = Utils.findRequiredViewAsType(source, R.id.tv_feedback_version, "field 'tvFeedbackVersion'", TextView.class);
    target.tvFeedbackNetwork = Utils.findRequiredViewAsType(source, R.id.tv_feedback_network, "field 'tvFeedbackNetwork'", TextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
    // The send view is looked up once and serves both as the feedbackSend field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_feedback_send, "field 'feedbackSend' and method 'onViewClicked'");
    target.feedbackSend = Utils.castView(view, R.id.tv_feedback_send, "field 'feedbackSend'", ImageView.class);
    view7f0911a5 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_history, "method 'onViewClicked'");
    view7f0911a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.etContact = null;
    target.tvFeedbackDevice = null;
    target.tvFeedbackSystem = null;
    target.tvFeedbackVersion = null;
    target.tvFeedbackNetwork = null;
    target.mCountText = null;
    target.feedbackSend = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    // Listeners are removed so the views no longer reference the activity through their click
    // handlers.
    view7f0911a5.setOnClickListener(null);
    view7f0911a5 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0911a3.setOnClickListener(null);
    view7f0911a3 = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
  }
}
