package com.soldemex.trafficsound.modle;

public class TimeMessage {
    private sxq.Q168 title;
    private sxq.Q169 newsId;

    public sxq.Q168 getTitle() {
        return title;
    }

    public void setTitle(sxq.Q168 title) {
        this.title = title;
    }

    public sxq.Q169 getNewsId() {
        return newsId;
    }

    public void setNewsId(sxq.Q169 newsId) {
        this.newsId = newsId;
    }
}
