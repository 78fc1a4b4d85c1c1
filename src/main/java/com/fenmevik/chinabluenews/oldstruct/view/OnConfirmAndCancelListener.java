package com.fenmevik.chinabluenews.oldstruct.view;

import androidx.fragment.app.DialogFragment;

/**
 * The confirm or cancel button of a dialog was pressed.
 */
public interface OnConfirmAndCancelListener {
    void OnConfirm(DialogFragment dialogFragment);

    void onCancel(DialogFragment dialogFragment);
}
