/*
 * Callback contract whose one success method delivers an OpenScreenResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.OpenScreenResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetOpenScreenListener  extends BasePresentListener {
    void getOpenScreenSuccess(OpenScreenResponse data);
}
