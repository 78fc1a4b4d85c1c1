package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class UnCheckNewsResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private java.util.List<cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean> data;
            private int approveId;
            private int userMessageId;
            private java.lang.String checkH5url;
            private java.lang.String editor;
            private int editorUserId;
            private java.util.List<java.lang.String> imgList;
            private int imgType;
            private int type;
            private java.lang.String name;
            private int newsId;
            private int readStatus;
            private int total;

            public java.util.List<cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.UnCheckNewsResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public int getApproveId() {
                return approveId;
            }

            public void setApproveId(int approveId) {
                this.approveId = approveId;
            }

            public int getUserMessageId() {
                return userMessageId;
            }

            public void setUserMessageId(int userMessageId) {
                this.userMessageId = userMessageId;
            }

            public java.lang.String getCheckH5url() {
                return checkH5url;
            }

            public void setCheckH5url(java.lang.String checkH5url) {
                this.checkH5url = checkH5url;
            }

            public java.lang.String getEditor() {
                return editor;
            }

            public void setEditor(java.lang.String editor) {
                this.editor = editor;
            }

            public int getEditorUserId() {
                return editorUserId;
            }

            public void setEditorUserId(int editorUserId) {
                this.editorUserId = editorUserId;
            }

            public java.util.List<java.lang.String> getImgList() {
                return imgList;
            }

            public void setImgList(java.util.List<java.lang.String> imgList) {
                this.imgList = imgList;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
