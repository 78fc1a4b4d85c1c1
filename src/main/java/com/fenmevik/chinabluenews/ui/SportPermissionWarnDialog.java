/*
 * Shows a full-screen warning dialog with two buttons. The left button only closes it; the right
 * button opens the permission settings route through ARouter and then closes it. onStart sizes the
 * window to full width and screen height, removes the window background and stops taps outside
 * from closing it. show guards against adding the dialog twice before it hands off to the standard
 * dialog show.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.soldemex.trafficsound.R;

public class SportPermissionWarnDialog extends AppCompatDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenNewUtils.getScreenHeight(getActivity()));
                window.setBackgroundDrawable(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // The layout is inflated with a null parent, so the root's XML layout parameters are not
        // applied; the window size set in onStart governs instead.
        View view = inflater.inflate(R.layout.dialogfragment_sport_permission_warn, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.setting_left, R.id.setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_left:
                dismiss();
                break;
            case R.id.setting_right:
                ARouter.getInstance().build("/mine/permission_setting_activity").navigation(getActivity());
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The call returns without showing if this dialog is already added or if any fragment is
        // already registered under tag. Any exception from the remove transaction or from the show
        // is dropped, and the dialog stays unshown.
        if (isAdded()) return;
        if (manager.findFragmentByTag(tag) != null) return;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }
}
