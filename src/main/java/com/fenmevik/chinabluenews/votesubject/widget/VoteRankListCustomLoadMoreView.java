package com.fenmevik.chinabluenews.votesubject.widget;

import com.fenmevik.chinabluenews.cityservice.CustomLoadMoreView;

/**
 * The load-more row of the vote ranking list: the app's common loading / failed (tap to retry) /
 * no-more row.
 */
public class VoteRankListCustomLoadMoreView extends CustomLoadMoreView {
}
