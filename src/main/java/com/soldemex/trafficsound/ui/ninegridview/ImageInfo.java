package com.soldemex.trafficsound.ui.ninegridview;

import java.io.Serializable;

/**
 * One picture of a NineGridView: the small one shown in the grid and the big one shown on click.
 */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
