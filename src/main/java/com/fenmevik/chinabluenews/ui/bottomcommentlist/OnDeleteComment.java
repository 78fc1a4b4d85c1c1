package com.fenmevik.chinabluenews.ui.bottomcommentlist;

import com.fenmevik.userlibrary.comment.ListCommentBean;

/**
 * The user deleted one of their comments in the comment list sheet.
 */
public interface OnDeleteComment {
    void onDelete(ListCommentBean.DataBean.ListBean comment);
}
