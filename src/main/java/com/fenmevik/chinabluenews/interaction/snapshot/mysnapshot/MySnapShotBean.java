/*
 * Holds one parsed response listing a user's published snapshots: a status string and a data part
 * wrapping the list of items. Each item has its ids, title, state, cover and publish details, all
 * as strings with getters only.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import java.util.List;

/**
 * A user's published snapshots (getMyProductionList / getUserPublishingList). ugcStatus: 1 published,
 * 2 under review, 3 rejected; hasVideo "1" marks a video; originId is what a delete is sent for.
 */
public class MySnapShotBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless filled, so check it before iterating.
         */
        private List<UgcListBean> ugcList;

        public List<UgcListBean> getUgcList() {
            return ugcList;
        }

        public static class UgcListBean {
            private String pubId;
            private String originId;
            private String ugcTitle;
            /**
             * ugcStatus and hasVideo are strings, so compare them as text, e.g.
             * "1".equals(getHasVideo()), not as numbers.
             */
            private String ugcStatus;
            private String hasVideo;
            private String coverPath;
            /**
             * publishTime is kept as unparsed text.
             */
            private String publishTime;
            private String categoryName;

            public String getPubId() {
                return pubId;
            }

            public String getOriginId() {
                return originId;
            }

            public String getUgcTitle() {
                return ugcTitle;
            }

            public String getUgcStatus() {
                return ugcStatus;
            }

            public String getHasVideo() {
                return hasVideo;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
