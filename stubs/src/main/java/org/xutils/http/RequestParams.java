// Stand-in for xUtils3 (org.xutils), which no registry here serves: only the members this app calls, written from its callers.
package org.xutils.http;

public class RequestParams extends BaseParams {
    private final String uri;
    private int connectTimeout = 15 * 1000;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setConnectTimeout(int connectTimeout) {
        if (connectTimeout > 0) this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public String toString() {
        String params = super.toString();
        return params.isEmpty() ? String.valueOf(uri) : uri + "?" + params;
    }
}
