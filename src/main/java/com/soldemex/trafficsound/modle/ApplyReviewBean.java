package com.soldemex.trafficsound.modle;

public class ApplyReviewBean {
    private com.soldemex.trafficsound.modle.ApplyReviewBean.DataBean data;

    public com.soldemex.trafficsound.modle.ApplyReviewBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.ApplyReviewBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int type;
        private java.lang.String name;
        private java.lang.String phone;
        private java.lang.String carNumber;
        private java.lang.String qualificationNumber;
        private int status;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
