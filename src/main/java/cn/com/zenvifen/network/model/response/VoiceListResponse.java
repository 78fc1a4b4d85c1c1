package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class VoiceListResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private boolean pick;
            private java.lang.String pic;
            private int id;
            private java.lang.String name;
            private java.lang.String voiceUrl;
            private java.lang.String listPic;
            private int showCount;
            private java.util.List<cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean> data;
            private java.lang.String publishDateFriendly;

            public boolean getPick() {
                return pick;
            }

            public void setPick(boolean pick) {
                this.pick = pick;
            }

            public java.lang.String getPic() {
                return pic;
            }

            public void setPic(java.lang.String pic) {
                this.pic = pic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(java.lang.String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public java.lang.String getListPic() {
                return listPic;
            }

            public void setListPic(java.lang.String listPic) {
                this.listPic = listPic;
            }

            public int getShowCount() {
                return showCount;
            }

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.VoiceListResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public java.lang.String getPublishDateFriendly() {
                return publishDateFriendly;
            }

            public void setPublishDateFriendly(java.lang.String publishDateFriendly) {
                this.publishDateFriendly = publishDateFriendly;
            }
        }
    }
}
