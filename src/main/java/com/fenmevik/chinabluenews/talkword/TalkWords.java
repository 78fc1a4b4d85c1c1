package com.fenmevik.chinabluenews.talkword;

import java.io.Serializable;

/**
 * A talk topic ("#name#") attached to news, snapshots and searches; passed between screens as a Serializable.
 */
public class TalkWords implements Serializable {

    private String id;
    private String name;
    private String pubId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPubId() {
        return pubId;
    }

    public void setPubId(String pubId) {
        this.pubId = pubId;
    }
}
