/*
 * Holds the channel list and a list of node strings for the on-demand page. Each ChannelsBean has
 * a name and a selection marker. Both lists are kept by reference and are null when not set.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

public class OnDemandListItem implements Serializable {
    private List<ChannelsBean> channels;
    private List<String> nodes;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public List<String> getNodes() {
        return nodes;
    }

    public void setNodes(List<String> nodes) {
        this.nodes = nodes;
    }

    public static class ChannelsBean implements Serializable {
        /**
         * The selection marker is a string, not a boolean, so callers must test its text.
         */
        private String isSelected;
        private String name;

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
