package com.fenmevik.chinabluenews.utils.photopicker;

import com.zhihu.matisse.filter.Filter;

/**
 * What the photo picker accepts: pictures at least minWidth x minHeight px and at most maxSide px on
 * a side, videos up to maxVideoSize bytes, pictures up to maxImageSize bytes.
 */
public class FileSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final long mMaxVideoSize;
    private final long mMaxImageSize;
    private final int mMaxSide;

    public FileSizeFilter(int minWidth, int minHeight, long maxVideoSize, long maxImageSize, int maxSide) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxVideoSize = maxVideoSize;
        mMaxImageSize = maxImageSize;
        mMaxSide = maxSide;
    }

    /**
     * Whether a picked file of this size (bytes) and dimensions (px) may be used.
     */
    public boolean accept(boolean isVideo, long size, int width, int height) {
        if (isVideo) {
            return size <= mMaxVideoSize;
        }
        return size <= mMaxImageSize && width >= mMinWidth && height >= mMinHeight && width <= mMaxSide && height <= mMaxSide;
    }
}
