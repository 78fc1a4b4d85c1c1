/*
 * Callback through which GetHistroyPresenter hands over a loaded HistoryResponse; failures arrive
 * through the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.search.listener;

import cn.com.zenvifen.network.model.response.HistoryResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 搜索历史纪录回调
 */
public interface GetHistroyListener extends BasePresentListener {

    void getHotSuccess(HistoryResponse historyResponse);
}
