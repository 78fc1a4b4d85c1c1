package com.soldemex.trafficsound.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader options of the older screens: images kept in memory and on disk.
 */
public class ImageOptions {

    public static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    public static final DisplayImageOptions defaultOptions = DEFAULT;
    public static final DisplayImageOptions displayOptions = DEFAULT;
}
