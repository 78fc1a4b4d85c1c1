/*
 * Delivers an UpdateUserResponse to the implementing view via getUpdateUserSuccess, extending the
 * BasePresentListener contract.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.UpdateUserResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 修改个人信息监听
 */
public interface UpdateUserListener extends BasePresentListener {
    void getUpdateUserSuccess(UpdateUserResponse response);
}
