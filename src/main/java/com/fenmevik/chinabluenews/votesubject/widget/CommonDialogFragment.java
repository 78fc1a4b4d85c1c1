/*
 * Dialog fragment that displays a caller-supplied view. setView stores the view, onCreateView
 * returns it after ARouter injection, and getView reports it, so setView must be called before the
 * dialog builds its content. onStart styles the window as centred, full width and content height,
 * with no background, a 0.3 dim and outside touches ignored. show refuses to show the fragment
 * twice.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonDialogFragment extends AppCompatDialogFragment {

    private View mRoot;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Disables dismissal by outside touch; the back key is not affected by this call.
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
        window.setDimAmount(0.3f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the stored view as it is; without a prior setView the dialog gets no content
        // view.
        ARouter.getInstance().inject(this);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns silently if this instance is already added or any fragment already holds the
        // tag, so repeated calls never stack dialogs.
        if (this.isAdded()) {
            return;
        }
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        try {
            // Commits a removal of this fragment before the normal show. Exceptions from either
            // step are swallowed, so a failed show leaves no trace.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    public void setView(View view) {
        mRoot = view;
    }

    @Override
    public View getView() {
        return mRoot;
    }
}
