/*
 * Base activity that gathers Rx subscriptions for disposal on destroy, sends service starts down
 * the foreground path on Android O and later, and offers toast shortcuts.
 */
package com.soldemex.common.base

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.soldemex.common.util.showToast
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseActivity : AppCompatActivity() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Cleared before super so no subscription outlives the activity; clear disposes all of
        // them and leaves the container reusable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun startService(service: Intent): ComponentName? {
        // On API 26+ this calls startForegroundService, so the started service must call
        // startForeground promptly; BaseService does so in onCreate.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.startForegroundService(service)
        } else {
            super.startService(service)
        }
    }

    protected fun showToast(@StringRes strResId: Int) = showToast(getString(strResId))

    protected fun showToast(text: String) = text.showToast()
}
