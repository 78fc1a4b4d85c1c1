// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        String uuid = java.util.UUID.randomUUID().toString();
        for (int type : new int[]{0, 1, 2}) { // origin, thumb, large
            imageList.add(new V2TIMImage(type, uuid + "_" + type));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public class V2TIMImage {
        private final int type;
        private final String uuid;

        V2TIMImage(int type, String uuid) {
            this.type = type;
            this.uuid = uuid;
        }

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            copy(V2TIMImageElem.this.path, path, callback);
        }
    }
}
