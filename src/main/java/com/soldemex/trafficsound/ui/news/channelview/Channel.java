/*
 * Holds a channel's name together with a channelBelong value, an optional attached object and a
 * code. The two shorter constructors pass channelBelong 1, and the name-only one also passes a
 * null object, so all three construction paths end in the three-argument constructor.
 */
package com.soldemex.trafficsound.ui.news.channelview;

/**
 * 频道名
 */
public class Channel {
    String channelName;
    int channelBelong = 1;
    final Object obj;
    /**
     * Starts at -1 because no constructor sets it, so any other value must be assigned directly by
     * code in the same package.
     */
    int code = -1;//频道标识

    public Channel(String channelName) {
        this(channelName, 1, null);
    }

    public Channel(String channelName, Object obj) {
        this(channelName, 1, obj);
    }

    public Channel(String channelName, int channelBelong, Object obj) {
        this.channelName = channelName;
        this.channelBelong = channelBelong;
        this.obj = obj;
    }


    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


}
