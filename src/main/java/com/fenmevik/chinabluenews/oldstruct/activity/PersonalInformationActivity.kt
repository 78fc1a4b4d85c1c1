/*
 * Shows the signed-in user's profile and device details on one screen. Nickname, avatar, OS
 * version, screen resolution, language, country and time zone are filled at once in initView. Real
 * name, ID number and mobile come from a real-name authentication request that onCreate starts
 * first. The request's callbacks write only those three fields, and only while the activity is
 * alive. Any field without data shows a placeholder string, and the mobile field falls back to the
 * locally stored encrypted mobile.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.AttestationDetailDialog
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.utils.StatusBarUtil
import com.fenmevik.chinabluenews.utils.UserInfoUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.xinlan.utilstools.SystemUtls
import com.soldemex.trafficsound.R
import java.util.Locale
import java.util.TimeZone
import me.jessyan.autosize.utils.ScreenUtils
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class PersonalInformationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_information)
        // setContentView must run before this so the views looked up in the callbacks exist;
        // initView never touches the three authentication fields, so it cannot overwrite what the
        // callbacks set.
        requestData()
        initView()
    }

    /**
     * 请求用户实名认证信息
     */
    private fun requestData() {
        CztvHttpRequest.findRealAuthByUserId(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                try {
                    // The response may arrive after the user has left, so view updates are skipped
                    // once the activity is destroyed.
                    if (isDestroyed || response.body() == null) {
                        return
                    }
                    val jsonObject: JSONObject = JSONObject.parse(response.body()) as JSONObject
                    // Only a status string of "0" counts as success; any other status returns
                    // early and leaves the three fields untouched.
                    if ("0" != jsonObject.getString("status")) {
                        return
                    }
                    // A missing "data" object gives null here, and the null-aware reads below then
                    // fall through to the placeholder for every field.
                    val attestationData: AttestationDetailDialog.AttestationData? =
                        jsonObject.getObject("data", AttestationDetailDialog.AttestationData::class.java)
                    findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_name)?.text =
                        if (StringUtil.isNotEmpty(attestationData?.realName)) attestationData?.realName else "无"
                    findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_identity)?.text =
                        if (StringUtil.isNotEmpty(attestationData?.idCardNo)) attestationData?.idCardNo else "无"
                    // Mobile tries the server value first, then UserInfoUtil's encrypted mobile,
                    // then the placeholder; for example, an empty server mobile with a stored
                    // value shows the stored one.
                    findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_mobile)?.text =
                        if (StringUtil.isNotEmpty(attestationData?.mobile)) attestationData?.mobile else if (StringUtil.isNotEmpty(UserInfoUtil.getEncryptMobile())) UserInfoUtil.getEncryptMobile() else "无"
                } catch (exception: Exception) {
                }
            }

            // On failure, name and identity get the placeholder, but mobile still uses the stored
            // encrypted mobile when there is one, the same fallback as the success path.
            override fun onError(response: Response<String>?) {
                if (isDestroyed) {
                    return
                }
                findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_name)?.text = "无"
                findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_identity)?.text = "无"
                findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_mobile)?.text =
                    if (StringUtil.isNotEmpty(UserInfoUtil.getEncryptMobile())) UserInfoUtil.getEncryptMobile() else "无"
            }

        })
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // If there is no cached user info, the text is set to null and the field appears empty.
        findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_nickname)?.text =
            UserInfoUtil.getUserInfo()?.nickName
        findViewById<SkinAvatarView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_name_avatar)?.loadImageForYourSelf(true)
        findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_system_version)?.text =
            SystemUtls.getOsVersion()
        // The array's index 0 is used as width and index 1 as height, and the status bar height is
        // added to the height; for example, 1080 and 2208 with a 72 px bar shows "1080*2280".
        ScreenUtils.getScreenSize(this).apply {
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_screen_resolution)?.text =
                "${this[0]}*${this[1]+ StatusBarUtil.getStatusBarHeight(this@PersonalInformationActivity)}"
        }
        // Shows the default locale's language and country codes, for example "zh" and "CN".
        Locale.getDefault().apply {
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_language)?.text = this.language
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_area)?.text = this.country
        }
        // Shows the default time zone's ID string, for example "Asia/Shanghai".
        TimeZone.getDefault().apply {
            findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_time_zone)?.text = this.id
        }
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_personal_information_go_back)?.setOnClickListener {
            finish()
        }
    }
}
