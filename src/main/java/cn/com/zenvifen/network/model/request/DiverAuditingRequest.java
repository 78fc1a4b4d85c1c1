/*
 * Collects the values for one auditing submission. Car number, name, phone, qualification number
 * and user id are strings, while type, company id and auditing id are ints.
 */
package cn.com.zenvifen.network.model.request;

public class DiverAuditingRequest {
    private String carNumber;
    private String name;
    private String phone;
    /**
     * type, companyId and auditingId are primitives, so an unset one reads as 0 rather than null,
     * and a caller cannot express no value for them here.
     */
    private int type;
    private int companyId;
    private String qualificationNumber;
    private int auditingId;
    private String userId;

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public void setAuditingId(int auditingId) {
        this.auditingId = auditingId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
