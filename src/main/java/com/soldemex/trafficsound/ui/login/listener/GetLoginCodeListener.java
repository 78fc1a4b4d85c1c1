/*
 * Callback contract whose one success method passes a NormalResponse to the implementer, extending
 * BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetLoginCodeListener extends BasePresentListener {
    void getLoginCodeSuccess(NormalResponse codeResponse);
}
