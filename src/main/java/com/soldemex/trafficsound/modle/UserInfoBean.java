package com.soldemex.trafficsound.modle;

public class UserInfoBean {
    private com.soldemex.trafficsound.modle.UserInfoBean.DataBean data;

    public com.soldemex.trafficsound.modle.UserInfoBean.DataBean getData() {
        return data;
    }

    public void setData(com.soldemex.trafficsound.modle.UserInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.lang.String driverLicense;
        private java.lang.String userName;
        private int auditingType;
        private int userType;
        private int userSex;
        private java.lang.String useRealName;
        private java.lang.String cardNumber;
        private java.lang.String carNum;
        private java.lang.String carType;
        private java.lang.String engine_num;
        private int isHost;
        private java.util.List<java.lang.String> rescue_img;

        public java.lang.String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(java.lang.String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public java.lang.String getUserName() {
            return userName;
        }

        public void setUserName(java.lang.String userName) {
            this.userName = userName;
        }

        public int getAuditingType() {
            return auditingType;
        }

        public void setAuditingType(int auditingType) {
            this.auditingType = auditingType;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        public java.lang.String getUseRealName() {
            return useRealName;
        }

        public void setUseRealName(java.lang.String useRealName) {
            this.useRealName = useRealName;
        }

        public java.lang.String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(java.lang.String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public java.lang.String getCarNum() {
            return carNum;
        }

        public void setCarNum(java.lang.String carNum) {
            this.carNum = carNum;
        }

        public java.lang.String getCarType() {
            return carType;
        }

        public void setCarType(java.lang.String carType) {
            this.carType = carType;
        }

        public java.lang.String getEngine_num() {
            return engine_num;
        }

        public void setEngine_num(java.lang.String engine_num) {
            this.engine_num = engine_num;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public java.util.List<java.lang.String> getRescue_img() {
            return rescue_img;
        }

        public void setRescue_img(java.util.List<java.lang.String> rescue_img) {
            this.rescue_img = rescue_img;
        }
    }
}
