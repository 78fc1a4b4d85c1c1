package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchAudioResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int id;
            private java.util.List<cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean> data;
            private int total;
            private java.lang.String name;
            private java.lang.String showPlayCount;
            private java.lang.String intro;
            private sxq.Q881 periodCount;
            private java.lang.String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.SearchAudioResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getShowPlayCount() {
                return showPlayCount;
            }

            public void setShowPlayCount(java.lang.String showPlayCount) {
                this.showPlayCount = showPlayCount;
            }

            public java.lang.String getIntro() {
                return intro;
            }

            public void setIntro(java.lang.String intro) {
                this.intro = intro;
            }

            public sxq.Q881 getPeriodCount() {
                return periodCount;
            }

            public void setPeriodCount(sxq.Q881 periodCount) {
                this.periodCount = periodCount;
            }

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }
        }
    }
}
