/*
 * Holds the answer to one tip-off detail request: a status string and a DataBean with the report,
 * its handling steps, the editors' replies, its images and its videos. The nested classes only
 * hold values and hand them out through getters. Only customAvatarSkinUrl has a setter, so every
 * other value comes from code that fills the fields directly, and any field left unset reads as
 * null. Each list getter returns the stored list itself, not a copy, so a caller that changes it
 * changes this object too.
 */
package com.fenmevik.chinabluenews.baoliao.model;

import java.util.List;

/**
 * Detail of one tip-off (getReportingDetail): the report itself, its handling steps (tracings),
 * the editors' replies and its media. customAvatarSkinUrl is filled on the client.
 */
public class ReportNewsDetail {
    /**
     * Kept as raw text; nothing here compares it, so callers decide which values mean success
     * before they read data.
     */
    private String status;
    /**
     * Null unless it was filled, so callers must check it before going into its fields.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pubId;
        private String userId;
        private String avatar;
        /**
         * This is the only field a caller can change after the object exists; every other field
         * has only a getter.
         */
        private String customAvatarSkinUrl;
        private String reporter;
        private String time;
        private String boundColumnName;
        private String content;
        /**
         * A single status string, separate from the tracings list; nothing in this class keeps the
         * two in step.
         */
        private String tracingStatus;
        private List<TracingsBean> tracings;
        private List<RepliesBean> replies;
        private List<ImagesBean> images;
        /**
         * Each entry has a thumbnail, a size and its own list of paths, so one video can carry
         * several urls.
         */
        private List<VideosBean> videos;

        public String getPubId() {
            return pubId;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCustomAvatarSkinUrl() {
            return customAvatarSkinUrl;
        }

        public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
            this.customAvatarSkinUrl = customAvatarSkinUrl;
        }

        public String getReporter() {
            return reporter;
        }

        public String getTime() {
            return time;
        }

        public String getBoundColumnName() {
            return boundColumnName;
        }

        public String getContent() {
            return content;
        }

        public String getTracingStatus() {
            return tracingStatus;
        }

        public List<TracingsBean> getTracings() {
            return tracings;
        }

        public List<RepliesBean> getReplies() {
            return replies;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class TracingsBean {
            private String statusName;

            public String getStatusName() {
                return statusName;
            }
        }

        public static class RepliesBean {
            private String editorName;
            private String msg;

            public String getEditorName() {
                return editorName;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class ImagesBean {
            private String url;
            /**
             * Width and height are strings, so code that sizes a view from them must parse them
             * and handle a missing or non-numeric value.
             */
            private String width;
            private String height;

            public String getUrl() {
                return url;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }
        }

        public static class VideosBean {
            private String videoThumbnail;
            private String width;
            private String height;
            /**
             * Null when unset and possibly empty, so a caller taking the first url must check the
             * list before indexing it.
             */
            private List<VideoPathBean> videoPath;

            public String getVideoThumbnail() {
                return videoThumbnail;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }

            public List<VideoPathBean> getVideoPath() {
                return videoPath;
            }

            public static class VideoPathBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
