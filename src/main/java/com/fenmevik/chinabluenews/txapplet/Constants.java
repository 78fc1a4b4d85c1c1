package com.fenmevik.chinabluenews.txapplet;

import android.Manifest;

/**
 * Constants of the mini-program host.
 */
public class Constants {
    /** Permissions a mini program may need: camera, location, microphone and storage. */
    public static final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
