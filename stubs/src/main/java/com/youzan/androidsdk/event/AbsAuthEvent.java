// Stand-in for the Youzan store SDK (com.youzan.androidsdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. The store browser is a plain WebView; init and the store login report failure, as the store service is not part of this build.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent implements Event {

    public abstract void call(Context context, boolean needLogin);
}
