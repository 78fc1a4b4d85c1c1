/*
 * Result callbacks for RouteConditionPresenter; every method is an empty default, so a view
 * overrides only the results of the requests it makes, while failures go to basicFailure.
 */
package com.soldemex.trafficsound.ui.travel.listener;

import cn.com.zenvifen.network.model.response.GetRoadConditionResponse;
import cn.com.zenvifen.network.model.response.ThirdPartRoadConditionBean;

import com.soldemex.common.base.BasePresentListener;

import java.util.List;

public interface RouteConditionListener extends BasePresentListener {
    default void postRouteConditionSuccess() {
    }

    default void getRoadConditionsListSuccess(GetRoadConditionResponse response) {
    }

    default void getRoadConditionFromThirdPartSuccess(List<ThirdPartRoadConditionBean.DataBean.RoadInfoBean> list){

    }
}
