package com.soldemex.trafficsound.ui.share;

/**
 * What the share dialogs show and send: title, time, content (may hold HTML) and the link.
 */
public class ShareNewsInfo {

    private String title;
    private String time;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
