/*
 * Holds the reply for one wallpaper. Status and msg wrap a DataDTO with the title, the content as
 * text, and an extra block nested down to the picture path. Each nested class is Serializable, so
 * the whole tree can be passed between screens.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;

/**
 * A wallpaper (details): title, HTML content, and the picture, whose path is Base64 of its URL.
 */
public class ChainWallPagerDetailBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Null when the reply has no data.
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
        private String title;
        /**
         * Kept as raw HTML text; nothing here parses or renders it.
         */
        private String content;
        /**
         * Reaching the picture means data.getExtra().getPaperImg().getPath(), and any of these
         * levels can be null, so each step needs a check.
         */
        private ExtraDTO extra;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ExtraDTO getExtra() {
            return extra;
        }

        public void setExtra(ExtraDTO extra) {
            this.extra = extra;
        }

        public static class ExtraDTO implements Serializable {
            private PaperImgDTO paperImg;

            public PaperImgDTO getPaperImg() {
                return paperImg;
            }

            public void setPaperImg(PaperImgDTO paperImg) {
                this.paperImg = paperImg;
            }

            public static class PaperImgDTO implements Serializable {
                /**
                 * Stored still encoded, since no decoding happens in this class, so whoever shows
                 * the picture must decode it first.
                 */
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }
}
