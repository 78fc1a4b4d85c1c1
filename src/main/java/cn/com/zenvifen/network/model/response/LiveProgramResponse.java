package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveProgramResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.ProgramsBean> programs;
        private java.lang.String introduction;
        private java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.HostsBean> hosts;
        private int praiseCount;
        private cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.LiveVideoInfoBean liveVideoInfo;
        private int id;

        public java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.ProgramsBean> getPrograms() {
            return programs;
        }

        public void setPrograms(java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.ProgramsBean> programs) {
            this.programs = programs;
        }

        public java.lang.String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(java.lang.String introduction) {
            this.introduction = introduction;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.HostsBean> getHosts() {
            return hosts;
        }

        public void setHosts(java.util.List<cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.HostsBean> hosts) {
            this.hosts = hosts;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.LiveVideoInfoBean getLiveVideoInfo() {
            return liveVideoInfo;
        }

        public void setLiveVideoInfo(cn.com.zenvifen.network.model.response.LiveProgramResponse.DataBean.LiveVideoInfoBean liveVideoInfo) {
            this.liveVideoInfo = liveVideoInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class HostsBean {
            private int isJoin;
            private java.lang.String hostId;
            private java.lang.String hostName;
            private java.lang.String hostImg;

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public java.lang.String getHostId() {
                return hostId;
            }

            public void setHostId(java.lang.String hostId) {
                this.hostId = hostId;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }

            public java.lang.String getHostImg() {
                return hostImg;
            }

            public void setHostImg(java.lang.String hostImg) {
                this.hostImg = hostImg;
            }
        }

        public static class LiveVideoInfoBean {
            private java.lang.String hlsUrl;
            private long liveEndTime;
            private java.lang.String coverImage;

            public java.lang.String getHlsUrl() {
                return hlsUrl;
            }

            public void setHlsUrl(java.lang.String hlsUrl) {
                this.hlsUrl = hlsUrl;
            }

            public long getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(long liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public java.lang.String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(java.lang.String coverImage) {
                this.coverImage = coverImage;
            }
        }

        public static class ProgramsBean {
            private java.lang.String videoName;
            private java.lang.String backImg;
            private java.lang.String voiceUrl;

            public java.lang.String getVideoName() {
                return videoName;
            }

            public void setVideoName(java.lang.String videoName) {
                this.videoName = videoName;
            }

            public java.lang.String getBackImg() {
                return backImg;
            }

            public void setBackImg(java.lang.String backImg) {
                this.backImg = backImg;
            }

            public java.lang.String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(java.lang.String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }
        }
    }
}
