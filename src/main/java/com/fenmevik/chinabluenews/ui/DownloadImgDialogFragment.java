/*
 * Dialog fragment without a title that shows the dialog_download_img layout and ignores touches
 * outside it.
 */
package com.fenmevik.chinabluenews.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.soldemex.trafficsound.R;

public class DownloadImgDialogFragment extends DialogFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title feature is requested before the layout is returned and set as the dialog's
    // content.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);
    return inflater.inflate(R.layout.dialog_download_img,container,false);
  }
}
