package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class UserFavoriteTypeBean implements Serializable {

    public static class DataDTO implements Serializable {
    }
}
