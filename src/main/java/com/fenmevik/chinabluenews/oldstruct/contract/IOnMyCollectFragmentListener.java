package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean;

/**
 * Told by a favourites page when it loaded a page of data (null on failure) and after it deleted
 * items.
 */
public interface IOnMyCollectFragmentListener {
    void onLoadData(int position, int pageNum, UserFavoriteBean.DataBean dataBean);

    void onDeleteAfter(int position);
}
