// Stand-in for BottomBar (roughike, com.roughike.bottombar), which no registry here serves: only the members this app calls, written from its callers.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
