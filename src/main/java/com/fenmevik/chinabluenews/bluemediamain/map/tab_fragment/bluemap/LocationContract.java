package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.os.Bundle;

/**
 * Contract of the blue-media channel strip of one map region.
 */
public interface LocationContract {

    interface View {
        /**
         * The region name travels under "key_str1".
         */
        Bundle getBundle();

        void showView();

        void noData();

        void setChannelListAdapter(BlueLocationColumnListAdapter adapter);
    }
}
