/*
 * Callback that delivers an official number's detail response to the view once the request
 * succeeds.
 */
package com.soldemex.trafficsound.ui.offcial.listener;

import cn.com.zenvifen.network.model.response.OfficialNumberDetailResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetOfficialNumberDetailListener extends BasePresentListener {

    void getOfficialNumDetailSuccess(OfficialNumberDetailResponse response);
}
