package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoicePackageListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.VoicePackageListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.VoicePackageListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.VoicePackageListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private sxq.Q870 collectCount;
            private java.lang.String name;
            private java.lang.String showCount;
            private java.lang.String intro;
            private java.lang.String listPic;
            private int id;

            public sxq.Q870 getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(sxq.Q870 collectCount) {
                this.collectCount = collectCount;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getShowCount() {
                return showCount;
            }

            public void setShowCount(java.lang.String showCount) {
                this.showCount = showCount;
            }

            public java.lang.String getIntro() {
                return intro;
            }

            public void setIntro(java.lang.String intro) {
                this.intro = intro;
            }

            public java.lang.String getListPic() {
                return listPic;
            }

            public void setListPic(java.lang.String listPic) {
                this.listPic = listPic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
