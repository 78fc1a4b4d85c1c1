/*
 * Holds content, an int host id, a location, a list of images and a string user id for one posted
 * item.
 */
package cn.com.zenvifen.network.model.request;

import java.util.List;

public class UpDynamicRequest {
    private String content;
    private int hostId;
    private String location;
    private List<String> image;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so edits the caller makes
     * afterwards are seen here; null is stored as is.
     */
    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
