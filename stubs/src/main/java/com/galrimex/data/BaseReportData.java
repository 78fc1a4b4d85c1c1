// Stand-in for the galrimex data-report module's BaseReportData (com.galrimex.data), which is not in this tree: only the members this app calls, written from its callers.
package com.galrimex.data;

/** The common part of every report: who (device uuid, umid and user) and what (type, id, desc...). */
public class BaseReportData {
    private final String uuid;
    private final String umid;
    private String userId;
    private String type;
    private String id;
    private String desc;
    private String isp;
    private String blueCoreChannelId;
    private String siteId;
    private String version;

    public BaseReportData(String uuid, String umid) {
        this.uuid = uuid;
        this.umid = umid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getBlueCoreChannelId() {
        return blueCoreChannelId;
    }

    public void setBlueCoreChannelId(String blueCoreChannelId) {
        this.blueCoreChannelId = blueCoreChannelId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
