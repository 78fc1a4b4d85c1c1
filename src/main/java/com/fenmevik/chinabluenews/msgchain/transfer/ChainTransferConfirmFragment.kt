/*
 * Shows a confirmation screen for a digital collectible transfer, either for the sender confirming
 * a gift or for the receiver accepting or returning one. The viewMode string picks the mode.
 * onViewCreated first calls tabModeView, which sets the notice texts and shows the matching
 * section, then initView, which fills the item card and wires the buttons. Each button only
 * forwards to the OnConfirmCallBack the host supplied, so the fragment itself never changes the
 * transfer.
 */
package com.fenmevik.chinabluenews.msgchain.transfer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferDetailBean
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.FragmentChainTransferConfirmBinding
import com.soldemex.trafficsound.R

class ChainTransferConfirmFragment : BaseFragment() {
    /**
     * This is set by the inflating initView. Every later use goes through safe calls, so view
     * updates do nothing while it is null.
     */
    var binding: FragmentChainTransferConfirmBinding? = null

    /**
     * Only the exact value "transferConfirmModeView" selects sender mode. Any other value, null
     * included, selects receiver mode.
     */
    @JvmField
    var viewMode: String? = null
    /**
     * This is read only in receiver mode.
     */
    @JvmField
    var acceptParams: ChainTransferDetailBean.DataDTO? = null
    /**
     * This is read only in sender mode.
     */
    @JvmField
    var transferParam: ChainTransferParam? = null

    override fun bindData() {
    }

    /**
     * ARouter injection runs here, before onViewCreated first reads viewMode and the parameter
     * fields.
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater!!, getLayoutId(), container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)
        // This throws if inflation left binding null.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabModeView(viewMode)
        initView()
    }
    private fun initView() {
        // In sender mode, the card shows the sender's and recipient's names.
        if (TextUtils.equals(viewMode, "transferConfirmModeView")) {
            binding?.cardItem?.
            load(
                    transferParam?.cover, transferParam?.title,
                    transferParam?.collectionNumber,
                    transferParam?.userName,
                transferParam?.toUserName
            )
            // This only notifies the host and changes no state here. If no callback is set, the
            // tap does nothing.
            binding?.transferUseConfirm?.setOnClickListener {
                mListener?.confirmTransfer()
            }
        } else {
            // In receiver mode, null fills the recipient slot because the receiver data offers no
            // such name.
            binding?.cardItem?.
            load(
                acceptParams?.cover, acceptParams?.title,
                    acceptParams?.collectionNumber,
                    acceptParams?.userNickName,
                null
            )
            // The deadline text says the item goes back to the sender if it is not accepted before
            // this time. If expirationTime is null, let is skipped and the text is set to null.
            binding?.acceptUserWorn?.text = acceptParams?.expirationTime?.let {
                TimeUtil.TimeFormat13(
                        it, "yyyy-MM-dd HH:mm:ss"
                ) + "前未收下，将退回给对方"
            }
            // Returning the item asks for confirmation first. Only the confirm button calls
            // refuse, and cancel just closes the dialog.
            binding?.acceptUserBackBtn?.setOnClickListener {
                CommonDialogUtil.showNightWarnDialogFragment(
                        requireActivity() as AppCompatActivity, "确定将此数字藏品退还给转赠者？",
                        null,
                        null,
                        object : OnConfirmAndCancelListener {
                            // Returning the item to the sender declines the transfer
                            override fun OnConfirm(dialogFragment: androidx.fragment.app.DialogFragment?) {
                                mListener?.refuse()
                            }

                            override fun onCancel(dialogFragment: androidx.fragment.app.DialogFragment?) {
                            }
                        }
                )
            }
            // Accepting calls the host at once, with no dialog.
            binding?.acceptUserConfirmBtn?.setOnClickListener {
                mListener?.accept()
            }
        }
    }

    /**
     * Sender mode shows three notice lines and the sender section. Receiver mode shows two lines
     * and the receiver section.
     */
    private fun tabModeView(mode: String?) {

        if (TextUtils.equals("transferConfirmModeView", mode)) {
            binding?.wenXinWorn?.text = "温馨提示，一旦发起数字藏品转赠，即代表你同意以下条件："

            binding?.wenXinWorn1Txt?.text =
                "转赠成功后不可撤销，在使用场景（如皮肤页面）将不再显示本数字藏品。"
            binding?.wenXinWorn2Txt?.text = "该数字藏品在受赠满24小时后，可再次发起转赠。"
            binding?.wenXinWorn3Txt?.text =
                "我们不支持任何形式的有偿转赠，请警惕欺诈风险。一旦发现异常行为，我们会对相关账户采取限制措施。"
            // Only sender mode fills a third notice line, so the third row is shown here.
            binding?.wenXinWorn3?.setVisibility(View.VISIBLE)
            binding?.transferUserItem?.setVisibility(View.VISIBLE)
            binding?.acceptUserItem?.setVisibility(View.GONE)
        } else {
            binding?.wenXinWorn?.text = "温馨提示，接收本数字藏品，即代表你同意以下条件："

            binding?.wenXinWorn1Txt?.text =
                "确认受赠本数字藏品后，持有满24小时后可再次发起转赠。"
            binding?.wenXinWorn2Txt?.text =
                "我们不支持任何形式的有偿转赠，请警惕欺诈风险。一旦发现异常行为，我们会对相关账户采取限制措施。"
            // Receiver mode fills only two notice lines, so the third row is hidden.
            binding?.wenXinWorn3?.setVisibility(View.GONE)
            binding?.transferUserItem?.setVisibility(View.GONE)
            binding?.acceptUserItem?.setVisibility(View.VISIBLE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chain_transfer_confirm
    }

    /**
     * Sender mode calls confirmTransfer. Receiver mode calls accept or refuse.
     */
    interface OnConfirmCallBack {
        fun confirmTransfer()
        fun accept()
        fun refuse()
    }

    /**
     * This stays null until setOnCallBack is called. Button taps before that are ignored.
     */
    var mListener: OnConfirmCallBack? = null

    fun setOnCallBack(listener: OnConfirmCallBack){
        mListener = listener
    }
}
