/*
 * Connects the views of a multi-option row to HDpkMultiQuestionHolder fields and clears them on
 * unbind. Each field, including the PieChart, is looked up by resource id in source, and
 * findRequiredViewAsType throws when an id is missing or its view has another type. Field names
 * and ids differ here: checkBoxOne comes from check_mul_one, lineOne from linear_mul_one and
 * mChart from circlerange. unbind works once, and a later call throws IllegalStateException.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.soldemex.trafficsound.R;

public class HDQuestionAdapter$HDpkMultiQuestionHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null marks the bindings as already cleared.
   */
  private HDQuestionAdapter.HDpkMultiQuestionHolder target;

  public HDQuestionAdapter$HDpkMultiQuestionHolder_ViewBinding(
      HDQuestionAdapter.HDpkMultiQuestionHolder target, View source) {
    this.target = target;

    target.tvMultiPkTitle = Utils.findRequiredViewAsType(source, R.id.tv_multi_pk_title, "field 'tvMultiPkTitle'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", LinearLayout.class);
    target.tvSeriesQuestion = Utils.findRequiredViewAsType(source, R.id.tv_series_question, "field 'tvSeriesQuestion'", TextView.class);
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
    // The description string names the field, not the id, so a failed lookup here reports mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.circlerange, "field 'mChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    HDQuestionAdapter.HDpkMultiQuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so calling unbind twice fails at the
    // check above.
    this.target = null;

    target.tvMultiPkTitle = null;
    target.topic = null;
    target.tvSeriesQuestion = null;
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
    target.mChart = null;
  }
}
