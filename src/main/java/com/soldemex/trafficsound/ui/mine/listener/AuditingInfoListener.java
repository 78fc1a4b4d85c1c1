/*
 * Callback through which an implementer receives an AuditingInfoResponse, on top of the
 * BasePresentListener contract.
 */
package com.soldemex.trafficsound.ui.mine.listener;

import cn.com.zenvifen.network.model.response.AuditingInfoResponse;

import com.soldemex.common.base.BasePresentListener;

public interface AuditingInfoListener extends BasePresentListener {
    void auditingInfoSuccess(AuditingInfoResponse response);
}
