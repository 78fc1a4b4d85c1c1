package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import android.content.Context;

import com.fenmevik.chinabluenews.bluemediamain.bean.DiscoverEntity;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;

/**
 * Contract of the two-pane blue-media-plus channel screen: a column of channel names on the left,
 * the chosen entry's channels on the right.
 */
public interface BlueMediaPlusContract {

    interface View {
        Context getContext();

        void setBlueMediaPlusChannel(BlueMediaPlusChannel blueMediaPlusChannel);

        void setChannelListAdapter(BlueMediaPlusChannelListAdapter blueMediaPlusChannelListAdapter);

        void noDiscoverChannelEnity();

        void showDiscoverChannelEnity();

        void setDiscoverEntity(DiscoverEntity discoverEntity);

        void noDiscoverEnity();

        void showView();
    }
}
