package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class PushModel implements Serializable {
    private String linked_to;
    private String title;
    private List<ContentBean> content;
    private String msgId;
    private long time;

    public String getLinked_to() {
        return linked_to;
    }

    public void setLinked_to(String linked_to) {
        this.linked_to = linked_to;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
