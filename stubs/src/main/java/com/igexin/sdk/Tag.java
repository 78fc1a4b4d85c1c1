// Stand-in for the Getui push SDK and Getui GS analytics (com.igexin.sdk, com.getui.gs), which no registry here serves: a plain stand-in for a push/analytics SDK, only the members this app calls, written from its callers. init and registration do nothing, so there is no client id and no message arrives.
package com.igexin.sdk;

public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
