/*
 * Click callbacks for comment lists, written as Java 8 default methods, so a class overrides any
 * subset and a caller can invoke every method on any listener. Most take one position. The
 * dPosition/cPosition ones take two, and onItemMoved takes the start and end index of a move.
 */
package com.soldemex.trafficsound._interface;

import android.view.View;

/**
 * Taps on the parts of a comment or post row. Rows implement the ones they handle; the others
 * do nothing.
 */
public interface CommentActionListener {
    default void onAllCommentClick(View view, int position) {
    }

    default void onCommentClick(View view, int position) {
    }

    default void onPraiseClick(View view, int position) {
    }

    default void onVideoClick(View view, int position) {
    }

    default void onUserPicClick(View view, int position) {
    }

    default void onDeleteClick(View view, int position) {
    }

    default void onShareClick(View view, int position) {
    }

    default void onHeaderClick(View view, int position) {
    }

    default void onHeaderLongClick(View view, int position) {
    }

    default void onReplyClick(View view, int position) {
    }

    default void onPictureClick(View view, int position) {
    }

    default void onToggleClick(View view, int position) {
    }

    default void onLikeClick(View view, int position) {
    }

    default void onReportClick(View view, int position) {
    }

    default void onDeleteComment(View view, int dPosition, int cPosition) {
    }

    default void onCopyComment(View view, int dPosition, int cPosition) {
    }

    default void onCommentLongClick(View view, int dPosition, int cPosition) {
    }

    default void onCommentDoubleClick(View view, int dPosition, int cPosition) {
    }

    default void onItemMoved(View view, int fromPosition, int toPosition) {
    }

    default void onItemChanged(View view, int position, int key) {
    }

    default void onProgressChange(View view, int recordTime, int position) {
    }

    default void onSeekChange(View view, int max, int position) {
    }
}
