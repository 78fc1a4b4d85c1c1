/*
 * Shows a confirm-or-cancel dialog in a transparent, full-screen window, built from a data-bound
 * layout. onCreateDialog configures the window, onCreateView inflates the binding, and
 * onViewCreated wires the two buttons. Each button dismisses the dialog and then notifies
 * mListener, if one is set. show() only adds the dialog when the login check passes and no
 * fragment with the same tag is present.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.DialogfragmentSignMonthConfirmBinding
import com.soldemex.trafficsound.R

class SignMonthConfirmDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView, and read through safe calls because it is null before inflation.
     */
    var binding : com.zenbefen.android.chinablue.databinding.DialogfragmentSignMonthConfirmBinding?= null

    /**
     * Receives onCancel or OnConfirm with this fragment. When it is null, the buttons only dismiss
     * the dialog.
     */
    var mListener: OnConfirmAndCancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Lets a touch outside the content dismiss the dialog without calling either listener
        // method.
        dialog.setCanceledOnTouchOutside(true)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            // A transparent window background lets only the inflated layout's own background show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Lets the layout extend under the status bar, which is drawn transparent by the next
            // two calls.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            // Makes the window an application panel window.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation so that any ARouter-injected fields are set before the views are
        // built.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_sign_month_confirm, container, false)
        // Ties the binding's lifecycle to the view, so bound data updates stop when the view is
        // destroyed.
        binding?.lifecycleOwner=viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is dismissed before the listener is called, so the listener sees a dialog
        // that is already closing.
        binding?.cancel?.setOnClickListener {
            dismiss()
            if (mListener != null)
                mListener!!.onCancel(this)
        }
        binding?.confirm?.setOnClickListener {
            dismiss()
            if (mListener != null)
                mListener!!.OnConfirm(this)
        }
    }

    fun setOnConfirmAndCancelListener(listener: OnConfirmAndCancelListener?) {
        mListener = listener
    }

    /**
     * Returns silently when the login check fails, when this fragment is already added, or when
     * the manager already holds a fragment with this tag. Any exception from the remove or show
     * steps is caught and ignored, so the caller gets no signal when the dialog fails to appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!LoginInterceptor.loginCheck()) return
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                //先把旧的去掉，然后在加上新的
                manager.beginTransaction().remove(this).commit()
                super.show(manager, tag)
            } catch (e : Exception) {

            }
        }
    }
}
