/*
 * Gives TextWatcher empty before and after callbacks, so subclasses need only implement
 * onTextChanged.
 */
package com.soldemex.trafficsound.ui.common.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class CustomTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
