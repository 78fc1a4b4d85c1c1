/*
 * Read-only holder for one detail record inside a data field: title, creation time, info, state,
 * content, contact name and phone, and a list of image Strings. Every field is a String or a
 * String list, so state is text here rather than a number, and unset fields read as null.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class FindDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String createTime;
        private String info;
        private String state;
        private String content;
        private String contactName;
        private String contactPhone;
        /**
         * The getter hands back this list itself, not a copy.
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

        public String getState() {
            return state;
        }

        public String getContent() {
            return content;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
