/*
 * Response model of one snapshot's detail: the envelope status and a data object. data carries the
 * author, channel, body, share info, and lists of images, videos and TalkWords. Server fields are
 * read-only. The four client fields have setters and start as null or false.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import com.fenmevik.chinabluenews.talkword.TalkWords;

import java.util.List;

/**
 * Detail of one snapshot (getSnapshotDetail). customAvatarSkinUrl, hotPraiseNum, praiseLike and
 * loadLike are filled on the client (avatar skin and the like status fetched once per bean).
 */
public class SnapShotDetailBean {
    private String status;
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
         * null means no skin has been set yet; avatar still holds the server's image.
         */
        private String customAvatarSkinUrl;
        private String newsType;
        private String newsChannelId;
        private String channelId;
        private String channelName;
        private String siteId;
        private String title;
        private String thumbnail;
        private String htmlText;
        private String publishTime;
        private String source;
        private String commentUuid;
        /**
         * allowComment and likeStatus are Strings, not booleans; compare them with equals.
         */
        private String allowComment;
        /**
         * Forward count as text; parse it before doing arithmetic.
         */
        private String appForwardCount;
        /**
         * A real boolean read through isCanShare(), false when unset. In ActivityDetailBean, by
         * contrast, a missing forbidShare allows sharing.
         */
        private boolean canShare;
        private String likeStatus;
        private String watermark;
        private ShareInfoBean shareInfo;
        /**
         * Each list is null until filled, so check it before iterating or calling size.
         */
        private List<ImagesBean> images;
        private List<VideosBean> videos;
        private List<TalkWords> talkWords;
        /**
         * Kept as text like the server's counts, so any increment after a like means parsing and
         * writing back.
         */
        private String hotPraiseNum;
        /**
         * praiseLike holds the fetched result and loadLike marks that the fetch was done. Both
         * start false, so a bean not yet fetched reads as not liked.
         */
        private boolean praiseLike;
        private boolean loadLike;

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

        public String getNewsType() {
            return newsType;
        }

        public String getNewsChannelId() {
            return newsChannelId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getHtmlText() {
            return htmlText;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSource() {
            return source;
        }

        public String getCommentUuid() {
            return commentUuid;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public String getAppForwardCount() {
            return appForwardCount;
        }

        public boolean isCanShare() {
            return canShare;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getWatermark() {
            return watermark;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public List<TalkWords> getTalkWords() {
            return talkWords;
        }

        public String getHotPraiseNum() {
            return hotPraiseNum;
        }

        public void setHotPraiseNum(String hotPraiseNum) {
            this.hotPraiseNum = hotPraiseNum;
        }

        public boolean isPraiseLike() {
            return praiseLike;
        }

        public void setPraiseLike(boolean praiseLike) {
            this.praiseLike = praiseLike;
        }

        public boolean isLoadLike() {
            return loadLike;
        }

        public void setLoadLike(boolean loadLike) {
            this.loadLike = loadLike;
        }

        /**
         * Share fields for this snapshot; the bean is null unless filled.
         */
        public static class ShareInfoBean {
            private String shareTitle;
            private String shareUrl;
            private String sharePretext;
            private String shareIconUrl;

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getSharePretext() {
                return sharePretext;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class VideosBean {
            private String videoThumbnail;
            /**
             * A video has one thumbnail but a list of play paths. That list may be null or empty,
             * so get(0) needs a size check first.
             */
            private List<VideoPathBean> videoPath;

            public String getVideoThumbnail() {
                return videoThumbnail;
            }

            public List<VideoPathBean> getVideoPath() {
                return videoPath;
            }

            public static class VideoPathBean {
                private String playUrl;

                public String getPlayUrl() {
                    return playUrl;
                }
            }
        }
    }
}
