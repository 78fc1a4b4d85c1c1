/*
 * Holds a version check answer under data: a download address, a version string and seven numbered
 * content strings, content1 to content7. All are read-only. To get the texts in order, a caller
 * has to call the seven getters one by one, and any of them can be null when unset.
 */
package com.soldemex.trafficsound.modle;

public class VersionCheckBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String downloadUrl;
        private String version;
        private String content1;
        private String content2;
        private String content3;
        private String content4;
        private String content5;
        private String content6;
        private String content7;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersion() {
            return version;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        public String getContent4() {
            return content4;
        }

        public String getContent5() {
            return content5;
        }

        public String getContent6() {
            return content6;
        }

        public String getContent7() {
            return content7;
        }
    }
}
