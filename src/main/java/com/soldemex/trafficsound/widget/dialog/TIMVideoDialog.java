/*
 * Previews a chat attachment in a bottom sheet half the screen tall: type codes 3 and 6 show a
 * picture, and type 4 plays a video with the JZVideo player. The URL and type are set by the
 * constructor, and onCreateDialog picks which view to show from them. The return and close buttons
 * empty the player's views and then dismiss both the dialog and the fragment.
 */
package com.soldemex.trafficsound.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.zenvifen.util.ImageLoader;
import cn.jzvd.JzvdStd;

import com.soldemex.common.base.BaseDialogFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;

public class TIMVideoDialog extends BaseDialogFragment {

    /**
     * Both fields stay at null and 0 when the no-arg constructor is used, so neither type branch
     * in onCreateDialog runs.
     */
    private String url;
    private int type;
    private Dialog dialog;

    public TIMVideoDialog() {
    }

    public TIMVideoDialog(String url, int type) {
        this.url = url;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the dialog has already been built, this turns off closing on outside touch,
        // overriding the true set in onCreateDialog.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View contentView = View.inflate(getActivity(), R.layout.dialog_tim_video, null);
        dialog.setContentView(contentView);
        //点击空白处消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, e.g. 2400 px tall gives 1200 px.
        layoutParams.height = DimensionUtil.getScreenHeight(getContext()) / 2;//这里为dialog设置高度
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImageView imageView = contentView.findViewById(R.id.iv_timImage);
        JzvdStd timVideo = contentView.findViewById(R.id.tim_video);
        // Any type other than 3, 4 or 6 leaves both views as the layout inflated them and loads
        // nothing.
        if (type == 3 || type == 6) {
            imageView.setVisibility(View.VISIBLE);
            timVideo.setVisibility(View.GONE);
            // Loads the picture center-cropped with rounded corners, showing the placeholder
            // drawable until it arrives.
            ImageLoader.loadCenterCropRoundedCorner(imageView, url, 6, R.drawable.loading_img_news);
        } else if (type == 4) {
            imageView.setVisibility(View.GONE);
            timVideo.setVisibility(View.VISIBLE);
            // The player is given the URL and an empty title.
            timVideo.setUp(url, "");
        }

        contentView.findViewById(R.id.tv_return).setOnClickListener((view) -> {
            if (timVideo != null) {
                // The player's child views are removed before closing; then both the dialog and
                // the fragment are dismissed.
                timVideo.removeAllViews();
            }
            dialog.dismiss();
            this.dismiss();
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener((view) -> {
            if (timVideo != null) {
                timVideo.removeAllViews();
            }
            dialog.dismiss();
            this.dismiss();
        });
        return dialog;
    }
}
