package com.fenmevik.chinabluenews.oldstruct.model.subject;

import java.io.Serializable;
import java.util.List;

public class TopCollectBean implements Serializable {
    private List<DataBean> data;
    private String status;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

    public static class DataBean implements Serializable {

        public static class NavNodesBean implements Serializable {
            private String topicThumb;

            public String getTopicThumb() {
                return topicThumb;
            }

            public void setTopicThumb(String topicThumb) {
                this.topicThumb = topicThumb;
            }
        }

        public static class TopicExtraInfoBean implements Serializable {
        }
    }
}
