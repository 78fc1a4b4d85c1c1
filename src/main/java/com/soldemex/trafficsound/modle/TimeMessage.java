/*
 * Plain message with title, newsId, newId and content strings.
 */
package com.soldemex.trafficsound.modle;

public class TimeMessage {
    private String title;
    private String newsId;
    private String newId;
    private String content;

    public TimeMessage() {
    }

    /**
     * Fills only newId and content, so title and newsId stay null.
     */
    public TimeMessage(String newId, String content) {
        this.newId = newId;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getNewsId() {
        return newsId;
    }
}
