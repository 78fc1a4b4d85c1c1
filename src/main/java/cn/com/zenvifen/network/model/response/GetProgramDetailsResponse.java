package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class GetProgramDetailsResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String play_period_time;
        private java.lang.String content;
        private java.lang.String programName;
        private java.lang.String programImg;
        private int isFollow;
        private java.util.List<cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean.HostBean> host;

        public java.lang.String getPlay_period_time() {
            return play_period_time;
        }

        public void setPlay_period_time(java.lang.String play_period_time) {
            this.play_period_time = play_period_time;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.lang.String getProgramName() {
            return programName;
        }

        public void setProgramName(java.lang.String programName) {
            this.programName = programName;
        }

        public java.lang.String getProgramImg() {
            return programImg;
        }

        public void setProgramImg(java.lang.String programImg) {
            this.programImg = programImg;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean.HostBean> getHost() {
            return host;
        }

        public void setHost(java.util.List<cn.com.zenvifen.network.model.response.GetProgramDetailsResponse.DataBean.HostBean> host) {
            this.host = host;
        }

        public static class HostBean {
            private java.lang.String hostName;

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }
        }
    }
}
