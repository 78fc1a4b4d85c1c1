/*
 * Holds the response as a status code plus one nested data object, with every value kept as a
 * String. Being Serializable, it can be passed through an Intent or Bundle.
 */
package com.fenmevik.chinabluenews.invite;

import java.io.Serializable;

/**
 * My invitation code and how many users joined with it (getInvitationAndTotal).
 */
public class InvitationAndTotalBean implements Serializable {
    /**
     * Response-level code, separate from the invitation code inside data.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String invitationCode;
        /**
         * A count carried as text; nothing here parses it.
         */
        private String userCount;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }
    }
}
