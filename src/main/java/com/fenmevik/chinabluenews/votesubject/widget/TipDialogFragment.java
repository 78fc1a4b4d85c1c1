package com.fenmevik.chinabluenews.votesubject.widget;

/**
 * The vote pages' tip dialog (route /news/tip_dialogfragment): a CommonDialogFragment whose tip
 * view the opener supplies through setView.
 */
public class TipDialogFragment extends CommonDialogFragment {
}
