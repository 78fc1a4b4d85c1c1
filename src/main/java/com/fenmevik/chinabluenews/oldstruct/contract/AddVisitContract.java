package com.fenmevik.chinabluenews.oldstruct.contract;

/**
 * A detail screen whose opening is counted as a visit.
 */
public interface AddVisitContract {

    interface View {
    }
}
