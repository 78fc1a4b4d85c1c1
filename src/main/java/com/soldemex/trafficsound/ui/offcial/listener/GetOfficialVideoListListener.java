/*
 * Callback that hands the view the official video list response after a successful request.
 */
package com.soldemex.trafficsound.ui.offcial.listener;

import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetOfficialVideoListListener extends BasePresentListener {

    void getOfficialVideoSuccess(OfficialVideoListResponse response);
}
