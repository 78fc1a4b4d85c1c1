/*
 * Delivers a GetUserPreferResponse to the implementing view through one method on top of
 * BasePresentListener.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.GetUserPreferResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetUserPreferListener extends BasePresentListener {
    void getUserPreferSuccess(GetUserPreferResponse response);
}
