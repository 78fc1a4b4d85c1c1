package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class BannerResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.BannerResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.BannerResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.BannerResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.ImageRoundVosBean> imageRoundVos;
        private java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.LiveBroadcastVosBean> liveBroadcastVos;
        private java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.BannerVosBean> bannerVos;

        public java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.ImageRoundVosBean> getImageRoundVos() {
            return imageRoundVos;
        }

        public void setImageRoundVos(java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.ImageRoundVosBean> imageRoundVos) {
            this.imageRoundVos = imageRoundVos;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.LiveBroadcastVosBean> getLiveBroadcastVos() {
            return liveBroadcastVos;
        }

        public void setLiveBroadcastVos(java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.LiveBroadcastVosBean> liveBroadcastVos) {
            this.liveBroadcastVos = liveBroadcastVos;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.BannerVosBean> getBannerVos() {
            return bannerVos;
        }

        public void setBannerVos(java.util.List<cn.com.zenvifen.network.model.response.BannerResponse.DataBean.BannerVosBean> bannerVos) {
            this.bannerVos = bannerVos;
        }

        public static class LiveBroadcastVosBean {
            private java.lang.String imgurl;
            private java.lang.String liveBroadcastName;
            private int liveStatus;
            private sxq.Q1033 liveBroadcastId;
            private sxq.Q1034 verticalScreen;

            public java.lang.String getImgurl() {
                return imgurl;
            }

            public void setImgurl(java.lang.String imgurl) {
                this.imgurl = imgurl;
            }

            public java.lang.String getLiveBroadcastName() {
                return liveBroadcastName;
            }

            public void setLiveBroadcastName(java.lang.String liveBroadcastName) {
                this.liveBroadcastName = liveBroadcastName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public sxq.Q1033 getLiveBroadcastId() {
                return liveBroadcastId;
            }

            public void setLiveBroadcastId(sxq.Q1033 liveBroadcastId) {
                this.liveBroadcastId = liveBroadcastId;
            }

            public sxq.Q1034 getVerticalScreen() {
                return verticalScreen;
            }

            public void setVerticalScreen(sxq.Q1034 verticalScreen) {
                this.verticalScreen = verticalScreen;
            }
        }

        public static class ImageRoundVosBean {
            private java.lang.String imgurl;
            private java.lang.String linkurl;

            public java.lang.String getImgurl() {
                return imgurl;
            }

            public void setImgurl(java.lang.String imgurl) {
                this.imgurl = imgurl;
            }

            public java.lang.String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(java.lang.String linkurl) {
                this.linkurl = linkurl;
            }
        }

        public static class BannerVosBean {
            private java.lang.String imgurl;
            private java.lang.String linkurl;

            public java.lang.String getImgurl() {
                return imgurl;
            }

            public void setImgurl(java.lang.String imgurl) {
                this.imgurl = imgurl;
            }

            public java.lang.String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(java.lang.String linkurl) {
                this.linkurl = linkurl;
            }
        }
    }
}
