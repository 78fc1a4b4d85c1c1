/*
 * Success callback for a read-status update; failures go to the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.message.listener;

import com.soldemex.common.base.BasePresentListener;

public interface GetUpdateReadStatusListener extends BasePresentListener {
    void getUpdateReadStatusSuccess();
}
