package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;

/**
 * A subject (topic) page: its praise and favourite state and the opening of one of its news.
 */
public interface SubjectContract {

    interface View {
        void addPraiseView(String code);

        void getFavourite(boolean isFavourite);

        void setFavouriteSubject(boolean isFavourite);

        void startNewsActivity(NewsListItems.NewsListBean bean);
    }
}
