/*
 * Callback that receives the unchecked-news response; errors reach the inherited basicFailure
 * instead.
 */
package com.soldemex.trafficsound.ui.message.listener;

import cn.com.zenvifen.network.model.response.UnCheckNewsResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetUncheckNewsListener extends BasePresentListener {
    void getUncheckNewsSuccess(UnCheckNewsResponse unCheckNewsResponse);
}
