/*
 * Callback contract whose one success method hands the implementing view a NormalResponse, on top
 * of BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

public interface AddUserPreferListener  extends BasePresentListener {
    void addUserPreferSuccess(NormalResponse data);
}
