/*
 * Builder collects the activity, MIME type and text, and build() copies them into a SystemShare
 * whose fields are final. show() wraps an ACTION_SEND intent in a system chooser and starts it
 * from that activity.
 */
package com.fenmevik.chinabluenews.utils.systemshare;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing through the system's share sheet.
 */
public class SystemShare {

    private final Activity mActivity;
    private final String mContentType;
    private final String mTextContent;

    private SystemShare(Builder builder) {
        mActivity = builder.activity;
        mContentType = builder.contentType;
        mTextContent = builder.textContent;
    }

    public void show() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mContentType);
        intent.putExtra(Intent.EXTRA_TEXT, mTextContent);
        // createChooser makes the system list the matching apps on each share, rather than going
        // straight to a default app.
        mActivity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults to plain text; the type decides which apps appear in the share sheet.
         */
        private String contentType = "text/plain";
        private String textContent;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public SystemShare build() {
            return new SystemShare(this);
        }
    }
}
