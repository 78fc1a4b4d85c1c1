package com.fenmevik.chinabluenews.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab pages that react to becoming visible or hidden: onUserVisibleHint is called with
 * the new state whenever the visibility hint changes after the view exists.
 */
public abstract class AppBaseFragment extends Fragment {

    protected String fragmentTitle;

    protected abstract void onUserVisibleHint(boolean isVisibleToUser);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onUserVisibleHint(isVisibleToUser);
        }
    }
}
