package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class OnDemandListItem implements Serializable {
    private String channels;
    private String nodes;

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public static class ChannelsBean implements Serializable {
    }
}
