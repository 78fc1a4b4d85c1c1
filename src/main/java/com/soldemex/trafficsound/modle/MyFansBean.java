package com.soldemex.trafficsound.modle;

public class MyFansBean {
    private com.soldemex.trafficsound.modle.MyFansBean.DataBean data;

    public com.soldemex.trafficsound.modle.MyFansBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.MyFansBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private int totalSize;
        private java.util.List<com.soldemex.trafficsound.modle.MyFansBean.DataBean.LovesBean> loves;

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

        public java.util.List<com.soldemex.trafficsound.modle.MyFansBean.DataBean.LovesBean> getLoves() {
            return loves;
        }

        public void setLoves(java.util.List<com.soldemex.trafficsound.modle.MyFansBean.DataBean.LovesBean> loves) {
            this.loves = loves;
        }

        public static class LovesBean {
            private java.lang.String image;
            private java.lang.String userName;

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public java.lang.String getUserName() {
                return userName;
            }

            public void setUserName(java.lang.String userName) {
                this.userName = userName;
            }
        }
    }
}
