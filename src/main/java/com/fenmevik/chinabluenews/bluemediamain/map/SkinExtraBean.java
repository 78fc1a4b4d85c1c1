package com.fenmevik.chinabluenews.bluemediamain.map;

import java.io.Serializable;

/**
 * Kept with a skin file's download task: which skin (id and version) the file belongs to.
 */
public class SkinExtraBean implements Serializable {

    private String id;
    private String version;

    public SkinExtraBean(String id, String version) {
        this.id = id;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }
}
