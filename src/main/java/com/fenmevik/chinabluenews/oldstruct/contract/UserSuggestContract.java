/*
 * Declares one view callback, which receives a ResultMsgItem result.
 */
package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;

public interface UserSuggestContract {

    interface View {
        void setSuggestView(ResultMsgItem item);
    }
}
