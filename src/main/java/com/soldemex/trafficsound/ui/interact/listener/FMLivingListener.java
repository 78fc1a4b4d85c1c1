/*
 * Receives the loaded interaction response; failures arrive through the inherited basicFailure
 * method.
 */
package com.soldemex.trafficsound.ui.interact.listener;

import cn.com.zenvifen.network.model.response.InterActionResponse;

import com.soldemex.common.base.BasePresentListener;

public interface FMLivingListener extends BasePresentListener {
    void getInteractionDataSuccess(InterActionResponse bean);
}
