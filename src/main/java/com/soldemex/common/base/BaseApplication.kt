package com.soldemex.common.base

import android.app.Application

/**
 * The older app's Application. It is not the one in the manifest, so getApp() does not wait for
 * onCreate: it falls back to the process's running Application.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private var app: Application? = null

        @JvmStatic
        fun getApp(): Application {
            return app ?: (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application).also { app = it }
        }
    }
}
