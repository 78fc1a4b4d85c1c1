/*
 * Holds one news article's detail under a single data field, whose inner class carries the body,
 * title, date, read count, author, praise and collection flags, share text and image list. Nothing
 * in these classes assigns a field, so each value reads as its Java default (null, 0 or false)
 * unless filled from outside the classes.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class NewsDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int commentCount;
        private String newsContent;
        private String newsTitle;
        private String releaseDate;
        private String readTimes;
        private String newsAuthor;
        private boolean isPraise;
        private int praiseCount;
        private boolean isCollection;
        private String shareContent;
        /**
         * getNewsImg hands back this list itself, so a caller that edits it edits the bean; it is
         * null when never filled.
         */
        private List<String> newsImg;

        public int getCommentCount() {
            return commentCount;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        /**
         * readTimes is a String here, while the news list item keeps readTimes as an int, so code
         * shared between the two cannot treat it the same way.
         */
        public String getReadTimes() {
            return readTimes;
        }

        public String getNewsAuthor() {
            return newsAuthor;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public String getShareContent() {
            return shareContent;
        }

        public List<String> getNewsImg() {
            return newsImg;
        }
    }
}
