/*
 * Receives a loaded live program response; request failures come through the inherited
 * basicFailure method.
 */
package com.soldemex.trafficsound.ui.interact.listener;

import cn.com.zenvifen.network.model.response.LiveProgramResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetLiveProgramListener extends BasePresentListener {
    void getLiveProgramSuccess(LiveProgramResponse liveProgramResponse);
}
