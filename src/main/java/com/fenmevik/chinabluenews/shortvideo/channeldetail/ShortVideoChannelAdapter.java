/*
 * Adds nothing beyond its constructor, which fixes the CategoryAdapter type argument; all other
 * behaviour is inherited.
 */
package com.fenmevik.chinabluenews.shortvideo.channeldetail;

import android.content.Context;

import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;

/**
 * 短视频频道页列表：按短视频栏目（categoryType 9）的样式显示，点击进入全屏短视频
 */
public class ShortVideoChannelAdapter extends CategoryAdapter {

    public ShortVideoChannelAdapter(Context context) {
        super(context, "9");
    }
}
