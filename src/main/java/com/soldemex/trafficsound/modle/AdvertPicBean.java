package com.soldemex.trafficsound.modle;

public class AdvertPicBean {
    private java.util.List<com.soldemex.trafficsound.modle.AdvertPicBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.AdvertPicBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.AdvertPicBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String image;
        private java.lang.String imageUrl;

        public java.lang.String getImage() {
            return image;
        }

        public void setImage(java.lang.String image) {
            this.image = image;
        }

        public java.lang.String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(java.lang.String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
