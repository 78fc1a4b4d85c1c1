package com.soldemex.trafficsound.modle;

public class ProgramSearchBean {
    private java.util.List<com.soldemex.trafficsound.modle.ProgramSearchBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.ProgramSearchBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.ProgramSearchBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String id;
        private java.lang.String name;

        public java.lang.String getId() {
            return id;
        }

        public void setId(java.lang.String id) {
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
