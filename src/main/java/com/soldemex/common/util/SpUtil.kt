/*
 * Callers share one instance from getInstance. Missing keys read as "", 0 or false unless a
 * default is given.
 */
package com.soldemex.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file for the older app's user data; every put is applied at once.
 */
class SpUtil private constructor(context: Context) {

    /**
     * Built from the application context, so the kept instance holds no activity.
     */
    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String): Int = sp.getInt(key, 0)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    companion object {
        private const val SP_NAME = "sp_user"
        // Made on the first getInstance call without locking. The context of any later call is
        // ignored.
        private var instance: SpUtil? = null

        @JvmStatic
        fun getInstance(context: Context): SpUtil =
            instance ?: SpUtil(context).also { instance = it }
    }
}
