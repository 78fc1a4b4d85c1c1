/*
 * Holds a userToken string and an int userId under data, both read-only. When unset they read as
 * null and 0.
 */
package com.soldemex.trafficsound.modle;

public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userToken;
        private int userId;

        public String getUserToken() {
            return userToken;
        }

        public int getUserId() {
            return userId;
        }
    }
}
