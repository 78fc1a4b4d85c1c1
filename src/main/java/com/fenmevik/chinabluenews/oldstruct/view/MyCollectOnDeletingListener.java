package com.fenmevik.chinabluenews.oldstruct.view;

import com.fenmevik.chinabluenews.oldstruct.adapter.MyCollectAdapter;

import java.util.List;

/**
 * Passes a favourites page's changed delete selection on to the page's listener (the screen),
 * with the page's position.
 */
public class MyCollectOnDeletingListener implements MyCollectAdapter.IOnDeletingListener {
    private final MyCollectFragment mFragment;

    public MyCollectOnDeletingListener(MyCollectFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDeleting(List<String> chooseList) {
        if (mFragment.getMDeleteListener() != null) {
            mFragment.getMDeleteListener().onDeletingCheck(mFragment.mPosition, chooseList);
        }
    }
}
