package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class UserCommentCardBean implements Serializable {
    private String status;
    private List<DataBean> data;
    private String navigationId;
    private String configCommentTitle;
    private boolean customIsProhibit;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public String getConfigCommentTitle() {
        return configCommentTitle;
    }

    public void setConfigCommentTitle(String configCommentTitle) {
        this.configCommentTitle = configCommentTitle;
    }

    public boolean isCustomIsProhibit() {
        return customIsProhibit;
    }

    public void setCustomIsProhibit(boolean customIsProhibit) {
        this.customIsProhibit = customIsProhibit;
    }

    public static class DataDTO implements Serializable {
    }
}
