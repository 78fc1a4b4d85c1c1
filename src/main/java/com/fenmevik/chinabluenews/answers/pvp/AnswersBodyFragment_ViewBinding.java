/*
 * Looks up the fragment's RecyclerView and question TextView by id in the given root view and
 * stores them in its fields; unbind clears both so the fragment no longer holds the views.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnswersBodyFragment_ViewBinding implements Unbinder {
  private AnswersBodyFragment target;

  public AnswersBodyFragment_ViewBinding(AnswersBodyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_recyclewviewId, "field 'recyclerView'", RecyclerView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.fragment_body_competiton_questionId, "field 'question'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswersBodyFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.question = null;
  }
}
