/*
 * Pairs a View with a Presenter. The presenter's two requests correspond to the view's two success
 * callbacks, and both callbacks deliver lists of the same ContentsBean type.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;

import java.util.ArrayList;

/**
 * 全屏短视频页：栏目短视频列表、单条新闻的视频
 */
public interface ShortVideoTxPlayerContract {

    interface View {
        void loadColumnNewsSuccess(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> response);

        void loadNewsDetailSuccess(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> response);
    }

    interface Presenter {
        void getColumnNews(String columnId, String siteId, int rank);

        void getNewsDetail(String newsId);
    }
}
