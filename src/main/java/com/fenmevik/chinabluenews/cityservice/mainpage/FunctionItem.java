package com.fenmevik.chinabluenews.cityservice.mainpage;

/**
 * One row of the city service grid: a category title or a service (name, link, icon), with the id
 * of its category.
 */
public class FunctionItem {
    private final String name;
    private final String url;
    private final String logo;
    private final ServiceEnum serviceEnum;
    private final String cid;

    public FunctionItem(String name, String url, String logo, ServiceEnum serviceEnum, String cid) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.serviceEnum = serviceEnum;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }

    public ServiceEnum getServiceEnum() {
        return serviceEnum;
    }

    public String getCid() {
        return cid;
    }
}
