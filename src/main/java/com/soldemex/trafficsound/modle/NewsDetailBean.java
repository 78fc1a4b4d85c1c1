package com.soldemex.trafficsound.modle;

public class NewsDetailBean {
    private com.soldemex.trafficsound.modle.NewsDetailBean.DataBean data;

    public com.soldemex.trafficsound.modle.NewsDetailBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.NewsDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int commentCount;
        private java.lang.String newsContent;
        private java.lang.String newsTitle;
        private java.lang.String releaseDate;
        private sxq.Q327 readTimes;
        private java.lang.String newsAuthor;
        private boolean isPraise;
        private int praiseCount;
        private boolean isCollection;
        private java.lang.String shareContent;
        private java.util.List<java.lang.String> newsImg;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public java.lang.String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(java.lang.String newsContent) {
            this.newsContent = newsContent;
        }

        public java.lang.String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(java.lang.String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public java.lang.String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(java.lang.String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public sxq.Q327 getReadTimes() {
            return readTimes;
        }

        public void setReadTimes(sxq.Q327 readTimes) {
            this.readTimes = readTimes;
        }

        public java.lang.String getNewsAuthor() {
            return newsAuthor;
        }

        public void setNewsAuthor(java.lang.String newsAuthor) {
            this.newsAuthor = newsAuthor;
        }

        public boolean getIsPraise() {
            return isPraise;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean getIsCollection() {
            return isCollection;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.isCollection = isCollection;
        }

        public java.lang.String getShareContent() {
            return shareContent;
        }

        public void setShareContent(java.lang.String shareContent) {
            this.shareContent = shareContent;
        }

        public java.util.List<java.lang.String> getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(java.util.List<java.lang.String> newsImg) {
            this.newsImg = newsImg;
        }
    }
}
