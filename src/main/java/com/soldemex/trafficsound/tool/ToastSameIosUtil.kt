/*
 * Shows a centered toast with a custom view. It inflates ToastBinding, pads the message with two
 * spaces on each side, and sets the icon background to one of two drawables depending on
 * isSuccess. No duration is set, so Toast's default applies.
 */
package com.soldemex.trafficsound.tool

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.soldemex.trafficsound.R
import com.soldemex.trafficsound.databinding.ToastBinding

/**
 * *描述：吐司工具
 */
object ToastSameIosUtil {

    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        isSuccess: Boolean
    ) {
        val toast = Toast(context)
        val inflate = ToastBinding.inflate(LayoutInflater.from(context))
        inflate.toastTv.text = "  $msg  "
        toast.setGravity(Gravity.CENTER, 0, 0)
        inflate.ivTip.background =
            if (isSuccess) ContextCompat.getDrawable(context, R.drawable.ic_score)
            else ContextCompat.getDrawable(context, R.drawable.icon_toast_information)
        toast.view = inflate.root
        toast.show()
    }

}
