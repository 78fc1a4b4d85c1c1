package com.soldemex.trafficsound.modle;

public class ApplyEventBusBean {
    private sxq.Q61 companyId;
    private sxq.Q62 companyName;

    public sxq.Q61 getCompanyId() {
        return companyId;
    }

    public void setCompanyId(sxq.Q61 companyId) {
        this.companyId = companyId;
    }

    public sxq.Q62 getCompanyName() {
        return companyName;
    }

    public void setCompanyName(sxq.Q62 companyName) {
        this.companyName = companyName;
    }
}
