/*
 * Assigns and clears AnswerAnalysisNewActivity's rootView. The one-argument constructor searches
 * the window decor view, and binding fails if the root id is missing. unbind sets the field to
 * null, and a repeated call throws because the target has already been cleared.
 */
package com.fenmevik.chinabluenews.answers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnswerAnalysisNewActivity_ViewBinding implements Unbinder {
  private AnswerAnalysisNewActivity target;

  @UiThread
  public AnswerAnalysisNewActivity_ViewBinding(AnswerAnalysisNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerAnalysisNewActivity_ViewBinding(AnswerAnalysisNewActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.activity_competiton_analysis_rootId, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAnalysisNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
