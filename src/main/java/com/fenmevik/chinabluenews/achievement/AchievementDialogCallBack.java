package com.fenmevik.chinabluenews.achievement;

import androidx.fragment.app.DialogFragment;

import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener;

/**
 * Closes the achievement dialog; after a claim the badge list and the gift below it are loaded again.
 */
public class AchievementDialogCallBack implements OnConfirmAndCancelListener {
    private final MyAchievementListFragment mFragment;

    public AchievementDialogCallBack(MyAchievementListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void OnConfirm(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        mFragment.requestData();
        if (mFragment.getFootView() != null) mFragment.getFootView().requestData();
    }

    @Override
    public void onCancel(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }
}
