/*
 * Shows a dialog asking the user to bind a mobile number, and opens MobileRegisterActivity either
 * to bind a number (type 2, after the dialog) or to change the bound one (type 4, straight away).
 * The dialog is built by CommonDialogUtil from the inflated dialog_open_other_app layout; its
 * views are adjusted only after it is created.
 */
package com.fenmevik.chinabluenews.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.binioter.guideview.DimenUtil
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.activity.MobileRegisterActivity
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.soldemex.trafficsound.R

class UserMobileUtils {

    companion object {

        /**
         * Not assigned by goBandMobile, which keeps its dialog in a local variable. Each
         * button listener dismisses the dialog it was created with.
         */
        private lateinit var tipDialog: AlertDialog

        /**
         * @param closeActivity tip对话框中取消按钮是否关闭当前activity
         * @param tvTipContent tip对话框的内容文本
         * 前往绑定手机号
         */
        fun goBandMobile(
            activity: Activity,
            closeActivity: Boolean = false,
            tvTipContent: String?
        ) {
            // A lateinit local lets the click lambdas, which are built inside the init call,
            // capture the dialog. They read it only on a tap, and by then the assignment has
            // finished.
            lateinit var tipDialog: AlertDialog
            tipDialog = CommonDialogUtil.init(
                false, activity, View.OnClickListener {
                    // The first listener only dismisses the dialog. It also finishes the calling
                    // activity when closeActivity is true, so the caller decides whether declining
                    // leaves the screen.
                    tipDialog.dismiss()
                    if (closeActivity) activity.finish()
                }, View.OnClickListener {
                    val intent = Intent()
                    intent.setClass(activity, MobileRegisterActivity::class.java)
                    // Type 2 here and type 4 in goUpdateBandedMobile are the values that tell the
                    // two flows apart when they reach MobileRegisterActivity.
                    intent.putExtra("type", 2)
                    intent.putExtra("title", "绑定手机号")
                    activity.startActivity(intent)
                    // The dialog is dismissed after the start request, so it does not stay open
                    // over this activity when the user comes back.
                    tipDialog.dismiss()
                }, activity.layoutInflater.inflate(R.layout.dialog_open_other_app, null)
            )
            // Each lookup uses a safe call, so a view missing from the layout is skipped and does
            // not throw; the message gets 12dp of padding above and below.
            tipDialog.findViewById<TextView>(R.id.setting_message)?.setPadding(0, DimenUtil.dp2px(activity,12f), 0 , DimenUtil.dp2px(activity,12f))
            tipDialog.findViewById<TextView>(R.id.setting_right)?.text = "确定"
            tipDialog.findViewById<View>(com.fenmevik.loadimage.R.id.line)?.visibility = View.GONE
            // TextUtils.isEmpty is true for both null and "", so either one shows the built-in
            // real-name notice instead of the caller's text.
            tipDialog.findViewById<TextView>(R.id.setting_message)?.text =
                    if (TextUtils.isEmpty(tvTipContent)) "根据相关法律法规要求,互联网账号需要实名认证,为保障中国蓝新闻账号的正常使用,请完成手机号绑定" else tvTipContent

        }

        /**
         * Unlike goBandMobile, this shows no dialog. It also sends the currently stored number
         * under "mobile" with the change-number title.
         */
        fun goUpdateBandedMobile(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, MobileRegisterActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("mobile", NewsApplication.getMobile())
            intent.putExtra("title", "请输入新的手机号")
            activity.startActivity(intent)
        }

    }
}
