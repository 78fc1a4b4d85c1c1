package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class SignMonthBean implements Serializable {

    public static class DataDTO implements Serializable {

        public static class MonthlyCalendarInfoDTO implements Serializable {
        }
    }
}
