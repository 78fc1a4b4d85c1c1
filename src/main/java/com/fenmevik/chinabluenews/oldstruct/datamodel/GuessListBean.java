package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class GuessListBean implements Serializable {

    public static class DataDTO implements Serializable {

        public static class GuessListDTO implements Serializable {
        }
    }
}
