package com.fenmevik.chinabluenews.base.foldscreen

/**
 * Told when a foldable screen is opened or folded.
 */
fun interface ConfigurationChangedListener {
    fun onFoldScreen(isOpen: Boolean)
}
