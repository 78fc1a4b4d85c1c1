/*
 * Delivers a NormalResponse via driverAuditingSuccess to the implementer, extending the shared
 * BasePresentListener contract.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.NormalResponse;

import com.soldemex.common.base.BasePresentListener;

public interface DriverAuditingListener extends BasePresentListener {
    void driverAuditingSuccess(NormalResponse response);
}
