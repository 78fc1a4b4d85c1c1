package com.soldemex.trafficsound.modle;

public class TjnewsBean {
    private com.soldemex.trafficsound.modle.TjnewsBean.DataBean data;

    public com.soldemex.trafficsound.modle.TjnewsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.TjnewsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.TjnewsBean.DataBean.NewsBean> news;

        public java.util.List<com.soldemex.trafficsound.modle.TjnewsBean.DataBean.NewsBean> getNews() {
            return news;
        }

        public void setNews(java.util.List<com.soldemex.trafficsound.modle.TjnewsBean.DataBean.NewsBean> news) {
            this.news = news;
        }

        public static class NewsBean {
            private java.util.List<java.lang.String> newsImg;
            private java.lang.String newsTitle;
            private java.util.List<java.lang.String> newsLabel;
            private java.lang.String content;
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

            public java.util.List<java.lang.String> getNewsLabel() {
                return newsLabel;
            }

            public void setNewsLabel(java.util.List<java.lang.String> newsLabel) {
                this.newsLabel = newsLabel;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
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
