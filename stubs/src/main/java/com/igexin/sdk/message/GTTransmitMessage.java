// Stand-in for the Getui push SDK and Getui GS analytics (com.igexin.sdk, com.getui.gs), which no registry here serves: a plain stand-in for a push/analytics SDK, only the members this app calls, written from its callers. init and registration do nothing, so there is no client id and no message arrives.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;
    private byte[] payload;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
