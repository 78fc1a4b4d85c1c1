/*
 * Models a live room's feed as a status string plus a DataBean, whose list holds one
 * LiveNewsListBean per post: its time, author, text, images and videos. Each image carries a
 * preview and a full URL. Each video holds a list of CommonNewsDetail VideoPathBean entries, so a
 * single video can offer several paths. Every list is stored and returned by reference, and any of
 * them is null when the data left it out, so callers check before looping.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class NewsLiveListItems implements Serializable {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.LiveNewsListBean> liveNewsList;

        public List<DataBean.LiveNewsListBean> getLiveNewsList() {
            return liveNewsList;
        }

        public void setLiveNewsList(List<DataBean.LiveNewsListBean> liveNewsList) {
            this.liveNewsList = liveNewsList;
        }

        public static class LiveNewsListBean implements Serializable {
            /**
             * Creation time is text. Nothing here parses or sorts it, so posts keep whatever order
             * the list has.
             */
            private String createTime;
            private String author;
            private String newsContent;
            /**
             * Null when absent, which callers must handle like an empty list.
             */
            private List<DataBean.LiveNewsListBean.ImageBean> images;
            private List<DataBean.LiveNewsListBean.VideoBean> videos;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getNewsContent() {
                return newsContent;
            }

            public void setNewsContent(String newsContent) {
                this.newsContent = newsContent;
            }

            public List<DataBean.LiveNewsListBean.ImageBean> getImages() {
                return images;
            }

            public void setImages(List<DataBean.LiveNewsListBean.ImageBean> images) {
                this.images = images;
            }

            public List<DataBean.LiveNewsListBean.VideoBean> getVideos() {
                return videos;
            }

            public void setVideos(List<DataBean.LiveNewsListBean.VideoBean> videos) {
                this.videos = videos;
            }

            public static class VideoBean implements Serializable {
                /**
                 * Typed with CommonNewsDetail's VideoPathBean, so code that reads those paths
                 * there can read them here. Because it is a list, one video may carry several
                 * paths or none.
                 */
                private List<CommonNewsDetail.DataBean.VideosBean.VideoPathBean> videoPath;

                public List<CommonNewsDetail.DataBean.VideosBean.VideoPathBean> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<CommonNewsDetail.DataBean.VideosBean.VideoPathBean> videoPath) {
                    this.videoPath = videoPath;
                }
            }

            public static class ImageBean implements Serializable {
                /**
                 * Preview and url are separate strings and either may be null, so a caller that
                 * shows a thumbnail first and the full image later must check both.
                 */
                private String preview;
                private String url;

                public String getPreview() {
                    return preview;
                }

                public void setPreview(String preview) {
                    this.preview = preview;
                }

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
