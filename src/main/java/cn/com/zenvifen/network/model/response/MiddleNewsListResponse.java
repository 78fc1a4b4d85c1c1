package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class MiddleNewsListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private java.util.List<cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean> data;
            private int total;
            private int id;
            private java.util.List<java.lang.String> imgList;
            private java.lang.String name;
            private java.lang.String releaseDate;
            private java.lang.String showPlayCount;
            private java.lang.String imageH5url;
            private java.lang.String detailH5url;
            private java.lang.String packageH5url;
            private int topType;
            private int imgType;
            private int type;
            private java.lang.String videoLength;
            private java.lang.String videoUrl;

            public java.util.List<cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.MiddleNewsListResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.util.List<java.lang.String> getImgList() {
                return imgList;
            }

            public void setImgList(java.util.List<java.lang.String> imgList) {
                this.imgList = imgList;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(java.lang.String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public java.lang.String getShowPlayCount() {
                return showPlayCount;
            }

            public void setShowPlayCount(java.lang.String showPlayCount) {
                this.showPlayCount = showPlayCount;
            }

            public java.lang.String getImageH5url() {
                return imageH5url;
            }

            public void setImageH5url(java.lang.String imageH5url) {
                this.imageH5url = imageH5url;
            }

            public java.lang.String getDetailH5url() {
                return detailH5url;
            }

            public void setDetailH5url(java.lang.String detailH5url) {
                this.detailH5url = detailH5url;
            }

            public java.lang.String getPackageH5url() {
                return packageH5url;
            }

            public void setPackageH5url(java.lang.String packageH5url) {
                this.packageH5url = packageH5url;
            }

            public int getTopType() {
                return topType;
            }

            public void setTopType(int topType) {
                this.topType = topType;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public java.lang.String getVideoLength() {
                return videoLength;
            }

            public void setVideoLength(java.lang.String videoLength) {
                this.videoLength = videoLength;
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
