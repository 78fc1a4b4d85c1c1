package com.soldemex.trafficsound.modle;

public class PraisedBean {
    private com.soldemex.trafficsound.modle.PraisedBean.DataBean data;

    public com.soldemex.trafficsound.modle.PraisedBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.PraisedBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private java.util.List<com.soldemex.trafficsound.modle.PraisedBean.DataBean.PraisesBean> praises;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public java.util.List<com.soldemex.trafficsound.modle.PraisedBean.DataBean.PraisesBean> getPraises() {
            return praises;
        }

        public void setPraises(java.util.List<com.soldemex.trafficsound.modle.PraisedBean.DataBean.PraisesBean> praises) {
            this.praises = praises;
        }

        public static class PraisesBean {
            private java.lang.String author;
            private java.lang.String content;
            private int id;
            private java.lang.String type;
            private java.lang.String time;
            private int imgNum;
            private int isMy;
            private java.lang.String userName;
            private java.lang.String programName;
            private int videoNum;
            private int vioceNum;
            private int objectId;

            public java.lang.String getAuthor() {
                return author;
            }

            public void setAuthor(java.lang.String author) {
                this.author = author;
            }

            public java.lang.String getContent() {
                return content;
            }

            public void setContent(java.lang.String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getType() {
                return type;
            }

            public void setType(java.lang.String type) {
                this.type = type;
            }

            public java.lang.String getTime() {
                return time;
            }

            public void setTime(java.lang.String time) {
                this.time = time;
            }

            public int getImgNum() {
                return imgNum;
            }

            public void setImgNum(int imgNum) {
                this.imgNum = imgNum;
            }

            public int getIsMy() {
                return isMy;
            }

            public void setIsMy(int isMy) {
                this.isMy = isMy;
            }

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }

            public java.lang.String getProgramName() {
                return programName;
            }

            public void setProgramName(java.lang.String programName) {
                this.programName = programName;
            }

            public int getVideoNum() {
                return videoNum;
            }

            public void setVideoNum(int videoNum) {
                this.videoNum = videoNum;
            }

            public int getVioceNum() {
                return vioceNum;
            }

            public void setVioceNum(int vioceNum) {
                this.vioceNum = vioceNum;
            }

            public int getObjectId() {
                return objectId;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }
        }
    }
}
