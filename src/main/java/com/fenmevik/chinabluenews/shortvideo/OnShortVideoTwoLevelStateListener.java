/*
 * Matches SmartRefreshLayout's state-change signature, passing the layout together with the
 * previous and new RefreshState.
 */
package com.fenmevik.chinabluenews.shortvideo;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 短视频页二楼（下拉展开的全部/订阅页）状态变化
 */
public interface OnShortVideoTwoLevelStateListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
