package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class SearchProgramResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int id;
            private java.util.List<cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean> data;
            private int total;
            private java.lang.String img;
            private java.lang.String name;
            private java.util.List<java.lang.String> hostList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.SearchProgramResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.util.List<java.lang.String> getHostList() {
                return hostList;
            }

            public void setHostList(java.util.List<java.lang.String> hostList) {
                this.hostList = hostList;
            }
        }
    }
}
