/*
 * Read-only model of a weather alert response: a status string and a list of alerts, each with
 * headline, description, sender, send time and the two fields that pick its icon.
 */
package com.fenmevik.chinabluenews.cityservice;

import java.util.List;

/**
 * One page of weather alerts for the user's area (getWeatheralertPageInfo). eventType and severity
 * pick the alert icon (w_<eventType>_<severity>).
 */
public class WeatherListBean {
    private String status;
    /**
     * Stays null unless the response fills it.
     */
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String headline;
        private String description;
        private String sender;
        /**
         * Kept as the server's string; nothing here parses it.
         */
        private String sendTime;
        private String eventType;
        private String severity;

        public String getHeadline() {
            return headline;
        }

        public String getDescription() {
            return description;
        }

        public String getSender() {
            return sender;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getEventType() {
            return eventType;
        }

        public String getSeverity() {
            return severity;
        }
    }
}
