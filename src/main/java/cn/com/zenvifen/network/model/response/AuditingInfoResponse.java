package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class AuditingInfoResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String name;
        private java.lang.String phone;
        private java.lang.String carNumber;
        private java.lang.String qualificationNumber;
        private java.util.List<cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean.CompanyBean> company;
        private int status;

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

        public java.lang.String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(java.lang.String carNumber) {
            this.carNumber = carNumber;
        }

        public java.lang.String getQualificationNumber() {
            return qualificationNumber;
        }

        public void setQualificationNumber(java.lang.String qualificationNumber) {
            this.qualificationNumber = qualificationNumber;
        }

        public java.util.List<cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean.CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(java.util.List<cn.com.zenvifen.network.model.response.AuditingInfoResponse.DataBean.CompanyBean> company) {
            this.company = company;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class CompanyBean {
            private int companyId;
            private java.lang.String companyName;
            private int isChoose;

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

            public int getIsChoose() {
                return isChoose;
            }

            public void setIsChoose(int isChoose) {
                this.isChoose = isChoose;
            }
        }
    }
}
