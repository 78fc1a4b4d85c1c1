// Stand-in for the RichAuth one-key login SDK (com.rich.oauth), which no registry here serves: a plain stand-in for a sign-in SDK, only the members this app calls, written from its callers. One-key login is not available here: pre-login and login report failure, so the app falls back to its normal login.
package com.rich.oauth.callback;

public interface PreLoginCallback {

    void onPreLoginSuccess();

    void onPreLoginFailure(String msg);
}
