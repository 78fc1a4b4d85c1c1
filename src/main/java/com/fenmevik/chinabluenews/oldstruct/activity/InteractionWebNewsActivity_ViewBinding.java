/*
 * Attaches debounced click listeners to four views of a web news activity. Each listener passes
 * the clicked view to the activity's single onClick(View). No view is stored into the activity's
 * fields. unbind detaches all four listeners once and throws if called again.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class InteractionWebNewsActivity_ViewBinding implements Unbinder {
  private InteractionWebNewsActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0907c9;

  private View view7f0907c7;

  private View view7f0907cc;

  private View view7f0907cb;

  public InteractionWebNewsActivity_ViewBinding(InteractionWebNewsActivity target) {
    // Searches the window's decor view, which holds the activity content only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InteractionWebNewsActivity_ViewBinding(final InteractionWebNewsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not found, and the message names the handler.
    view = Utils.findRequiredView(source, R.id.interaction_web_news_closeId, "method 'onClick'");
    view7f0907c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interaction_web_news_backId, "method 'onClick'");
    view7f0907c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interaction_web_news_originId, "method 'onClick'");
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interaction_web_news_moreId, "method 'onClick'");
    view7f0907cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This binding fills no activity fields, so clearing target only marks the binding as used,
    // and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0907c9.setOnClickListener(null);
    view7f0907c9 = null;
    view7f0907c7.setOnClickListener(null);
    view7f0907c7 = null;
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
  }
}
