package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;

/**
 * A comment list that also posts comments and praises.
 */
public interface CommentListExtraContract {

    interface View extends BaseView {
        void PostCommentView(PostCommentResult postCommentResult);

        void addPraiseView(String code);
    }
}
