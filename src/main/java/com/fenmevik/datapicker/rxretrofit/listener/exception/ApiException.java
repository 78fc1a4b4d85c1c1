package com.fenmevik.datapicker.rxretrofit.listener.exception;

/**
 * A failed request of HttpManager: the cause, an error code (HTTP status, or -1 when the request
 * never got an answer) and a message fit to show.
 */
public class ApiException extends Exception {

    public static final int CODE_UNKNOWN = -1;

    private final int mCode;
    private final String mDisplayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        mCode = code;
        mDisplayMessage = displayMessage;
    }

    public ApiException(Throwable cause) {
        this(cause, CODE_UNKNOWN, "网络错误");
    }

    public int getCode() {
        return mCode;
    }

    public String getDisplayMessage() {
        return mDisplayMessage;
    }
}
