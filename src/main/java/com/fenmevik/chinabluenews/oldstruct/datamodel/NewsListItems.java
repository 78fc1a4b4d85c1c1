/*
 * Groups three serializable nested types: an empty NewsListBean, a banner with an image URL and a
 * title, and a sub-category with a name. Each value is read and written through plain accessors.
 * The outer class has no fields of its own.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class NewsListItems implements Serializable {

    public static class NewsListBean implements Serializable {
    }

    public static class BannersBean implements Serializable {
        private String imageUrl;
        private String newsTitle;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }
    }

    public static class SubCategoryBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
