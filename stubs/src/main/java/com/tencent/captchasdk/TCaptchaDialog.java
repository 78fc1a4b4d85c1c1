// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The captcha page cannot load here, so the dialog reports cancel when shown.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class TCaptchaDialog extends Dialog {

    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, String captchaAppId, TCaptchaVerifyListener verifyListener, String bizState) {
        super(context, cancelable, cancelListener);
    }

    /** No captcha can be shown, so the dialog is cancelled instead and the cancel listener hears it. */
    @Override
    public void show() {
        cancel();
    }
}
