package com.soldemex.trafficsound.modle;

public class FindDetailBean {
    private com.soldemex.trafficsound.modle.FindDetailBean.DataBean data;

    public com.soldemex.trafficsound.modle.FindDetailBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.FindDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String title;
        private java.lang.String createTime;
        private java.lang.String info;
        private java.lang.String state;
        private java.lang.String content;
        private sxq.Q378 contactName;
        private sxq.Q379 contactPhone;
        private java.util.List<java.lang.String> image;

        public java.lang.String getTitle() {
            return title;
        }

        public void setTitle(java.lang.String title) {
            this.title = title;
        }

        public java.lang.String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(java.lang.String createTime) {
            this.createTime = createTime;
        }

        public java.lang.String getInfo() {
            return info;
        }

        public void setInfo(java.lang.String info) {
            this.info = info;
        }

        public java.lang.String getState() {
            return state;
        }

        public void setState(java.lang.String state) {
            this.state = state;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public sxq.Q378 getContactName() {
            return contactName;
        }

        public void setContactName(sxq.Q378 contactName) {
            this.contactName = contactName;
        }

        public sxq.Q379 getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(sxq.Q379 contactPhone) {
            this.contactPhone = contactPhone;
        }

        public java.util.List<java.lang.String> getImage() {
            return image;
        }

        public void setImage(java.util.List<java.lang.String> image) {
            this.image = image;
        }
    }
}
