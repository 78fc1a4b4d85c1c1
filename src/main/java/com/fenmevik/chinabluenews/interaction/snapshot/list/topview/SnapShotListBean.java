/*
 * Holds one parsed page of the snapshot list response: a status string and a data part with a
 * waterMark and a list of nodes. Each node carries its ids, texts, media lists and like state.
 * Apart from the getters, only the avatar skin URL and the like-related fields have setters, so
 * those are the values the client may change on a node after parsing. hasVideo is the one derived
 * value.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list.topview;

import java.util.List;

/**
 * One page of snapshots / tip-offs (getSnapshot, also the keyword search). customAvatarSkinUrl,
 * hotPraiseNum, praiseLike and loadLike are filled on the client.
 */
public class SnapShotListBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String waterMark;
        /**
         * Stays null unless filled, so check it before iterating.
         */
        private List<NodeListBean> nodeList;

        public String getWaterMark() {
            return waterMark;
        }

        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        /**
         * One snapshot item. Counts such as likeNum and hotPraiseNum are held as strings, so any
         * arithmetic on them needs parsing first.
         */
        public static class NodeListBean {
            private String pubId;
            private String userId;
            private String avatar;
            private String customAvatarSkinUrl;
            private String newsType;
            private String channelId;
            private String channelName;
            private String title;
            private String subTitle;
            private String thumbnail;
            private String commentUuid;
            /**
             * likeStatus and likeNum are writable, so a node's shown like state can be changed in
             * place without reloading the page.
             */
            private String likeStatus;
            private String likeNum;
            /**
             * Defaults to false when never set.
             */
            private boolean forbidPraising;
            private List<ImagesBean> images;
            /**
             * images and videos may each be null, independently of each other.
             */
            private List<VideosBean> videos;
            private String hotPraiseNum;
            private boolean praiseLike;
            private boolean loadLike;

            /**
             * True only for a non-null, non-empty videos list. Images are not checked, so a node
             * with both images and one video counts as video. For example, videos = [] gives
             * false, and a videos list of size 1 gives true.
             */
            public boolean hasVideo() {
                return videos != null && videos.size() > 0;
            }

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

            /**
             * The only avatar field with a setter; avatar itself is fixed after parsing.
             */
            public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
                this.customAvatarSkinUrl = customAvatarSkinUrl;
            }

            public String getNewsType() {
                return newsType;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getCommentUuid() {
                return commentUuid;
            }

            public String getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(String likeStatus) {
                this.likeStatus = likeStatus;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public boolean isForbidPraising() {
                return forbidPraising;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * May be null; hasVideo guards against both null and empty before indexing.
             */
            public List<VideosBean> getVideos() {
                return videos;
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

            public static class ImagesBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * A video has a thumbnail and a list of playable paths, and that list may be null.
             */
            public static class VideosBean {
                private String videoThumbnail;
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
}
