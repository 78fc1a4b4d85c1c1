// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x and 3.x API in one), which no registry here serves: only the members this app calls, written from its callers.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

/** The 3.x holder: the same members as the 2.x one. */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
