package com.soldemex.trafficsound.modle;

public class OurAttentionBean {
    private com.soldemex.trafficsound.modle.OurAttentionBean.DataBean data;

    public com.soldemex.trafficsound.modle.OurAttentionBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.OurAttentionBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int totalPage;
        private int totalSize;
        private java.util.List<com.soldemex.trafficsound.modle.OurAttentionBean.DataBean.AttentionsBean> attentions;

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

        public java.util.List<com.soldemex.trafficsound.modle.OurAttentionBean.DataBean.AttentionsBean> getAttentions() {
            return attentions;
        }

        public void setAttentions(java.util.List<com.soldemex.trafficsound.modle.OurAttentionBean.DataBean.AttentionsBean> attentions) {
            this.attentions = attentions;
        }

        public static class AttentionsBean {
            private java.lang.String image;
            private int id;
            private java.lang.String name;

            public java.lang.String getImage() {
                return image;
            }

            public void setImage(java.lang.String image) {
                this.image = image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }
        }
    }
}
