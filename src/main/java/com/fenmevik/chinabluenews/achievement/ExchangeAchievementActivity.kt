/*
 * Shows the exchange list for one activity and runs the flow of spending points on a coupon.
 * requestData fetches the list for activityId, and on success loadView fills the header and hands
 * the coupon groups to ExchangeAchievementAdapter. The adapter's click callbacks open an image
 * dialog or a confirm dialog. Confirming calls checkUserAttestation unless mAttestation is already
 * true, and both paths lead to doExchangeIntegral, whose "200" result refetches the list and opens
 * a success dialog. The image, confirm and success dialogs share the mImgDialogFragment field, and
 * binding's loading view is moved between loading, content, empty and error states throughout.
 */
package com.fenmevik.chinabluenews.achievement

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.integral.ExchangeIntegralDao
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite
import com.fenmevik.chinabluenews.votesubject.widget.CommonDialogFragment
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.zenbefen.android.chinablue.databinding.ActivityExchangeAchievementBinding
import com.zenbefen.android.chinablue.databinding.DialogFragmentCommonBinding
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralBinding
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralOkBinding
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import java.util.ArrayList

class ExchangeAchievementActivity : BaseActivity() {

    var binding: ActivityExchangeAchievementBinding? = null
    var adapter: ExchangeAchievementAdapter? = null
    private var runnable: Runnable? = null
    /**
     * Stays 1 until an exchange succeeds. onResume refetches only when the value differs from 1,
     * so the first resume after onCreate does not repeat the request onCreate already made.
     */
    var mFirstTime = 1
    /**
     * Holds whichever image, confirm or success dialog was created last. Their close buttons
     * dismiss through this field, so they act on its value at click time.
     */
    private var mImgDialogFragment: CommonDialogFragment? = null
    /**
     * Set from lotteryDesc in loadView. It stays null until the list loads, and a rule dialog
     * opened before then shows no text.
     */
    var mRuleContent: String? = null
    /**
     * Becomes true only through the attestation dialog's listener. After that, confirming skips
     * the attestation request and exchanges directly.
     */
    private var mAttestation = false
    /**
     * Passed to both the list request and the exchange request, and may be null.
     */
    @JvmField
    var activityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before requestData so that any fields ARouter fills are already set when the
        // request reads them.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_exchange_achievement
        )
        binding?.lifecycleOwner = this
        // initView runs before the request so the adapter exists when loadView later receives
        // data.
        initView()
        binding?.loading?.let {
            it.showLoading()
        }
        requestData()
    }

    private fun initView() {
        adapter = ExchangeAchievementAdapter(ArrayList())
        adapter?.setFooterView(layoutInflater.inflate(R.layout.item_exchange_achievement_foot, null))
        adapter?.setOnExchangeAchievementClickListener(object : ExchangeAchievementAdapter.OnExchangeAchievementClickListener {
            // Each tap replaces mImgDialogFragment with a new dialog that shows the prize image
            // enlarged.
            override fun onImgClick(childItem: ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO.CouponListDTO) {
                mImgDialogFragment = ARouter.getInstance()
                    .build("/news/common_dialog__dialogfragment")
                    .navigation() as CommonDialogFragment
                mImgDialogFragment?.setView(makeBigImgDialog(childItem.prizeUrl))
                mImgDialogFragment?.show(supportFragmentManager, "EXCHANGE_INTEGRAL_img")
            }

            override fun onExchangeClick(
                item: ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO,
                childItem: ExchangeIntegralDao.DataDTO.ActivityCouponlistDTO.CouponListDTO
            ) {
                // The group supplies ruleId, and the tapped child supplies the prize image, cost,
                // id and description.
                mImgDialogFragment = ARouter.getInstance()
                    .build("/news/common_dialog__dialogfragment")
                    .navigation() as CommonDialogFragment
                mImgDialogFragment?.setView(
                    confirmExchangeDialog(
                        childItem.prizeUrl,
                        childItem.integral,
                        item.ruleId,
                        childItem.prizeId,
                        childItem.actDesc
                    )
                )
                mImgDialogFragment?.show(supportFragmentManager, "EXCHANGE_INTEGRAL_confirm")
            }
        })
        binding?.goBack?.setOnClickListener { finish() }
        binding?.rule?.setOnClickListener {
            val fragment: CommonDialogFragment =
                ARouter.getInstance().build("/news/common_dialog__dialogfragment").navigation() as CommonDialogFragment
            // The rule dialog keeps its own local reference, so its close button dismisses it no
            // matter what mImgDialogFragment holds. The content is read at tap time.
            fragment.setView(makeRuleDialog(fragment, mRuleContent))
            fragment.show(supportFragmentManager, "EXCHANGE_INTEGRAL_RULER")
        }
    }

    private fun requestData() {
        // When loginCheck is false, no request is made and the views keep their current state.
        if (!LoginInterceptor.loginCheck()) {
            return
        }
        CztvHttpRequest.getExchangeList(activityId, object : JsonCallback<ExchangeIntegralDao>() {
            override fun onSuccess(response: Response<ExchangeIntegralDao>?) {
                // Every callback checks this guard because responses can arrive after the activity
                // is destroyed, when its views must not be touched.
                if (this@ExchangeAchievementActivity.isDestroyed) {
                    return
                }
                val body = response?.body()
                // Status is compared as a string. Anything but "0", including a null status, shows
                // the error state and hides the floating points item.
                if (body == null || TextUtils.equals(body.status, "0").not()) {
                    binding?.loading?.let {
                        it.showError()
                    }
                    binding?.floatIntegralItem?.visibility = View.GONE
                    return
                }
                // A "0" status with no data counts as empty rather than as an error.
                if (null == body.data) {
                    binding?.loading?.showEmpty()
                    binding?.floatIntegralItem?.visibility = View.GONE
                    return
                }
                binding?.loading?.showContent()
                // The !! is backed by the null check just above.
                loadView(body.data!!)
            }

            override fun onError(response: Response<ExchangeIntegralDao>?) {
                if (this@ExchangeAchievementActivity.isDestroyed) {
                    return
                }
                binding?.loading?.let {
                    it.showError()
                }
                binding?.floatIntegralItem?.visibility = View.GONE
            }

        })
    }

    private fun loadView(data: ExchangeIntegralDao.DataDTO) {
        // The item becomes visible only here. Every failure path sets it back to GONE.
        binding?.floatIntegralItem?.visibility = View.VISIBLE
        binding?.floatIntegral?.text = data.points
        mRuleContent = data.lotteryDesc
        GlideUtil.loadImage(
            this,
            data.lotteryBackGround,
            binding?.topBg,
            R.drawable.achievement_top_bg
        )
        // The layout manager and adapter are set again on each call, including the refetch after
        // an exchange. dataHasChanged is assigned before setNewData, so it is already in place
        // when the new list is handed over.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter?.dataHasChanged = data.hasChanged()
        binding?.recyclerView?.adapter = adapter
        adapter?.setNewData(data.activityCouponlist)
    }

    private fun confirmExchangeDialog(
        imgPath: String,
        integral: String,
        ruleId: String,
        prizeId: String,
        prizeDesc: String
    ): View {
        val viewBinding = DialogFragmentConfirmExchangeIntegralBinding.inflate(layoutInflater)
        // The integral string is inserted as given, so a cost of "100" appears in the sentence as
        // 100.
        viewBinding.dialogCommonContentId.text = "本商品将扣除${integral}积分"
        // An empty description hides the whole scroll container, not just the text view.
        if (TextUtils.isEmpty(prizeDesc)) {
            viewBinding.detailItemDescScroll.visibility = View.GONE
        } else {
            viewBinding.detailItemDesc.text = prizeDesc
        }
        GlideUtil.loadImage(this, imgPath, viewBinding.commonImg)
        viewBinding.dialogCommonCloseId.setOnClickListener { mImgDialogFragment?.dismiss() }
        // Dismisses the dialog first, then shows the loading overlay. The attestation or exchange
        // callbacks later switch the overlay back to content.
        viewBinding.dialogConfirmExchange.setOnClickListener {
            mImgDialogFragment?.dismiss()
            binding?.loading?.let {
                it.showOnlyLoading()
            }
            if (mAttestation) {
                doExchangeIntegral(ruleId, prizeId)
            } else {
                checkUserAttestation(ruleId, prizeId)
            }
        }
        return viewBinding.root
    }

    private fun checkUserAttestation(ruleId: String?, prizeId: String?) {
        CztvHttpRequest.getUserAttestationData(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (this@ExchangeAchievementActivity.isDestroyed) {
                    return
                }
                when {
                    response.body() != null -> {
                        // The body is parsed with fastjson. If status is "0" and data is true, the
                        // exchange proceeds at once. If data is false, the content view is
                        // restored and the attestation dialog opens.
                        val obj = JSONObject.parse(response.body()) as JSONObject
                        when (obj.getString("status")) {
                            "0" -> {
                                val data = obj.getBoolean("data")
                                if (data) doExchangeIntegral(ruleId, prizeId)
                                else {
                                    binding?.loading?.let {
                                        it.showContent()
                                    }
                                    // The exchange is not retried after attestation, so the user
                                    // has to confirm again.
                                    showAttestation()
                                }
                            }
                            else -> {
                                // Any other status, or a null body, goes through onError(null).
                                // That only restores the content view, with no message.
                                onError(null)
                            }
                        }
                    }
                    else -> {
                        onError(null)
                    }
                }
            }

            override fun onError(response: Response<String>?) {
                if (this@ExchangeAchievementActivity.isDestroyed) {
                    return
                }
                binding?.loading?.let {
                    it.showContent()
                }
            }
        })
    }

    private fun showAttestation() {
        (ARouter.getInstance().build("/news/white_attestation_update_dialogfragment")
            .navigation(this) as AttestationDialogFragmentWhite).apply {
            // Stores the boolean the dialog reports. When it is true, the next confirmation calls
            // doExchangeIntegral directly.
            setOnDialogListener {
                mAttestation = it
            }
        }.show(supportFragmentManager, "attestation")
    }

    private fun doExchangeIntegral(ruleId: String?, prizeId: String?) {
        CztvHttpRequest.doExchangeIntegral(
            activityId,
            ruleId,
            prizeId,
            object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    if (this@ExchangeAchievementActivity.isDestroyed) {
                        return
                    }
                    binding?.loading?.let {
                        it.showContent()
                    }
                    // A null body clears the loading state and shows nothing else.
                    response?.body()?.let {
                        when (it.code) {
                            "200" -> {
                                // The refetch updates the points and the list. Setting mFirstTime
                                // to 2 turns on the onResume refetch, for example when the user
                                // comes back from the card screen the success dialog opens.
                                requestData()
                                mFirstTime = 2
                                mImgDialogFragment = ARouter.getInstance().build("/news/common_dialog__dialogfragment")
                                    .navigation() as CommonDialogFragment
                                mImgDialogFragment?.setView(exchangeSuccessDialog(true))
                                // Showing a dialog after the state is saved would throw, so in
                                // that case the success dialog is skipped. The list still
                                // refreshes.
                                if (!supportFragmentManager.isStateSaved) {
                                    mImgDialogFragment?.show(supportFragmentManager, "EXCHANGE_INTEGRAL_Success")
                                }
                            }
                            else -> ToastUtils.show(it.msg)
                        }
                    }

                }

                // A network or parse failure restores the content view and shows a fixed toast
                // instead of a server message.
                override fun onError(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    if (this@ExchangeAchievementActivity.isDestroyed) {
                        return
                    }
                    binding?.loading?.let {
                        it.showContent()
                    }
                    ToastUtils.show("请稍后再试")
                }
            })
    }

    private fun exchangeSuccessDialog(ok: Boolean): View {
        val viewBinding = DialogFragmentConfirmExchangeIntegralOkBinding.inflate(layoutInflater)
        viewBinding.dialogCommonCloseId.setOnClickListener { mImgDialogFragment?.dismiss() }
        // Dismisses the success dialog and then opens /news/my_card_activity. On return, onResume
        // refetches because mFirstTime is now 2.
        viewBinding.dialogConfirmExchangeOk.setOnClickListener {
            mImgDialogFragment?.dismiss()
            ARouter.getInstance().build("/news/my_card_activity").navigation(this)
        }
        return viewBinding.root
    }

    /**
     * The close button dismisses the fragment passed in, not mImgDialogFragment, so this dialog
     * can sit alongside the shared one.
     */
    private fun makeRuleDialog(rulerDialogFragment: CommonDialogFragment, data: String?): View {
        val viewBinding: DialogFragmentCommonBinding = DialogFragmentCommonBinding.inflate(layoutInflater)
        viewBinding.dialogCommonContentId.text = data
        viewBinding.commonTitle.text = "兑换规则"
        viewBinding.commonContent.visibility = View.VISIBLE
        viewBinding.dialogCommonCloseId.setOnClickListener { rulerDialogFragment.dismiss() }
        // Scrollbars are drawn inside the padding, overlaying the text.
        viewBinding.dialogCommonScrollerId.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        return viewBinding.root
    }

    private fun makeBigImgDialog(imgPath: String): View {
        val viewBinding: DialogFragmentCommonBinding = DialogFragmentCommonBinding.inflate(layoutInflater)
        // Reuses the common dialog layout, hiding the text block and showing the image view.
        viewBinding.commonContent.visibility = View.GONE
        viewBinding.commonImg.visibility = View.VISIBLE
        GlideUtil.loadImage(this, imgPath, viewBinding.commonImg)
        viewBinding.dialogCommonCloseId.setOnClickListener { mImgDialogFragment?.dismiss() }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume once an exchange has succeeded, so the points stay current
        // after visiting other screens.
        if (mFirstTime != 1) {
            requestData()
        }
    }

    private fun xhAnim(alpha: Float) {
    }

}
