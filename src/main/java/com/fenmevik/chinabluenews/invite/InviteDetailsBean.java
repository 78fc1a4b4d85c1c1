/*
 * Holds a response status code and a list of entries, each with a nickname, a date and a points
 * value, all as Strings. It is Serializable, so it can go into an Intent or Bundle.
 */
package com.fenmevik.chinabluenews.invite;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the users I invited and the points each earned me (queryMyInvitationList).
 */
public class InviteDetailsBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        /**
         * Kept as the raw string; no date format is parsed or checked here.
         */
        private String date;
        /**
         * Points carried as text; no arithmetic is done on them here.
         */
        private String points;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
