// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry here serves: only the members this app calls, written from its callers.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
