package com.soldemex.trafficsound.modle;

public class PMInfoBean {
    private com.soldemex.trafficsound.modle.PMInfoBean.DataBean data;

    public com.soldemex.trafficsound.modle.PMInfoBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.PMInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int isVideo;
        private java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.HostsBean> hosts;
        private int praiseCount;
        private int shareCount;
        private int isShare;
        private int isPraise;
        private int isHate;
        private java.lang.String introduction;
        private int followCount;
        private int isFollow;
        private java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.ProgramsBean> programs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.HostsBean> getHosts() {
            return hosts;
        }

        public void setHosts(java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.HostsBean> hosts) {
            this.hosts = hosts;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsHate() {
            return isHate;
        }

        public void setIsHate(int isHate) {
            this.isHate = isHate;
        }

        public java.lang.String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(java.lang.String introduction) {
            this.introduction = introduction;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.ProgramsBean> getPrograms() {
            return programs;
        }

        public void setPrograms(java.util.List<com.soldemex.trafficsound.modle.PMInfoBean.DataBean.ProgramsBean> programs) {
            this.programs = programs;
        }

        public static class ProgramsBean {
            private int id;
            private int videoType;
            private java.lang.String voiceUrl;
            private java.lang.String videoImg;
            private java.lang.String videoUrl;
            private java.lang.String videoName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVideoType() {
                return videoType;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public java.lang.String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(java.lang.String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public java.lang.String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(java.lang.String videoImg) {
                this.videoImg = videoImg;
            }

            public java.lang.String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(java.lang.String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public java.lang.String getVideoName() {
                return videoName;
            }

            public void setVideoName(java.lang.String videoName) {
                this.videoName = videoName;
            }
        }

        public static class HostsBean {
            private int isJoin;
            private java.lang.String hostImg;
            private int count;
            private java.lang.String hostName;
            private int hostId;

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public java.lang.String getHostImg() {
                return hostImg;
            }

            public void setHostImg(java.lang.String hostImg) {
                this.hostImg = hostImg;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }

            public int getHostId() {
                return hostId;
            }

            public void setHostId(int hostId) {
                this.hostId = hostId;
            }
        }
    }
}
