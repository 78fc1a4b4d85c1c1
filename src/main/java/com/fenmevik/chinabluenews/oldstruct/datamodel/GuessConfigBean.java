package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class GuessConfigBean implements Serializable {

    public static class DataDTO implements Serializable {

        public static class RankTypeDto implements Serializable {
        }
    }
}
