// Stand-in for the RichAuth one-key login SDK (com.rich.oauth), which no registry here serves: a plain stand-in for a sign-in SDK, only the members this app calls, written from its callers. One-key login is not available here: pre-login and login report failure, so the app falls back to its normal login.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final String UNAVAILABLE = "one-key login is not part of this build";
    private static final RichAuth INSTANCE = new RichAuth();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void preLogin(Context context, PreLoginCallback callback) {
        MAIN.post(() -> callback.onPreLoginFailure(UNAVAILABLE));
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        MAIN.post(() -> callback.onTokenFailureResult(UNAVAILABLE));
    }

    public void closeOauthPage() {
    }
}
