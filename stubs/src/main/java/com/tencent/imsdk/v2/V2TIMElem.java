// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk), a chat service whose Android-only native library does not load on the JVM: only the members this app calls, written from its callers. One client in this process: it logs in, joins groups and has a sent group message handed back to its callback as the service does; nothing reaches other users.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    private V2TIMElem nextElem;

    public V2TIMElem getNextElem() {
        return nextElem;
    }

    /** Chains the elem after the last one of this elem's chain. */
    public void appendElem(V2TIMElem elem) {
        V2TIMElem last = this;
        while (last.nextElem != null) last = last.nextElem;
        last.nextElem = elem;
    }

    /** A download's progress; the stand-in copies a file at once and reports none. */
    public class V2ProgressInfo {
        private long totalSize;

        public long getTotalSize() {
            return totalSize;
        }
    }

    /** The file of a message created here "downloaded": copied to the path asked for. */
    static void copy(String from, String to, V2TIMDownloadCallback callback) {
        try {
            java.nio.file.Path target = java.nio.file.Paths.get(to);
            if (target.getParent() != null) java.nio.file.Files.createDirectories(target.getParent());
            java.nio.file.Files.copy(java.nio.file.Paths.get(from), target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (callback != null) callback.onSuccess();
        } catch (Exception failed) {
            if (callback != null) callback.onError(com.tencent.imsdk.BaseConstants.ERR_IO_OPERATION_FAILED, "download failed: " + failed.getMessage());
        }
    }
}
