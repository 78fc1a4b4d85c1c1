/*
 * Lists road-condition search results with name, address, and the distance from a reference point
 * fixed at construction.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import cn.com.zenvifen.network.model.response.SearchTravelResponse;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 道路信息搜索的适配器
 */
public class SearchRoadConditionAdapter extends BaseQuickAdapter<SearchTravelResponse.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Reference latitude and longitude, set once in the constructor; every row's distance is
     * measured from this point.
     */
    final double mLat;
    final double mLog;

    public SearchRoadConditionAdapter(List<SearchTravelResponse.DataBeanX.DataBean> data, double lat, double log) {
        super(R.layout.item_travel_search, data);
        mLat =  lat;
        mLog = log;
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchTravelResponse.DataBeanX.DataBean dataBean) {
        //具体位置
        if (dataBean.getAddress() != null) {
            holder.setText(R.id.tv_detail_address, dataBean.getAddress());
        } else {
            holder.setText(R.id.tv_detail_address, "");
        }
        if (dataBean.getName() != null) {
            holder.setText(R.id.tv_name, dataBean.getName());
        } else {
            holder.setText(R.id.tv_name, "");
        }

        //距离计算
        if (dataBean.getLat() != null && !dataBean.getLat().isEmpty() && dataBean.getLog() != null && !dataBean.getLog().isEmpty()) {
            double lat = Double.parseDouble(dataBean.getLat());
            double log = Double.parseDouble(dataBean.getLog());
            LatLng p1 = new LatLng(lat, log);
            LatLng p2 = new LatLng(mLat, mLog);
            // DistanceUtil.getDistance returns meters.
            double distance = DistanceUtil.getDistance(p1, p2);
            DecimalFormat df = null;
            // Above 1000 m the distance shows in kilometers to one decimal, so 1234.5 gives 1.2km.
            // Otherwise it shows whole meters: 856.7 gives 857m, and exactly 1000 gives 1000m. Two
            // spaces follow the unit.
            if (distance > 1000) {
                df = new DecimalFormat("0.0");
                distance = distance / 1000;
                holder.setText(R.id.tv_distance, df.format(distance).concat("km  "));
            } else {
                df = new DecimalFormat("0");
                holder.setText(R.id.tv_distance, df.format(distance).concat("m  "));
            }
        } else {
            holder.setText(R.id.tv_distance, "");
        }
    }
}
