package com.soldemex.trafficsound.modle;

public class NewsFragBean {
    private com.soldemex.trafficsound.modle.NewsFragBean.DataBean data;

    public com.soldemex.trafficsound.modle.NewsFragBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.NewsFragBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int allPages;
        private java.util.List<com.soldemex.trafficsound.modle.NewsFragBean.DataBean.NewsBean> news;

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public java.util.List<com.soldemex.trafficsound.modle.NewsFragBean.DataBean.NewsBean> getNews() {
            return news;
        }

        public void setNews(java.util.List<com.soldemex.trafficsound.modle.NewsFragBean.DataBean.NewsBean> news) {
            this.news = news;
        }

        public static class NewsBean {
            private java.lang.String newsTitle;
            private java.util.List<java.lang.String> newsLabel;
            private java.lang.String releaseDate;
            private int readTimes;
            private int topicId;
            private java.util.List<java.lang.String> newsImg;
            private int showType;
            private int id;

            public java.lang.String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(java.lang.String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public java.util.List<java.lang.String> getNewsLabel() {
                return newsLabel;
            }

            public void setNewsLabel(java.util.List<java.lang.String> newsLabel) {
                this.newsLabel = newsLabel;
            }

            public java.lang.String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(java.lang.String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(int readTimes) {
                this.readTimes = readTimes;
            }

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public java.util.List<java.lang.String> getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(java.util.List<java.lang.String> newsImg) {
                this.newsImg = newsImg;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
