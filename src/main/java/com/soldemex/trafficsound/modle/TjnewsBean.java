/*
 * Holds a list of news items under data.news. Each item has a title, content, a release date
 * string, an int id, and two string lists for images and labels. Every field is read-only, but
 * each getter returns the stored list itself, so a caller that changes a returned list changes the
 * bean.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class TjnewsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean {
            private List<String> newsImg;
            private String newsTitle;
            private List<String> newsLabel;
            private String content;
            private String releaseDate;
            private int id;

            public List<String> getNewsImg() {
                return newsImg;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public List<String> getNewsLabel() {
                return newsLabel;
            }

            public String getContent() {
                return content;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public int getId() {
                return id;
            }
        }
    }
}
