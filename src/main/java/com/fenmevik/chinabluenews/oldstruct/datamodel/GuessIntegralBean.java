package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class GuessIntegralBean implements Serializable {

    public static class DataDTO implements Serializable {
    }
}
