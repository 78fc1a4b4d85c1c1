/*
 * Full-screen, see-through dialog that shows a coupons-received layout with a close button and a
 * button that goes to "/news/my_card_activity". show() returns without showing unless the login
 * check passes and neither this instance nor another fragment with the same tag is already added,
 * so repeated calls do nothing. The calls then run in the fragment's order. onCreateDialog styles
 * the window. onCreateView fills the ARouter-injected fields and inflates the binding.
 * onViewCreated wires the two buttons. binding stays null until onCreateView, which is why each
 * use goes through ?.
 */
package com.fenmevik.chinabluenews.achievement

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.DialogfragmentCouponsReceivedBinding
import com.soldemex.trafficsound.R

public class CouponsReceivedDialogFragment : AppCompatDialogFragment() {

    var binding:DialogfragmentCouponsReceivedBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    @JvmField
    @Autowired(name = "id")
    var mCouponsId:String? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the content dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (null != window) {
            val decorView = window.decorView
            // A transparent background means only the inflated layout shows, over the 0.3 dim set
            // below.
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and a transparent statusBarColor,
            // these flags let the content reach under the status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0x00000000
            window.setDimAmount(0.3f)
            window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW)
        }

        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Must run before any @Autowired field is read, because it fills them from the fragment's
        // arguments.
        ARouter.getInstance().inject(this)

        binding  = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_coupons_received, container, false)
        // Ties data-binding updates to the view lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.close?.setOnClickListener {
            dismiss()
        }

        // Goes to the card screen with the host activity as context, then closes this dialog.
        binding?.writeOff?.setOnClickListener {
            ARouter.getInstance().build("/news/my_card_activity")
                .navigation(activity)

            dismiss()
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!LoginInterceptor.loginCheck()) {
            return
        }
        // Blocks a second copy: an already-added instance or any fragment with the same tag makes
        // the call do nothing.
        if (isAdded || manager.findFragmentByTag(tag) != null) {
            return
        }
        try {
            val transaction = manager.beginTransaction()
            // Removes this fragment in its own transaction before the base show adds it again. If
            // any exception is thrown here, it is swallowed and the dialog simply does not appear.
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }
}
