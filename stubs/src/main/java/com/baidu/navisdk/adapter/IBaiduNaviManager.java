// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.adapter), which no registry here serves: a plain stand-in for a navigation engine, only the members this app calls, written from its callers. The engine never initialises and route planning reports failure.
package com.baidu.navisdk.adapter;

import android.content.Context;

public class IBaiduNaviManager {

    IBaiduNaviManager() {
    }

    public boolean isInited() {
        return false;
    }

    public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
    }

    public interface INaviInitListener {
    }
}
