/*
 * No-argument success callback; VerifyPhoneCodeActivity implements it by starting a 60-second
 * countdown.
 */
package com.soldemex.trafficsound.ui.login.listener;

import com.soldemex.common.base.BasePresentListener;

public interface SendMessageListener  extends BasePresentListener {
    void sendMessageSuccess();
}
