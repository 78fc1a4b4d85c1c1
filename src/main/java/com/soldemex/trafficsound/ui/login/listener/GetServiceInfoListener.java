/*
 * Callback contract whose one success method delivers a ServiceInfoResponse to the implementer,
 * extending BasePresentListener.
 */
package com.soldemex.trafficsound.ui.login.listener;

import cn.com.zenvifen.network.model.response.ServiceInfoResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetServiceInfoListener  extends BasePresentListener {
    void getServiceInfoSuccess(ServiceInfoResponse data);
}
