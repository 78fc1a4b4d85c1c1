/*
 * Adds one callback to BasePresentListener that passes a RewardResponse to the implementer.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.RewardResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetRewardListener extends BasePresentListener {
    void getRewardSuccess(RewardResponse response);
}
