/*
 * Generic list wrapper that Gson fills from a JSON field named "news".
 */
package com.soldemex.trafficsound.modle.wrapper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayResult<T> {
    @SerializedName(value = "news", alternate = {})
    public List<T> list;
}
