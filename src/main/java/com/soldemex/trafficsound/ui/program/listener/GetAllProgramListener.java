/*
 * Callback a view implements to receive the full program list from GetAllProgramPresenter;
 * failures arrive through basicFailure.
 */
package com.soldemex.trafficsound.ui.program.listener;

import cn.com.zenvifen.network.model.response.AllProgramResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetAllProgramListener extends BasePresentListener {

    void getAllProgramList(AllProgramResponse allProgramResponse);
}
