package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class OfficialVideoListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private int source;
            private int id;
            private int officialNumberId;
            private java.util.List<cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean> data;
            private int total;
            private java.lang.String name;
            private java.lang.String officialNumberName;
            private java.lang.String showPlayCount;
            private java.lang.String length;
            private java.lang.String headUrl;
            private java.lang.String img;
            private java.lang.String intro;
            private sxq.Q859 collectCount;

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public void setOfficialNumberId(int officialNumberId) {
                this.officialNumberId = officialNumberId;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.OfficialVideoListResponse.DataBeanX.DataBean> data) {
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

            public java.lang.String getOfficialNumberName() {
                return officialNumberName;
            }

            public void setOfficialNumberName(java.lang.String officialNumberName) {
                this.officialNumberName = officialNumberName;
            }

            public java.lang.String getShowPlayCount() {
                return showPlayCount;
            }

            public void setShowPlayCount(java.lang.String showPlayCount) {
                this.showPlayCount = showPlayCount;
            }

            public java.lang.String getLength() {
                return length;
            }

            public void setLength(java.lang.String length) {
                this.length = length;
            }

            public java.lang.String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(java.lang.String headUrl) {
                this.headUrl = headUrl;
            }

            public java.lang.String getImg() {
                return img;
            }

            public void setImg(java.lang.String img) {
                this.img = img;
            }

            public java.lang.String getIntro() {
                return intro;
            }

            public void setIntro(java.lang.String intro) {
                this.intro = intro;
            }

            public sxq.Q859 getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(sxq.Q859 collectCount) {
                this.collectCount = collectCount;
            }
        }
    }
}
