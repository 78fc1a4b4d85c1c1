/*
 * Hands an AccountUserInfoResponse to the implementing view, adding one method to the
 * BasePresentListener callbacks.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.AccountUserInfoResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 账号个人信息
 */
public interface GetAccountUserInfoListener extends BasePresentListener {
    void getAccountUserInfoSuccess(AccountUserInfoResponse response);
}
