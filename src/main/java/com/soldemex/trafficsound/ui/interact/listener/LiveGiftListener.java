/*
 * Success callbacks for loading the gift list, buying a gift and giving praise; every failure goes
 * to the inherited basicFailure.
 */
package com.soldemex.trafficsound.ui.interact.listener;

import cn.com.zenvifen.network.model.response.LiveGiftResponse;

import com.soldemex.common.base.BasePresentListener;

public interface LiveGiftListener extends BasePresentListener {
    void getGiftListSuccess(LiveGiftResponse response);

    void giftBuySuccess();

    void givePraiseSuccess(int count);
}
