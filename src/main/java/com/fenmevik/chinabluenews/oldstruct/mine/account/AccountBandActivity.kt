/*
 * Shows one WeChat row whose label and click action depend on whether the account is bound, and
 * lets the user bind or unbind it. onCreate requests the bind list, and only a successful reply
 * sets mBand and builds the row, so mBand and mItemView are not read before that. Clicking an
 * unbound row starts ShareSDK WeChat authorization with this activity as the listener, and
 * onComplete passes the returned user id and token to bandAccount. Bind and unbind replies flip
 * mBand and relabel the row on the main thread, then send a statistics report.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.userlibrary.UserUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BandListBean
import com.fenmevik.userlibrary.entity.BaseEntity
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import kotlin.properties.Delegates

class AccountBandActivity : BaseActivity(), PlatformActionListener {
    /**
     * Set only from a successful bind-list reply. It is true when weixinOpenId is non-empty, so a
     * null or empty id gives false. Reading it before it is assigned throws, which is why the row
     * is built only after assignment.
     */
    var mBand by Delegates.notNull<Boolean>()
    /**
     * 当前的item（因为切换了绑定与解绑两种状态）
     */
    lateinit var mItemView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account_band)
        ButterKnife.bind(this)
        getRequestData()
    }

    private fun getRequestData() {
        UserUtils.bindPhoneList(NewsApplication.user_info.sessionId, object : JsonCallback<BaseEntity<BandListBean>>() {
            override fun onSuccess(response: Response<BaseEntity<BandListBean>>?) {
                // Any other outcome, including a non-200 code, leaves the page without a row and
                // shows no message.
                if (response != null && response.body() != null && response.body()!!.code == 200) {
                    mBand = !TextUtils.isEmpty(response.body()?.data?.weixinOpenId)
                    initView()
                }
            }
        })

    }

    private fun initView() {
        val name = arrayOf("微信")
        val recId = arrayOf(R.mipmap.login_wechat)
        val layFrame = findViewById<LinearLayout>(R.id.layFrame)
        // Only one entry exists, and its icon resource is passed as both the view id and the icon.
        layFrame.addView(getItemView(recId[0], name[0], recId[0]))
    }

    private fun getItemView(id: Int, name: String, icon: Int): View {
        // Replaces the single stored row reference, which the bind and unbind callbacks later
        // relabel.
        mItemView = LayoutInflater.from(this).inflate(R.layout.activity_user_account_band_item, null)
        mItemView.id = id

        (mItemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.account_icon) as ImageView).setImageResource(icon)
        val nameView = mItemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.account_name) as TextView
        nameView.text = name

        val isBand = mItemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.is_band) as TextView
        isBand.text = if (mBand) "解绑" else "绑定"

        // mBand is read at click time, so after a bind or unbind succeeds the same row switches
        // action without being rebuilt.
        mItemView.setOnClickListener {
            if (mBand) {
                doUnBand()
            } else {
                doThirdLogin(ShareSDK.getPlatform(Wechat.NAME))
            }
        }
        return mItemView
    }

    /**
     * 解绑
     */
    private fun doUnBand() {
        UserUtils.unBindPhone(NewsApplication.user_info.sessionId, NewsApplication.user_info.mobile, object : JsonCallback<BaseEntity<BandListBean>>() {
            override fun onSuccess(response: Response<BaseEntity<BandListBean>>?) {
                if (response != null && response.body() != null && response.body()!!.code == 200) {
                    (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post {
                        // This runs through the layFrame view's message queue, so the state change
                        // and label update happen on the main thread. The statistics report below
                        // is sent right after posting, without waiting for this block.
                        mBand = false
                        val isBand = mItemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.is_band) as TextView
                        isBand.text = "绑定"
                        ToastUtils.show("解绑成功")
                    }

                    // 上报统计
                    CztvHttpRequest.reportCommentAndPraise("weixinunbind", "no", "no", "no")
                } else {
                    (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post {
                        // This is null when the response or its body is missing, and otherwise it
                        // is the server's message.
                        val msg = if (response != null) if (response.body() == null) null else response.body()!!.msg else null
                        ToastUtils.show(msg)
                    }
                }
            }
        })
    }

    /**
     * Sends the WeChat user id and token from authorization, together with the session and mobile.
     * Either value may be null if the platform database held none.
     */
    private fun bandAccount(userId: String?, token: String?) {
        UserUtils.bindThird(NewsApplication.user_info.sessionId, NewsApplication.user_info.mobile, userId, token, object : JsonCallback<BaseEntity<BandListBean>>() {
            override fun onSuccess(response: Response<BaseEntity<BandListBean>>?) {
                if (response != null && response.body() != null && response.body()!!.code == 200) {
                    (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post {
                        // After this, clicking the row leads to doUnBand instead of a new
                        // authorization.
                        mBand = true
                        val isBand = mItemView.findViewById<View>(com.zenbefen.android.chinablue.R.id.is_band) as TextView
                        isBand.text = "解绑"
                        ToastUtils.show("绑定成功")
                    }
                    // 上报统计
                    CztvHttpRequest.reportCommentAndPraise("weixinbind", "weixinbind", "weixinbind", "weixinbind")
                } else {
                    (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post {
                        val msg = if (response != null) if (response.body() == null) null else response.body()!!.msg else null
                        ToastUtils.show(msg)
                    }

                }
            }
        })
    }

    @OnClick(R.id.go_back_btn)
    fun onViewClicked(view: View) {
        if (view.id == R.id.go_back_btn) {
            finish()
        }
    }

    private fun doThirdLogin(plat: Platform?) {
        if (null != plat) {
            // Clears any stored WeChat authorization so showUser does not reuse earlier
            // credentials.
            plat.removeAccount(true)
        }
        val shortLived = true
        ShareSDK.removeCookieOnAuthorize(shortLived)

        if (null != plat) {
            // The listener must be set before showUser, so the result reaches onComplete, onError
            // or onCancel here.
            plat.platformActionListener = this
        }
        // true不使用SSO授权，false使用SSO授权
        if (null != plat) {
            plat.SSOSetting(false)
        }
        if (null != plat) {
            // Starts authorization and fetches user info. When plat is null, only the cookie
            // setting above runs and no callback arrives.
            plat.showUser(null)
        }
    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
        // Takes the credentials from the platform's stored data rather than from the returned map.
        val userId = platform?.db?.userId
        val token = platform?.db?.token
        bandAccount(userId, token)
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        // The missing-app case is detected only by the exception message text. Any other error
        // shows the generic auth error string.
        if (null != throwable && null != throwable.message && throwable.message!!.contains("WechatClientNotExistException")) {
            (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post { ToastUtils.show("请先安装微信") }
        } else {
            (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post { ToastUtils.show(R.string.auth_error) }
        }
    }

    /**
     * Cancelled actions other than this one produce no message.
     */
    override fun onCancel(platform: Platform?, action: Int) {
        // 8: 获取用户信息的操作
        if (action == 8) {
            (findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.layFrame)).post { ToastUtils.show(R.string.auth_cancel) }
        }
    }
}
