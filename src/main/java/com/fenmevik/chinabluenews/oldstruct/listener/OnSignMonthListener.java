package com.fenmevik.chinabluenews.oldstruct.listener;

import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean;

/**
 * A month page of the sign-in calendar loaded its data (null on failure), or a missed day was
 * signed in afterwards.
 */
public interface OnSignMonthListener {
    void signMonthRefresh(int position, SignMonthBean.DataDTO data);

    void supplementarySignSuccess();
}
