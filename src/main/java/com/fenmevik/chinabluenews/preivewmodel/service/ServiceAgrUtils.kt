/*
 * Keeps one shared bottom button that opens the service agreement dialog and places it in an
 * activity's content frame. addModelView must run first: it inflates the button, makes a click
 * show ServiceAgrDialogFragment, and adds the button to the content FrameLayout. attach and detach
 * then add or remove that same view. Because the object outlives activities, a lifecycle observer
 * swaps the field for a blank View when the owning activity is destroyed. isPreModel reports
 * whether the user has not yet agreed.
 */
package com.fenmevik.chinabluenews.preivewmodel.service

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.ui.ServiceAgrDialogFragment
import com.soldemex.trafficsound.R

object ServiceAgrUtils {

    private val mLayoutParams: ViewGroup.LayoutParams
    /**
     * Set by addModelView; calling attach or detach before the first addModelView call throws,
     * because this lateinit field is still unset.
     */
    private lateinit var mModelButton: View

    init {
        mLayoutParams = getParams()
    }

    private fun show(pActivityCompat: AppCompatActivity) {
        ServiceAgrDialogFragment.getInstance("model")
            .show(pActivityCompat.supportFragmentManager, "")
    }

    fun addModelView(pActivityCompat: AppCompatActivity) {
        mModelButton = pActivityCompat.layoutInflater.inflate(R.layout.buttom_enter_model_layout, null)
        mModelButton.setOnClickListener {
            show(pActivityCompat)
        }

        mModelButton.layoutParams = getParams()
        // Captured so the destroy handler clears the field only if no later addModelView call has
        // already replaced it with another activity's button.
        val button = mModelButton
        pActivityCompat.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (mModelButton === button) {
                        mModelButton = View(pActivityCompat.applicationContext)
                    }
                }
            }
        })
        val activityRoot: FrameLayout? = getActivityRoot(pActivityCompat)
        if (activityRoot != null) {
            attach(activityRoot)
        }
    }

    private fun getParams(): ViewGroup.LayoutParams {
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Full width, wrap height, pinned to the bottom.
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        return lp
    }


    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null) {
            return null
        }

        try {
            val contentView: View = activity.window.decorView.findViewById(android.R.id.content)
            // If the content view is not a FrameLayout, the cast throws, the error is printed and
            // null is returned, so nothing gets attached.
            return contentView as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun attach(container: FrameLayout) {
        container.addView(mModelButton)
    }

    fun detach(activity: Activity) {
        val ear: FrameLayout? = getActivityRoot(activity)
        if (ear != null) {
            detach(ear)
        }
    }

    private fun detach(container: FrameLayout) {
        container.removeView(mModelButton)
    }

    fun isPreModel():Boolean{
        return !OverallConfig.getInstance().isServiceAgree
    }
}
