/*
 * Success callback for a live room's goods list. Its empty default body means an implementer that
 * does not override it drops the result.
 */
package com.soldemex.trafficsound.ui.live.listener;

import cn.com.zenvifen.network.model.response.LiveShoppingResponse;

import com.soldemex.common.base.BasePresentListener;

/**
 * 直播间商品列表Listener
 */
public interface LiveGoodsListListener extends BasePresentListener {
    default void getLiveGoodsListSuccess(LiveShoppingResponse liveShoppingResponse){}
}
