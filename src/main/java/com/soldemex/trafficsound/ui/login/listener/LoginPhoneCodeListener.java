/*
 * Callback contract whose single success method passes a LoginPhoneCodeResponse to the
 * implementing view; it extends BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.LoginPhoneCodeResponse;

import com.soldemex.common.base.BasePresentListener;

public interface LoginPhoneCodeListener extends BasePresentListener {
    void loginPhoneCodeSuccess(LoginPhoneCodeResponse loginPhoneCodeResponse);
}
