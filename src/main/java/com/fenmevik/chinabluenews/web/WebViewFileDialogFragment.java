/*
 * A bottom-anchored dialog offering three choices: take a photo, pick a file, or close.
 * onCreateView inflates the layout and lets ButterKnife route the three buttons to onClick.
 * onStart stretches the window to full screen width at the bottom with no dimming. The camera and
 * file buttons start an action through WebViewFileUtils and clear isCloseCancel before dismissing.
 * Closing or touching outside leaves the flag true, so onDismiss reports a cancel to the
 * registered listener.
 */
package com.fenmevik.chinabluenews.web;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import java.io.File;

/**
 * Description: -- 文件弹窗
 */
public class WebViewFileDialogFragment extends AppCompatDialogFragment {

    /**
     * Notified only when the dialog goes away without a camera or file choice; if it is null,
     * nobody is told.
     */
    OnCancelListenner listenner;
    // 是否是因为选择文件取消
    boolean isCloseCancel = true;


    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽、靠近屏幕底部。
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the full screen width, while the height is kept from the window's current
        // attributes.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = dm.widthPixels;
        // BOTTOM gravity anchors the sheet to the screen edge, and a dimAmount of 0 leaves the
        // content behind it undimmed.
        wlp.gravity = Gravity.BOTTOM;
        //设置对话框的透明度。
        wlp.dimAmount = 0;
        // The changed attributes only take effect once they are written back to the window.
        getDialog().getWindow().setAttributes(wlp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Window features have to be requested before the dialog's window gets its content, which
        // is why this is done here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题
        // An outside touch dismisses with isCloseCancel still true, so it counts as a cancel.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.share_dialog_fragmentbg)));
        View view = inflater.inflate(R.layout.dialogfragment_webview_file, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        Utils.setGrayModel(view);
        // Reset on each view creation so a reshown dialog starts out reporting a cancel again.
        isCloseCancel = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ShareDialog;//添加动画
        super.onActivityCreated(savedInstanceState);
    }


    @OnClick({R.id.cameraId, R.id.fileId, R.id.closeId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cameraId:
                // Builds a file path in the public pictures directory with a millisecond
                // timestamp, such as JPEG_<millis>.jpg, so each capture gets a new name.
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator
                        + "JPEG_" + System.currentTimeMillis() + ".jpg";
                // Request code 111 here and 222 for the file pick tell the two actions apart.
                WebViewFileUtils.takePicture(getActivity(), path, 111);
                // Must be cleared before dismiss(), because onDismiss reads the flag; in the other
                // order a camera choice would be reported as a cancel.
                isCloseCancel = false;
                dismiss();
                break;
            case R.id.fileId:
                WebViewFileUtils.openFile(getActivity(), 222);
                isCloseCancel = false;
                dismiss();
                break;
            // Leaves isCloseCancel true, so this dismissal reaches the listener as a cancel.
            case R.id.closeId:
                dismiss();
                break;

        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (isCloseCancel) {
            if (listenner != null) listenner.onCancel();
        }
    }

    public void setOnCancelListenner(OnCancelListenner listenner) {
        this.listenner = listenner;
    }

    public interface OnCancelListenner {
        void onCancel();
    }


    public void show(FragmentManager manager, String tag) {
        // Skips showing when this instance is already added or another fragment holds the tag, so
        // repeated calls don't stack duplicate dialogs.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                // Any exception from the removal or from showing is caught and ignored, in which
                // case the dialog simply doesn't appear.
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {

            }
        }
    }


}
