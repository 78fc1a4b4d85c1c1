package com.soldemex.common.util

import android.webkit.MimeTypeMap
import android.widget.Toast
import com.soldemex.common.base.BaseApplication

/**
 * lazy without the lock, for values touched on the main thread only.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun isNotNullOrEmpty(value: Any?): Boolean = when (value) {
    null -> false
    is CharSequence -> value.isNotEmpty()
    is Collection<*> -> value.isNotEmpty()
    else -> true
}

/**
 * substring with both indices clamped into the string, so a short string gives "" instead of
 * throwing.
 */
fun String.safeSubstring(startIndex: Int, endIndex: Int): String {
    val end = endIndex.coerceIn(0, length)
    val start = startIndex.coerceIn(0, end)
    return substring(start, end)
}

fun String.showToast() {
    Toast.makeText(BaseApplication.getApp(), this, Toast.LENGTH_SHORT).show()
}

/**
 * An accept type of a file chooser ("image/png" or ".png") as a MIME type; unknown gives any type.
 */
fun String.toMimeType(): String {
    if (contains('/')) return this
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(removePrefix(".").lowercase()) ?: "*/*"
}
