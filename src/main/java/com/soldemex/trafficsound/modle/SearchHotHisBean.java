/*
 * Holds a list of saved search entries under data.search. Each entry has a text, coordinates kept
 * as strings, an address, type codes and an id. No setters exist, so an entry is filled by the
 * nine-argument constructor or, after the empty constructor, from outside this class.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class SearchHotHisBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchBean> search;

        public List<SearchBean> getSearch() {
            return search;
        }

        public static class SearchBean {
            private String content;
            private String longitude;
            private String latitude;
            private String address;
            private String searchType;
            private int type;
            private String roadType;
            private String id;
            private String createTime;

            /**
             * Leaves every String null and type at 0.
             */
            public SearchBean() {
            }

            /**
             * The arguments are positional and not in field order: id comes second, latitude comes
             * before longitude, type is the only int, and address is last. Swapping two String
             * arguments still compiles, so check the order at each call.
             */
            public SearchBean(String content, String id, String latitude, String longitude, String roadType, int type, String searchType, String createTime, String address) {
                this.content = content;
                this.id = id;
                this.latitude = latitude;
                this.longitude = longitude;
                this.roadType = roadType;
                this.type = type;
                this.searchType = searchType;
                this.createTime = createTime;
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getAddress() {
                return address;
            }

            public String getSearchType() {
                return searchType;
            }

            public int getType() {
                return type;
            }

            public String getRoadType() {
                return roadType;
            }

            public String getId() {
                return id;
            }
        }
    }
}
