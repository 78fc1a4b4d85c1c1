/*
 * Read-only holder for one record inside a data field: title, creation time, info, a car name,
 * state, found address and date, current address, contact phone, content and a list of image
 * Strings. Every value, dates included, is a String, so any parsing is left to callers, and fields
 * nothing fills stay null.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class FindThing2Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String createTime;
        private String info;
        private String carName;
        private String state;
        private String foundAddress;
        private String foundDate;
        private String nowAddress;
        private String contactPhone;
        private String content;
        /**
         * getImage returns this same list object, so edits made by a caller change the bean.
         */
        private List<String> image;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInfo() {
            return info;
        }

        public String getCarName() {
            return carName;
        }

        public String getState() {
            return state;
        }

        public String getFoundAddress() {
            return foundAddress;
        }

        public String getFoundDate() {
            return foundDate;
        }

        public String getNowAddress() {
            return nowAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
