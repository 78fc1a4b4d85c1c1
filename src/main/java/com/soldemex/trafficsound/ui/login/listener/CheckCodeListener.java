/*
 * No-argument success callback; VerifyPhoneCodeActivity implements it to open PasswordActivity.
 */
package com.soldemex.trafficsound.ui.login.listener;

import com.soldemex.common.base.BasePresentListener;

public interface CheckCodeListener  extends BasePresentListener {
    void checkCodeSuccess();
}
