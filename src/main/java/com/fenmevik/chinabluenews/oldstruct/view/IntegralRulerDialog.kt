/*
 * Full-screen, title-less dialog that shows a caller-supplied text and a close button. content
 * must be set before the view is created, because onViewCreated copies it into contentId once.
 * show adds the dialog only when it is not already added and no fragment holds the tag, and any
 * exception there is swallowed. dismiss always allows state loss.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.DialogfragmentIntegralRulerBinding
import com.soldemex.trafficsound.R

class IntegralRulerDialog : AppCompatDialogFragment() {

    @JvmField
    var content : String? = null
    var binding: DialogfragmentIntegralRulerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate<DialogfragmentIntegralRulerBinding>(inflater, R.layout.dialogfragment_integral_ruler, container, false)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toString on a null content yields the literal text "null", so an unset content shows
        // that word.
        binding?.contentId?.setText( content.toString())
        binding?.close?.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        // Using dismissAllowingStateLoss lets the close button work even after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                val ft = manager.beginTransaction()
                // The removal is committed allowing state loss, so this step does not throw after
                // the host has saved its state.
                ft.remove(this).commitAllowingStateLoss()
                super.show(manager, tag)
            } catch (exception: Exception) {
            }
        }
    }
}
