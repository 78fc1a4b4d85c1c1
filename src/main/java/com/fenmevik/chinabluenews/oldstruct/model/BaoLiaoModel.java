/*
 * Serializable holders for live news items; the outer class has no fields and only groups the
 * nested types. LiveNewsListBean is one list entry with its text, author, time, picture,
 * thumbnails, and the URLs for voting and favoriting. LiveNewsDetailBean only nests ImagesBean, a
 * single image URL.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class BaoLiaoModel implements Serializable {

    /**
     * Has no fields of its own; it only scopes ImagesBean.
     */
    public static class LiveNewsDetailBean implements Serializable {

        public static class ImagesBean implements Serializable {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    /**
     * Every flag and count here, such as isVideo, goodTimes and isFavorited, is a string; nothing
     * converts them, so callers compare or parse them.
     */
    public static class LiveNewsListBean implements Serializable {
        private String isVideo;
        /**
         * Java serialization of an entry writes these thumbnails too, which requires
         * ThumbImagesBean to be Serializable; the list object must be serializable as well.
         */
        private List<LiveNewsListBean.ThumbImagesBean> thumbImages;
        private String newsContent;
        private String author;
        private String pubTime;
        private String pic;
        private String commonNewsUrl;
        private String goodTimes;
        /**
         * The vote URL and the add and delete favorite URLs are held per entry, so each entry
         * carries its own endpoints.
         */
        private String addContVoteUrl;
        private String isFavorited;
        private String addFavoriteUrl;
        private String deleteFavoriteUrl;

        public String getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(String isVideo) {
            this.isVideo = isVideo;
        }

        public List<LiveNewsListBean.ThumbImagesBean> getThumbImages() {
            return thumbImages;
        }

        public void setThumbImages(List<LiveNewsListBean.ThumbImagesBean> thumbImages) {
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

        /**
         * Same shape as ImagesBean in LiveNewsDetailBean: one image URL.
         */
        public static class ThumbImagesBean implements Serializable {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
