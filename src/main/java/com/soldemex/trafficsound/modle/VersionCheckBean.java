package com.soldemex.trafficsound.modle;

public class VersionCheckBean {
    private com.soldemex.trafficsound.modle.VersionCheckBean.DataBean data;

    public com.soldemex.trafficsound.modle.VersionCheckBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.VersionCheckBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String downloadUrl;
        private java.lang.String version;
        private java.lang.String content1;
        private java.lang.String content2;
        private java.lang.String content3;
        private java.lang.String content4;
        private java.lang.String content5;
        private java.lang.String content6;
        private java.lang.String content7;

        public java.lang.String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(java.lang.String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public java.lang.String getVersion() {
            return version;
        }

        public void setVersion(java.lang.String version) {
            this.version = version;
        }

        public java.lang.String getContent1() {
            return content1;
        }

        public void setContent1(java.lang.String content1) {
            this.content1 = content1;
        }

        public java.lang.String getContent2() {
            return content2;
        }

        public void setContent2(java.lang.String content2) {
            this.content2 = content2;
        }

        public java.lang.String getContent3() {
            return content3;
        }

        public void setContent3(java.lang.String content3) {
            this.content3 = content3;
        }

        public java.lang.String getContent4() {
            return content4;
        }

        public void setContent4(java.lang.String content4) {
            this.content4 = content4;
        }

        public java.lang.String getContent5() {
            return content5;
        }

        public void setContent5(java.lang.String content5) {
            this.content5 = content5;
        }

        public java.lang.String getContent6() {
            return content6;
        }

        public void setContent6(java.lang.String content6) {
            this.content6 = content6;
        }

        public java.lang.String getContent7() {
            return content7;
        }

        public void setContent7(java.lang.String content7) {
            this.content7 = content7;
        }
    }
}
