package cn.com.zenvifen.network.model.request;

public class UpdateUserRequest {
    private java.lang.String userId;
    private java.lang.String userToken;
    private java.lang.String carImg1;
    private java.lang.String carImg2;
    private java.lang.String carNum;
    private java.lang.String carRegister;
    private java.lang.String carRelease;
    private java.lang.String carOwner;
    private java.lang.String carModel;
    private java.lang.String engineNum;
    private java.lang.String engineCode;
    private java.lang.String cardImg1;
    private java.lang.String cardImg2;
    private java.lang.String realName;
    private java.lang.String cardStart;
    private java.lang.String cardEnd;
    private java.lang.String userCardNumber;
    private java.lang.String userName;
    private java.lang.String driveLimit;
    private java.lang.String driverLicense;
    private java.lang.String driveImg1;
    private java.lang.String driveImg2;
    private java.lang.String driveName;
    private java.lang.String driveStart;
    private java.lang.String driveEnd;
    private java.lang.String driveCode;
    private java.lang.String userSex;
    private java.lang.String userAge;
    private java.lang.String userImg;

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public java.lang.String getUserToken() {
        return userToken;
    }

    public void setUserToken(java.lang.String userToken) {
        this.userToken = userToken;
    }

    public java.lang.String getCarImg1() {
        return carImg1;
    }

    public void setCarImg1(java.lang.String carImg1) {
        this.carImg1 = carImg1;
    }

    public java.lang.String getCarImg2() {
        return carImg2;
    }

    public void setCarImg2(java.lang.String carImg2) {
        this.carImg2 = carImg2;
    }

    public java.lang.String getCarNum() {
        return carNum;
    }

    public void setCarNum(java.lang.String carNum) {
        this.carNum = carNum;
    }

    public java.lang.String getCarRegister() {
        return carRegister;
    }

    public void setCarRegister(java.lang.String carRegister) {
        this.carRegister = carRegister;
    }

    public java.lang.String getCarRelease() {
        return carRelease;
    }

    public void setCarRelease(java.lang.String carRelease) {
        this.carRelease = carRelease;
    }

    public java.lang.String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(java.lang.String carOwner) {
        this.carOwner = carOwner;
    }

    public java.lang.String getCarModel() {
        return carModel;
    }

    public void setCarModel(java.lang.String carModel) {
        this.carModel = carModel;
    }

    public java.lang.String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(java.lang.String engineNum) {
        this.engineNum = engineNum;
    }

    public java.lang.String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(java.lang.String engineCode) {
        this.engineCode = engineCode;
    }

    public java.lang.String getCardImg1() {
        return cardImg1;
    }

    public void setCardImg1(java.lang.String cardImg1) {
        this.cardImg1 = cardImg1;
    }

    public java.lang.String getCardImg2() {
        return cardImg2;
    }

    public void setCardImg2(java.lang.String cardImg2) {
        this.cardImg2 = cardImg2;
    }

    public java.lang.String getRealName() {
        return realName;
    }

    public void setRealName(java.lang.String realName) {
        this.realName = realName;
    }

    public java.lang.String getCardStart() {
        return cardStart;
    }

    public void setCardStart(java.lang.String cardStart) {
        this.cardStart = cardStart;
    }

    public java.lang.String getCardEnd() {
        return cardEnd;
    }

    public void setCardEnd(java.lang.String cardEnd) {
        this.cardEnd = cardEnd;
    }

    public java.lang.String getUserCardNumber() {
        return userCardNumber;
    }

    public void setUserCardNumber(java.lang.String userCardNumber) {
        this.userCardNumber = userCardNumber;
    }

    public java.lang.String getUserName() {
        return userName;
    }

    public void setUserName(java.lang.String userName) {
        this.userName = userName;
    }

    public java.lang.String getDriveLimit() {
        return driveLimit;
    }

    public void setDriveLimit(java.lang.String driveLimit) {
        this.driveLimit = driveLimit;
    }

    public java.lang.String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(java.lang.String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public java.lang.String getDriveImg1() {
        return driveImg1;
    }

    public void setDriveImg1(java.lang.String driveImg1) {
        this.driveImg1 = driveImg1;
    }

    public java.lang.String getDriveImg2() {
        return driveImg2;
    }

    public void setDriveImg2(java.lang.String driveImg2) {
        this.driveImg2 = driveImg2;
    }

    public java.lang.String getDriveName() {
        return driveName;
    }

    public void setDriveName(java.lang.String driveName) {
        this.driveName = driveName;
    }

    public java.lang.String getDriveStart() {
        return driveStart;
    }

    public void setDriveStart(java.lang.String driveStart) {
        this.driveStart = driveStart;
    }

    public java.lang.String getDriveEnd() {
        return driveEnd;
    }

    public void setDriveEnd(java.lang.String driveEnd) {
        this.driveEnd = driveEnd;
    }

    public java.lang.String getDriveCode() {
        return driveCode;
    }

    public void setDriveCode(java.lang.String driveCode) {
        this.driveCode = driveCode;
    }

    public java.lang.String getUserSex() {
        return userSex;
    }

    public void setUserSex(java.lang.String userSex) {
        this.userSex = userSex;
    }

    public java.lang.String getUserAge() {
        return userAge;
    }

    public void setUserAge(java.lang.String userAge) {
        this.userAge = userAge;
    }

    public java.lang.String getUserImg() {
        return userImg;
    }

    public void setUserImg(java.lang.String userImg) {
        this.userImg = userImg;
    }
}
