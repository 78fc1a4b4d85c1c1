/*
 * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
 * Un-overridden calls do nothing.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.ThirdLoginResponse;

import com.soldemex.common.base.BasePresentListener;

public interface ThirdLoginListener extends BasePresentListener {
    default void bindWxSuccess(String phone){}
    default void thirdLoginSuccess(ThirdLoginResponse loginResponse){}
}
