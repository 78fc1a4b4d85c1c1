/*
 * Holds the answer for the profile page tags, wrapped in status, msg and data. The data mixes
 * primitive and boxed types, and that choice decides what a missing key becomes after JSON
 * binding: 0 for the int, null for the boxed values.
 */
package com.fenmevik.userlibrary.entity;

/** The tags on the "me" page: membership, years since registration and medal count. */
public class UserTagBean {

    private String status;
    private String msg;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Boxed, so it is null when the answer leaves it out. Using it directly in an if then
         * throws NullPointerException on unboxing, while Boolean.TRUE.equals(...) avoids that.
         */
        private Boolean hasYearMembership;
        private String membership;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int registedValue;
        /**
         * Boxed like hasYearMembership: null when absent, so check it before unboxing into an int.
         */
        private Integer medalCount;

        public Boolean getHasYearMembership() {
            return hasYearMembership;
        }

        public void setHasYearMembership(Boolean hasYearMembership) {
            this.hasYearMembership = hasYearMembership;
        }

        public String getMembership() {
            return membership;
        }

        public void setMembership(String membership) {
            this.membership = membership;
        }

        public int getRegistedValue() {
            return registedValue;
        }

        public void setRegistedValue(int registedValue) {
            this.registedValue = registedValue;
        }

        public Integer getMedalCount() {
            return medalCount;
        }

        public void setMedalCount(Integer medalCount) {
            this.medalCount = medalCount;
        }
    }
}
