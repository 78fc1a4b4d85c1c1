package com.soldemex.trafficsound.modle;

public class FindThing2Bean {
    private com.soldemex.trafficsound.modle.FindThing2Bean.DataBean data;

    public com.soldemex.trafficsound.modle.FindThing2Bean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.FindThing2Bean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String title;
        private java.lang.String createTime;
        private java.lang.String info;
        private java.lang.String carName;
        private java.lang.String state;
        private java.lang.String foundAddress;
        private java.lang.String foundDate;
        private java.lang.String nowAddress;
        private java.lang.String contactPhone;
        private java.lang.String content;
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

        public java.lang.String getCarName() {
            return carName;
        }

        public void setCarName(java.lang.String carName) {
            this.carName = carName;
        }

        public java.lang.String getState() {
            return state;
        }

        public void setState(java.lang.String state) {
            this.state = state;
        }

        public java.lang.String getFoundAddress() {
            return foundAddress;
        }

        public void setFoundAddress(java.lang.String foundAddress) {
            this.foundAddress = foundAddress;
        }

        public java.lang.String getFoundDate() {
            return foundDate;
        }

        public void setFoundDate(java.lang.String foundDate) {
            this.foundDate = foundDate;
        }

        public java.lang.String getNowAddress() {
            return nowAddress;
        }

        public void setNowAddress(java.lang.String nowAddress) {
            this.nowAddress = nowAddress;
        }

        public java.lang.String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(java.lang.String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public java.lang.String getContent() {
            return content;
        }

        public void setContent(java.lang.String content) {
            this.content = content;
        }

        public java.util.List<java.lang.String> getImage() {
            return image;
        }

        public void setImage(java.util.List<java.lang.String> image) {
            this.image = image;
        }
    }
}
