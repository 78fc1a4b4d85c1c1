package com.fenmevik.chinabluenews.oldstruct.activity.search;

import java.io.Serializable;
import java.util.List;

public class HotTopicSearchBean implements Serializable {
    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
