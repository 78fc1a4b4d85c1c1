/*
 * getListData is answered through getDataSuccess with the map; a missing key means that section
 * had no data.
 */
package com.fenmevik.chinabluenews.looktv.contract;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.util.HashMap;
import java.util.List;

/**
 * 看电视直播页的列表数据：频道（tv_channel）、热门栏目（tv_column）、电视新闻（tv_news）
 */
public interface LookTvLiveListDataContract {

    interface View {
        void getDataSuccess(HashMap<String, List<ViewTypeItem>> map);
    }

    interface Presenter {
        void getListData();
    }
}
