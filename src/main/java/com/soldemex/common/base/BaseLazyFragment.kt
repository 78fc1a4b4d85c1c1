package com.soldemex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A fragment for pager pages: it inflates getLayoutRes(), hands the view to initView, and calls
 * onFragmentResume each time the page is resumed while it is the page the user sees, and
 * onFragmentPause when such a page is paused or stops being the one the user sees.
 */
abstract class BaseLazyFragment : BaseFragment() {

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    protected abstract fun initView(view: View)

    protected open fun onFragmentResume() {
    }

    protected open fun onFragmentPause() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutRes(), container, false)
        initView(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        if (userVisibleHint) onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        @Suppress("DEPRECATION")
        if (userVisibleHint) onFragmentPause()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        val wasVisible = userVisibleHint
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && wasVisible != isVisibleToUser) {
            if (isVisibleToUser) onFragmentResume() else onFragmentPause()
        }
    }
}
