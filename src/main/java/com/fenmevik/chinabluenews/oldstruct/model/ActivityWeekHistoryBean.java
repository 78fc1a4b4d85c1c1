package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class ActivityWeekHistoryBean implements Serializable {

    public static class DataDTO implements Serializable {

        public static class NodeListDTO implements Serializable {

            public static class ContentsDTO implements Serializable {
            }
        }
    }
}
