package com.fenmevik.chinabluenews.votesubject.widget;

import com.fenmevik.chinabluenews.cityservice.CustomLoadMoreView;

/**
 * The load-more row of a vote topic's option list: the app's common loading / failed (tap to
 * retry) / no-more row.
 */
public class VoteSubjectCustomLoadMoreView1 extends CustomLoadMoreView {
}
