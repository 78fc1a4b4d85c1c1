/*
 * Gathers a user's profile update. It holds the user id and token, car details with two car
 * images, card details with two card images, and drive details with two drive images, plus sex,
 * age and image. Every field is a string.
 */
package cn.com.zenvifen.network.model.request;

public class UpdateUserRequest {
    /**
     * Every field starts null and each setter writes only its own field, so a caller that sets
     * just a few values leaves all the others null.
     */
    private String userId;
    private String userToken;
    /**
     * The car images come as a numbered pair, carImg1 and carImg2, each held as a separate string.
     */
    private String carImg1;
    private String carImg2;
    private String carNum;
    private String carRegister;
    private String carRelease;
    private String carOwner;
    private String carModel;
    private String engineNum;
    private String engineCode;
    private String cardImg1;
    private String cardImg2;
    private String realName;
    /**
     * cardStart and cardEnd are plain strings, so this class does no date parsing and no check
     * that one comes before the other.
     */
    private String cardStart;
    private String cardEnd;
    private String userCardNumber;
    private String userName;
    private String driveLimit;
    private String driverLicense;
    private String driveImg1;
    private String driveImg2;
    private String driveName;
    /**
     * driveStart and driveEnd are likewise plain strings, stored without any check against each
     * other.
     */
    private String driveStart;
    private String driveEnd;
    private String driveCode;
    private String userSex;
    /**
     * userAge is a string, not a number, so any text, including empty text, is accepted.
     */
    private String userAge;
    private String userImg;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCarImg1(String carImg1) {
        this.carImg1 = carImg1;
    }

    public void setCarImg2(String carImg2) {
        this.carImg2 = carImg2;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarRegister(String carRegister) {
        this.carRegister = carRegister;
    }

    public void setCarRelease(String carRelease) {
        this.carRelease = carRelease;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public void setCardImg1(String cardImg1) {
        this.cardImg1 = cardImg1;
    }

    public void setCardImg2(String cardImg2) {
        this.cardImg2 = cardImg2;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCardStart(String cardStart) {
        this.cardStart = cardStart;
    }

    public void setCardEnd(String cardEnd) {
        this.cardEnd = cardEnd;
    }

    public void setUserCardNumber(String userCardNumber) {
        this.userCardNumber = userCardNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDriveLimit(String driveLimit) {
        this.driveLimit = driveLimit;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public void setDriveImg1(String driveImg1) {
        this.driveImg1 = driveImg1;
    }

    public void setDriveImg2(String driveImg2) {
        this.driveImg2 = driveImg2;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }

    public void setDriveStart(String driveStart) {
        this.driveStart = driveStart;
    }

    public void setDriveEnd(String driveEnd) {
        this.driveEnd = driveEnd;
    }

    public void setDriveCode(String driveCode) {
        this.driveCode = driveCode;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    /**
     * userImg is the only field here with a getter; every other field can only be set.
     */
    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
