/*
 * The view is given the result after a comment was posted.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;

public interface CommentContract {

    interface View {
        void PostCommentView(PostCommentResult postCommentResult);
    }
}
