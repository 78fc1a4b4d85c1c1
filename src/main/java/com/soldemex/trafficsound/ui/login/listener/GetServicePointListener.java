/*
 * Callback contract whose one success method delivers a ServicePointResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.ServicePointResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetServicePointListener  extends BasePresentListener {
    void getServicePointSuccess(ServicePointResponse data);
}
