package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;

/**
 * A live room: its detail, its streams (lines), the favourite state and posted comments.
 */
public interface NewsLiveDetailContract {

    interface View extends BaseView {
        void setData(NewsLiveListItems newsLiveListItems);

        void SetLiveMoreLinesView(LiveMoreLinesItem newsLiveItems);

        void setFavourite(boolean isFavourite);

        void PostCommentView(PostCommentResult result);

        void showNoNetwork();

        void showView();

        void retry();
    }
}
