/*
 * Fills the fragment's four view fields from the source view, where each lookup fails if its id is
 * missing or the view has another type; unbind sets those fields back to null.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.PushSwitchCompat;
import com.soldemex.trafficsound.R;

public class VInteractCommentFragment_ViewBinding implements Unbinder {
  private VInteractCommentFragment target;

  public VInteractCommentFragment_ViewBinding(VInteractCommentFragment target, View source) {
    this.target = target;

    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_switchId, "field 'switchCompat'", PushSwitchCompat.class);
    target.avatorImageView = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_avatarId, "field 'avatorImageView'", ImageView.class);
    target.hostNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_nameId, "field 'hostNameTextView'", TextView.class);
    target.hostItem = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_hostItemId, "field 'hostItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VInteractCommentFragment target = this.target;
    // Clearing the target makes a second unbind throw IllegalStateException rather than unbind
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
    target.avatorImageView = null;
    target.hostNameTextView = null;
    target.hostItem = null;
  }
}
