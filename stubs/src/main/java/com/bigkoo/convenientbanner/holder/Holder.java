// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry here serves: only the members this app calls, written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** One page of the banner: the view is made once, then filled with the page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
