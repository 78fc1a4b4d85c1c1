/*
 * Plain data record pairing a type, TITLE or CHANNEL, with a coordinate, a group index and a
 * Channel.
 */
package com.soldemex.trafficsound.ui.news.channelview;

import android.graphics.PointF;

/**
 * 频道属性类
 */
public class ChannelAttr {
    static final int TITLE = 1;
    static final int CHANNEL = 2;
    int type;
    PointF coordinate;
    int groupIndex;
    Channel channel;
}
