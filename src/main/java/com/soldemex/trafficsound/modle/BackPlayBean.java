package com.soldemex.trafficsound.modle;

public class BackPlayBean {
    private com.soldemex.trafficsound.modle.BackPlayBean.DataBean data;

    public com.soldemex.trafficsound.modle.BackPlayBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.BackPlayBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean> videos;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(java.util.List<com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean> videos) {
            this.videos = videos;
        }

        public static class VideosBean {
            private int id;
            private java.lang.String url;
            private com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean.HostBean host;
            private java.lang.String name;
            private java.lang.String img;
            private int playCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getUrl() {
                return url;
            }

            public void setUrl(java.lang.String url) {
                this.url = url;
            }

            public com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean.HostBean getHost() {
                return host;
            }

            public void setHost(com.soldemex.trafficsound.modle.BackPlayBean.DataBean.VideosBean.HostBean host) {
                this.host = host;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public static class HostBean {
                private java.lang.String hostName;

                public java.lang.String getHostName() {
                    return hostName;
                }

                public void setHostName(java.lang.String hostName) {
                    this.hostName = hostName;
                }
            }
        }
    }
}
