/*
 * Holds an alert response as plain getter/setter pairs: a status and a list of DataBean entries.
 * Every alert field is a String, so times, severity and area codes are stored as received and
 * neither parsed nor checked here. Both classes are Serializable, so a response can be passed in
 * an Intent or Bundle extra.
 */
package com.fenmevik.chinabluenews.weatheralert;

import java.io.Serializable;
import java.util.List;

/**
 * Weather alerts of an area, as the backend answers them.
 */
public class Weatheralert implements Serializable {

    private String status;
    /**
     * Stays null until setData is called or a deserializer fills it, so readers must handle null
     * as well as an empty list.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an alert can be created and serialized without an enclosing Weatheralert.
     */
    public static class DataBean implements Serializable {
        private String identifier;
        private String headline;
        private String description;
        private String sender;
        /**
         * Raw text; sorting alerts by it compares strings, which matches time order only if every
         * value shares one fixed-width format.
         */
        private String sendTime;
        private String eventType;
        /**
         * No fixed set of values is enforced here, so any check against it is a plain string
         * comparison.
         */
        private String severity;
        private String areaCode;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }
}
