/*
 * Plain getter/setter holder for the CDN lookup response, split into a status string and a nested
 * data object whose only field is the host URL.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * cdnUrl 接口的返回：status 为 "0" 时 data.cdnHostUrl 替换播放地址的域名
 */
public class CdnEntity {

    private String status;
    /**
     * Stays null until set, so callers must check it before reading the host.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cdnHostUrl;

        public String getCdnHostUrl() {
            return cdnHostUrl;
        }

        public void setCdnHostUrl(String cdnHostUrl) {
            this.cdnHostUrl = cdnHostUrl;
        }
    }
}
