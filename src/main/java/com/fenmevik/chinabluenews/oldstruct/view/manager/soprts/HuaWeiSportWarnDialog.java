/*
 * Shows a full-screen, title-less dialog that inflates the warning layout, passes it to
 * Utils.setGrayModel and closes when its confirm button is tapped. The custom show adds a
 * duplicate guard, and dismiss always goes through dismissAllowingStateLoss, so closing after
 * state is saved does not throw.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

public class HuaWeiSportWarnDialog extends AppCompatDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialogfragment_huawei_sport_warn, container,
                false);
        Utils.setGrayModel(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_huawei_sport_warn_confirmId).setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * Returns without showing when this instance is already added or the manager already holds a
     * fragment under the same tag; any exception from the transaction or show is swallowed.
     */
    public void show(FragmentManager manager, String tag) {
        if (isAdded() || manager.findFragmentByTag(tag) != null)
            return;
        try {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception ignore) {
        }
    }
}
