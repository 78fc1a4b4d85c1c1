/*
 * Response model for the hot live list: a status string and a data object whose likeListen list
 * holds entries with a name, cover, start time and details page, all as strings.
 */
package com.fenmevik.chinabluenews.broadcast;

import java.util.List;

/**
 * 广播页“猜你喜欢听”热门直播
 */
public class HotLiveRadioBean {

    /**
     * There are no setters, so these fields stay null unless something writes them directly, such
     * as a field-based JSON parser.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LikeListenBean> likeListen;

        public List<LikeListenBean> getLikeListen() {
            return likeListen;
        }

        public static class LikeListenBean {
            private String name;
            private String cover;
            private String startTime;
            private String detailsPage;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getDetailsPage() {
                return detailsPage;
            }
        }
    }
}
