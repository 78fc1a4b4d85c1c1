/*
 * Callback contract whose one success method delivers a GetUserInfoResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.GetUserInfoResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetUserInfoListener extends BasePresentListener {
    void getUserInfoSuccess(GetUserInfoResponse data);
}
