package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;

public class GuessInfoBean implements Serializable {

    public static class GamesInfoDTO implements Serializable {
    }
}
