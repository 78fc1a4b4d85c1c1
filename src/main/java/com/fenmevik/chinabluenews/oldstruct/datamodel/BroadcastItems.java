/*
 * The outer class holds nothing. Its nested ChannelsBean is a serializable channel entry with a
 * name and an image string, each read and written through plain accessors.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class BroadcastItems implements Serializable {

    public static class ChannelsBean implements Serializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
