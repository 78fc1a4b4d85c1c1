// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: only the members this app calls, written from its callers.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
