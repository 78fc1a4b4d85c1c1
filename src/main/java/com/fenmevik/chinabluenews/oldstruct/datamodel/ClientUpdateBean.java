/*
 * Wraps a status string and a DataBean that holds four strings about the client: the current
 * version, tips, a path and a flag. Every value stays text, so callers must compare versions or
 * read the flag themselves; nothing here parses or checks them. Each field is null until it is set
 * or filled, so a caller reading getData().getPath() must check both steps.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class ClientUpdateBean implements Serializable {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {
        private String currentVersion;
        private String tips;
        private String path;
        private String flag;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
