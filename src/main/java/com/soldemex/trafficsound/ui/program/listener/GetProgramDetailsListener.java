/*
 * Callback through which GetProgramDetailsPresenter hands a view the program details response;
 * errors go to the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.program.listener;

import cn.com.zenvifen.network.model.response.GetProgramDetailsResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetProgramDetailsListener extends BasePresentListener {

    void getProgramDetailsSuccess(GetProgramDetailsResponse programDetailsResponse);
}
