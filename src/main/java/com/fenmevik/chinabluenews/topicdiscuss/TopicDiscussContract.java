package com.fenmevik.chinabluenews.topicdiscuss;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.fenmevik.userlibrary.entity.BaseEntity;

/**
 * Contract of the topic discussion screen. Every load reports back, with null when it failed.
 */
public interface TopicDiscussContract {

    interface View {
        void loadCommonNewsDetailSuccess(CommonNewsDetail.DataBean data);

        void loadSubjectDiscussionSuccess(TopicDiscussEntity.DataDTO data);

        void loadSquareCommentListSuccess(ListCommentBean data);

        void loadBackCommentListSuccess(ListCommentBean data);

        void loadSubmitSubjectDiscussionSuccess(BaseEntity data);
    }
}
