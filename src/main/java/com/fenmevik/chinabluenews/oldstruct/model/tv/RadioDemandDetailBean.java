/*
 * Models a response for a list of on-demand replay items, each with text metadata, share details
 * and a nested video. The reading path runs getData, then getTvReplayOrderList, then for each item
 * getVideo, getVideoPath and finally getPlayUrl for a playable address. Nothing here computes a
 * value: every accessor reads or writes one field, so null or missing values reach the caller
 * unchanged at every level. All nested types implement Serializable, which lets a whole tree go
 * through Java serialization as long as each member type stays serializable.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import com.fenmevik.chinabluenews.oldstruct.datamodel.ChannelNodeVideoListItems;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RadioDemandDetailBean implements Serializable {
    /**
     * Null until set; callers must check it before reaching the replay list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The list keeps the order it was given; nothing here sorts, filters or copies it.
         */
        private List<DataBean.TvReplayOrderListBean> tvReplayOrderList;

        public List<DataBean.TvReplayOrderListBean> getTvReplayOrderList() {
            return tvReplayOrderList;
        }

        public void setTvReplayOrderList(List<DataBean.TvReplayOrderListBean> tvReplayOrderList) {
            this.tvReplayOrderList = tvReplayOrderList;
        }

        /**
         * One replay entry. Identifiers such as pubId, newsChannelId, siteId and newsId are plain
         * strings, and none is checked for presence or format.
         */
        public static class TvReplayOrderListBean implements Serializable {
            /**
             * Can be null even when the entry's text fields are filled, so code that plays an item
             * should check it before calling getVideoPath.
             */
            private DataBean.TvReplayOrderListBean.VideoBean video;
            private String title;
            private String newsChannelId;
            private String pubId;
            /**
             * Stored as given; this class does not parse it into a date or time.
             */
            private String publishTime;
            private String newsChannelName;
            private String shareIconUrl;
            private String sharePic;
            private String sharePretext;
            private String shareTitle;
            private String shareUrl;
            private String siteId;
            /**
             * A string rather than a number, so any arithmetic or sorting on it needs an explicit
             * parse by the caller, which must handle empty or non-numeric text.
             */
            private String pv;
            private String newsId;

            public DataBean.TvReplayOrderListBean.VideoBean getVideo() {
                return video;
            }

            public void setVideo(DataBean.TvReplayOrderListBean.VideoBean video) {
                this.video = video;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getNewsChannelName() {
                return newsChannelName;
            }

            public void setNewsChannelName(String newsChannelName) {
                this.newsChannelName = newsChannelName;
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

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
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

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            /**
             * Has its own title, separate from the entry's title; this code never keeps the two in
             * step.
             */
            public static class VideoBean implements Serializable {
                private String videoThumbnail;
                private String title;
                /**
                 * A list, so one video can carry several playable addresses. An empty or null list
                 * leaves nothing to play, and callers must handle that case.
                 */
                private List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> videoPath;
                /**
                 * Held as text; converting it to seconds or a display form is left to callers.
                 */
                private String duration;

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<DataBean.TvReplayOrderListBean.VideoBean.VideoPathBean> videoPath) {
                    this.videoPath = videoPath;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public static class VideoPathBean implements Serializable {
                    /**
                     * The address a player would open; null if the source did not supply it.
                     */
                    private String playUrl;

                    public String getPlayUrl() {
                        return playUrl;
                    }

                    public void setPlayUrl(String playUrl) {
                        this.playUrl = playUrl;
                    }
                }
            }
        }
    }
}
