/*
 * Callback contract whose one success method delivers a LoginResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.LoginResponse;

import com.soldemex.common.base.BasePresentListener;

public interface LoginListener extends BasePresentListener {
    void loginSuccess(LoginResponse loginResponse);
}
