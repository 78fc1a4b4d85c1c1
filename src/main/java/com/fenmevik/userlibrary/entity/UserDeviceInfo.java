/*
 * Holds the answer that lists the devices the account has logged in from, nested as data.list.
 * Each entry gives maker, model, place, IP address and time, all as strings exactly as sent.
 * Nothing here sorts or converts them, so the order and format are those of the answer.
 */
package com.fenmevik.userlibrary.entity;

import java.util.List;

/** The devices the account logged in from, latest first. time is epoch milliseconds as text. */
public class UserDeviceInfo {

    /**
     * Kept as text here, whereas BaseEntity stores code as an int, so any check against it must
     * compare strings.
     */
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String firm;
            private String model;
            private String province;
            private String city;
            private String ip;
            /**
             * Still a string. Turning it into a date needs Long.parseLong first, which throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String time;

            public String getFirm() {
                return firm;
            }

            public void setFirm(String firm) {
                this.firm = firm;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

        }
    }
}
