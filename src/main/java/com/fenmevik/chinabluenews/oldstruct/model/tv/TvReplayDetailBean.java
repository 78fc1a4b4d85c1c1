/*
 * Models a response for one television replay: a single DataBean with title, identifiers, publish
 * time, share fields and a VideoBean. Reading runs getData, getVideo and getVideoPath, then the
 * entries' accessors inherited from BaseVideoUrlsBean. Each accessor only stores or returns a
 * field, so missing data comes back as null at every level.
 */
package com.fenmevik.chinabluenews.oldstruct.model.tv;

import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import java.io.Serializable;
import java.util.List;

public class TvReplayDetailBean implements Serializable {
    /**
     * Null until set. A response here holds at most one replay item, unlike the list in
     * TvChannelVideoBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        /**
         * Can be null while the text fields are filled; check it before reaching the paths.
         */
        private DataBean.VideoBean video;
        private String pubId;
        private String siteId;
        private String newsId;
        private String newsChannelId;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String publishTime;
        private String shareIconUrl;
        private String shareUrl;
        private String sharePic;
        private String sharePretext;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataBean.VideoBean getVideo() {
            return video;
        }

        public void setVideo(DataBean.VideoBean video) {
            this.video = video;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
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

        public String getNewsChannelId() {
            return newsChannelId;
        }

        public void setNewsChannelId(String newsChannelId) {
            this.newsChannelId = newsChannelId;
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

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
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

        /**
         * Holds only the path list. The video beans in the other replay models also carry a
         * thumbnail and a duration.
         */
        public static class VideoBean implements Serializable {
            /**
             * Several addresses may appear; callers pick one and must handle a null or empty list.
             */
            private List<DataBean.VideoBean.VideoPathBean> videoPath;

            public List<DataBean.VideoBean.VideoPathBean> getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(List<DataBean.VideoBean.VideoPathBean> videoPath) {
                this.videoPath = videoPath;
            }

            /**
             * Declares nothing of its own, so its contents are exactly those inherited from
             * BaseVideoUrlsBean, the same base that TvChannelVideoBean's path entries use.
             */
            public static class VideoPathBean extends BaseVideoUrlsBean implements Serializable {
            }
        }
    }
}
