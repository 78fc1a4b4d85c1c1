/*
 * Holds a list of search results under data. Each result has an id, an int type, a name, lat and
 * log strings, an address and content, all read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class SearchInterfaceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int type;
        private String name;
        private String lat;
        private String log;
        private String address;
        private String content;

        public DataBean() {
        }

        /**
         * Sets every field except name, so getName() returns null for results built here. lat
         * comes before log in the argument list.
         */
        public DataBean(String id, String content, int type, String lat, String log, String address) {
            this.id = id;
            this.content = content;
            this.type = type;
            this.lat = lat;
            this.log = log;
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLog() {
            return log;
        }

        public String getAddress() {
            return address;
        }
    }
}
