/*
 * Models one page of a news list: data holds the page count and the news items, each with a title,
 * labels, a date, a read count, a topic id, images, a showType code and an id. All fields are
 * private and never assigned here, so they hold defaults until filled from outside, and the lists
 * come back as the stored references, possibly null.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class NewsFragBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allPages;
        private List<NewsBean> news;

        public int getAllPages() {
            return allPages;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public static class NewsBean {
            private String newsTitle;
            private List<String> newsLabel;
            private String releaseDate;
            /**
             * readTimes is an int here but a String in the detail bean.
             */
            private int readTimes;
            private int topicId;
            private List<String> newsImg;
            private int showType;
            private int id;

            public String getNewsTitle() {
                return newsTitle;
            }

            public List<String> getNewsLabel() {
                return newsLabel;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public int getTopicId() {
                return topicId;
            }

            public List<String> getNewsImg() {
                return newsImg;
            }

            public int getShowType() {
                return showType;
            }

            public int getId() {
                return id;
            }
        }
    }
}
