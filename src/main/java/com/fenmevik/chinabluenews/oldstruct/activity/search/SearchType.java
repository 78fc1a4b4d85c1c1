/*
 * Holds a response listing search types, where each DataDTO pairs a type string with a title
 * string.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import java.io.Serializable;
import java.util.List;

public class SearchType implements Serializable {
    private String status;
    /**
     * Stays null until set. Each entry's type and title are free strings with no checks.
     */
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
