package com.soldemex.trafficsound.modle;

public class AllLabBean {
    private com.soldemex.trafficsound.modle.AllLabBean.DataBean data;

    public com.soldemex.trafficsound.modle.AllLabBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.AllLabBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<com.soldemex.trafficsound.modle.AllLabBean.DataBean.LabsBean> labs;

        public java.util.List<com.soldemex.trafficsound.modle.AllLabBean.DataBean.LabsBean> getLabs() {
            return labs;
        }

        public void setLabs(java.util.List<com.soldemex.trafficsound.modle.AllLabBean.DataBean.LabsBean> labs) {
            this.labs = labs;
        }

        public static class LabsBean {
            private java.lang.String name;
            private int isChoise;
            private java.lang.Integer id;

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public int getIsChoise() {
                return isChoise;
            }

            public void setIsChoise(int isChoise) {
                this.isChoise = isChoise;
            }

            public java.lang.Integer getId() {
                return id;
            }

            public void setId(java.lang.Integer id) {
                this.id = id;
            }
        }
    }
}
