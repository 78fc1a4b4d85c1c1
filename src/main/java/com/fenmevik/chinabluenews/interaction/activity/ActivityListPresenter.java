package com.fenmevik.chinabluenews.interaction.activity;

/**
 * Presenter slot of the activity list. ActivityListFragment loads its pages itself
 * (MultipleHttpHandlerUtils.getActivityAndIsJoin), so nothing is asked of it.
 */
public class ActivityListPresenter {
}
