/*
 * Shows the result of one collection transfer, taken from a record that ARouter injects under the
 * key "data". The initView override inflates the binding and runs the injection, so both binding
 * and chainData are set before onViewCreated. onViewCreated first runs tabModeView, which shows,
 * hides and fills rows based on transferStatus. It then runs the private initView, which wires the
 * buttons. One button closes the host activity, and the others open the chain detail screen with a
 * collection number that depends on who is viewing.
 */
package com.fenmevik.chinabluenews.msgchain.transfer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferDetailBean
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.FragmentChainTransferStatusBinding
import com.soldemex.trafficsound.R

class ChainTransferStatusFragment : BaseFragment() {

    /**
     * Stays null until ARouter.inject runs, and also if no "data" argument was passed. With null
     * data, tabModeView hides the whole root.
     */
    @Autowired(name = "data")
    @JvmField
    var  chainData:ChainTransferDetailBean.DataDTO?=null

    /**
     * Nullable and set only in the initView override. Every later access goes through ?., so a
     * call that runs before inflation does nothing.
     */
    var binding:FragmentChainTransferStatusBinding?=null

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the inflater is null. layoutId comes from getLayoutId.
        binding=DataBindingUtil.inflate(inflater!!,layoutId,container,false)
        binding?.lifecycleOwner=viewLifecycleOwner
        // Must run before onViewCreated, because both tabModeView and the private initView read
        // chainData.
        ARouter.getInstance().inject(this)
        Utils.setGrayModel(binding?.root)
        // After inflation the root is non-null, so the !! holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabModeView()
        initView()
    }

    private fun initView() {
        binding?.acceptCompleteBtn?.setOnClickListener {
            activity?.finish()
        }
        // The receiver sees the full collection number; others only the part before '#'
        val looSelf=NewsApplication.isLogin() && TextUtils.equals(NewsApplication.getmUserID(),chainData?.toUserId)
        // split always returns at least one element, so get(0) is always valid. For example,
        // "ABC#12" becomes "ABC", and a number with no '#' stays whole. A null number stays null.
        val collectionNumber=if(looSelf)chainData?.collectionNumber else chainData?.collectionNumber?.split("#")?.get(0)
        binding?.acceptCompleteLookDetailBtn?.setOnClickListener {
            ARouter.getInstance().build("/interaction/chain_detail__activity").withString("id", collectionNumber)
                .withBoolean("needUser",looSelf)
                .navigation(activity)
        }
        // Same route and extras as the detail button. FLAG_ACTIVITY_CLEAR_TOP also removes
        // activities that sit above an existing instance of the target in the task.
        binding?.transferLoadingBtnItem?.setOnClickListener {
            ARouter.getInstance().build("/interaction/chain_detail__activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("id", collectionNumber)
                .withBoolean("needUser",looSelf)
                .navigation(activity)
        }
    }


    private fun tabModeView() {
        // Each branch sets the visibility of its rows explicitly, so the layout's defaults don't
        // leak between statuses. A null status or any value other than 1–4 hides the whole view.
        when(chainData?.transferStatus){
            2->{
                binding?.statusIcon?.setImageResource(R.drawable.chain_transfer_loading)
                binding?.statusName?.text="转赠中"
                // TimeFormat13 formats with the given pattern. If expirationTime is null, the
                // description is set to null, leaving it empty.
                binding?.statusDesc?.text=chainData?.expirationTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss")+" 前对方未领取，将退还给您" }
                binding?.chainTransferCardView?.visibility=View.VISIBLE
                // The card gets the full collectionNumber, not the trimmed value from initView,
                // for every viewer.
                binding?.chainTransferCardView?.load(chainData?.cover,chainData?.title,chainData?.collectionNumber,chainData?.userNickName,chainData?.toUserNickName)
                binding?.cardTopSpace?.visibility=View.VISIBLE
                binding?.transferContentItem?.visibility=View.VISIBLE
                binding?.transferContent?.text=chainData?.title
                binding?.acceptUserItem?.visibility=View.GONE
                binding?.transferTimeItem?.visibility=View.VISIBLE
                binding?.transferTime?.text=chainData?.transferTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss") }
                binding?.acceptTimeItem?.visibility=View.GONE
                binding?.refuseTimeItem?.visibility=View.GONE
                binding?.bottomItem?.visibility=View.VISIBLE
                binding?.acceptCompleteBtnItem?.visibility=View.GONE
                binding?.transferLoadingBtnItem?.visibility=View.VISIBLE
            }
            1->{
                binding?.statusIcon?.setImageResource(R.drawable.chain_transfer_success)
                binding?.statusName?.text="接收成功"
                binding?.statusDesc?.text="已接收转赠"
                binding?.chainTransferCardView?.visibility=View.VISIBLE
                binding?.chainTransferCardView?.load(chainData?.cover,chainData?.title,chainData?.collectionNumber,chainData?.userNickName,chainData?.toUserNickName)
                binding?.cardTopSpace?.visibility=View.VISIBLE
                binding?.transferContentItem?.visibility=View.VISIBLE
                binding?.transferContent?.text=chainData?.title
                binding?.acceptUserItem?.visibility=View.VISIBLE
                binding?.acceptUser?.text=chainData?.toUserNickName
                binding?.transferTimeItem?.visibility=View.VISIBLE
                binding?.transferTime?.text=chainData?.transferTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss") }
                binding?.acceptTimeItem?.visibility=View.VISIBLE
                // receiveOrReturnTime fills the accept time here and the refuse time in the 3/4
                // branch.
                binding?.acceptTime?.text=chainData?.receiveOrReturnTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss") }
                binding?.refuseTimeItem?.visibility=View.GONE
                binding?.bottomItem?.visibility=View.VISIBLE
                binding?.acceptCompleteBtnItem?.visibility=View.VISIBLE
                binding?.transferLoadingBtnItem?.visibility=View.GONE

            }
            3,4  ->{
                binding?.statusIcon?.setImageResource(R.drawable.chain_transfer_refused)
                binding?.statusName?.text="已拒收"
                binding?.statusDesc?.text="该数字藏品已被退回"
                binding?.chainTransferCardView?.visibility=View.GONE
                binding?.cardTopSpace?.visibility=View.GONE
                binding?.transferContentItem?.visibility=View.GONE
                binding?.acceptUserItem?.visibility=View.VISIBLE
                binding?.acceptUser?.text=chainData?.toUserNickName
                binding?.transferTimeItem?.visibility=View.VISIBLE
                binding?.transferTime?.text=chainData?.transferTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss") }
                binding?.acceptTimeItem?.visibility=View.GONE
                binding?.refuseTimeItem?.visibility=View.VISIBLE
                binding?.refuseTime?.text=chainData?.receiveOrReturnTime?.let { TimeUtil.TimeFormat13(it,"yyyy-MM-dd HH:mm:ss") }
                // Hiding the bottom bar removes both button rows, so their own visibility isn't
                // set in this branch.
                binding?.bottomItem?.visibility=View.GONE
            }
            else->{
                binding?.root?.visibility=View.GONE
            }
        }
    }

    /**
     * Left empty. All binding happens in onViewCreated.
     */
    override fun bindData() {

    }

    /**
     * Read by the initView override through layoutId.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_chain_transfer_status
    }
}
