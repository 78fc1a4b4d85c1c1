package com.fenmevik.chinabluenews.oldstruct.contract;

/**
 * What every contract view shares: screens that are driven by a presenter receive it here; the
 * others keep no presenter.
 */
public interface BaseView {
    default void setPresenter(Object presenter) {
    }
}
