package com.soldemex.trafficsound.modle;

public class ZTNewsBean {
    private com.soldemex.trafficsound.modle.ZTNewsBean.DataBean data;

    public com.soldemex.trafficsound.modle.ZTNewsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.ZTNewsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String topicName;
        private java.util.List<com.soldemex.trafficsound.modle.ZTNewsBean.DataBean.NewsBean> news;
        private int allPages;

        public java.lang.String getTopicName() {
            return topicName;
        }

        public void setTopicName(java.lang.String topicName) {
            this.topicName = topicName;
        }

        public java.util.List<com.soldemex.trafficsound.modle.ZTNewsBean.DataBean.NewsBean> getNews() {
            return news;
        }

        public void setNews(java.util.List<com.soldemex.trafficsound.modle.ZTNewsBean.DataBean.NewsBean> news) {
            this.news = news;
        }

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public static class NewsBean {
            private java.util.List<java.lang.String> newsImg;
            private java.lang.String newsTitle;
            private java.lang.String content;
            private java.util.List<java.lang.String> newsLabel;
            private sxq.Q675 readTimes;
            private java.lang.String releaseDate;
            private int id;

            public java.util.List<java.lang.String> getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(java.util.List<java.lang.String> newsImg) {
                this.newsImg = newsImg;
            }

            public java.lang.String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(java.lang.String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.util.List<java.lang.String> getNewsLabel() {
                return newsLabel;
            }

            public void setNewsLabel(java.util.List<java.lang.String> newsLabel) {
                this.newsLabel = newsLabel;
            }

            public sxq.Q675 getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(sxq.Q675 readTimes) {
                this.readTimes = readTimes;
            }

            public java.lang.String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(java.lang.String releaseDate) {
                this.releaseDate = releaseDate;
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
