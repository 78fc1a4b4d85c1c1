package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialNumberListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int id;
            private int isFocus;
            private java.util.List<cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean> data;
            private int total;
            private int category;
            private int hostType;
            private java.lang.String headUrl;
            private java.lang.String name;
            private java.lang.String intro;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.OfficialNumberListResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getHostType() {
                return hostType;
            }

            public void setHostType(int hostType) {
                this.hostType = hostType;
            }

            public java.lang.String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(java.lang.String headUrl) {
                this.headUrl = headUrl;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getIntro() {
                return intro;
            }

            public void setIntro(java.lang.String intro) {
                this.intro = intro;
            }
        }
    }
}
