/*
 * Declares a single callback, onDismiss, for reacting when a dialog is dismissed.
 */
package com.soldemex.trafficsound.ui.common.listener

/**
 * Dialog的dismiss监听
 */
interface OnDialogDismissListener {
    fun onDismiss()
}
