package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PreferListResponse extends BaseResponse {
    private java.util.List<cn.com.zenvifen.network.model.response.PreferListResponse.DataBean> data;

    public java.util.List<cn.com.zenvifen.network.model.response.PreferListResponse.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<cn.com.zenvifen.network.model.response.PreferListResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private boolean selected;
        private java.lang.String preferName;
        private java.lang.String preferImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public java.lang.String getPreferName() {
            return preferName;
        }

        public void setPreferName(java.lang.String preferName) {
            this.preferName = preferName;
        }

        public java.lang.String getPreferImg() {
            return preferImg;
        }

        public void setPreferImg(java.lang.String preferImg) {
            this.preferImg = preferImg;
        }
    }
}
