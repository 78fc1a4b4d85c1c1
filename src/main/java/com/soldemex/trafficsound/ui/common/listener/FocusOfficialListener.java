/*
 * Callback for the follow-official request; success delivers an AddPlayCountResponse, and failures
 * use the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.common.listener;

import cn.com.zenvifen.network.model.response.AddPlayCountResponse;

import com.soldemex.common.base.BasePresentListener;

public interface FocusOfficialListener extends BasePresentListener {
    void focusOfficialSuccess(AddPlayCountResponse play);
}
