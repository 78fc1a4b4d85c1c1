package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class MyH5GuessBean implements Serializable {

    public static class DataDTO implements Serializable {

        public static class UserGuessListDTO implements Serializable {
        }
    }
}
