/*
 * Models a response for one television channel: an ExtInfoBean describing the channel, plus a list
 * of replay entries, each with a nested video. A caller goes through getData, then getExtInfo for
 * channel-level fields or getTvReplayOrderList for items, then each item's getVideo and
 * getVideoPath. Video path entries reuse BaseVideoUrlsBean from the player library without change,
 * so their fields and behaviour come from that class. ExtInfoBean also carries two read-only
 * display flags, one of which starts true. Apart from those flags, every member simply stores and
 * returns a field.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class TvChannelVideoBean implements Serializable {
    /**
     * A string that this class does not interpret, so success checks belong to the caller.
     */
    private String status;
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

    public static class DataBean implements Serializable {
        /**
         * Null until set; channel-level reads must check it separately from the list.
         */
        private DataBean.ExtInfoBean extInfo;
        /**
         * Stored by reference in the order supplied; may be null or empty.
         */
        private List<DataBean.TvReplayOrderListBean> tvReplayOrderList;

        public DataBean.ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(DataBean.ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public List<DataBean.TvReplayOrderListBean> getTvReplayOrderList() {
            return tvReplayOrderList;
        }

        public void setTvReplayOrderList(List<DataBean.TvReplayOrderListBean> tvReplayOrderList) {
            this.tvReplayOrderList = tvReplayOrderList;
        }

        /**
         * One replay entry. It repeats channel fields (channelLogo, channelName, channelId) on
         * each item, and these may match or differ from those in ExtInfoBean; this code does not
         * reconcile them.
         */
        public static class TvReplayOrderListBean implements Serializable {
            private String channelLogo;
            private String channelName;
            private String title;
            /**
             * Can be null even when the entry's text is filled; check it before calling
             * getVideoPath.
             */
            private DataBean.TvReplayOrderListBean.VideoBean video;
            private String pubId;
            private String newsChannelId;
            private String shareUrl;
            private String siteId;
            private String newsId;
            private String publishTime;
            private String shareIconUrl;
            private String sharePic;
            private String sharePretext;
            /**
             * Held as text; reading it as a number needs a parse by the caller that handles empty
             * input.
             */
            private String pv;
            private String channelId;

            public String getChannelLogo() {
                return channelLogo;
            }

            public void setChannelLogo(String channelLogo) {
                this.channelLogo = channelLogo;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public DataBean.TvReplayOrderListBean.VideoBean getVideo() {
                return video;
            }

            public void setVideo(DataBean.TvReplayOrderListBean.VideoBean video) {
                this.video = video;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
            }

            public String getSharePretext() {
                return sharePretext;
            }

            public void setSharePretext(String sharePretext) {
                this.sharePretext = sharePretext;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            /**
             * Unlike the video bean in RadioDemandDetailBean, this one has no title, only paths, a
             * thumbnail and a duration.
             */
            public static class VideoBean implements Serializable {
                private List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> videoPath;
                private String videoThumbnail;
                private String duration;

                public List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> videoPath) {
                    this.videoPath = videoPath;
                }

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                /**
                 * Declares no members of its own, so everything it holds is inherited from
                 * BaseVideoUrlsBean, and any change to that base class changes this type too.
                 */
                public static class VideoPathBean extends BaseVideoUrlsBean implements Serializable {
                }
            }
        }

        /**
         * Channel-level details. isSub and allowComment are strings rather than booleans, so
         * callers compare text values and must decide what an empty or null value means.
         */
        public static class ExtInfoBean implements Serializable {
            /**
             * An identifier kept as a string; nothing here checks its presence or format.
             */
            private String commentUuid;
            private String name;
            private String channelId;
            private String cover;
            private String desc;
            private String isSub;
            private String allowComment;

            public String getCommentUuid() {
                return commentUuid;
            }

            public void setCommentUuid(String commentUuid) {
                this.commentUuid = commentUuid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIsSub() {
                return isSub;
            }

            public void setIsSub(String isSub) {
                this.isSub = isSub;
            }

            public String getAllowComment() {
                return allowComment;
            }

            public void setAllowComment(String allowComment) {
                this.allowComment = allowComment;
            }

            /**
             * Neither this field nor showThumbnail has a setter in this class, so values other
             * than the defaults can only arrive through code that writes fields directly. It
             * starts false when not assigned.
             */
            private boolean denyDayProgram;
            /**
             * The initializer sets true whenever an instance is built through its constructor, so
             * thumbnails show unless the field is overwritten afterwards.
             */
            private boolean showThumbnail = true;

            /**
             * True when the channel has no programme list per day, so the day tabs are hidden.
             */
            public boolean denyDayProgram() {
                return denyDayProgram;
            }

            /**
             * Read through a method with the same name as the field, like denyDayProgram, rather
             * than through a get or is prefix.
             */
            public boolean showThumbnail() {
                return showThumbnail;
            }
        }
    }
}
