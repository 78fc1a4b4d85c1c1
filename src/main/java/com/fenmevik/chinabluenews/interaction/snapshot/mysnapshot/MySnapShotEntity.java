package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

/**
 * Items of the older "my snapshots" list: contUrl is the item's id for the detail page, status "1" a
 * published one.
 */
public class MySnapShotEntity {
    public static class ContListsBean {
        private String contUrl;
        private String newsType;
        private String status;

        public String getContUrl() {
            return contUrl;
        }

        public String getNewsType() {
            return newsType;
        }

        public String getStatus() {
            return status;
        }
    }
}
