// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x and 3.x API in one), which no registry here serves: only the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
