package com.soldemex.trafficsound.modle;

public class MyCircleBean {
    private com.soldemex.trafficsound.modle.MyCircleBean.DataBean data;

    public com.soldemex.trafficsound.modle.MyCircleBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MyCircleBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private int totalSize;
        private java.util.List<com.soldemex.trafficsound.modle.MyCircleBean.DataBean.GroupBean> group;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public java.util.List<com.soldemex.trafficsound.modle.MyCircleBean.DataBean.GroupBean> getGroup() {
            return group;
        }

        public void setGroup(java.util.List<com.soldemex.trafficsound.modle.MyCircleBean.DataBean.GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            private java.lang.String hostImg;
            private java.lang.String hostName;
            private sxq.Q652 lovesNum;
            private int id;
            private int isMy;

            public java.lang.String getHostImg() {
                return hostImg;
            }

            public void setHostImg(java.lang.String hostImg) {
                this.hostImg = hostImg;
            }

            public java.lang.String getHostName() {
                return hostName;
            }

            public void setHostName(java.lang.String hostName) {
                this.hostName = hostName;
            }

            public sxq.Q652 getLovesNum() {
                return lovesNum;
            }

            public void setLovesNum(sxq.Q652 lovesNum) {
                this.lovesNum = lovesNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsMy() {
                return isMy;
            }

            public void setIsMy(int isMy) {
                this.isMy = isMy;
            }
        }
    }
}
