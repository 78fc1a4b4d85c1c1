/*
 * Callback that GetAddPlayCountPresenter invokes with the response after a play-count request
 * succeeds.
 */
package com.soldemex.trafficsound.ui.news.listener;

import cn.com.zenvifen.network.model.response.AddPlayCountResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetAddPlayCountListener extends BasePresentListener {
    void geiAddPlayCountSuccess(AddPlayCountResponse data);
}
