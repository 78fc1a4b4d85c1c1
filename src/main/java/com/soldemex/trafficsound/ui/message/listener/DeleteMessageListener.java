/*
 * Success callback for deleting a message; failures come through the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.message.listener;

import com.soldemex.common.base.BasePresentListener;

public interface DeleteMessageListener extends BasePresentListener {
    void deleteMessageSuccess();
}
