package com.soldemex.trafficsound;

/**
 * Local files that are uploaded to OSS, relative to the storage root.
 */
public class FileOssPath {

    public static final String voiceFilePath = "/trafficsound/voice/bl_voice.amr";
}
