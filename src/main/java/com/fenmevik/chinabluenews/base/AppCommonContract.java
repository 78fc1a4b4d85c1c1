/*
 * Sets out what a list presenter and the screen showing its results must provide. The view side
 * covers refresh and load-more control, scrolling, switching between loading, content, empty and
 * error states, and installing an adapter. Default methods do nothing, so implementers override
 * only those they use.
 */
package com.fenmevik.chinabluenews.base;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.IBaseView;
import com.fenmevik.userlibrary.comment.ListCommentBean;

public interface AppCommonContract {

    interface Presenter {
        void onDestroy();
    }

    interface View extends IBaseView {
        Bundle getFragmentBundle();
        void setToolbarTitle(String title);
        void stopLoadMore();
        default void setEnableLoadMore(boolean flag){}
        /**
         * The int is a refresh outcome code: BlueAppCommonListFragment treats a positive value as
         * a count of new items, and -1, -2 and -3 as special cases.
         */
        void stopRefresh(int result);
        void scrollRecyclerViewToPos(int pos);
        void removeSelf();
        Context getContext();
        void autoRefresh();
        void getDataFail();
        void showLoading();
        void showContent();
        void showEmpty();
        void showError(int error);
        default void setRecycleViewMargin(int dip2px){}
        default void commentListLoadComplete(ListCommentBean listCommentBean){};
        default void showContent(boolean isNet){
        }
        default void showAllContent(NewBlueNewsColumnListEntity newBlueNewsColumnListEntity) { }
        void setRecyclerViewAdapter(RecyclerView.Adapter adapter);
    }
}
