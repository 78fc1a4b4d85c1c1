package com.soldemex.trafficsound.modle.wrapper;

/**
 * Envelope of one object: {"code":"200","result":"...","data":{...}}.
 */
public class Result<T> {
    public String code;
    public String result;
    public T data;
}
