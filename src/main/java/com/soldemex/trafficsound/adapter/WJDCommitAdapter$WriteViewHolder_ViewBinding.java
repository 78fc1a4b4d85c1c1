/*
 * Links WriteViewHolder's question title and answer input to tv_title and et_input in the item
 * view. It releases both on unbind, which throws if it is run a second time.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WJDCommitAdapter$WriteViewHolder_ViewBinding implements Unbinder {
  private WJDCommitAdapter.WriteViewHolder target;

  public WJDCommitAdapter$WriteViewHolder_ViewBinding(WJDCommitAdapter.WriteViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_input must be an EditText, because the holder attaches a TextWatcher to it and toggles
    // whether it is enabled.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    WJDCommitAdapter.WriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInput = null;
  }
}
