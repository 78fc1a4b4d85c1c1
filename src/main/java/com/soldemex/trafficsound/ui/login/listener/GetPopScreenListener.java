/*
 * Carries the same OpenScreenResponse type as GetOpenScreenListener, but through a separately
 * named success method.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.OpenScreenResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetPopScreenListener  extends BasePresentListener {
    void getPopScreenSuccess(OpenScreenResponse data);
}
