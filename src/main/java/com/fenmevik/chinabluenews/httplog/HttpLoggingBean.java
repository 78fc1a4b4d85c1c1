/*
 * Holds one logged exchange as text fields plus a status code and two time values. They are
 * written through setters and read through getters with no checks, so every field stays null or
 * zero until it is set. Being Serializable, a whole entry can travel as one Intent or Bundle
 * extra.
 */
package com.fenmevik.chinabluenews.httplog;

import java.io.Serializable;

/**
 * One logged HTTP exchange of the debug log page: request line, headers and body, answer code and
 * body, duration.
 */
public class HttpLoggingBean implements Serializable {

    private String method;
    private String url;
    /**
     * All headers are kept as one string rather than a map, so their layout is whatever the code
     * that sets them chose.
     */
    private String requestHeaders;
    private String requestBody;
    /**
     * Stays 0 until set, so an entry with no recorded answer reads 0 here, not a real status code.
     */
    private int responseCode;
    private String responseBody;
    private long tookMs;
    private long time;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public long getTookMs() {
        return tookMs;
    }

    public void setTookMs(long tookMs) {
        this.tookMs = tookMs;
    }

    /**
     * When the request was sent (epoch ms).
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
