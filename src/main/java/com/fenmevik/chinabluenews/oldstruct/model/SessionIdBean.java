/*
 * Serializable reply of status, message and data, with all the session values in the nested data
 * object.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

/**
 * Answer of the session refresh: the new sessionId, the server time (currentSec) that starts the
 * session, and whether the account may not log in or was logged in elsewhere.
 */
public class SessionIdBean implements Serializable {
    private String status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text and returned unchanged; null when the reply has none.
         */
        private String sessionId;
        /**
         * Boxed Long, so it is null when absent; unboxing it into a long, as in long t =
         * getCurrentSec(), then throws NullPointerException, so check for null first.
         */
        private Long currentSec;
        /**
         * Both login flags are primitive booleans and read false when absent, so a missing flag
         * looks the same as an explicit false.
         */
        private boolean prohibitLogin;
        private boolean replacedLogin;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public Long getCurrentSec() {
            return currentSec;
        }

        public void setCurrentSec(Long currentSec) {
            this.currentSec = currentSec;
        }

        public boolean isProhibitLogin() {
            return prohibitLogin;
        }

        public void setProhibitLogin(boolean prohibitLogin) {
            this.prohibitLogin = prohibitLogin;
        }

        public boolean isReplacedLogin() {
            return replacedLogin;
        }

        public void setReplacedLogin(boolean replacedLogin) {
            this.replacedLogin = replacedLogin;
        }
    }
}
