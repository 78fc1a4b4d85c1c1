/*
 * Lets a caller hear when dismiss() is called.
 */
package com.soldemex.common.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    var dismissListener: OnDismissListener? = null

    /**
     * The listener runs before the dialog closes, and only through this call, not when back-press
     * or an outside touch closes it.
     */
    override fun dismiss() {
        dismissListener?.onDismiss()
        super.dismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
