// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel requestRemeasureHeightFor(RefreshInternal internal);

    /** Sets the layout's state (a two-level header turns a pull into ReleaseToTwoLevel, an open floor into TwoLevel). */
    RefreshKernel setState(RefreshState state);

    /** Moves the content and the header to spinner px below the top, as a pull does. */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
