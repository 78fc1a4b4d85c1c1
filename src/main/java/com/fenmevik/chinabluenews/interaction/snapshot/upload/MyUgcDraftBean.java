/*
 * Holds one parsed draft response: a status string and a data part with the draft's title, intro,
 * category, tags, memo and image list. Only the image's local path has a setter, so it is the one
 * field the client fills in after parsing.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import java.util.List;

/**
 * A saved snapshot draft (myUgcDraft). customLocationImagePath is the local copy of each draft
 * image, written on the client before the draft is shown for editing.
 */
public class MyUgcDraftBean {
    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String intro;
        private String categoryId;
        private String categoryName;
        private String tags;
        private String memo;
        /**
         * Null unless filled, so check it before iterating.
         */
        private List<ImageListDTO> imageList;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getTags() {
            return tags;
        }

        public String getMemo() {
            return memo;
        }

        public List<ImageListDTO> getImageList() {
            return imageList;
        }

        public static class ImageListDTO {
            /**
             * path is the draft's image as returned; the local copy goes in the field below.
             */
            private String path;
            /**
             * Stays null until setCustomLocationImagePath is called.
             */
            private String customLocationImagePath;

            public String getPath() {
                return path;
            }

            public String getCustomLocationImagePath() {
                return customLocationImagePath;
            }

            public void setCustomLocationImagePath(String customLocationImagePath) {
                this.customLocationImagePath = customLocationImagePath;
            }
        }
    }
}
