/*
 * Drives a coupon cash-exchange screen that either shows payee details already on record or
 * collects and submits them, depending on the coupon's writeOffStatus. initView must run after
 * rootView is inflated. For status "1" it reveals the Alipay link and a read-only summary parsed
 * from otherExtra. For status "0" it reveals the form, calls initEditCardView to bind the four
 * inputs, and wires the submit button, whose handler validates the fields in order, shows a
 * loading dialog and hands the result to ExchangeCardCouponCashCallback. The lateinit inputs and
 * commitUserInfoImg are assigned only on the "0" path.
 */
package com.fenmevik.chinabluenews.cardcoupon

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.ui.LoadingDialog
import com.fenmevik.chinabluenews.utils.RuleUtils
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.hjq.toast.ToastUtils
import com.soldemex.trafficsound.R
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Every view is looked up under rootView, and activity supplies startActivity, finish and the
 * fragment manager used by the dialog.
 */
class ExchangeCardCouponCash(
        val rootView:View,
        val activity: ExchangeCardCouponActivity,
        val data: CouponDetailBean.DataDTO) {
    /**
     * Filled by initEditCardView in the order name, tel, Alipay, ID, and the shared watcher checks
     * every entry.
     */
    private val editTextList = ArrayList<EditText>(4)
    private lateinit var aliPayCount: EditText
    private lateinit var identify: EditText
    private lateinit var tel: EditText
    lateinit var name: EditText
    private var goBack: ImageView?=null

    var commitViewRoot:View?=null
    var editUserInfo:View?=null
    var tvShowUserInfo:TextView?=null
    private lateinit var commitUserInfoImg: ImageView
    var goAliPay:View?=null
    var showUserInfo:View?=null
    /**
     * Attaches one shared watcher to each of the four inputs, then records each input both in
     * editTextList and in its own field so the submit handler can read it by role.
     */
    private fun initEditCardView() {
        // The commit button is enabled only while every field has text
        val watch = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Example: with name, tel and Alipay filled but ID empty, all returns false, so
                // the grey image shows and clicks are ignored.
                if (editTextList.all { !TextUtils.isEmpty(it.text) }) {
                    commitUserInfoImg.apply {
                        isEnabled = true
                        setImageResource(R.mipmap.img_mycard_cash_commit)
                    }
                } else {
                    commitUserInfoImg.apply {
                        setImageResource(R.mipmap.img_mycard_cash_uncommit)
                        isEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        getView<EditText>(R.id.edit_card_user_name).apply {
            addTextChangedListener(watch)
            editTextList.add(this)
            name = this
            setLabelTextWidth(getView<TextView>(R.id.text_card_user_name))
        }
        getView<EditText>(R.id.edit_card_user_tel).apply {
            addTextChangedListener(watch)
            editTextList.add(this)
            tel = this
            setLabelTextWidth(getView<TextView>(R.id.text_card_user_tel))
        }
        getView<EditText>(R.id.edit_card_user_ali).apply {
            addTextChangedListener(watch)
            editTextList.add(this)
            aliPayCount = this
            setLabelTextWidth(getView<TextView>(R.id.text_card_user_ali))

        }
        getView<EditText>(R.id.edit_card_user_id).apply {
            addTextChangedListener(watch)
            editTextList.add(this)
            identify=this
            setLabelTextWidth(getView<TextView>(R.id.text_card_user_id))
        }
    }

    // Gives every label the width of five characters so the fields line up
    private fun setLabelTextWidth(textView: TextView) {
        val params=FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The pixel width of the sample text in this label's own paint, plus 2dp converted to
        // pixels, is truncated to an Int.
        params.width=textView.paint.measureText("一二三四五")
          .toInt()+DisplayUtil.dip2px(textView.context,2f)
        textView.layoutParams=params
    }
    fun <T : View> getView(id: Int): T {
        return rootView.findViewById<T>(id)
    }
    fun initView() {
        getView<View>(R.id.go_alipay).apply {
            data?.let {
                // Only the visibility depends on the status; the click listener below is attached
                // for any non-null data.
                if("1" == it.writeOffStatus){
                    this.visibility=View.VISIBLE
                }
                setOnClickListener {
                     try {
                         if(!TextUtils.isEmpty(data.otherExtra)){
                             // A missing payUrl key yields null and the click does nothing, while
                             // any exception, including a JSON parse error or no app to open the
                             // URI, shows the install-Alipay toast.
                             val apliPayUrl=JSON.parseObject(data.otherExtra).getString("payUrl")
                             if (apliPayUrl != null) {
                                 val uri = Uri.parse(apliPayUrl)
                                 val intent = Intent(Intent.ACTION_VIEW,uri)
                                 activity.startActivity(intent)
                             }
                         }
                    }catch (e:Exception){
                        ToastUtils.show("请先安装支付宝")
                     }
                }
            }
            goAliPay=this
        }
        getView<View>(R.id.show_user_info).apply {
            showUserInfo=this
            if("1" == data?.writeOffStatus){
                this.visibility=View.VISIBLE
            }
        }
        getView<TextView>(R.id.tv_show_user_info).apply {
            tvShowUserInfo =this
            if("1" == data?.writeOffStatus){
                // Only the empty string is excluded, and any failure while parsing or reading is
                // swallowed, leaving the text view unchanged.
                if(data?.otherExtra != ""){
                    try {
                        val extra = JSON.parseObject(data?.otherExtra)
                        val userName=extra.getString("userName")
                        val mobile=extra.getString("mobile")
                        val alipayAccount=extra.getString("alipayAccount")
                        val idCard=extra.getString("idCard")
                        // A key absent from otherExtra appears as the text null, because a Kotlin
                        // string template prints null that way.
                        val str = "姓名:  ${userName} \n" +
                                "手机号:  ${mobile}\n"+
                                "支付宝账号:  ${alipayAccount}\n"+
                                "身份证号:  ${idCard}"
                        setText(str)
                    }catch (e:Exception){}
                }
            }
        }

        // Any status other than "0" leaves the form hidden, so the lateinit inputs are never
        // assigned on that path.
        if("0" == data?.writeOffStatus){
            (getView<View>(R.id.edit_commit)).apply {
                commitViewRoot=this
                // The watcher only fires on later typing, after commitUserInfoImg has been
                // assigned below, so binding the inputs here comes first.
                initEditCardView()
                this.visibility=View.VISIBLE
            }
            (getView<View>(R.id.edit_user_info)).apply {
                editUserInfo=this
                this.visibility=View.VISIBLE
            }
            (getView<View>(R.id.edit_cash_commit)).apply {
                // Starts disabled; the watcher re-enables it once all four fields hold text.
                isEnabled=false
                setOnClickListener {
                    // Checks run phone, name, Alipay, ID, and the first failure toasts and
                    // returns, so later fields are not checked.
                    if (!RuleUtils.checkIsMobileFromServer(tel.text.toString())) {
                        ToastUtils.show("请输入正确的手机号")
                        return@setOnClickListener
                    }
                    if (name.text.toString().isBlank()){
                        ToastUtils.show("用户名")
                        return@setOnClickListener
                    }
                    // The Alipay account may be either a mobile number or an e-mail address
                    if (!RuleUtils.checkIsMobileFromServer(aliPayCount.text.toString())){
                        if (!isValidEmail(aliPayCount.text.toString())){
                            ToastUtils.show("请输入正确的支付宝账号")
                            return@setOnClickListener
                        }

                    }
                    val mValidIDCardUtil = ValidateIdCardUtil()
                    if (!mValidIDCardUtil.isIDCard(identify.text.toString())){
                        ToastUtils.show("请输入正确的身份证号")
                        return@setOnClickListener
                    }
                    // These keys match the ones read back from otherExtra when the summary is
                    // shown.
                    val map = HashMap<String,Any>()

                    map["userName"]=name.text.toString()
                    map["mobile"]=tel.text.toString()
                    map["alipayAccount"]=aliPayCount.text.toString()
                    map["idCard"]=identify.text.toString()
                    // The dialog is built through an ARouter route and cast, and it is shown
                    // before the request starts.
                    val loadingDialog: LoadingDialog = ARouter.getInstance()
                            .build("/app/common_loading_dialog_fragment")
                            .navigation() as LoadingDialog
                    loadingDialog.show(activity.supportFragmentManager,"LOADING_DIALOG")
                    // The coupon id selects the record, and the callback receives the submit view,
                    // this instance and the dialog.
                    CztvHttpRequest.commitCardCouponCashInfo(
                            data.id,map,
                            ExchangeCardCouponCashCallback(this,this@ExchangeCardCouponCash,loadingDialog)
                    )
                }
                // The submit view must be an ImageView, because the watcher swaps its image
                // resource.
                commitUserInfoImg=this as ImageView
            }

        }

        (getView<ImageView>(R.id.edit_cash_goback)).apply {
            // The back button closes the activity for every status.
            setOnClickListener {
                activity.finish()
            }
            goBack=this
        }

    }

    /**
     * Returns false for the empty string without running the pattern; otherwise the whole string
     * must match.
     */
    private fun isValidEmail(email: String): Boolean {
        return if (email.isNotEmpty()) {
            Pattern.matches(
                    "^(?=\\w(?:[-.][A-Za-z0-9])*\\w(?:[-.][A-Za-z0-9])*\\w)\\w+(?:[-.][A-Za-z0-9](?:[-.]?[A-Za-z0-9])*(?:_\\w*[-.][A-Za-z0-9](?:[-.]?[A-Za-z0-9])*){0,16}(?:_\\w*(?:[-.][A-Za-z0-9](?:[-.]?[A-Za-z0-9])*)?)?)?@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*\$",
                    email
            )
        } else {
            false
        }
    }
}
