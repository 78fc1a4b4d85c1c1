/*
 * Shows a centered advert image in a dialog as soon as it is constructed; the caller can attach a
 * click action to the image and close it later, and a delete icon closes it too. The dialog
 * ignores taps outside and dims what lies behind it by half.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.com.zenvifen.util.ImageLoader;

import com.soldemex.trafficsound.R;

public class AdDialog {
    private final AlertDialog dialog;
    private final ImageView ivBackground;

    public AdDialog(Context context, String imageUrl) {
        dialog = new AlertDialog.Builder(context, R.style.PopDialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its content is set, so the layout and image lookups below act
        // on the live window.
        dialog.show();
        dialog.setContentView(R.layout.dialog_advert);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1f;
        params.dimAmount = 0.5f;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        ivBackground =  window.findViewById(R.id.iv_background);
        ImageView delete = window.findViewById(R.id.delete);
        ImageLoader.load(ivBackground, imageUrl, R.drawable.loading_img_idol, R.drawable.loading_img4);
        delete.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Any click behaviour on the image comes from here; tapping the image does not close the
     * dialog by itself.
     */
    public void setIvClickListener(View.OnClickListener listener){
        ivBackground.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
