/*
 * Supplies NineGridView with its image list, builds each cell view, and receives taps on cells.
 * Subclasses can override the two protected hooks to change the cell view or respond to clicks.
 */
package com.soldemex.trafficsound.ui.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.util.List;

public class NineGridViewAdapter implements Serializable {

    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * Builds a NineGridViewWrapper so that NineGridView can set the more-images count on it; the
     * view is center-cropped and shows a placeholder drawable until the thumbnail loads.
     */
    protected ImageView generateImageView(Context context) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_color);
        return imageView;
    }

    /**
     * Does nothing in this class; the index is the cell position, and the list passed in is the
     * full list, including images beyond the display limit.
     */
    protected void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> imageInfo) {

    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
