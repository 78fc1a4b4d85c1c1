/*
 * Base fragment mirroring the activity base: Rx subscriptions are cleared on destroy, and
 * shortcuts forward back, finish and service starts to the host activity.
 */
package com.soldemex.common.base

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.soldemex.common.util.showToast
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseFragment : Fragment() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so subscriptions survive view recreation
        // while the fragment lives.
        compositeDisposable.clear()
        super.onDestroy()
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Each forwarding helper does nothing when the fragment is detached, because activity is null
     * then.
     */
    protected fun onBackPressed() {
        activity?.onBackPressed()
    }

    protected fun finish() {
        activity?.finish()
    }

    protected fun startService(service: Intent): ComponentName? {
        // Returns null when detached; on API 26+ the started service must enter the foreground
        // soon after.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(service)
        } else {
            activity?.startService(service)
        }
    }

    protected fun showToast(@StringRes strResId: Int) = showToast(getString(strResId))

    protected fun showToast(text: String) = text.showToast()
}
