/*
 * Read-only model of the user's own tip-offs: a response status, then a list of entries with id,
 * text, cover, column name, publish time and status. There are no setters or constructors, so a
 * JSON parser fills the private fields directly.
 */
package com.fenmevik.chinabluenews.baoliao;

import java.util.List;

/**
 * The user's own tip-offs (myUgcReporting); status "2" is still under review.
 */
public class MineBaoLiaoBean {
    private String status;
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ReportingListDTO> reportingList;

        public List<ReportingListDTO> getReportingList() {
            return reportingList;
        }

        public static class ReportingListDTO {
            private String pubId;
            private String content;
            private String coverPath;
            private String boundColumnName;
            private String publishTime;
            /**
             * Entry status as text, separate from the response status above; compare it with
             * equals, e.g. against "2".
             */
            private String status;

            public String getPubId() {
                return pubId;
            }

            public String getContent() {
                return content;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public String getBoundColumnName() {
                return boundColumnName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
