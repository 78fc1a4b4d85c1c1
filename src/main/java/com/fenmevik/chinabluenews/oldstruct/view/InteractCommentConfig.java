package com.fenmevik.chinabluenews.oldstruct.view;

import com.fenmevik.userlibrary.comment.ListCommentBean;

import java.util.Map;

/**
 * The first page of the interaction comments per object id, for the host list and for all
 * comments, kept while the app runs so a reopened page shows them at once.
 */
public class InteractCommentConfig {
    public static Map<String, ListCommentBean> commentHostMap;
    public static Map<String, ListCommentBean> commentMap;
}
