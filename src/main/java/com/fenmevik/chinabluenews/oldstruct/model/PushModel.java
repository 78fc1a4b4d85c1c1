/*
 * Serializable push message: a title, a content text, a message id and a numeric time, plus a
 * linked_to object that carries what the message points to, such as news type and subtype, a
 * pub_id, a TV channel id, a vid and a mode. Only time is numeric; everything else is text, and
 * linked_to stays null when the message has no link data.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class PushModel implements Serializable {
    /**
     * Null when absent; callers must check it before reading any target field.
     */
    private Linked_toBean linked_to;
    private String title;
    private String content;
    private String msgId;
    /**
     * Primitive long, so a message without a time reads 0 rather than null.
     */
    private long time;

    public Linked_toBean getLinked_to() {
        return linked_to;
    }

    public void setLinked_to(Linked_toBean linked_to) {
        this.linked_to = linked_to;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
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

    /**
     * Target of the message; its title is separate from the outer title, so the two may differ.
     */
    public static class Linked_toBean implements Serializable {
        private String newsType;
        private String subType;
        /**
         * pub_id and tvChannelId are independent strings; nothing here requires either one to be
         * set.
         */
        private String pub_id;
        private String tvChannelId;
        private String title;
        private String vid;
        private String mode;
        private String description;

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getPub_id() {
            return pub_id;
        }

        public void setPub_id(String pub_id) {
            this.pub_id = pub_id;
        }

        public String getTvChannelId() {
            return tvChannelId;
        }

        public void setTvChannelId(String tvChannelId) {
            this.tvChannelId = tvChannelId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
