/*
 * Connects the attention screen's header, radio group, both radio buttons and the attention text
 * to views found under source. The constructor routes the text view's clicks through a debouncing
 * listener to onClick. unbind clears every bound field and removes that listener. Each lookup
 * fails if the id is missing or the view has the wrong type.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  private View attentionView;

  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_attention, "field 'headerBar'", HeaderBar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'left'", RadioButton.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'right'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onClick'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
    // The clickable view is kept so that unbind can detach its listener after the target is
    // cleared.
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.radioGroup = null;
    target.left = null;
    target.right = null;
    target.attention = null;

    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
