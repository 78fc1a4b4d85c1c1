/*
 * Shows a title-less dialog holding one image loaded from a URL that the caller passes in through
 * setImgUrl. onCreateDialog builds the dialog, finds the image view and loads the image. onStart
 * loads it again each time the fragment starts. show ignores calls while the fragment is already
 * attached.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class BlueChannelQrDialogFragment extends AppCompatDialogFragment {
    ImageView qrImageView;
    String imgUrl;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_blue_media_qr);  // 填充布局
        dialog.setCanceledOnTouchOutside(true);

        qrImageView = dialog.findViewById(R.id.blue_media_qr_imgId);

        // A null or empty URL skips loading, so the image view keeps whatever the layout gives it.
        if (StringUtil.isNotEmpty(imgUrl)) {
            GlideUtil.loadImage(getActivity(), imgUrl, qrImageView);
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipping the call avoids adding the same fragment to the manager a second time.
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers starts before onCreateDialog has set the view; after that, a URL
        // changed through setImgUrl is reloaded on the next start.
        if (qrImageView != null) {
            if (StringUtil.isNotEmpty(imgUrl)) {
                GlideUtil.loadImage(getActivity(), imgUrl, qrImageView);
            }
        }
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
