// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: a plain stand-in for a share and third-party sign-in SDK, only the members this app calls, written from its callers. No share or sign-in happens: each request reports an error to its PlatformActionListener.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        // Always false in this stub, so callers always take the not-signed-in path; ShareSDK
        // instead reports whether the platform's stored authorization is still valid.
        return false;
    }

    /**
     * An empty body here, while ShareSDK clears the platform's stored account; since this stub
     * never signs in, nothing is stored anyway.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sign-in with the platform's client: not available here, reported as an error. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /** Sharing through the platform's client: not available here, reported as an error. */
    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        PlatformActionListener l = listener;
        if (l != null) {
            MAIN.post(() -> l.onError(this, action, new UnsupportedOperationException("ShareSDK is not part of this build: " + name + " is unavailable")));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams() {
            this(new HashMap<>());
        }

        public ShareParams(HashMap<String, Object> params) {
            this.params = params;
        }

        public int getShareType() {
            Integer type = (Integer) params.get("shareType");
            return type == null ? 0 : type;
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getText() {
            return (String) params.get("text");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public String getUrl() {
            return (String) params.get("url");
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public String getTitleUrl() {
            return (String) params.get("titleUrl");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public String getImageUrl() {
            return (String) params.get("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public String getImagePath() {
            return (String) params.get("imagePath");
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public Bitmap getImageData() {
            return (Bitmap) params.get("imageData");
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
