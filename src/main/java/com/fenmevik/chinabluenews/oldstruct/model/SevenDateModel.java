package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class SevenDateModel implements Serializable {
    private String date;
    private String pastDate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPastDate() {
        return pastDate;
    }

    public void setPastDate(String pastDate) {
        this.pastDate = pastDate;
    }
}
