// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x and 3.x API in one), which no registry here serves: only the members this app calls, written from its callers.
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** 3.x listener type; the same callback as 2.x BaseQuickAdapter.OnItemChildClickListener. */
public interface OnItemChildClickListener extends BaseQuickAdapter.OnItemChildClickListener {
}
