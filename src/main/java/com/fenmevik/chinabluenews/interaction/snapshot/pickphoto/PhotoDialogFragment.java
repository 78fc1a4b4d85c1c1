/*
 * Builds a bottom dialog in code with three text rows: shoot, pick from the gallery, and cancel.
 * The arguments "type" and "jump" are read once when the dialog is created, while the camera
 * button state and the picker limits come from setters. The row listeners read those fields only
 * when tapped, so setters called any time before a tap still apply. Every row dismisses the
 * dialog, after starting its screen where it has one.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.pickphoto;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.camera.CameraActivity;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;

/**
 * Bottom sheet to add photos / videos: shoot with the camera or pick from the gallery. Results go
 * to the host activity (camera: resultCode 101 with "camera_path", gallery: request code 23), which
 * hands them on to its fragments. With jump set, the camera screen itself opens the snapshot upload
 * page (of the given type) instead of returning.
 */
@Route(path = "/interaction/photo_select_fragment")
public class PhotoDialogFragment extends DialogFragment {

    private String type;
    private boolean jump;

    // Camera button state of the camera screen, one of CameraActivity.BUTTON_STATE_*.
    private int mCameraButtonState = CameraActivity.BUTTON_STATE_BOTH;
    /**
     * Picker defaults: up to 9 images and 1 video, with both kinds allowed.
     */
    private int mMaxImageSelectable = 9;
    private int mMaxVideoSelectable = 1;
    private boolean mSelectBoth = true;

    public void setCameraButtonState(int cameraButtonState) {
        mCameraButtonState = cameraButtonState;
    }

    public void setMaxImageSelectable(int maxImageSelectable) {
        mMaxImageSelectable = maxImageSelectable;
    }

    public void setMaxVideoSelectable(int maxVideoSelectable) {
        mMaxVideoSelectable = maxVideoSelectable;
    }

    public void setSelectBoth(boolean selectBoth) {
        mSelectBoth = selectBoth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments, type stays null and jump stays false; getBoolean also gives false
        // when only "jump" is absent.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            jump = getArguments().getBoolean("jump");
        }
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item("拍摄", v -> {
            // The request is started from the host activity with REQUEST_CODE_CAMERA, so the
            // result arrives in the activity, not in this fragment.
            ARouter.getInstance().build("/interaction/camera_activity")
                    .withInt("key_state", mCameraButtonState)
                    .withString("type", type)
                    .withBoolean("jump", jump)
                    .navigation(getActivity(), PhotoPickUtils.REQUEST_CODE_CAMERA);
            dismiss();
        }));
        content.addView(item("从相册选择", v -> {
            // Opens the picker from the activity with the current limits, e.g. 9 images and 1
            // video by default.
            PhotoPickUtils.getAllSelector(getActivity(), mMaxImageSelectable, mMaxVideoSelectable, mSelectBoth);
            dismiss();
        }));
        content.addView(item("取消", v -> dismiss()));
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Anchors the window to the bottom at full width, with the height of its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView textView = new TextView(requireContext());
        // 16 dp converted to pixels and truncated: density 2.75 gives 44, and density 1.5 gives
        // 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        // Text size in sp.
        textView.setTextSize(16);
        textView.setTextColor(0xFF333333);
        textView.setText(text);
        textView.setOnClickListener(listener);
        return textView;
    }
}
