/*
 * Delivers an OfficialFocusListResponse to the implementer, the data that rows such as
 * AttentionAnchorAdapter's use.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.OfficialFocusListResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 关注列表
 */

public interface GetFocusListListener extends BasePresentListener {
    void getFocusListSuccess(OfficialFocusListResponse officialFocusListResponse);
}
