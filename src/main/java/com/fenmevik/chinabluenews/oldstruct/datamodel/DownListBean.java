/*
 * Models a download list as a status string plus a DataBean, whose list holds one DownloadListBean
 * per file: its extension, name, creation time, id and path, all as strings. Callers reach the
 * files through getData().getDownloadList(), and either step returns null when that part was never
 * set, so both need a check. The setter stores the list reference it is given and the getter
 * returns that same reference, so changes made through either show in the bean.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.List;

public class DownListBean implements Serializable {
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
        private List<DataBean.DownloadListBean> downloadList;

        public List<DataBean.DownloadListBean> getDownloadList() {
            return downloadList;
        }

        public void setDownloadList(List<DataBean.DownloadListBean> downloadList) {
            this.downloadList = downloadList;
        }

        public static class DownloadListBean implements Serializable {
            private String fileExt;
            private String fileName;
            /**
             * Creation time is kept as text rather than a number, so sorting or comparing by it
             * needs parsing by the caller.
             */
            private String createTime;
            private String downloadId;
            private String path;

            public String getFileExt() {
                return fileExt;
            }

            public void setFileExt(String fileExt) {
                this.fileExt = fileExt;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDownloadId() {
                return downloadId;
            }

            public void setDownloadId(String downloadId) {
                this.downloadId = downloadId;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
