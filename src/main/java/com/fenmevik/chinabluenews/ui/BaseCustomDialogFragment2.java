/*
 * The first show adds the fragment with a transaction. Later shows only make its hidden view
 * visible again, and dismiss only hides the view. So the fragment stays added and keeps its state
 * between showings instead of being removed and rebuilt. Each appearance plays the bottom-in
 * animation and each dismissal the bottom-out one. Subclasses supply only the layout through
 * getLayoutId; onCreateView fills the @Autowired fields, binds ButterKnife views and applies gray
 * mode to every inflated view.
 */
package com.fenmevik.chinabluenews.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

/**
 * A fragment shown like a dialog inside a container of the page: show(containerId, manager, tag)
 * adds it there (or shows it again), dismiss() hides it, both sliding from the bottom.
 */
public abstract class BaseCustomDialogFragment2 extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the @Autowired fields from the arguments before the view is built.
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        Utils.setGrayModel(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
    }

    public void show(int containerId, FragmentManager fragmentManager, String tag) {
        if (!isAdded()) {
            // The tag check stops a second instance from being added while one with the same tag
            // is already in the manager. commitAllowingStateLoss lets the add go through even
            // after the activity has saved its state.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                fragmentManager.beginTransaction().add(containerId, this, tag).commitAllowingStateLoss();
            }
        } else if (getView() != null && getView().getVisibility() != View.VISIBLE) {
            getView().setVisibility(View.VISIBLE);
            getView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
        }
    }

    public void dismiss() {
        // Nothing happens once the activity is gone or the view is not visible, so repeated
        // dismiss calls are harmless.
        if (isShowing() && getActivity() != null && !getActivity().isDestroyed()) {
            getView().setVisibility(View.GONE);
            getView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out));
        }
    }

    /**
     * False before onCreateView and after the view is destroyed, as well as while hidden.
     */
    public boolean isShowing() {
        return getView() != null && getView().getVisibility() == View.VISIBLE;
    }
}
