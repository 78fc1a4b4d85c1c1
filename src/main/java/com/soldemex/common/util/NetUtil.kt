/*
 * Tells whether the active network is connected. A null context, no ConnectivityManager or no
 * active network each give false.
 */
package com.soldemex.common.util

import android.content.Context
import android.net.ConnectivityManager

object NetUtil {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
