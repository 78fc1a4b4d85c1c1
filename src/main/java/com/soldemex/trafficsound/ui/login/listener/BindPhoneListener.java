/*
 * Callback contract whose single success method delivers a BindPhoneResponse to the implementer,
 * on top of BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.BindPhoneResponse;

import com.soldemex.common.base.BasePresentListener;

public interface BindPhoneListener extends BasePresentListener {
    void bindPhoneSuccess(BindPhoneResponse loginResponse);
}
