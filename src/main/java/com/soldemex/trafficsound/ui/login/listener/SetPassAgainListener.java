/*
 * Callback contract whose one success method delivers a SetPassAgainResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.SetPassAgainResponse;

import com.soldemex.common.base.BasePresentListener;

public interface SetPassAgainListener extends BasePresentListener {
    void setPassAgainSuccess(SetPassAgainResponse data);
}
