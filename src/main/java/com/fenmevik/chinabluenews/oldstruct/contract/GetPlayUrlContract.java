package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.presenter.GetPlayUrlPresenter;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetching the play addresses of a channel; the view gets the streams, or null on failure.
 */
public interface GetPlayUrlContract {

    interface View {
        void getPlayUrlSuccess(ArrayList<GetPlayUrlPresenter.M3u8Bean> m3u8Beans);

        /**
         * The TV page sections by key; views that show no sections ignore it.
         */
        default void getDataSuccess(Map<String, List<ViewTypeItem>> items) {
        }
    }

    interface Presenter {
        void getPlayUrl(String channelId);

        void getPlayUrl(String channelId, String type);
    }
}
