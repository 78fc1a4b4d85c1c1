/*
 * Callback that receives the approve-news response; failures arrive through the inherited
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.message.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetApproveNewsListener extends BasePresentListener {
    void getApproveNewsSuccess(NormalResponse normalResponse);
}
