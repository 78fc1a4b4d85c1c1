/*
 * Models a user-profile reply: the inherited BaseResponse part plus one DataBean in data, which is
 * null until setData runs. DataBean is a flat holder for account, identity, licence, vehicle,
 * balance, point and location details, with one plain getter and setter per field and no logic
 * between them. Types vary by field: most values are Strings, flags and counters are ints,
 * balances are doubles, the birthday is a long and two fields are lists, so an unset value reads
 * null, 0 or 0.0 depending on its type. Lists are stored and returned by reference, not copied.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

import java.util.List;

public class GetUserInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class. The accessors are not in field order, and engineCode is declared after
     * its own getter and setter, which Java allows because field order does not matter to method
     * bodies.
     */
    public static class DataBean {
        /**
         * hobbys=9,10
         * log=经度地址
         * lat=纬度
         * driveLimit=有效期
         * cardNumber=身份证号
         * driveCode=驾驶证编号
         * driveStart=驾驶证有效期起
         * carType=汽车档位 1 手动 2 自动
         * allPoint=累计积分
         */

        private int id;
        /**
         * userName, userToken, userPhone and userImg are independent Strings; updating one leaves
         * the others as they were.
         */
        private String userName;
        private String userToken;
        private String userPhone;
        private String userImg;
        private String userPossword;
        private String userSex;
        /**
         * useBirthday is a long while the other time fields are Strings, so it reads 0 when unset
         * and needs no parsing before arithmetic.
         */
        private long useBirthday;
        /**
         * useAge is stored apart from useBirthday. Nothing here derives one from the other, so the
         * two can disagree.
         */
        private int useAge;
        private String useRealName;
        /**
         * lastLoginTime, registerTime and lockEndTime are Strings, so comparing them needs parsing
         * first.
         */
        private String lastLoginTime;
        private String registerTime;
        private String remark;
        /**
         * isLock is a String while isHost and isCertificate are ints, so its unset value is null
         * rather than 0.
         */
        private String isLock;
        private String lockEndTime;
        private int isHost;
        private int isCertificate;
        /**
         * point and allPoint are separate ints, and neither setter updates the other, so keeping
         * them consistent is up to the caller.
         */
        private int point;
        private String region;
        /**
         * driveName, driverLicense, driveCode, driveStart, driveEnd and driveLimit are independent
         * Strings; the class keeps no relation between them.
         */
        private String driveName;
        private String carNum;
        /**
         * engine_num keeps its underscore in the accessor names getEngine_num and setEngine_num,
         * and it is a different field from engineCode.
         */
        private String engine_num;
        /**
         * carNum, carModel, carRegister, carRelease and carOwner are free-text Strings that pass
         * through without checks.
         */
        private String carModel;
        private String carRegister;
        private String carRelease;
        private String driverLicense;
        private String driveEnd;
        private String carOwner;
        /**
         * cardNumber, cardStart and cardEnd are three Strings; this class does not check that the
         * start comes before the end or that the number has any format.
         */
        private String cardNumber;
        private String cardStart;
        private String cardEnd;
        /**
         * money and allMoney are doubles, so an unset balance reads 0.0 and amounts carry binary
         * floating-point rounding; for example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double money;
        private double allMoney;
        private int allPoint;
        /**
         * log and lat hold coordinates as Strings, so they must be parsed before any distance math
         * and are null when absent.
         */
        private String log;
        /**
         * carType reads 0 when unset, which is neither of the values listed in the comment above.
         */
        private int carType;
        /**
         * rescue_img is a List<?>, so its elements can be read only as Object, and nothing but
         * null can be added through this reference.
         */
        private List<?> rescue_img;
        /**
         * The card, drive and car images come in numbered pairs of separate Strings, with no link
         * between the two members of a pair.
         */
        private String cardImg1;
        private String cardImg2;
        private String driveImg1;
        private String driveImg2;
        private String carImg1;
        private String carImg2;
        private String lat;
        private int userType;

        private String driveCode;
        private String driveLimit;
        private String driveStart;
        /**
         * hobby is a List of Integer, so an element may be null, and unboxing a null element
         * throws a NullPointerException.
         */
        private List<Integer> hobby;

        public String getCardImg2() {
            return cardImg2;
        }

        public void setCardImg2(String cardImg2) {
            this.cardImg2 = cardImg2;
        }

        public String getEngineCode() {
            return engineCode;
        }

        public void setEngineCode(String engineCode) {
            this.engineCode = engineCode;
        }

        private String engineCode;

        public String getCardImg1() {
            return cardImg1;
        }

        public void setCardImg1(String cardImg1) {
            this.cardImg1 = cardImg1;
        }

        public String getDriveImg2() {
            return driveImg2;
        }

        public void setDriveImg2(String driveImg2) {
            this.driveImg2 = driveImg2;
        }

        public String getDriveImg1() {
            return driveImg1;
        }

        public void setDriveImg1(String driveImg1) {
            this.driveImg1 = driveImg1;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCardStart() {
            return cardStart;
        }

        public void setCardStart(String cardStart) {
            this.cardStart = cardStart;
        }

        public String getDriveLimit() {
            return driveLimit;
        }

        public void setDriveLimit(String driveLimit) {
            this.driveLimit = driveLimit;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }


        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getDriveEnd() {
            return driveEnd;
        }

        public void setDriveEnd(String driveEnd) {
            this.driveEnd = driveEnd;
        }

        public String getCardEnd() {
            return cardEnd;
        }

        public void setCardEnd(String cardEnd) {
            this.cardEnd = cardEnd;
        }

        public double getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public int getAllPoint() {
            return allPoint;
        }

        public void setAllPoint(int allPoint) {
            this.allPoint = allPoint;
        }

        public String getCarImg1() {
            return carImg1;
        }

        public void setCarImg1(String carImg1) {
            this.carImg1 = carImg1;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getCarImg2() {
            return carImg2;
        }

        public void setCarImg2(String carImg2) {
            this.carImg2 = carImg2;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDriveStart() {
            return driveStart;
        }

        public void setDriveStart(String driveStart) {
            this.driveStart = driveStart;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        /**
         * Returns 0 when no birthday was set, which cannot be told apart from a set value of 0.
         */
        public long getUseBirthday() {
            return useBirthday;
        }

        public void setUseBirthday(long useBirthday) {
            this.useBirthday = useBirthday;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getCarRelease() {
            return carRelease;
        }

        public void setCarRelease(String carRelease) {
            this.carRelease = carRelease;
        }

        public String getLockEndTime() {
            return lockEndTime;
        }

        public void setLockEndTime(String lockEndTime) {
            this.lockEndTime = lockEndTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDriveName() {
            return driveName;
        }

        public void setDriveName(String driveName) {
            this.driveName = driveName;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }


        public String getUserPossword() {
            return userPossword;
        }

        public void setUserPossword(String userPossword) {
            this.userPossword = userPossword;
        }

        /**
         * Returns the raw String, so a caller deciding lock state must handle null and compare
         * text.
         */
        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getEngine_num() {
            return engine_num;
        }

        public void setEngine_num(String engine_num) {
            this.engine_num = engine_num;
        }

        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }

        public int getUseAge() {
            return useAge;
        }

        public void setUseAge(int useAge) {
            this.useAge = useAge;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public int getIsCertificate() {
            return isCertificate;
        }

        public void setIsCertificate(int isCertificate) {
            this.isCertificate = isCertificate;
        }

        public String getCarRegister() {
            return carRegister;
        }

        public void setCarRegister(String carRegister) {
            this.carRegister = carRegister;
        }

        public String getUseRealName() {
            return useRealName;
        }

        public void setUseRealName(String useRealName) {
            this.useRealName = useRealName;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDriveCode() {
            return driveCode;
        }

        public void setDriveCode(String driveCode) {
            this.driveCode = driveCode;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<Integer> getHobby() {
            return hobby;
        }

        /**
         * Stores the caller's list as is, so later edits the caller makes to that list are visible
         * here.
         */
        public void setHobby(List<Integer> hobby) {
            this.hobby = hobby;
        }

        /**
         * Like getHobby, returns the stored list rather than a copy.
         */
        public List<?> getRescue_img() {
            return rescue_img;
        }

        /**
         * Accepts a list of any element type, since the parameter is List<?>.
         */
        public void setRescue_img(List<?> rescue_img) {
            this.rescue_img = rescue_img;
        }
    }
}
