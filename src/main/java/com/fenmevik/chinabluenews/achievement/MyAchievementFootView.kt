/*
 * Shows a medal-progress footer for achievements and lets the user open the exchange page or claim
 * an achievement coupon gift. The host calls requestData, which fetches coupon info and passes it
 * to refreshView; that method colours four progress nodes by medal count and sets up click
 * handlers. Claiming runs through receive directly once mAttestation is true, otherwise through
 * checkUserAttestation. That check either claims, or opens the real-name dialog via
 * showAttestation, whose result sets mAttestation for the next tap. A successful claim calls
 * requestData again, so the footer redraws with the new state.
 */
package com.fenmevik.chinabluenews.achievement

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.ioc.ViewUtils

/**
 * The JvmOverloads constructor lets the view be inflated from XML with an AttributeSet or built in
 * code with only a Context.
 */
class MyAchievementFootView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    /**
     * Root of the inflated layout, attached to this FrameLayout; every findViewById in refreshView
     * runs against it.
     */
    private var footView: View? = null

    /**
     * 成就礼包数据
     */
    var mData: AchievementCouponInfoBean.DataDTO? = null
    /**
     * Starts false and is only set by the real-name dialog listener in showAttestation. When true,
     * a tap on the claim button skips the server check and calls receive directly.
     */
    private var mAttestation: Boolean = false

    init {
        initView()
    }

    private fun initView() {
        // Passing this with attachToRoot true adds the layout as a child, so footView is the same
        // object as this view.
        footView = LayoutInflater.from(context).inflate(R.layout.item_achievement_footview, this, true)
    }

    /**
     * Can be called again to refresh, and receive does so after a successful claim; each call
     * rebuilds the footer through refreshView.
     */
    fun requestData() {
        CztvHttpRequest.getAchievementCouponInfo(object : JsonCallback<AchievementCouponInfoBean>() {
            override fun onSuccess(response: Response<AchievementCouponInfoBean>?) {
                if (context == null)
                    return
                try {
                    // Any exception while drawing is caught and dropped, so the footer keeps
                    // whatever it last showed.
                    refreshView(response?.body()?.data)
                } catch (e: Exception) {

                }
            }

            override fun onError(response: Response<AchievementCouponInfoBean>?) {
                super.onError(response)
                if (context == null)
                    return
                try {
                    // On failure the footer is still drawn with null data: the count becomes 0,
                    // every node and arrow gets its unlit style, and the claim button shows the
                    // gray image.
                    refreshView(null)
                } catch (e: Exception) {

                }
            }
        })
    }


    private fun refreshView(data: AchievementCouponInfoBean.DataDTO?) {

        // Stored so the exchange click handler reads the current mData at tap time, while the
        // claim handler below uses the captured data argument.
        mData = data
        // The footer becomes visible on any response, including the error path.
        visibility = View.VISIBLE

        val progress1 = footView?.findViewById<CustomSkinTextView>(R.id.achievementProgress1)
        val progress2 = footView?.findViewById<CustomSkinTextView>(R.id.achievementProgress2)
        val progress3 = footView?.findViewById<CustomSkinTextView>(R.id.achievementProgress3)
        val progress4 = footView?.findViewById<CustomSkinTextView>(R.id.achievementProgress4)

        val arrow1 = footView?.findViewById<ImageView>(R.id.arrow1)
        val arrow2 = footView?.findViewById<ImageView>(R.id.arrow2)
        val arrow3 = footView?.findViewById<ImageView>(R.id.arrow3)
        // Missing data counts as zero medals. For example, medalCount 10 lights progress1 and
        // progress2 and tints arrow1, while progress3, progress4, arrow2 and arrow3 keep the unlit
        // look.
        val achievementCount = data?.medalCount ?: 0
        /**
         * 进度节点阈值：6、8、12、18，勋章数达到阈值即点亮
         */
        //进度1
        TextDrawableUtil.setTextViewDrawPos(
            context,
            progress1,
            if (achievementCount >= 6) R.drawable.achievement_yellow_duihao
            else R.drawable.achievement_gray_duihao,
            "top",
            0
        )
        progress1?.setSkinTextColorResource(if (achievementCount >= 6) R.color.color_e9b20a else R.color.theme_first_textcolor_with_c9cacc)

        //进度2
        TextDrawableUtil.setTextViewDrawPos(
            context,
            progress2,
            if (achievementCount >= 8) R.drawable.achievement_yellow_duihao
            else R.drawable.achievement_gray_duihao,
            "top",
            0
        )
        progress2?.setSkinTextColorResource(if (achievementCount >= 8) R.color.color_e9b20a else R.color.theme_first_textcolor_with_c9cacc)
        // Each arrow takes the state of the node after it, so arrow1 uses the threshold of node 2,
        // not node 1.
        arrow1?.setColorFilter(if (achievementCount >= 8) Color.parseColor("#E9B20A") else Color.parseColor("#B5B3B3"))

        //进度3
        TextDrawableUtil.setTextViewDrawPos(
            context,
            progress3,
            if (achievementCount >= 12) R.drawable.achievement_yellow_duihao
            else R.drawable.achievement_gray_duihao,
            "top",
            0
        )
        progress3?.setSkinTextColorResource(if (achievementCount >= 12) R.color.color_e9b20a else R.color.theme_first_textcolor_with_c9cacc)
        arrow2?.setColorFilter(if (achievementCount >= 12) Color.parseColor("#E9B20A") else Color.parseColor("#B5B3B3"))

        //进度4
        TextDrawableUtil.setTextViewDrawPos(
            context,
            progress4,
            if (achievementCount >= 18) R.drawable.achievement_yellow_duihao
            else R.drawable.achievement_gray_duihao,
            "top",
            0
        )
        progress4?.setSkinTextColorResource(if (achievementCount >= 18) R.color.color_e9b20a else R.color.theme_first_textcolor_with_c9cacc)
        arrow3?.setColorFilter(if (achievementCount >= 18) Color.parseColor("#E9B20A") else Color.parseColor("#B5B3B3"))

        //兑换商家（活动id为0时提示敬请期待）
        footView?.findViewById<ImageView>(R.id.exchangeRegion)?.setOnClickListener {

            // A null or zero activityId shows a toast instead of navigating to the exchange page.
            if ((mData?.activityId ?: 0) == 0) {
                ToastUtils.show("敬请期待")
                return@setOnClickListener
            }

            ARouter.getInstance().build("/mine/cztv/exchange_integral_activity")
                .withString("activity_id", mData?.activityId.toString())
                .withBoolean("is_boolead", false)
                .navigation()
        }


        //全年剩余可兑换次数
        footView?.findViewById<TextView>(R.id.exchangeSurplusNum)?.apply {
            // INVISIBLE rather than GONE keeps the layout space when fewer than 6 medals exist;
            // run still sets the text either way.
            visibility = if (achievementCount >= 6) View.VISIBLE else View.INVISIBLE
        }?.run {
            text = "全年剩余可兑换次数：${data?.exchangeSurplusNum ?: 0}次"
        }

        //领取成就礼包
        footView?.findViewById<ImageView>(R.id.receiveCoupons)?.let { receiveCouponsView ->
            when {
                // hasExchange is checked before exchangeStatus, so an already-claimed gift shows
                // the received image even when exchangeStatus is also true.
                data?.hasExchange == true -> receiveCouponsView.setImageResource(R.drawable.received_coupons)
                data?.exchangeStatus == true -> receiveCouponsView.setImageResource(R.drawable.receive_coupons_blue)
                else -> receiveCouponsView.setImageResource(R.drawable.receive_coupons_gray)
            }
            // Listeners are replaced on every refreshView call, so only the latest data is used.
            receiveCouponsView.setOnClickListener {

                // A null or zero value in either couponActivityId or couponId stops the claim
                // before the claim state is looked at.
                if ((data?.couponActivityId ?: 0) == 0 || (data?.couponId ?: 0) == 0) {
                    ToastUtils.show("敬请期待")
                    return@setOnClickListener
                }

                when {

                    data?.hasExchange == true                               -> {
                        CustomViewToastUtils.showWhiteRoundToast(
                            ViewUtils.findAppCompatActivity(context),
                            "您已领取成就礼包，请前往我的卡券查看")
                    }

                    // exchangeStatus true means the gift can be claimed now; the branch after it
                    // shows a toast instead.
                    data?.exchangeStatus == true                            -> {

                        //已认证直接领取，否则先查询认证
                        if (mAttestation)
                            receive()
                        else
                            checkUserAttestation()
                    }

                    else                                                    -> {
                        CustomViewToastUtils.showWhiteRoundToast(
                            ViewUtils.findAppCompatActivity(context),
                            "达到8个成就，即可领取成就礼包")
                    }
                }
            }
        }

    }

    /**
     * 领取成就礼包
     */
    private fun receive() {
        // Sends the stored coupon ids from mData; both may be null if the request is made before
        // data has loaded.
        CztvHttpRequest.getAchievementGift(
            mData?.couponActivityId,
            mData?.couponId,
            object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    val activity = ViewUtils.findAppCompatActivity(context)
                    // Results are dropped if the view is no longer attached to a live activity.
                    if (activity != null && !activity.isDestroyed) {
                        val couponsId: Int? = null;
                        // Only a body code of exactly the string 200 counts as success; any other
                        // code shows the server msg if it is present.
                        if (TextUtils.equals("200", response?.body()?.code)) {
                            ARouter.getInstance()
                                .build("/mine/achievement_coupons_received_dialogfragment")
                                .withString("id", (mData?.couponId ?: couponsId).toString())
                                .navigation(activity)
                                .let { it as DialogFragment }
                                .show(
                                    activity.supportFragmentManager, "COUPONS_RECEIVED"
                                )
                            // Re-fetches so the button switches to the received image.
                            requestData()
                        } else if (StringUtil.isNotEmpty(response?.body()?.msg)) {
                            CustomViewToastUtils.showWhiteRoundToast(
                                activity, response?.body()?.msg
                            )
                        } else onError(null)
                    }
                }

                // Also called directly with null when the response has no code of 200 and no msg,
                // so both paths show the same failure toast.
                override fun onError(response: Response<CztvHttpRequest.SimpleResponse>?) {
                    ViewUtils.findActivity(context).run {
                        if (this != null && !isDestroyed) {
                            CustomViewToastUtils.showWhiteRoundToast(this, "领取失败")
                        }
                    }
                }
            })
    }


    /**
     * 查询认证
     */
    private fun checkUserAttestation() {
        CztvHttpRequest.getUserAttestationData(object : StringCallback() {
            override fun onSuccess(response: Response<String?>) {
                if (context == null)
                    return

                // A null body is treated as a failure rather than parsed.
                if (response.body() != null) {
                    (JSONObject.parse(response.body()) as JSONObject).run {
                        // Only a status of 0 is trusted; the boolean in data then decides whether
                        // to claim or ask for real-name verification.
                        if ("0" == getString("status")) {
                            if (getBoolean("data")) {
                                //已认证领取优惠劵
                                receive()
                            } else {
                                // The dialog only updates mAttestation and does not start a claim,
                                // so the user must tap the claim button again afterwards.
                                showAttestation()
                            }
                        } else onError(null)
                    }
                } else {
                    onError(null)
                }
            }

            override fun onError(response: Response<String?>?) {
                // Unlike receive, this uses findActivity rather than findAppCompatActivity, but it
                // shows the same failure toast.
                ViewUtils.findActivity(context).run {
                    if (this != null && !isDestroyed) {
                        CustomViewToastUtils.showWhiteRoundToast(this, "领取失败")
                    }
                }
            }
        })
    }

    /**
     * 实名设置弹框
     */
    private fun showAttestation() {
        // Nothing happens if the context does not resolve to an AppCompatActivity.
        ViewUtils.findAppCompatActivity(context)?.let { activity ->
            (ARouter.getInstance().build("/news/white_attestation_update_dialogfragment")
                .navigation(activity) as AttestationDialogFragmentWhite).apply {

                setOnDialogListener {
                    // Stores whatever boolean the dialog reports, so a false result keeps the next
                    // tap on the server check path.
                    mAttestation = it
                }
            }.show(activity.supportFragmentManager, "attestation")
        }

    }
}
