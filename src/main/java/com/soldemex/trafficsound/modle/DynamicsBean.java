/*
 * Read-only holder for one post's data inside a data field: host name and image, text, creation
 * date, location, a praise value and a list of image Strings. No code here sets any field, so
 * absent values stay null or 0.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class DynamicsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPraise;
        private String hostImg;
        private String hostName;
        private String content;
        private String createDate;
        private String location;
        /**
         * Praise is kept as a String here, while isPraise is an int.
         */
        private String praise;
        private List<String> dynamicImg;

        public int getIsPraise() {
            return isPraise;
        }

        public String getHostImg() {
            return hostImg;
        }

        public String getHostName() {
            return hostName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getLocation() {
            return location;
        }

        public String getPraise() {
            return praise;
        }

        public List<String> getDynamicImg() {
            return dynamicImg;
        }
    }
}
