package com.fenmevik.chinabluenews.interaction.activity;

/**
 * Item type of the activity list contract (CommomListContract). The list itself now loads as
 * ActivityBean pages through MultipleHttpHandlerUtils, so no item of this type is filled.
 */
public class ActivityListItems {
}
