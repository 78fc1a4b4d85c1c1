/*
 * Hosts the AI question-and-answer chat screen. It reads routed extras, builds one answer-list
 * fragment through ARouter and wires the input controls to that fragment's request methods. Those
 * controls are a tap-to-type dialog, a press-to-talk recorder, and send and stop buttons. Fragment
 * callbacks keep the send and stop buttons in step with whether a query is running. Field
 * injection must run before setTabView, which reads the injected values. On every start it
 * requests a new speech token if the stored expiry is missing or past.
 */
package com.fenmevik.chinabluenews.ai

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.view.EditAiInputDialog
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter
import com.fenmevik.chinabluenews.utils.KeyBoardUtils
import com.fenmevik.chinabluenews.utils.StatusBarUtil
import com.zenbefen.android.chinablue.databinding.ActivityAiNewsBinding
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R
import java.util.UUID
import top.onecity.lxh.baselibrary.utils.KVUtils

class NewsAIAnswerActivity: BaseActivity() {

    @Autowired(name = "user_id")
    @JvmField
    var mUserId: String = ""

    /**
     * When non-empty, this is sent as the first query once the fragment is built in setTabView.
     */
    @Autowired(name = "text")
    @JvmField
    var mQueryByUserStr: String = ""

    /**
     * Forwarded to the list fragment under the extra name "key_str1", not under its own name.
     */
    @Autowired(name = "key_str3")
    @JvmField
    var mTipByUserStr: String = ""

    @Autowired(name = "pub_id")
    @JvmField
    var mPubId : String = ""

    @Autowired(name = "key_str1")
    @JvmField
    var mModeType : String = "1"

    @Autowired(name = "key_str2")
    @JvmField
    var mUseNet : String = "0"

    @Autowired(name = "image")
    @JvmField
    var mUserSkinUrl : String = ""

    private lateinit var mActivityAiNewsBinding: ActivityAiNewsBinding
    private lateinit var mAiFragment: NewsAIAnswerListFragment

    private var mLogIndex = 0
    lateinit var mEditAiDialog: EditAiInputDialog
    /**
     * Text from the input dialog waiting to be sent; the do_query click consumes it and resets it
     * to null, so a click with nothing pending does nothing.
     */
    private var mContent: String? = null
    private var pagerAdapter: XLFragmentPagerAdapter<Fragment>? = null
    private var vibrator: Vibrator? = null
    private var isKeyboardVisible = false
    private var startPressTime = 0L

    /**
     * Stops any running request and drops the current talk data before finishing, so leaving the
     * screen discards the session rather than keeping it.
     */
    override fun onBackPressed() {
        mAiFragment.stopRequestData()
        TimeGroupingManager.getInstance().removeCurTalkData()
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // 设置全屏无边框
        window.decorView.setPadding(0, 0, 0, 0)
        // The window is made full size with a transparent background before super.onCreate and
        // setContentView run.
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.attributes = layoutParams

        super.onCreate(savedInstanceState)
        mActivityAiNewsBinding  = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ai_news) as ActivityAiNewsBinding
        // Must come before setTabView, which passes mTipByUserStr and mPubId to the fragment and
        // checks mQueryByUserStr; earlier reads would see only the defaults.
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        initView()
        setTabView()
        SoftHideKeyBoardUtil.assistActivity(this, false)

        // Created after initView, which is fine because the edit_query listener reads
        // mEditAiDialog only when clicked.
        mEditAiDialog = EditAiInputDialog(this, R.style.CustomDialogNew, false)
        // The typed text is stored and then the send button is clicked in code, so dialog input
        // takes the same send path as a manual click.
        mEditAiDialog.setSendListener { content ->
            mContent = content
            findViewById<ImageView>(R.id.do_query).performClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen refreshes an expired token.
        checkNuiToken()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun checkNuiToken() {
        // The expiry is stored as a seconds string and multiplied by 1000 to compare with
        // milliseconds. For example, "100" becomes 100000 ms, and any current time after that
        // triggers a refresh.
        var nuiExpireTime = KVUtils.get().getString("ALI_AUDIO_TOKEN_EXPIRETIME")
        if (StringUtil.isEmpty(nuiExpireTime) ||
                nuiExpireTime.toLong() * 1000 < System.currentTimeMillis()) {
            CztvHttpRequest.getNlsAccessToken(NewsAIAnswerActivityNuiTokenCallback())
        }
    }

    private fun hideNavigationBar() {
        val decorView: View = window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = decorView.windowInsetsController
            controller?.hide(WindowInsets.Type.navigationBars())
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    private fun setTabView() {
        // The fragment is built through its ARouter path and cast directly, carrying the tip text
        // and pub id.
        mAiFragment = ARouter.getInstance().build("/mine/cztv/news_ai_answer_list_fragment")
            .withString("key_str1", mTipByUserStr)
            .withString("pub_id", mPubId)
            .navigation(this) as NewsAIAnswerListFragment
        val fragmentList =  listOf<Fragment>(mAiFragment!!)
        pagerAdapter = NewsAIAnswerTabAdapter(fragmentList, supportFragmentManager)
        // Runs after mAiFragment is assigned, because loadLogs calls into it.
        loadLogs()

        // These callbacks re-read the fragment's querying state to decide whether send or stop is
        // visible.
        mAiFragment!!.setCallbackListener(object: NewsAIAnswerListFragment.IEditText {
            // Only switches from voice mode back to text mode; the text argument is not used here.
            override fun doEdit(text: CharSequence) {
                if (findViewById<AILongRecordTextView>(R.id.press_to_audio).visibility == View.VISIBLE) {
                    findViewById<AILongRecordTextView>(R.id.press_to_audio).visibility = View.GONE
                    findViewById<TextView>(R.id.edit_query).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_audio)
                }
            }

            override fun doQueryStart() {
                val isQuerying = mAiFragment.isQuerying()
                showStopQuery(isQuerying)
            }
            override fun doQueryEnd() {
                val isQuerying = mAiFragment.isQuerying()
                showStopQuery(isQuerying)
            }

            override fun doPlayVoiceEnd() {
                val isQuerying = mAiFragment.isQuerying()
                showStopQuery(isQuerying)
            }

            // A repeated answer shows the stop button without asking the fragment for its state.
            override fun doRepeatAiAnswer() {
                showStopQuery(true)
            }
        })
        // 暂停/播放按钮
        val playImageView = findViewById<ToggleImageView>(R.id.ai_playornot)
        val stopImageView = findViewById<ImageView>(R.id.stop_query)
        // The fragment receives the play toggle and the stop view to drive them itself.
        mAiFragment.setPlayController(playImageView, stopImageView)

        if (mQueryByUserStr.isNotEmpty()) {
            mAiFragment.requestDataFirst(mQueryByUserStr)
        }
    }

    /**
     * getCount always returns 1, so only the first fragment in the list is ever served.
     */
    class NewsAIAnswerTabAdapter(private val fragmentList: List<Fragment>, fragmentManager: FragmentManager):
        XLFragmentPagerAdapter<Fragment>(fragmentManager) {

        override fun getFragmentItem(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getCount(): Int {
           return 1
        }
    }

    /**
     * Registers a new talk item keyed by a random UUID, then tells the fragment to start a new
     * talk on it.
     */
    private fun loadLogs() {
        TimeGroupingManager.getInstance().addTempItem(TalkDataItem(UUID.randomUUID().toString()))
        mAiFragment.addNewTalk()
    }

    /**
     * Stop and send are mutually exclusive: exactly one of them is visible at a time.
     */
    private fun showStopQuery(isQuerying: Boolean) {
        if (isQuerying) { // 查询中显示停止，隐藏查询按钮
            findViewById<ImageView>(R.id.stop_query).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.do_query).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.stop_query).visibility = View.GONE
            findViewById<ImageView>(R.id.do_query).visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // The keyboard is forced open 100 ms after the dialog is shown and focused, which gives
        // the dialog time to appear before input is requested.
        findViewById<TextView>(R.id.edit_query).setOnClickListener {
            mEditAiDialog.show()
            mEditAiDialog.etContent.requestFocus()
            mEditAiDialog.etContent.postDelayed({
                val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mEditAiDialog.etContent, InputMethodManager.SHOW_FORCED)
            }, 100)
        }

        findViewById<AppCompatImageView>(R.id.mv_back).setOnClickListener{
            this.onBackPressed()
        }

        // Sends only when text is pending. Clearing mContent afterwards keeps a second click from
        // resending the same text.
        findViewById<ImageView>(R.id.do_query).setOnClickListener{
            mContent?.let {
                mAiFragment.requestData(it, false)
                showStopQuery(true)
                KeyBoardUtils.closeKeyboard(this)
                mContent = null
            }
        }

        findViewById<ImageView>(R.id.stop_query).setOnClickListener {
            mAiFragment.stopRequestData()
            showStopQuery(false)
        }

        // Toggles between voice and text input. The icon shows the mode the next tap switches to,
        // and the keyboard is closed when entering voice mode.
        findViewById<ImageView>(R.id.use_key_audio).setOnClickListener {
            if (findViewById<AILongRecordTextView>(R.id.press_to_audio).visibility == View.VISIBLE) {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).visibility = View.GONE
                findViewById<TextView>(R.id.edit_query).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_audio)
            } else {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).visibility = View.VISIBLE
                findViewById<TextView>(R.id.edit_query).visibility = View.GONE
                findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_keyboard)
                KeyBoardUtils.closeKeyboard(this)
            }
        }

        findViewById<AILongRecordTextView>(R.id.press_to_audio).setContainer(findViewById<FrameLayout>(R.id.aiLongRecord))
        findViewById<AILongRecordTextView>(R.id.press_to_audio).setOnVoiceListener(object : AILongRecordTextView.OnVoiceListener {
            // Starting a recording stops any running request first. The label changes to "release
            // to send".
            override fun start() {
                mAiFragment.stopRequestData()
                findViewById<AILongRecordTextView>(R.id.press_to_audio).text = "松开发送"
            }

            // Cancelling restores the "hold to talk" label and sends nothing.
            override fun cancel() {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).text = "按住说话"
            }

            // A null or empty recognition result only resets the label; any other result is sent
            // as a new query.
            override fun end(result: String?) {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).text = "按住说话"
                if (!result.isNullOrEmpty()) {
                    mAiFragment.requestData(result, false)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
