/*
 * Receives NewsPresenter's two results, the banner-and-top list and the middle news list. Both
 * methods are abstract, so an implementer must handle each one.
 */
package com.soldemex.trafficsound.ui.news.listener;

import cn.com.zenvifen.network.model.response.MiddleNewsListResponse;
import cn.com.zenvifen.network.model.response.NewsBannerAndTopListResponse;

import com.soldemex.common.base.BasePresentListener;

public interface GetNewsTopListener extends BasePresentListener{
    void getNewsTopSuccess(NewsBannerAndTopListResponse data);
    void getMiddleNewsSuccess(MiddleNewsListResponse data);
}
