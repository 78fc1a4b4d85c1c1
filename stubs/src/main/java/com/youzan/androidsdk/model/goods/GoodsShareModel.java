// Stand-in for the Youzan store SDK (com.youzan.androidsdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The store browser is a plain WebView; init and the store login report failure, as the store service is not part of this build.
package com.youzan.androidsdk.model.goods;

public class GoodsShareModel {
    private String title;
    private String desc;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
