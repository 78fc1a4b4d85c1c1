/*
 * Declares only a View interface, which exposes its UI objects and news list and receives tab
 * selections; no presenter type belongs to this contract.
 */
package com.fenmevik.chinabluenews.looktv.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.util.List;

/**
 * 看电视直播页：列表与电视新闻（热播）数据
 */
public interface LookTvLiveContract {

    interface View {
        Context getContext();

        RecyclerView getRecyclerView();

        /**
         * 电视新闻列表（标题 cell + 新闻）
         */
        List<ViewTypeItem> geRrankPlayNodeList();

        void onTabSelected(int position);
    }
}
