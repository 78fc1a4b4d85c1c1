// Stand-in for xUtils3 (org.xutils), which no registry here serves: only the members this app calls, written from its callers.
package org.xutils.http;

import java.util.ArrayList;
import java.util.List;

/** Headers, query and body parameters, or a whole body (sent as JSON). */
public abstract class BaseParams {
    final List<String[]> headers = new ArrayList<>();
    final List<String[]> queryParams = new ArrayList<>();
    final List<String[]> bodyParams = new ArrayList<>();
    String bodyContent;
    boolean asJsonContent;

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void setBodyContent(String content) {
        bodyContent = content;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] p : queryParams) sb.append(p[0]).append('=').append(p[1]).append('&');
        for (String[] p : bodyParams) sb.append(p[0]).append('=').append(p[1]).append('&');
        if (sb.length() > 0) sb.setLength(sb.length() - 1);
        if (bodyContent != null) sb.append(sb.length() > 0 ? "<" : "").append(bodyContent);
        return sb.toString();
    }
}
