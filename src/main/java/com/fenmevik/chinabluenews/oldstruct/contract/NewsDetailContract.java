package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;

/**
 * A news detail screen: the detail, its hot comments, the favourite state and the answer to a
 * posted comment.
 */
public interface NewsDetailContract {

    interface View extends BaseView {
        void setData(NewsDetail newsDetail);

        void setHotComment(HotCommentModel hotCommentModel);

        void setFavourite(boolean isFavourite);

        void PostCommentView(PostCommentResult result);

        void showView();

        void showError();

        void showNoNetWork();

        void retry();
    }
}
