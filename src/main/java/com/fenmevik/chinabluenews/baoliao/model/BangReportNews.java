/*
 * Model of one page of published tip-offs: a status, then a DataBean wrapping the entries. Each
 * entry carries reporter, text, column, tracing status, and nested lists of images, videos and
 * editor replies, where one video can have several play paths. Entries report the fixed view type
 * "baoliaobang_secend_item" whatever the JSON holds, so every entry maps to one list layout.
 * Picture and video sizes are Strings and need parsing before any layout maths.
 */
package com.fenmevik.chinabluenews.baoliao.model;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.util.List;

/**
 * One page of published tip-offs (reportingList, parsed with fastjson). customAvatarSkinUrl is
 * filled on the client.
 */
public class BangReportNews {
    /**
     * Response status as text; nothing here checks it, so callers decide whether data is usable.
     */
    private String status;
    /**
     * null when the JSON has no data object.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This page's entries only; null rather than empty when the JSON omits the list.
         */
        private List<ReportingNewsListBean> reportingNewsList;

        public List<ReportingNewsListBean> getReportingNewsList() {
            return reportingNewsList;
        }

        public void setReportingNewsList(List<ReportingNewsListBean> reportingNewsList) {
            this.reportingNewsList = reportingNewsList;
        }

        /**
         * Implements ViewTypeItem, as BangBangCategory.DataBean does too, so items of both kinds
         * can be told apart by their view type.
         */
        public static class ReportingNewsListBean implements ViewTypeItem {
            private String pubId;
            private String userId;
            private String avatar;
            /**
             * Not parsed from the server data but set on the client; null until then.
             */
            private String customAvatarSkinUrl;
            private String reporter;
            private String time;
            private String boundColumnName;
            private String content;
            /**
             * Kept as text; this class gives its values no meaning.
             */
            private String tracingStatus;
            /**
             * Each of the three lists is null when the JSON leaves it out, so an entry may have
             * images, videos, replies, any mix, or none.
             */
            private List<ImagesBean> images;
            private List<VideosBean> videos;
            private List<RepliesBean> replies;

            /**
             * A constant with no setter and no field behind it, so parsing cannot change it and
             * every entry reports the same key.
             */
            @Override
            public String getViewType() {
                return "baoliaobang_secend_item";
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setReporter(String reporter) {
                this.reporter = reporter;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getBoundColumnName() {
                return boundColumnName;
            }

            public void setBoundColumnName(String boundColumnName) {
                this.boundColumnName = boundColumnName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTracingStatus() {
                return tracingStatus;
            }

            public void setTracingStatus(String tracingStatus) {
                this.tracingStatus = tracingStatus;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            public void setReplies(List<RepliesBean> replies) {
                this.replies = replies;
            }

            /**
             * Size comes as text, e.g. width "1080" and height "720"; after parsing, a view 540 px
             * wide would need 360 px of height to keep that ratio.
             */
            public static class ImagesBean {
                private String url;
                private String width;
                private String height;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }

            /**
             * One video: a thumbnail, its size as text like the pictures, and its play paths.
             */
            public static class VideosBean {
                private String videoThumbnail;
                private String width;
                private String height;
                /**
                 * A list even for one video, so getting a URL means indexing it; an empty or null
                 * list gives nothing to play.
                 */
                private List<VideoPathBean> videoPath;

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public List<VideoPathBean> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<VideoPathBean> videoPath) {
                    this.videoPath = videoPath;
                }

                /**
                 * Wraps a single url, mirroring the objects inside the videoPath array.
                 */
                public static class VideoPathBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * One editor reply: who answered and the message; an entry with no replies has a null
             * or empty list.
             */
            public static class RepliesBean {
                private String editorName;
                private String msg;

                public String getEditorName() {
                    return editorName;
                }

                public void setEditorName(String editorName) {
                    this.editorName = editorName;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }
        }
    }
}
