// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The captcha page cannot load here, so the dialog reports cancel when shown.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {

    void onVerifyCallback(JSONObject result);
}
