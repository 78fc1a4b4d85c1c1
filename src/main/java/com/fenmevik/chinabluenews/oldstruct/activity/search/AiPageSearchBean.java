/*
 * Holds a search response made of a status string and a list of SearchBean.DataBean items, so
 * these results share their item type with SearchBean.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AiPageSearchBean implements Serializable {
    private String status;
    private List<SearchBean.DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SearchBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SearchBean.DataBean> data) {
        this.data = data;
    }
}
