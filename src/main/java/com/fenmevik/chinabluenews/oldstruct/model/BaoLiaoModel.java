package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class BaoLiaoModel implements Serializable {

    public static class LiveNewsDetailBean implements Serializable {

        public static class ImagesBean implements Serializable {
            private String url;
            private String imageUrl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    public static class LiveNewsListBean implements Serializable {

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
