package com.soldemex.trafficsound.modle;

public class TimeMessage {
    private java.lang.String title;
    private java.lang.String newsId;
    private java.lang.String newId;
    private java.lang.String content;

    public TimeMessage() {
    }

    public TimeMessage(java.lang.String newId, java.lang.String content) {
        this.newId = newId;
        this.content = content;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getNewsId() {
        return newsId;
    }

    public void setNewsId(java.lang.String newsId) {
        this.newsId = newsId;
    }

    public java.lang.String getNewId() {
        return newId;
    }

    public void setNewId(java.lang.String newId) {
        this.newId = newId;
    }

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }
}
