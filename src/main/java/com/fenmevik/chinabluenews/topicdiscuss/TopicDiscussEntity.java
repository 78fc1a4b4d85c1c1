/*
 * Plain Serializable holder for the discussion reply: a status and msg envelope around a DataDTO.
 * Every DataDTO field, counts and percentages included, is a String, so any numeric use needs
 * parsing by the caller. Setters store values as given.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import java.io.Serializable;

/**
 * A pro/contra topic discussion (Cztv.getSubjectDiscussion): the two sides (square = red, back = blue)
 * with their descriptions and support percentages, the user's chosen side and the deadline state.
 */
public class TopicDiscussEntity implements Serializable {

    /**
     * TopicDiscussPresenter compares this as text and passes data on only when it equals "0".
     */
    private String status;
    private String msg;
    /**
     * Null until set. The presenter hands it to the view, or hands null instead when the status is
     * not "0".
     */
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

    public static class DataDTO implements Serializable {

        private String pubId;
        private String squareDescribe;
        private String backDescribe;
        /**
         * Kept as text, but TopicDiscussPKView.setProgress takes ints, so the caller parses it
         * first; for example, "60" becomes 60.
         */
        private String squareSupport;
        private String backSupport;
        /**
         * TopicDiscussPKView.setProgress ticks the square label for "1" and the back label for
         * "2". Any other value, null included, ticks neither.
         */
        private String supportSquareBackStates;
        private String deadlineStates;
        /**
         * The count stays a String and is not parsed or validated here.
         */
        private String participantsNumber;
        private String deadline;

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public String getSquareDescribe() {
            return squareDescribe;
        }

        public void setSquareDescribe(String squareDescribe) {
            this.squareDescribe = squareDescribe;
        }

        public String getBackDescribe() {
            return backDescribe;
        }

        public void setBackDescribe(String backDescribe) {
            this.backDescribe = backDescribe;
        }

        public String getSquareSupport() {
            return squareSupport;
        }

        public void setSquareSupport(String squareSupport) {
            this.squareSupport = squareSupport;
        }

        public String getBackSupport() {
            return backSupport;
        }

        public void setBackSupport(String backSupport) {
            this.backSupport = backSupport;
        }

        public String getSupportSquareBackStates() {
            return supportSquareBackStates;
        }

        public void setSupportSquareBackStates(String supportSquareBackStates) {
            this.supportSquareBackStates = supportSquareBackStates;
        }

        public String getDeadlineStates() {
            return deadlineStates;
        }

        public void setDeadlineStates(String deadlineStates) {
            this.deadlineStates = deadlineStates;
        }

        public String getParticipantsNumber() {
            return participantsNumber;
        }

        public void setParticipantsNumber(String participantsNumber) {
            this.participantsNumber = participantsNumber;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }
    }
}
