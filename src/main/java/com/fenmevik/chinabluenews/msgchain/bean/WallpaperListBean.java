/*
 * Holds the reply listing the user's wallpapers: status and msg wrap a list of DataDTO items, each
 * with an id, a name and a cover, and both levels are Serializable.
 */
package com.fenmevik.chinabluenews.msgchain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My wallpapers (wallpaperMyInfo).
 */
public class WallpaperListBean implements Serializable {
    private String status;
    private String msg;
    /**
     * Null when the reply has no list; an empty list and a missing one are not told apart here.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * The id is text, as in ChainRecordBean, and nothing here parses it as a number.
         */
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
