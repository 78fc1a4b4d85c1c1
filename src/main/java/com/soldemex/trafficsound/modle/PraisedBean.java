/*
 * Models a page of praise records: data gives the total page count and the records, each
 * describing a praised item by author, content, type, time, an isMy flag, user and program names,
 * media counts and an object id. Every field is read-only here and stays at its default until
 * filled from outside.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class PraisedBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<PraisesBean> praises;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PraisesBean> getPraises() {
            return praises;
        }

        public static class PraisesBean {
            private String author;
            private String content;
            private int id;
            /**
             * type is a String rather than an int code, so comparisons against it need equals, not
             * ==.
             */
            private String type;
            private String time;
            /**
             * imgNum, videoNum and vioceNum are stored counts; none is worked out from content.
             */
            private int imgNum;
            /**
             * isMy is an int flag, not a boolean.
             */
            private int isMy;
            private String userName;
            private String programName;
            private int videoNum;
            private int vioceNum;
            /**
             * id and objectId are separate ints, and nothing here links them.
             */
            private int objectId;

            public String getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public int getImgNum() {
                return imgNum;
            }

            public int getIsMy() {
                return isMy;
            }

            public String getUserName() {
                return userName;
            }

            public String getProgramName() {
                return programName;
            }

            public int getVideoNum() {
                return videoNum;
            }

            public int getVioceNum() {
                return vioceNum;
            }

            public int getObjectId() {
                return objectId;
            }
        }
    }
}
