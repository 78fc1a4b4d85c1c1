/*
 * Holds title, description and url behind getters only; with no setters, each stays null unless
 * set reflectively.
 */
package cn.com.zenvifen.network.model.response;

public class WebShareInfoBean {
    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
