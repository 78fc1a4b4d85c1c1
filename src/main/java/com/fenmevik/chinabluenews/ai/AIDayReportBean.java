/*
 * Holds the daily report response as a status plus one DataDTO wrapping a list of ContentDTO
 * lines; it has getters only and no setters.
 */
package com.fenmevik.chinabluenews.ai;

import java.util.List;

/**
 * The AI daily report (getAiDayReportList): its lines, each with the news it comes from.
 */
public class AIDayReportBean {
    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ContentDTO> content;

        public List<ContentDTO> getContent() {
            return content;
        }

        public static class ContentDTO {
            /**
             * The first three fields point to the news that a line comes from, and content holds
             * the line's text.
             */
            private String pubId;
            private String newsType;
            private String tvChannelId;
            private String content;

            public String getPubId() {
                return pubId;
            }

            public String getNewsType() {
                return newsType;
            }

            public String getTvChannelId() {
                return tvChannelId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
