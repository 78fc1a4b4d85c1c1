/*
 * Callback that receives the response after a message is marked read; failures use the inherited
 * basicFailure.
 */
package com.soldemex.trafficsound.ui.message.listener;

import cn.com.zenvifen.network.model.response.UserMessageResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetMessageReadListener extends BasePresentListener {
    void getMessageReadSuccess(UserMessageResponse userMessageResponse);
}
