// Stand-in for the NetEase Yidun anti-fraud SDK (com.netease.mobsec), which no registry here serves: a plain stand-in for a device SDK, only the members this app calls, written from its callers. No device token can be made here: token requests report a failure code and no token.
package com.netease.mobsec;

public interface InitCallback {

    void onResult(int code, String msg);
}
