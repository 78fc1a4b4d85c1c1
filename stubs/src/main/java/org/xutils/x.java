// Stand-in for xUtils3 (org.xutils), which no registry here serves: only the members this app calls, written from its callers.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManagerImpl;

public final class x {
    private static Application app;
    private static HttpManager httpManager;

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static synchronized HttpManager http() {
        if (httpManager == null) httpManager = new HttpManagerImpl();
        return httpManager;
    }

    public static class Ext {
        public static void init(Application app) {
            x.app = app;
        }
    }
}
