package com.soldemex.trafficsound.modle;

public class ApplyEventBusBean {
    private int companyId;
    private java.lang.String companyName;

    public ApplyEventBusBean() {
    }

    public ApplyEventBusBean(java.lang.String companyName, int companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public java.lang.String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(java.lang.String companyName) {
        this.companyName = companyName;
    }
}
