/*
 * Carries a chosen company's name and id. The two-argument constructor takes the name first and
 * then the id, opposite to the field order.
 */
package com.soldemex.trafficsound.modle;

public class ApplyEventBusBean {
    private int companyId;
    private String companyName;

    public ApplyEventBusBean() {
    }

    public ApplyEventBusBean(String companyName, int companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
