/*
 * Runs third-party login through ShareSDK for QQ, WeChat and Sina Weibo. authorize clears the
 * platform's stored state and starts the user-info request with this object as listener. The
 * listener callbacks do no UI work; they only post a message to a Handler, and handleMessage shows
 * the toast. On success, it also reads the platform's stored name, icon, token, expiry and user id
 * and passes them to UserLoginPresenter.societyLogin. The platform name passed to authorize is
 * kept in weiboType until the completion message is handled, so a second authorize before then
 * changes which platform is read.
 */
package com.fenmevik.chinabluenews.user.login

import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.Toast

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.fenmevik.chinabluenews.oldstruct.contract.UserLoginContract
import com.fenmevik.chinabluenews.oldstruct.presenter.UserLoginPresenter
import com.soldemex.trafficsound.R

import java.util.HashMap

class ThirdLogin(presenter: UserLoginContract.View<*>, context: Context) : PlatformActionListener, Handler.Callback {
    var presenter: UserLoginContract.View<*>
    var context: Context
    private val handler: Handler
    private val mLoginPresenter: UserLoginPresenter
    private var weiboType = ""
    private val MSG_AUTH_CANCEL = 2
    private val MSG_AUTH_ERROR = 3
    private val MSG_AUTH_COMPLETE = 4

    /**
     * A null platform returns without changing weiboType or starting anything.
     */
    fun authorize(plat: Platform?, platformName: String) {
        if (plat == null) {
            return
        }
        weiboType = platformName
        // The stored account and cookies are removed so each call asks the user to authorize again
        // instead of reusing an earlier login.
        plat.removeAccount(true)
        ShareSDK.removeCookieOnAuthorize(true)
        plat.setPlatformActionListener(this)
        plat.SSOSetting(false)
        plat.showUser(null)
    }

    // action 8 is the user-info request started by showUser
    override fun onComplete(platform: Platform?, action: Int, hashMap: HashMap<String, Any>?) {
        if (action == 8) {
            val message = Message()
            message.what = MSG_AUTH_COMPLETE
            handler.sendMessage(message)
        }
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        if (action == 8) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR)
        }
        // Errors are printed for every action, but only the user-info action produces a toast.
        throwable?.printStackTrace()
    }

    override fun onCancel(platform: Platform?, action: Int) {
        if (action == 8) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        val platform: Platform
        val what = msg.what
        if (what == MSG_AUTH_CANCEL) {
            Toast.makeText(context, R.string.auth_cancel, Toast.LENGTH_SHORT).show()
        } else if (what == MSG_AUTH_ERROR) {
            Toast.makeText(context, R.string.auth_error, Toast.LENGTH_SHORT).show()
        } else if (what == MSG_AUTH_COMPLETE) {
            Toast.makeText(context, R.string.auth_complete, Toast.LENGTH_SHORT).show()
            // The name is matched by its hash first and then by an exact string comparison, so
            // only "QQ", "微信" or "新浪" set an index. Any other name, including the empty default,
            // leaves -1, and only the toast is shown.
            val type = weiboType
            var platformIndex = -1
            val hashCode = type.hashCode()
            if (hashCode != 2592) {
                if (hashCode != 779763) {
                    if (hashCode == 835002 && type == "新浪") {
                        platformIndex = 2
                    }
                } else if (type == "微信") {
                    platformIndex = 1
                }
            } else if (type == "QQ") {
                platformIndex = 0
            }
            if (platformIndex == 0) {
                platform = ShareSDK.getPlatform(QQ.NAME)
                // The same three calls differ only in platform name. Each passes the user id twice
                // and the expiry as text, all read from the platform's stored db after
                // authorization.
                mLoginPresenter.societyLogin(QQ.NAME, platform.db.userName, "1", platform.db.userIcon, platform.db.token, platform.db.expiresIn.toString(), platform.db.userId, platform.db.userId)
            } else if (platformIndex == 1) {
                platform = ShareSDK.getPlatform(Wechat.NAME)
                mLoginPresenter.societyLogin(Wechat.NAME, platform.db.userName, "1", platform.db.userIcon, platform.db.token, platform.db.expiresIn.toString(), platform.db.userId, platform.db.userId)
            } else if (platformIndex == 2) {
                platform = ShareSDK.getPlatform(SinaWeibo.NAME)
                mLoginPresenter.societyLogin(SinaWeibo.NAME, platform.db.userName, "1", platform.db.userIcon, platform.db.token, platform.db.expiresIn.toString(), platform.db.userId, platform.db.userId)
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a Handler built without a subclass.
        return false
    }

    init {
        this.presenter = presenter
        this.context = context
        // Handler(this) binds to the Looper of the thread that constructs this object, so this
        // must be built on a thread with a Looper, such as the main thread. Toasts and presenter
        // calls then run on that thread.
        handler = Handler(this)
        mLoginPresenter = UserLoginPresenter(this.presenter)
    }
}
