/*
 * Holds one user's profile under data: names, licence and card numbers, car details, several int
 * codes and a list of image strings. All fields are read through getters only. The int fields read
 * 0 when unset, and the strings read null.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String driverLicense;
        private String userName;
        private int auditingType;
        private int userType;
        private int userSex;
        private String useRealName;
        private String cardNumber;
        private String carNum;
        private String carType;
        private String engine_num;
        private int isHost;
        /**
         * getRescue_img returns the stored list itself, not a copy, so a change made by a caller
         * shows up in the bean.
         */
        private List<String> rescue_img;

        public String getDriverLicense() {
            return driverLicense;
        }

        public String getUserName() {
            return userName;
        }

        public int getAuditingType() {
            return auditingType;
        }

        public int getUserType() {
            return userType;
        }

        public int getUserSex() {
            return userSex;
        }

        public String getUseRealName() {
            return useRealName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getCarType() {
            return carType;
        }

        public String getEngine_num() {
            return engine_num;
        }

        public int getIsHost() {
            return isHost;
        }

        public List<String> getRescue_img() {
            return rescue_img;
        }
    }
}
