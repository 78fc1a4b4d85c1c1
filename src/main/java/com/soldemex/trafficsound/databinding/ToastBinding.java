/*
 * Binds the toast layout: a LinearLayout root that holds the ivTip image and the toastTv text.
 * bind looks up both children by id and builds the binding only if both are found. Otherwise it
 * throws with the resource name of the first id that is missing.
 */
package com.soldemex.trafficsound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.trafficsound.R;

/**
 * View binding of the toast layout.
 */
public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView toastTv;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.toast, null, false));
  }

  /**
   * Looks up the children in order, iv_tip first and then toast_tv. Before each lookup, id is set
   * to the id being searched for, so on failure it names the view that was not found.
   */
  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and goes straight to building the error
    // message.
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      return new ToastBinding((LinearLayout) rootView, ivTip, toastTv);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
