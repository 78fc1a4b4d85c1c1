/*
 * Callback contract whose one success method delivers a PreferListResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.PreferListResponse;

import com.soldemex.common.base.BasePresentListener;

public interface PreferListListener extends BasePresentListener {
    void getPreferListSuccess(PreferListResponse data);
}
