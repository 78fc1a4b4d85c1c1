package com.soldemex.trafficsound.modle;

public class AnchorBean {
    private com.soldemex.trafficsound.modle.AnchorBean.DataBean data;

    public com.soldemex.trafficsound.modle.AnchorBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AnchorBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.AnchorBean.DataBean.HostsBean> hosts;

        public java.util.List<com.soldemex.trafficsound.modle.AnchorBean.DataBean.HostsBean> getHosts() {
            return hosts;
        }

        public void setHosts(java.util.List<com.soldemex.trafficsound.modle.AnchorBean.DataBean.HostsBean> hosts) {
            this.hosts = hosts;
        }

        public static class HostsBean {
            private int hodtId;
            private java.lang.String hostIntroduction;
            private java.lang.String hostName;
            private java.lang.String image;
            private int isFollow;
            private int followCount;
            private java.lang.String programName;

            public HostsBean() {
            }

            public HostsBean(int hodtId, java.lang.String hostIntroduction, java.lang.String hostName, java.lang.String image, int isFollow, java.lang.String programName, int followCount) {
                this.hodtId = hodtId;
                this.hostIntroduction = hostIntroduction;
                this.hostName = hostName;
                this.image = image;
                this.isFollow = isFollow;
                this.programName = programName;
                this.followCount = followCount;
            }

            public int getHodtId() {
                return hodtId;
            }

            public void setHodtId(int hodtId) {
                this.hodtId = hodtId;
            }

            public java.lang.String getHostIntroduction() {
                return hostIntroduction;
            }

            public void setHostIntroduction(java.lang.String hostIntroduction) {
                this.hostIntroduction = hostIntroduction;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public java.lang.String getProgramName() {
                return programName;
            }

            public void setProgramName(java.lang.String programName) {
                this.programName = programName;
            }
        }
    }
}
