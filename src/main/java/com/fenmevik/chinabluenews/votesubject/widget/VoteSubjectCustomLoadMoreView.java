package com.fenmevik.chinabluenews.votesubject.widget;

import com.fenmevik.chinabluenews.cityservice.CustomLoadMoreView;

/**
 * The load-more row of the vote search list, also used by the tip-off and payment lists: the
 * app's common loading / failed (tap to retry) / no-more row.
 */
public class VoteSubjectCustomLoadMoreView extends CustomLoadMoreView {
}
