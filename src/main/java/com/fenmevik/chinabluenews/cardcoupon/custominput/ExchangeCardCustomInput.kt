/*
 * A compound view for a card coupon detail screen. It builds a list of custom input fields from
 * the coupon's otherExtra JSON, lets the user fill them in and submit them, and then shows the
 * submitted values with an exchange time. loadView is the entry point: it picks the unused,
 * expired or used layout from writeOffStatus. When showSubmit is "1", htmlWriteOffViewMode then
 * sets the submit button and the status rows for the current status. A successful submit redraws
 * the view from the server's returned data, and for shipped coupons the same button is rebound to
 * a confirm-receipt request.
 */
package com.fenmevik.chinabluenews.cardcoupon.custominput

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmevik.chinabluenews.cardcoupon.CouponDetailBean
import com.fenmevik.chinabluenews.cardcoupon.ExchangeCardCouponActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.utils.RuleUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import skin.support.widget.SkinCompatTextView

/**
 * 卡券详情
 * WEB核销  自定义输入交互View
 */
class ExchangeCardCustomInput : LinearLayout {

    /**
     * Editable field list; its container mRecyclerViewItem is visible only in the unused state.
     */
    var  mRecyclerView : RecyclerView? = null
    var  mRecyclerViewItem : View? = null
    /**
     * Read-only list of submitted values; its container mUsedRecyclerViewItem is visible only
     * after write-off.
     */
    var  mUsedRecyclerView : RecyclerView? = null
    var  mUsedRecyclerViewItem : View? = null
    /**
     * Serves as the submit button and, for shipped coupons, as the confirm-receipt button;
     * initView leaves it disabled until every field has a value.
     */
    var  submitView : TextView? = null
    var  adapter : CustomInputAdapter? = null
    var  showAdapter : CustomInputShowAdapter? = null
    var mExchangeCardCouponActivity : ExchangeCardCouponActivity? = null
    /**
     * Set through setOnCallBack; it must be set before loadView, or the expired callback is
     * skipped.
     */
    var listener : OnCallBack? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    /**
     * Inflates with attachToRoot true, so the children are added to this layout and the later
     * findViewById calls on this view find them. Every constructor calls it, so the child views
     * exist before loadView runs.
     */
    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_activity_exchange_card_custom_input, this, true)
        mRecyclerView = view.findViewById(R.id.item_activity_exchange_card_custom_input_recycleviewId)
        mRecyclerViewItem = view.findViewById(R.id.item_activity_exchange_card_custom_input_recycleview_itemId)
        mUsedRecyclerView = view.findViewById(R.id.item_activity_exchange_card_custom_input_used_recycleviewId)
        mUsedRecyclerViewItem = view.findViewById(R.id.item_activity_exchange_card_custom_input_used_recycleview_itemId)
        submitView = view.findViewById(R.id.item_activity_exchange_card_custom_input_submitId)
        submitView?.isEnabled = false
    }

    //加载布局
    fun loadView(data: CouponDetailBean.DataDTO, pExchangeCardCouponActivity: ExchangeCardCouponActivity) {
        // Status "0" builds the editable list, "4" hides the whole view and notifies the listener,
        // and any other value is treated as used. The showSubmit check runs after every branch,
        // including the expired one.
        mExchangeCardCouponActivity = pExchangeCardCouponActivity
        if (TextUtils.equals(data.writeOffStatus, "0")) {
            loadUnUsedView(data)
        }else if(TextUtils.equals(data.writeOffStatus, "4")){
            visibility = View.GONE
            listener?.onExpiredCallBack(data)
        }else{
            loadUsedView(data)
        }
        if (TextUtils.equals(data.showSubmit, "1")) {
            htmlWriteOffViewMode(data)
        }

    }

    //加载未使用的视图
    fun loadUnUsedView(data: CouponDetailBean.DataDTO) {
        // Unused state: shows the editable list and the button and hides the read-only list.
        mRecyclerViewItem?.visibility = View.VISIBLE
        submitView?.visibility = View.VISIBLE
        mUsedRecyclerViewItem?.visibility = View.GONE
        var customInputExtraBean : CustomInputExtraBean? = null
        // A parse failure is swallowed; a null bean then returns before any adapter or click
        // listener is attached, so the button stays disabled.
        try {
            customInputExtraBean = Gson().fromJson(data.otherExtra, CustomInputExtraBean::class.java)
        }catch (e : java.lang.Exception){

        }
        if(customInputExtraBean == null){
            return
        }
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = CustomInputAdapter(R.layout.item_adapter_custom_input, customInputExtraBean.customField)
        mRecyclerView?.adapter = adapter
        /**
         * 添加输入框事件监听，用于判断是否可点击提交
         */
        adapter?.setOnAfterTextChanged(object : CustomInputAdapter.OnAfterTextChanged {
            // Enables the button only when every field has a non-empty value. The loop breaks at
            // the first empty value; reaching the last index means all earlier values were filled.
            // For example, values ["a", "", "c"] stop at index 1 with the button disabled. An
            // empty list leaves the button state unchanged.
            override fun afterTextChanged() {
                val data: List<CustomInputExtraBean.CustomFieldBean>? = adapter?.data
                if(data != null){
                    for ((index, bean) in data.withIndex()){
                        if(bean.value.isNullOrEmpty()){
                            submitView?.alpha = 0.5f
                            submitView?.isEnabled = false
                            break
                        }else if(index == data.size - 1){
                            // Reached only when the first branch failed, so this last value is
                            // non-empty and the button ends up enabled at full alpha.
                            var boolean = !bean.value.isNullOrEmpty()
                            if(boolean){
                                submitView?.alpha = 1.0f
                            }else{
                                submitView?.alpha = 0.5f
                            }
                            submitView?.isEnabled = boolean
                        }
                    }
                }
            }

        })

        /**
         *  提交隐藏输入规则校验
         */
        submitView?.setOnClickListener {
            // Only the first field that fails RuleUtils.checkCustomInputRule gets the warning
            // flag, because once boolean is false the later rule checks are skipped. Every other
            // field that still carries the flag is cleared and redrawn. For example, if fields 0
            // and 2 both fail, only field 0 is flagged, and field 2 loses any earlier flag.
            val fields: List<CustomInputExtraBean.CustomFieldBean>? = adapter?.data
            if(fields != null){
                var boolean = true
                for ((index, bean) in fields.withIndex()){
                    if (boolean && !RuleUtils.checkCustomInputRule(bean.label, bean.value, bean.fieldRule)){
                        boolean = false
                        bean.customIsShowWornKuang = true
                        adapter!!.notifyItemChanged(index)
                    }else{
                        // customIsShowWornKuang must be non-null for every field that reaches this
                        // branch, or the !! throws.
                        if(bean.customIsShowWornKuang!!){
                            bean.customIsShowWornKuang = false
                            adapter!!.notifyItemChanged(index)
                        }
                    }
                }
                // Sends the request only when every field passed and the list is non-empty. It
                // serialises customInputExtraBean, not adapter.data, and uses the id captured from
                // loadView's data.
                if (boolean && fields.size > 0){
                    requestSubmit(data.id, customInputExtraBean)
                }
            }
        }
    }

    // 加载已经使用的视图
    // 1.隐藏隐藏输入框   2.最后添加 兑换时间显示，使用服务端返回的时间
    fun loadUsedView(data: CouponDetailBean.DataDTO) {
        // Used state: swaps the editable list for the read-only one. The submit button's
        // visibility is left to htmlWriteOffViewMode.
        mRecyclerViewItem?.visibility = View.GONE
        mUsedRecyclerViewItem?.visibility = View.VISIBLE
        mUsedRecyclerView?.layoutManager = LinearLayoutManager(context)
        var dataBean : CustomInputExtraBean? = null
        try {
            // Appends a "兑换时间" row holding the server's writeOffTime as the last entry. If
            // customField is null, the exception is caught after dataBean is set, so the adapter
            // receives a null list with no time row. If ref itself is null, dataBean stays null
            // and the method returns.
            val ref = Gson().fromJson(data.otherExtra, CustomInputExtraBean::class.java)
            dataBean = ref
            val bean = CustomInputExtraBean.CustomFieldBean()
            bean.label = "兑换时间"
            bean.value = data.writeOffTime
            ref.customField!!.add(bean)
        }catch (e : java.lang.Exception){

        }
        if(dataBean == null){
            return
        }
        showAdapter = CustomInputShowAdapter(R.layout.item_adapter_custom_input_show, dataBean.customField)
        mUsedRecyclerView?.adapter = showAdapter
    }

    /**
     * 请求兑换提交
     */
    private fun requestSubmit(cardId: String?, customInputExtraBean: CustomInputExtraBean?){
        // Returns without any request or toast when the bean or card id is missing.
        if(customInputExtraBean == null || cardId.isNullOrEmpty()){
            return
        }
        var str : String? = null
        // If serialisation throws, str stays null and is passed on as is.
        try {
            str = Gson().toJson(customInputExtraBean)
        }catch (e : java.lang.Exception){

        }
        CztvHttpRequest.writeOffCoupon2(cardId, str, object : JsonCallback<CouponDetailBean>(){
            override fun onSuccess(response: Response<CouponDetailBean>?) {
                if(response == null){
                    return
                }
                val body = response.body()
                if(body == null){
                    return
                }
                // Status "0" marks success; only then is the view redrawn from body.data. The
                // server message is shown as a toast for any non-null body.
                if(TextUtils.equals("0", body.status)){
                    //加载使用后的view
                    loadUsedView(body.data)
                    // Re-applies the button and status rows for the new status, because
                    // loadUsedView does not touch the button.
                    if (TextUtils.equals(body.data.showSubmit, "1")) {
                        htmlWriteOffViewMode(body.data)
                    }
                }
                ToastUtils.show(body.msg)
            }

            // Shows a generic retry toast instead of a server message.
            override fun onError(response: Response<CouponDetailBean>?) {
                super.onError(response)
                if (context == null) {
                    return
                }
                com.xinlan.utilstools.ToastUtils.show("请稍后再试", context)
            }

        })
    }

    /**
     * Stores the callback used when loadView finds an expired coupon.
     */
    fun setOnCallBack(callBack: OnCallBack){
        listener = callBack
    }

    //兑换
    interface OnCallBack{
        /**
         * 卡券已过期，回调方便外部业务处理
         */
        fun onExpiredCallBack(data : CouponDetailBean.DataDTO?)
    }

    //状态操作
    private fun htmlWriteOffViewMode(mCouponDetailDataEvent : CouponDetailBean.DataDTO?){
        // Only statuses "0", "4", "5", "1" and "2" change anything; any other status leaves the
        // views as they are. The method is also called again after a confirm receipt succeeds.
        if (mCouponDetailDataEvent == null){
            return
        }
        // Normal state: makes the button visible and leaves its enabled state to the text watcher.
        if (TextUtils.equals(mCouponDetailDataEvent.writeOffStatus, "0")) {//正常兑换状态
            submitView?.visibility = View.VISIBLE
        } else if (TextUtils.equals(mCouponDetailDataEvent.writeOffStatus, "4")) {//已过期
            // Expired: shows a dimmed, disabled button labelled as expired.
            submitView?.visibility = View.VISIBLE
            submitView?.alpha = 0.5f
            submitView?.isEnabled = false
            submitView?.text = "已过期"
        } else if (TextUtils.equals(mCouponDetailDataEvent.writeOffStatus, "5")) {
            // Shows all three timeline rows (write-off, delivery and receipt times); the button is
            // left untouched.
            findViewById<View>(R.id.status_root).visibility = View.VISIBLE
            findViewById<View>(R.id.item_webview_delivery_itemId).visibility =
                View.VISIBLE
            findViewById<View>(R.id.item_webview_delivery_end_itemId).visibility =
                View.VISIBLE
            val itemWebviewTime: TextView = findViewById(R.id.item_webview_timeId)
            itemWebviewTime.text = mCouponDetailDataEvent.writeOffTime
            val itemWebviewDeliveryTime: TextView =
                findViewById(R.id.item_webview_delivery_timeId)
            itemWebviewDeliveryTime.text = mCouponDetailDataEvent.deliveryTime
            val itemWebviewDeliveryEndTime: TextView =
                findViewById(R.id.item_webview_delivery_end_timeId)
            itemWebviewDeliveryEndTime.text =
                mCouponDetailDataEvent.confirmReceiptTime
        } else if (TextUtils.equals(
                mCouponDetailDataEvent.writeOffStatus,
                "1"
            )
        ) {//已核销
            // Written off: shows the write-off time and a dimmed, disabled button.
            findViewById<View>(R.id.status_root).visibility = View.VISIBLE
            val itemWebviewTime: TextView = findViewById(R.id.item_webview_timeId)
            itemWebviewTime.text = mCouponDetailDataEvent.writeOffTime
            submitView?.alpha = 0.5f
            submitView?.isEnabled = false
            submitView?.text = "已核销"
            submitView?.visibility = View.VISIBLE
        } else if (TextUtils.equals(
                mCouponDetailDataEvent.writeOffStatus,
                "2"
            )
        ) {//已发货
            // Shipped: shows the write-off time and the delivery row, whose name text joins name
            // and num after a fixed prefix.
            findViewById<View>(R.id.status_root).visibility = View.VISIBLE
            val itemWebviewTime: TextView = findViewById(R.id.item_webview_timeId)
            itemWebviewTime.text = mCouponDetailDataEvent.writeOffTime
            findViewById<View>(R.id.item_webview_delivery_itemId).visibility =
                View.VISIBLE
            val itemWebviewDeliveryTime: TextView =
                findViewById(R.id.item_webview_delivery_timeId)
            itemWebviewDeliveryTime.text = mCouponDetailDataEvent.deliveryTime
            val itemWebviewDeliveryName: SkinCompatTextView =
                findViewById(com.zenbefen.android.chinablue.R.id.item_webview_delivery_nameId)
            itemWebviewDeliveryName.text = "已发货 " + mCouponDetailDataEvent.name + " " + mCouponDetailDataEvent.num
            // The receipt row appears only once receipt is confirmed; otherwise the button is
            // offered for confirming.
            findViewById<View>(R.id.item_webview_delivery_end_itemId).visibility =
                if (mCouponDetailDataEvent.isConfirmReceipt) View.VISIBLE else View.GONE
            if (mCouponDetailDataEvent.isConfirmReceipt) {
                val itemWebviewDeliveryEndTime: TextView =
                    findViewById(R.id.item_webview_delivery_end_timeId)
                itemWebviewDeliveryEndTime.text =
                    mCouponDetailDataEvent.confirmReceiptTime
                // Receipt already confirmed, so the dash line is shown and the button is hidden.
                findViewById<View>(R.id.webview_dash_line3Id).visibility = View.VISIBLE
                submitView?.visibility = View.GONE
            } else {
                submitView?.text = "确认收货"
                submitView?.isEnabled = true
                submitView?.visibility = View.VISIBLE
                // Replaces the submit click listener, so the same button now sends a
                // confirm-receipt request. It is re-enabled regardless of the field check.
                submitView?.setOnClickListener {
                    CztvHttpRequest.confirmReceiptCoupon(mCouponDetailDataEvent.id,
                        object : JsonCallback<CouponDetailBean>() {
                            override fun onSuccess(response: Response<CouponDetailBean>?) {
                                // A null response or body ends the callback silently.
                                val body = response?.body() ?: return
                                //确认收货成功后刷新状态
                                if (TextUtils.equals("0", body.status)) {
                                    // Re-runs this method with the returned data, so the refreshed
                                    // status picks its branch.
                                    htmlWriteOffViewMode(body.data)
                                }
                                ToastUtils.show(body.msg)
                            }
                        }
                    )
                }
            }
        }
    }

}
