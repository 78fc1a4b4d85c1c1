package cn.com.zenvifen.network.model.request;

public class DiverAuditingRequest {
    private java.lang.String carNumber;
    private java.lang.String name;
    private java.lang.String phone;
    private int type;
    private int companyId;
    private java.lang.String qualificationNumber;
    private int auditingId;
    private java.lang.String userId;

    public java.lang.String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(java.lang.String carNumber) {
        this.carNumber = carNumber;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public java.lang.String getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(java.lang.String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public int getAuditingId() {
        return auditingId;
    }

    public void setAuditingId(int auditingId) {
        this.auditingId = auditingId;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
