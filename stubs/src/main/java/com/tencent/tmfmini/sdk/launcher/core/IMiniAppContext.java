// Stand-in for the Tencent TMF mini-program host SDK (com.tencent.tmf.mini.api, com.tencent.tmfmini.sdk), which no registry here serves: a plain stand-in, only the members this app calls, written from its callers. There is no mini-program runtime: init does nothing and opening a mini program reports failure.
package com.tencent.tmfmini.sdk.launcher.core;

import android.app.Activity;

public interface IMiniAppContext {

    Activity getAttachedActivity();
}
