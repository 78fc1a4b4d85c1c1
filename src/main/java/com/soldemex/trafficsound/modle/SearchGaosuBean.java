/*
 * Holds one search answer as read-only data: data carries the strings content, location and
 * roadType. No method here assigns a field, so each getter returns null until the field is filled
 * from outside.
 */
package com.soldemex.trafficsound.modle;

public class SearchGaosuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String location;
        private String roadType;

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }

        public String getRoadType() {
            return roadType;
        }
    }
}
