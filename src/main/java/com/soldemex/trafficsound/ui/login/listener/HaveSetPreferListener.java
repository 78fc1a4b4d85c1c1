/*
 * Callback contract whose single method, which has no Success suffix, receives a
 * HaveSetPreferResponse; it extends BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.HaveSetPreferResponse;

import com.soldemex.common.base.BasePresentListener;

public interface HaveSetPreferListener extends BasePresentListener {
    void haveSetPrefer(HaveSetPreferResponse data);
}
