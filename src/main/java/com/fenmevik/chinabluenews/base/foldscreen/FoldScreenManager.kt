/*
 * Keeps one fold state for an activity and tells listeners only when a configuration change flips
 * it between open and folded. Constructing it registers it in a static weak map, so get(activity)
 * can reach it from elsewhere. The activity must pass each onConfigurationChanged call to it, and
 * release() unregisters it and stops further notifications.
 */
package com.fenmevik.chinabluenews.base.foldscreen

import android.app.Activity
import android.content.res.Configuration
import java.util.WeakHashMap

/**
 * Watches an activity's configuration and tells the listeners when its foldable screen is opened
 * or folded.
 */
class FoldScreenManager(activity: Activity) {

    private var activity: Activity? = activity
    private val listeners = ArrayList<ConfigurationChangedListener>()
    private var isOpen = FoldScreenUtil.isFoldScreenOpen(activity)

    init {
        managers[activity] = this
    }

    fun addConfigurationChangedListeners(listener: ConfigurationChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeConfigurationChangedListeners(listener: ConfigurationChangedListener) {
        listeners.remove(listener)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        val context = activity ?: return
        val density = context.resources.displayMetrics.density
        // screenWidthDp and screenHeightDp are in dp, so they are scaled to pixels like the
        // metrics the first state came from; for example, 600 dp at density 2.5 gives 1500 px.
        val open = FoldScreenUtil.isFoldScreenOpen(context, (newConfig.screenWidthDp * density).toInt(), (newConfig.screenHeightDp * density).toInt())
        if (open != isOpen) {
            isOpen = open
            // Iterates a copy, so a listener may remove itself during the callback.
            for (listener in ArrayList(listeners)) {
                listener.onFoldScreen(open)
            }
        }
    }

    fun release() {
        listeners.clear()
        activity?.let { managers.remove(it) }
        activity = null
    }

    companion object {
        private val managers = WeakHashMap<Activity, FoldScreenManager>()

        /**
         * The manager an activity made for itself, so its fragments can listen too.
         */
        @JvmStatic
        fun get(activity: Activity): FoldScreenManager? = managers[activity]
    }
}
