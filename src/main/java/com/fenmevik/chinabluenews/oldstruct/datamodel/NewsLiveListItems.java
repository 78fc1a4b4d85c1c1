package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

public class NewsLiveListItems implements Serializable {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {

        public static class LiveNewsListBean implements Serializable {
            private String isVideo;
            private String thumbImages;
            private String newsContent;
            private String author;
            private String pubTime;
            private String pic;
            private String commonNewsUrl;
            private String goodTimes;
            private String addContVoteUrl;
            private String isFavorited;
            private String addFavoriteUrl;
            private String deleteFavoriteUrl;
            private String createTime;
            private Collection<? extends ImageBean> images;
            private Collection<? extends VideoBean> videos;

            public String getIsVideo() {
                return isVideo;
            }

            public void setIsVideo(String isVideo) {
                this.isVideo = isVideo;
            }

            public String getThumbImages() {
                return thumbImages;
            }

            public void setThumbImages(String thumbImages) {
                this.thumbImages = thumbImages;
            }

            public String getNewsContent() {
                return newsContent;
            }

            public void setNewsContent(String newsContent) {
                this.newsContent = newsContent;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getCommonNewsUrl() {
                return commonNewsUrl;
            }

            public void setCommonNewsUrl(String commonNewsUrl) {
                this.commonNewsUrl = commonNewsUrl;
            }

            public String getGoodTimes() {
                return goodTimes;
            }

            public void setGoodTimes(String goodTimes) {
                this.goodTimes = goodTimes;
            }

            public String getAddContVoteUrl() {
                return addContVoteUrl;
            }

            public void setAddContVoteUrl(String addContVoteUrl) {
                this.addContVoteUrl = addContVoteUrl;
            }

            public String getIsFavorited() {
                return isFavorited;
            }

            public void setIsFavorited(String isFavorited) {
                this.isFavorited = isFavorited;
            }

            public String getAddFavoriteUrl() {
                return addFavoriteUrl;
            }

            public void setAddFavoriteUrl(String addFavoriteUrl) {
                this.addFavoriteUrl = addFavoriteUrl;
            }

            public String getDeleteFavoriteUrl() {
                return deleteFavoriteUrl;
            }

            public void setDeleteFavoriteUrl(String deleteFavoriteUrl) {
                this.deleteFavoriteUrl = deleteFavoriteUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Collection<? extends ImageBean> getImages() {
                return images;
            }

            public void setImages(Collection<? extends ImageBean> images) {
                this.images = images;
            }

            public Collection<? extends VideoBean> getVideos() {
                return videos;
            }

            public void setVideos(Collection<? extends VideoBean> videos) {
                this.videos = videos;
            }

            public static class VideoBean implements Serializable {
                private String videoPath;

                public String getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(String videoPath) {
                    this.videoPath = videoPath;
                }
            }

            public static class ImageBean implements Serializable {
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
