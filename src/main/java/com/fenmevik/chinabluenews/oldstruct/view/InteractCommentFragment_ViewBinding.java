/*
 * Binds the six view fields of InteractCommentFragment from its inflated layout, and clears them
 * again. Each id is looked up in source with findRequiredViewAsType, which fails with the quoted
 * field name if a view is missing or has the wrong type. unbind may run only once, because it
 * drops the target before nulling the fields.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class InteractCommentFragment_ViewBinding implements Unbinder {
  private InteractCommentFragment target;

  public InteractCommentFragment_ViewBinding(InteractCommentFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_switchId, "field 'switchCompat'", PushSwitchCompat.class);
    target.avatorImageView = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_avatarId, "field 'avatorImageView'", SkinAvatarView.class);
    target.hostNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_nameId, "field 'hostNameTextView'", SkinCompatTextView.class);
    target.hostItem = Utils.findRequiredViewAsType(source, R.id.fragment_interact_comment_hostItemId, "field 'hostItem'", SkinCompatLinearLayout.class);
    target.listItem = Utils.findRequiredViewAsType(source, com.galrimex.data.R.id.list_item, "field 'listItem'", SkinCompatFrameLayout.class);
  }

  @Override
  public void unbind() {
    InteractCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so late network callbacks must null-check
    // them first, as the fragment's guards do.
    target.mLoadingLayout = null;
    target.switchCompat = null;
    target.avatorImageView = null;
    target.hostNameTextView = null;
    target.hostItem = null;
    target.listItem = null;
  }
}
