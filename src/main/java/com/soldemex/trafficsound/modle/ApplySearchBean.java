package com.soldemex.trafficsound.modle;

public class ApplySearchBean {
    private java.util.List<com.soldemex.trafficsound.modle.ApplySearchBean.DataBean> data;

    public java.util.List<com.soldemex.trafficsound.modle.ApplySearchBean.DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<com.soldemex.trafficsound.modle.ApplySearchBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String companyName;
        private int companyId;

        public java.lang.String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(java.lang.String companyName) {
            this.companyName = companyName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}
