/*
 * Models a response for a single replay item: one DataDTO with title, publish time, channel name,
 * view count, share fields and one VideoBean. A caller reads getData, then getVideo, then
 * getVideoPath and each entry's getUrl. Accessors only store and return fields, so any absent
 * value arrives as null. Unlike the list-based replay beans, there is no wrapping list here, so a
 * response holds at most one item.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import java.io.Serializable;
import java.util.List;

public class SingleRadioReplayDetail implements Serializable {
    /**
     * Null until set; check it before reading any detail.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * An identifier held as a string, with no check on presence or format.
         */
        private String pubId;
        private String publishTime;
        private String newsChannelName;
        /**
         * Can be null while the text fields are filled; check it before reaching the path list.
         */
        private DataDTO.VideoBean video;
        private String shareIconUrl;
        private String sharePic;
        private String sharePretext;
        private String shareTitle;
        private String shareUrl;
        private String title;
        /**
         * Held as a string, so numeric use needs a parse that tolerates empty or non-numeric text.
         */
        private String pv;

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

        public DataDTO.VideoBean getVideo() {
            return video;
        }

        public void setVideo(DataDTO.VideoBean video) {
            this.video = video;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public static class VideoBean implements Serializable {
            private String videoThumbnail;
            private String title;
            /**
             * Several addresses may be present. An empty or null list gives nothing to play, and
             * callers choose which entry to use.
             */
            private List<DataDTO.VideoBean.VideoPathBean> videoPath;
            /**
             * Text rather than a number; any conversion to a time span is left to callers.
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

            public List<DataDTO.VideoBean.VideoPathBean> getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(List<DataDTO.VideoBean.VideoPathBean> videoPath) {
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
                 * Named url here, while the replay list bean in RadioDemandDetailBean names the
                 * same kind of field playUrl, so code shared between the two cannot read both
                 * through one accessor.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
