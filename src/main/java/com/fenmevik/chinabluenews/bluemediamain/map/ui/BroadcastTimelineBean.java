/*
 * A Serializable response holder: status and msg describe the reply, and the payload sits in the
 * nested DataBean, whose only value is streamUrl.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import java.io.Serializable;

/**
 * Answer of Cztv.getBroadcastTimeline: the stream address a live row plays now.
 */
public class BroadcastTimelineBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until set, so callers reading getData().getStreamUrl() must check it first.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also Serializable, so the whole response, payload included, can be written out through Java
     * serialization.
     */
    public static class DataBean implements Serializable {

        private String streamUrl;

        public String getStreamUrl() {
            return streamUrl;
        }

        public void setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
        }
    }
}
