/*
 * Callback that receives the fetched message list response; failures use the inherited
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.message.listener;

import cn.com.zenvifen.network.model.response.MessageResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetMessageListener extends BasePresentListener {
    void getMessageSuccess(MessageResponse messageResponse);
}
