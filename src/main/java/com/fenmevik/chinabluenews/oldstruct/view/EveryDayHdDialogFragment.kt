/*
 * Shows a full-screen, title-less dialog with a web view that loads a fixed page, and only for
 * users who pass the login check. onCreateDialog makes the window transparent and lets it draw
 * under the status bar. onCreateView inflates the data-binding layout and applies gray mode, and
 * onViewCreated wires the close button and starts the page load. The binding field is shared by
 * view creation, the close handler and onDestroy, which tears down the web view.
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
import com.zenbefen.android.chinablue.databinding.DialogfragmentEveryDayHdBinding
import com.soldemex.trafficsound.R

class EveryDayHdDialogFragment : AppCompatDialogFragment() {

    var binding: DialogfragmentEveryDayHdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is already in place when onCreateDialog builds the
        // dialog from it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the content dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            // 透明背景，内容延伸到状态栏下方
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // These layout flags work with the transparent status bar color set below, so content
            // is laid out behind the status bar with stable insets.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate<DialogfragmentEveryDayHdBinding>(inflater, R.layout.dialogfragment_every_day_hd, container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.close?.setOnClickListener {
            dismiss()
        }

        binding?.webview?.loadUrl("https://wap.fenmevik.com/h5/news/10376686")

    }

    override fun dismiss() {
        // Every close goes through dismissAllowingStateLoss, so closing after the host has saved
        // its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the login check fails, the method returns and the dialog is never shown.
        if(!LoginInterceptor.loginCheck()) {
            return
        }
        // Skips showing if this instance is already added or another fragment already holds the
        // tag, which prevents duplicate dialogs. Any exception from the transaction is swallowed,
        // and the dialog stays hidden.
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                val ft = manager.beginTransaction()
                ft.remove(this).commit()
                super.show(manager, tag)
            } catch (exception: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is null if no view was ever created, so the null-checked chain skips destroying
        // the web view in that case.
        binding?.webview?.destroy()
    }
}
