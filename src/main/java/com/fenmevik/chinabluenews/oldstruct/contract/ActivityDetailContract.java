package com.fenmevik.chinabluenews.oldstruct.contract;

import com.fenmevik.chinabluenews.oldstruct.datamodel.ActivityDetailItems;

public interface ActivityDetailContract {

    interface View {
        void setData(ActivityDetailItems itemList);
    }
}
