/*
 * Shows a dialog the user cannot cancel. It loads the user's real-name identity details and shows
 * them with a line of clickable agreement links. On confirm it creates a chain account and, when
 * opened from the coupon exchange screen, writes off a coupon. requestData runs when the view is
 * created and, on success, calls requestAgreementData to build the agreement text. Confirm needs
 * both a loaded identity record and a checkbox tag of "true". mAttestationData, isLinkSuccess and
 * the loading view are shared across the network callbacks. Each callback returns early once the
 * fragment is detached or has lost its context or activity, and results reach the host through
 * OnListener.
 */
package com.fenmevik.chinabluenews.msgchain

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.model.AgreementInfoEntity
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BaseEntity
import com.zenbefen.android.chinablue.databinding.DialogLinkAttestationBinding
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.ToastUtils
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.utils.ToastUtil

class LInkAttestationDialogFragment : AppCompatDialogFragment() {

    var binding: DialogLinkAttestationBinding? = null// 绑定

    var mListener: OnListener? = null
    var mAttestationData: AttestationDetailDialog.AttestationData? = null
    /**
     * Set to true once account creation succeeds and never reset here. A retry after a failed
     * write-off therefore goes straight to requestWriteOffCoupon instead of creating the account
     * again.
     */
    var isLinkSuccess: Boolean = false

    /**
     * Filled by ARouter injection in onCreate from the "coupon_card_id" extra and passed unchanged
     * to the write-off request.
     */
    @JvmField
    @Autowired(name = "coupon_card_id")
    var mCouponCardId: String? = null

    /**
     * Compared with "ExchangeCardCouponActivity" to decide whether a successful link is followed
     * by a coupon write-off or just closes the dialog.
     */
    @JvmField
    @Autowired(name = "source")
    var mSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before any request reads mCouponCardId or mSource.
        ARouter.getInstance().inject(this)
        // 设置样式
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 绑定
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_link_attestation, container, false)
        // Ties the binding to the view lifecycle, so bound data stops updating once the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        // 设置是否能取消
        dialog?.setCancelable(false)
        // 点击外部不消失
        dialog?.setCanceledOnTouchOutside(false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts at once, and the confirm handler returns early until this request has
        // filled mAttestationData.
        requestData()
        // 关闭
        binding?.closeId?.setOnClickListener {
            mListener?.OnClickCancel()
            this.dismiss()
        }
        // 确认
        binding?.confirm?.setOnClickListener {
            if(null == mAttestationData)return@setOnClickListener
            // 先判断是否勾选同意协议
            if(!"true".equals(binding?.agreementCheckbox?.tag.toString())){
                ToastUtils.show("请勾选同意服务条款",context)
                return@setOnClickListener
            }
            requestUserLinkCertification()
        }
        // 同意协议
        binding?.agreementCheckbox?.setOnClickListener {
            // Switches between Boolean true and false tags and swaps the icon, so the image always
            // matches the state that confirm reads.
            if("true".equals(binding?.agreementCheckbox?.tag.toString())){
                binding?.agreementCheckbox?.setTag(false)
                binding?.agreementCheckbox?.setImageResource(R.mipmap.unchecked_attestation)
            }else{
                binding?.agreementCheckbox?.setTag(true)
                binding?.agreementCheckbox?.setImageResource(R.mipmap.checked_attestation)
            }
        }
    }

    private fun requestUserLinkCertification() {
        if(null == mAttestationData)return
        // Whichever callback ends the flow hides this loading state. A successful link outside the
        // coupon flow dismisses the dialog without hiding it.
        binding?.iosLoading?.showOnlyLoading()
        if("ExchangeCardCouponActivity".equals(mSource) && isLinkSuccess){
            requestWriteOffCoupon()
        }else{
            // 绑定链账户
            CztvHttpRequest.createChainAccount(object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    // The response can arrive after the dialog is gone, so it is ignored when
                    // there is no context or activity to show views or toasts.
                    if (isDetached || context == null || activity == null) {
                        return
                    }
                    if ("0" == response?.body()?.status) {
                        isLinkSuccess = true
                        if("ExchangeCardCouponActivity".equals(mSource)){
                            // 开始核销
                            requestWriteOffCoupon()
                        }else{
                            this@LInkAttestationDialogFragment.dismiss()
                        }
                    } else {
                        // 请求失败
                        binding?.iosLoading?.showContent()
                        // Shows the server's msg when one is present and a generic failure text
                        // otherwise. Loading is hidden so the user can press confirm again.
                        ToastUtils.show(if (response?.body()?.msg == null) "请求失败" else response.body()!!.msg, activity as Context)
                    }
                }

                override fun onError(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    if (isDetached || context == null || activity == null) {
                        return
                    }
                    // 请求失败
                    ToastUtils.show("请求失败", activity as Context)
                    binding?.iosLoading?.showContent()
                }

            })
        }
    }

    /**
     * 申请核销
     */
    private fun requestWriteOffCoupon(){
        // mCouponCardId may be null if the route supplied no extra; it is passed through as is.
        CztvHttpRequest.numberWriteOffCoupon(mCouponCardId, object : JsonCallback<BaseEntity<*>?>(){
            override fun onSuccess(response: Response<BaseEntity<*>?>?) {
                if (isDetached || context == null || activity == null) {
                    return
                }
                // 隐藏loading
                binding?.iosLoading?.showContent()
                // 请求成功
                if(null != response && null != response.body() && response.body()?.code == 200){
                    // 核销成功
                    mListener?.OnWriteOffCouponSuccess()
                    this@LInkAttestationDialogFragment.dismiss()
                    ToastUtils.show(response.body()?.msg, activity as Context)
                    return
                }
                // 提示消息
                ToastUtils.show(if (response?.body()?.msg == null) "请求失败" else response.body()?.msg, activity as Context)
            }

            override fun onError(response: Response<BaseEntity<*>?>?) {
                if (isDetached || context == null || activity == null) {
                    return
                }
                // 隐藏loading
                binding?.iosLoading?.showContent()
                // 提示消息
                ToastUtils.show("请求失败", activity as Context)
            }
        })
    }



    /**
     * 请求个人认证信息
     */
    private fun requestData() {
        binding?.iosLoading?.showOnlyLoading()
        CztvHttpRequest.findRealAuthByUserId(object : StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                if (isDetached || context == null || activity == null) {
                    return
                }
                try {

                    // A parse failure, a status other than "0", or an exception while filling the
                    // views all lead to onError(null), which clears mAttestationData so confirm
                    // stays inert.
                    val resultStr: JSONObject = JSONObject.parse(response?.body()) as JSONObject
                    if ("0" == resultStr.getString("status")) {
                        mAttestationData = resultStr.getObject("data", AttestationDetailDialog.AttestationData::class.java)
                        binding?.userPhone?.text = "当前注册手机号：${mAttestationData?.mobile}"
                        binding?.userName?.text = "真实姓名：${mAttestationData?.realName}"
                        binding?.userIdCard?.text = "身份证号：${mAttestationData?.idCardNo}"
                        // 请求协议条款数据
                        requestAgreementData()
                    } else {
                        onError(null)
                    }

                } catch (e: Exception) {

                    onError(null)
                }
            }

            override fun onError(response: Response<String>?) {
                if (isDetached || context == null || activity == null) {
                    return
                }
                // 请求异常
                // 隐藏loading
                binding?.iosLoading?.showContent()
                ToastUtils.show("请求失败，请稍后再试", context)
                // Clearing the data keeps the confirm handler returning early after a failed load.
                mAttestationData = null
            }
        })
    }

    private fun requestAgreementData() {
        AgreementUtils.getAgreementInfo(object : AgreementUtils.IAgreementInfo {
            override fun agreementInfo(data: AgreementInfoEntity.DataDTO) {
                if (activity != null && isAdded && context != null) {
                    try {
                        binding?.iosLoading?.showContent()
                        // The text is "根据" followed by each name in 《》, joined by "和", then the
                        // closing sentence. With names of length 4 and 6, the first span covers
                        // 2..8 and the second 9..17.
                        val stringBuilder = StringBuilder("根据")
                        val startStrSize = stringBuilder.length
                        val agreementInfos: List<AgreementInfoEntity.DataDTO.AgreementInfosDTO> = data.agreementInfos
                        for (i in agreementInfos.indices) {
                            stringBuilder.append("《${agreementInfos[i].agreemenName}》")
                            if (i != agreementInfos.size - 1) {
                                stringBuilder.append("和")
                            }
                        }
                        stringBuilder.append("，我同意使用我提交的信息进行实名认证")

                        val spannable = SpannableString(stringBuilder.toString())
                        for (i in agreementInfos.indices) {
                            // Each span includes the two 《》 brackets; the second end offset in the
                            // example is 9+6+2 = 17.
                            val startIndex = getStartIndex(startStrSize, i, agreementInfos)
                            val endIndex =
                                startIndex + agreementInfos[i].agreemenName.length + 2
                            spannable.setSpan(
                                AgreementInfoClickableSpan(agreementInfos[i]),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding?.userAgreement?.text = spannable
                        binding?.userAgreement?.highlightColor =
                            Color.TRANSPARENT // 设置点击后的颜色为透明，否则会一直出现高亮
                        // Without LinkMovementMethod the ClickableSpans would not receive taps.
                        binding?.userAgreement?.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: java.lang.Exception) {
                        // A failure while building the spans is reported like a failed request:
                        // loading is hidden and a toast is shown.
                        onError()
                    }
                }
            }

            override fun onError() {
                // Uses isAdded rather than isDetached, so a callback arriving after removal does
                // nothing.
                if (activity != null && isAdded && context != null) {
                    // 隐藏loading
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(activity as Context?, "请求失败，请稍后再试")
                }
            }
        })
    }

    /**
     * Must be set before the dialog is shown to receive the cancel and write-off events; both
     * calls are null-safe when no listener is set.
     */
    fun setConfirmAndCancelListener(onListener: OnListener) {
        mListener = onListener
    }

    interface OnListener {
        // 取消
        fun OnClickCancel()

        // 核销成功
        fun OnWriteOffCouponSuccess()
    }

    /**
     * On tap, opens the "/news/web_activity" route with the agreement's URL; the tap is ignored
     * when the item is null.
     */
    class AgreementInfoClickableSpan(private var infosDTO: AgreementInfoEntity.DataDTO.AgreementInfosDTO?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (null != infosDTO) {
                ARouter.getInstance()
                    .build("/news/web_activity")
                    .withString("url", infosDTO?.agreemenUrl)
                    .navigation()
            }
        }

        /**
         * Draws each link in a fixed cyan colour without the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#55E8F9")
            ds.isUnderlineText = false
        }
    }

    /**
     * Adds, for each earlier item, its name length plus 2 for the brackets and 1 for the "和"
     * separator. It returns 0 when position is outside the list.
     */
    private fun getStartIndex(initStartIndex: Int, position: Int, list: List<AgreementInfoEntity.DataDTO.AgreementInfosDTO>): Int {
        var startIndex = initStartIndex
        if (position >= list.size) {
            return 0
        }
        for (i in 0 until position) {
            startIndex += list[i].agreemenName.length + 2 + 1
        }
        return startIndex
    }
}
