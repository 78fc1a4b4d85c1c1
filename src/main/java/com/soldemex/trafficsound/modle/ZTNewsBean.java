/*
 * Holds one page of a topic's news under data: the topicName, allPages, and a list of items. Each
 * item has a title, content, readTimes and releaseDate strings, an int id, and string lists of
 * images and labels. Every field is read-only, but the image and label lists are returned as
 * stored, so a change made by a caller alters the bean.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class ZTNewsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String topicName;
        private List<NewsBean> news;
        private int allPages;

        public String getTopicName() {
            return topicName;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public int getAllPages() {
            return allPages;
        }

        public static class NewsBean {
            private List<String> newsImg;
            private String newsTitle;
            private String content;
            private List<String> newsLabel;
            /**
             * Kept as a String rather than a number, so any arithmetic on it needs parsing first.
             */
            private String readTimes;
            private String releaseDate;
            private int id;

            public List<String> getNewsImg() {
                return newsImg;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getContent() {
                return content;
            }

            public List<String> getNewsLabel() {
                return newsLabel;
            }

            public String getReadTimes() {
                return readTimes;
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
