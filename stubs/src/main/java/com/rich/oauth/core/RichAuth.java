// Stand-in for the RichAuth one-key login SDK (com.rich.oauth), which no registry here serves: a plain stand-in for a sign-in SDK, only the members this app calls, written from its callers. One-key login is available only when the setting standin.phoneNumber names the phone's number: pre-login then succeeds and login hands a carrier token naming that number ("carrier-token:<number>"), which the stand-in server's uniSdkValidate resolves; without it pre-login and login report failure, so the app falls back to its normal login.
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
        String number = System.getProperty("standin.phoneNumber");
        MAIN.post(() -> {
            if (number == null) callback.onPreLoginFailure(UNAVAILABLE);
            else callback.onPreLoginSuccess();
        });
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        String number = System.getProperty("standin.phoneNumber");
        MAIN.post(() -> {
            if (number == null) callback.onTokenFailureResult(UNAVAILABLE);
            else callback.onTokenSuccessResult("carrier-token:" + number, "CM");
        });
    }

    public void closeOauthPage() {
    }
}
