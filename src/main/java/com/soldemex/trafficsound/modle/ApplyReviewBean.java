/*
 * Holds an application's review record under data: type, applicant name, phone, car number,
 * qualification number and status, all read through getters only.
 */
package com.soldemex.trafficsound.modle;

public class ApplyReviewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * type and status are plain int codes, with no constants defined here.
         */
        private int type;
        private String name;
        private String phone;
        private String carNumber;
        private String qualificationNumber;
        private int status;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getQualificationNumber() {
            return qualificationNumber;
        }

        public int getStatus() {
            return status;
        }
    }
}
