/*
 * A bottom-sheet dialog that shows a fixed warning layout, where both the back and confirm buttons
 * only dismiss it; it cannot be dragged and asks its base class for a full-height peek.
 */
package com.fenmevik.chinabluenews.msgchain.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.DialogfragmentChainTransferWarnBinding
import com.soldemex.trafficsound.R

class ChainTransferWarmDialogFragment : BaseBottomSheetDialogFragment() {

    var dialogFragmentChainTransferWarnBinding: DialogfragmentChainTransferWarnBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it to the container, as the dialog framework
        // adds the returned root itself.
        dialogFragmentChainTransferWarnBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Ties bound data to the view lifecycle, so observers stop once the view is destroyed.
        dialogFragmentChainTransferWarnBinding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(dialogFragmentChainTransferWarnBinding?.root)
        return dialogFragmentChainTransferWarnBinding?.root
    }

    override fun onViewCreated(rootView: View) {
        // The binding comes from onCreateView; if it is null, no listeners are set and the buttons
        // do nothing.
        dialogFragmentChainTransferWarnBinding?.let {
            it.goBack.setOnClickListener { dismiss() }
            it.confirm.setOnClickListener { dismiss() }
        }
    }

    /**
     * Keeps the sheet from being swiped away, so it closes only through the two buttons.
     */
    override fun isDraggable(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialogfragment_chain_transfer_warn
    }

    override fun getPeekHeight(): Int {
        // MATCH_PARENT is -1, passed to the base class as the peek height.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
