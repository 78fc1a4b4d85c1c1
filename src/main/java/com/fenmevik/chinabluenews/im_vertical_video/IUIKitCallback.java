/*
 * Every callback has an empty default, so a subclass overrides only the outcomes it needs; onError
 * carries a data value besides the code and message.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

/**
 * IM 操作的回调
 */
public abstract class IUIKitCallback<T> {

    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }

    public void onProgress(Object data) {
    }
}
