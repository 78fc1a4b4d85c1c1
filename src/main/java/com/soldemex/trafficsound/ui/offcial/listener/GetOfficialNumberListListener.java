/*
 * Callback that hands the view the official number list response after a successful request.
 */
package com.soldemex.trafficsound.ui.offcial.listener;

import cn.com.zenvifen.network.model.response.OfficialNumberListResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetOfficialNumberListListener extends BasePresentListener {

    void getOfficialNumberListSuccess(OfficialNumberListResponse response);
}
