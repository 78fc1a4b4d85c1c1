package com.soldemex.trafficsound.modle;

public class BoomNewsBean {
    private com.soldemex.trafficsound.modle.BoomNewsBean.DataBean data;

    public com.soldemex.trafficsound.modle.BoomNewsBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.BoomNewsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.BoomNewsBean.DataBean.NewsBean> news;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.BoomNewsBean.DataBean.NewsBean> getNews() {
            return news;
        }

        public void setNews(java.util.List<com.soldemex.trafficsound.modle.BoomNewsBean.DataBean.NewsBean> news) {
            this.news = news;
        }

        public static class NewsBean {
            private java.lang.String content;
            private java.lang.String createTime;
            private java.util.List<java.lang.String> image;
            private java.lang.String video;
            private java.lang.String voice;
            private java.lang.String videoPic;
            private java.lang.String name;

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public java.lang.String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(java.lang.String createTime) {
                this.createTime = createTime;
            }

            public java.util.List<java.lang.String> getImage() {
                return image;
            }

            public void setImage(java.util.List<java.lang.String> image) {
                this.image = image;
            }

            public java.lang.String getVideo() {
                return video;
            }

            public void setVideo(java.lang.String video) {
                this.video = video;
            }

            public java.lang.String getVoice() {
                return voice;
            }

            public void setVoice(java.lang.String voice) {
                this.voice = voice;
            }

            public java.lang.String getVideoPic() {
                return videoPic;
            }

            public void setVideoPic(java.lang.String videoPic) {
                this.videoPic = videoPic;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }
        }
    }
}
