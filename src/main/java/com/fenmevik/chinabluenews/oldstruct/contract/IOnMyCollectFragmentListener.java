package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean;

import java.util.List;

/**
 * Told by a favourites page when its selection for deleting changed, when it loaded a page of data
 * (null on failure) and after it deleted items.
 */
public interface IOnMyCollectFragmentListener {
    void onDeletingCheck(int position, List<String> chooseList);

    void onLoadData(int position, int pageNum, UserFavoriteBean.DataBean dataBean);

    void onDeleteAfter(int position);
}
