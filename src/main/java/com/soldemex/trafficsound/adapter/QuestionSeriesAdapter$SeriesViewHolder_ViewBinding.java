/*
 * Connects the views of one question-series row to the matching fields of its holder and later
 * releases them. The constructor looks up each view in the row's root by id and expected type and
 * stores it in the holder. `unbind` sets the same fields back to null. Each binding can be unbound
 * only once: a second call finds the target already cleared and throws.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class QuestionSeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until `unbind` runs, and null afterwards marks the binding
   * as cleared.
   */
  private QuestionSeriesAdapter.SeriesViewHolder target;

  public QuestionSeriesAdapter$SeriesViewHolder_ViewBinding(QuestionSeriesAdapter.SeriesViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception if the id is absent from this row layout or
    // the view has another type. The quoted field name goes into that error message, so every
    // field listed below must exist in the inflated layout.
    target.tvColor1 = Utils.findRequiredViewAsType(source, R.id.tv_color1, "field 'tvColor1'", TextView.class);
    target.checkBoxOne = Utils.findRequiredViewAsType(source, R.id.check_mul_one, "field 'checkBoxOne'", CheckBox.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.linear_mul_one, "field 'lineOne'", LinearLayout.class);
    target.tvColor2 = Utils.findRequiredViewAsType(source, R.id.tv_color2, "field 'tvColor2'", TextView.class);
    target.checkBoxTwo = Utils.findRequiredViewAsType(source, R.id.check_mul_two, "field 'checkBoxTwo'", CheckBox.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.linear_mul_two, "field 'lineTwo'", LinearLayout.class);
    target.tvColor3 = Utils.findRequiredViewAsType(source, R.id.tv_color3, "field 'tvColor3'", TextView.class);
    target.checkBoxThree = Utils.findRequiredViewAsType(source, R.id.check_mul_three, "field 'checkBoxThree'", CheckBox.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.linear_mul_three, "field 'lineThree'", LinearLayout.class);
    target.tvColor4 = Utils.findRequiredViewAsType(source, R.id.tv_color4, "field 'tvColor4'", TextView.class);
    target.checkBoxFour = Utils.findRequiredViewAsType(source, R.id.check_mul_four, "field 'checkBoxFour'", CheckBox.class);
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.linear_mul_four, "field 'lineFour'", LinearLayout.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", LinearLayout.class);
    target.tv_series_question = Utils.findRequiredViewAsType(source, R.id.tv_series_question, "field 'tv_series_question'", TextView.class);
    target.tv_series_commit = Utils.findRequiredViewAsType(source, R.id.tv_series_commit, "field 'tv_series_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionSeriesAdapter.SeriesViewHolder target = this.target;
    // Guards against a double `unbind`; the first call nulls `this.target`, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's references lets the row views be collected even if the holder object
    // itself is still reachable.
    target.tvColor1 = null;
    target.checkBoxOne = null;
    target.lineOne = null;
    target.tvColor2 = null;
    target.checkBoxTwo = null;
    target.lineTwo = null;
    target.tvColor3 = null;
    target.checkBoxThree = null;
    target.lineThree = null;
    target.tvColor4 = null;
    target.checkBoxFour = null;
    target.lineFour = null;
    target.topic = null;
    target.tv_series_question = null;
    target.tv_series_commit = null;
  }
}
