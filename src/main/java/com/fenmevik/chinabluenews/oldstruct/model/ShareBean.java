/*
 * Holds the five share values of one item (icon URL, picture, lead text, title and link) as plain
 * strings, each with a getter and setter. Nothing is checked or derived, so any field left unset
 * reads null.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String shareIconUrl;
    /**
     * sharePic and shareIconUrl are separate fields and neither falls back to the other, so a
     * caller that needs an image must pick one and handle null itself.
     */
    private String sharePic;
    private String sharePretext;
    private String shareTitle;
    private String shareUrl;

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePretext() {
        return sharePretext;
    }

    public void setSharePretext(String sharePretext) {
        this.sharePretext = sharePretext;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
