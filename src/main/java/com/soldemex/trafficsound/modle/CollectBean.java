package com.soldemex.trafficsound.modle;

public class CollectBean {
    private com.soldemex.trafficsound.modle.CollectBean.DataBean data;

    public com.soldemex.trafficsound.modle.CollectBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.CollectBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.CollectBean.DataBean.CollectsBean> collects;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.CollectBean.DataBean.CollectsBean> getCollects() {
            return collects;
        }

        public void setCollects(java.util.List<com.soldemex.trafficsound.modle.CollectBean.DataBean.CollectsBean> collects) {
            this.collects = collects;
        }

        public static class CollectsBean {
            private int id;
            private java.util.List<java.lang.String> image;
            private java.lang.String name;
            private int delStatus;
            private java.lang.String videoUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.util.List<java.lang.String> getImage() {
                return image;
            }

            public void setImage(java.util.List<java.lang.String> image) {
                this.image = image;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public void setDelStatus(int delStatus) {
                this.delStatus = delStatus;
            }

            public java.lang.String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(java.lang.String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
