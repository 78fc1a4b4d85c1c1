/*
 * Holds a response made of a status string and a list of TalkWords topics. It is Serializable, so
 * it can go into a Bundle provided TalkWords and the list implementation are serializable as well.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import com.fenmevik.chinabluenews.talkword.TalkWords;
import java.io.Serializable;
import java.util.List;

public class HotTopicSearchBean implements Serializable {
    private String status;
    private List<TalkWords> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TalkWords> getData() {
        return data;
    }

    public void setData(List<TalkWords> data) {
        this.data = data;
    }
}
