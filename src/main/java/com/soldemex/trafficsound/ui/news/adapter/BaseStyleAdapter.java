package com.soldemex.trafficsound.ui.news.adapter;

import android.view.ViewGroup;

import com.soldemex.trafficsound.ui.news.channelview.Channel;
import com.soldemex.trafficsound.ui.news.channelview.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gives ChannelView its channels (first group: my channels, the others: channels to add) and the
 * look of one channel in each state.
 */
public abstract class BaseStyleAdapter<VH extends ViewHolder> {

    public abstract VH createStyleView(ViewGroup parent, String name);

    public abstract LinkedHashMap<String, List<Channel>> getChannelData();

    /** A channel that can be added. */
    public abstract void setNormalStyle(VH holder);

    /** One of my channels outside the edit state. */
    public abstract void setMineStyle(VH holder);

    /** One of the fixed channels at the start of my channels. */
    public abstract void setFixedStyle(VH holder);

    /** One of my channels that can be removed in the edit state. */
    public abstract void setEditStyle(VH holder);

    /** The channel being touched in the edit state. */
    public abstract void setFocusedStyle(VH holder);
}
