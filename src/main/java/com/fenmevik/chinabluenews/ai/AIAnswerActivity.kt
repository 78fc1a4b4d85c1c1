/*
 * Runs an AI question-and-answer screen: it reads routed arguments, hosts AIAnswerListFragment in
 * a one-page ViewPager and wires the bottom input bar (typed text, hold-to-talk voice, topic
 * labels and file or image attachments) into that fragment, which does the querying. Conversations
 * live in the TimeGroupingManager singleton. The AiSettingUtils drawer lets the user start, switch
 * or delete them through callbacks set in onCreate. onCreate needs a fixed order: argument
 * injection, then the file picker, then the views, then the fragment. After that, onStart
 * refreshes a cached speech token, and onResume hides the navigation bar, reports usage and sends
 * logged-out users to login.
 */
package com.fenmevik.chinabluenews.ai

import android.app.Activity
import android.graphics.Rect
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.binioter.guideview.DimenUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenmevik.chinabluenews.ai.talk.TimeGroupingManager
import com.fenmevik.chinabluenews.ai.talk.beans.TalkDataItem
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.previewimg.XLFragmentPagerAdapter
import com.fenmevik.chinabluenews.ui.CommonDialogUtil
import com.fenmevik.chinabluenews.ui.IosLoadingLayout
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity
import com.fenmevik.chinabluenews.user_center.bean.HomePage
import com.fenmevik.chinabluenews.utils.KeyBoardUtils
import com.fenmevik.chinabluenews.utils.StatusBarUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.zenbefen.android.chinablue.R
import com.zenbefen.android.chinablue.databinding.ActivityAiCenterBinding
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import top.onecity.lxh.baselibrary.utils.KVUtils

import unnamed.FilePicker

/**
 * Registers itself as the ViewPager's page listener in setTabView and removes that registration in
 * onDestroy. All three page callbacks are empty, since the pager holds a single page.
 */
class AIAnswerActivity : BaseActivity(), ViewPager.OnPageChangeListener  {

    /**
     * ARouter.inject in onCreate fills this from the "text" extra. A non-empty value is sent as
     * the first question when setTabView runs.
     */
    @Autowired(name = "text")
    @JvmField
    var mQueryByUserStr: String = ""

    /**
     * Only the value "2" starts the ai_deepseek toggle checked. Any other value, including the
     * default "1", leaves it unchecked.
     */
    @Autowired(name = "key_str1")
    @JvmField
    var mModeType: String = "1"

    /**
     * Only "1" starts the ai_deepseek_withnet toggle checked.
     */
    @Autowired(name = "key_str2")
    @JvmField
    var mUseNet : String = "0" //是否联网搜索 0=不联网  1=联网

    @Autowired(name = "image")
    @JvmField
    var mUserSkinUrl : String = ""

    private var mQueryQuestionLogs: QueryQuestionLogs? = null
    private var mHomePageData: HomePage.DataDTO ? = null
    private lateinit var mActivityAiCenterBinding: ActivityAiCenterBinding

    /**
     * Dedicated background thread. mHandler is bound to its looper, so runnables posted to
     * mHandler run off the main thread until onDestroy quits it.
     */
    private var mHanderThread : HandlerThread ? = null
    private var mHandler : Handler?= null
    private lateinit var mAiFragment: AIAnswerListFragment

    @JvmField
    var mUserId = ""
    private var startPressTime: Long = 0
    private var mLogIndex = 0
    /**
     * Kept as a field so the dialog's own button listeners, which are created before the dialog
     * exists, can dismiss it later.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Remembers the last detected keyboard state, so the label row is shown or hidden only when
     * that state changes, not on every layout pass.
     */
    private var isKeyboardVisible = false

    @Suppress("NAME_SHADOWING")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        mActivityAiCenterBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_center)
        // Injection must come before initView and setTabView, because they read mModeType, mUseNet
        // and mQueryByUserStr.
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // Must run before initView. The camera, gallery and file listeners use the lateinit
        // filePicker, and it would throw if read before it is assigned.
        locacRegisterForActivityResult()
        initView()
        // setTabView assigns mAiFragment. The label clicks and drawer callbacks registered further
        // down all depend on it.
        setTabView()
        SoftHideKeyBoardUtil.assistActivity(this, false)

        // Passing this looper to Handler makes mHandler deliver its work on process_thread instead
        // of the main thread.
        mHanderThread = HandlerThread("process_thread")
        mHanderThread?.start()
        val looper: Looper = mHanderThread!!.getLooper()
        mHandler = Handler(looper)
        checkKeyBoard()

        // Adds one label chip per returned item to ai_deepseek_check_root, and tapping a chip
        // forwards it to requestService. A null or empty list adds nothing. Any exception is
        // swallowed, so a bad response just leaves the row empty.
        CztvHttpRequest.getAiLabels(object : JsonCallback<AiLabelsBean>() {
            override fun onSuccess(response: Response<AiLabelsBean>?) {
                try{
                    val data = response?.body()?.data
                    if(data != null && data.size > 0){
                        for (labelItem in data) {
                           // Inflated with a null parent, so the item's root layout attributes are
                           // dropped and addView gives it the LinearLayout's default params.
                           val item = LayoutInflater.from(this@AIAnswerActivity).inflate(R.layout.item_ai_labels , null) as FrameLayout
                           item.findViewById<TextView>(R.id.item_ai_labels_textview).apply {
                               this.text = labelItem.label
                               this.setOnClickListener {
                                   requestService(labelItem)
                               }
                           }
                            findViewById<LinearLayout>(R.id.ai_deepseek_check_root)
                                .addView(item)
                        }
                    }
                }catch (_: Exception){ }
            }
        })

        //设置抽屉数据绑定
        AiSettingUtils.getInstance().init(this,  mActivityAiCenterBinding.drawerLayout)
        // mRightMenu belongs to the singleton and can still be attached to an earlier screen's
        // layout. Detaching it first stops addView from throwing the "child already has a parent"
        // IllegalStateException.
        if (AiSettingUtils.getInstance().mRightMenu.parent != null) {
            (AiSettingUtils.getInstance().mRightMenu.parent as ViewGroup).removeView(AiSettingUtils.getInstance().mRightMenu)
        }
        mActivityAiCenterBinding.rightInfo.addView(AiSettingUtils.getInstance().mRightMenu)
        mActivityAiCenterBinding.aiSettingMenu.setOnClickListener {
            AiSettingUtils.getInstance().goToFirstPage()
            AiSettingUtils.getInstance().open()
        }
        // The toast only tells the user the conversation is already empty. The fragment is reset
        // either way, the drawer closes and a new empty TalkDataItem with a random UUID is
        // registered.
        AiSettingUtils.getInstance().setAddNewTalkCallback {
            if(!mAiFragment.haveListContent())
                ToastUtils.show("已是新对话")

            mAiFragment.addNewTalk()//新建对话
            AiSettingUtils.getInstance().close()
            TimeGroupingManager.getInstance().addTempItem(TalkDataItem(UUID.randomUUID().toString()))
        }
        // Any running answer is stopped before the selected conversation's logs load, so output
        // from the old request cannot mix into the new one.
        AiSettingUtils.getInstance().changeTalkCallback {
            mAiFragment.stopRequestData()
            mAiFragment.loadTalkLogs()
            AiSettingUtils.getInstance().close()
        }
        // The clicked view's tag must be a TalkDataItem, otherwise the cast throws
        // ClassCastException.
        AiSettingUtils.getInstance().onDelTalkCallback {
            delLogs(it.tag as TalkDataItem)
        }

        TimeGroupingManager.getInstance().updateServiceData()
    }

    private lateinit var filePicker: FilePicker

    /**
     * Sends each picked file to appendFilesView. Any picker error only shows a generic toast.
     */
    private  fun locacRegisterForActivityResult(){
        filePicker = FilePicker(this,
            onFileSelected = { fileInfo ->
                appendFilesView(fileInfo)
            },
            onError = { exception ->
                Toast.makeText(this, "系统错误，稍后再试", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * A blank label gets the "please enter your question" toast and nothing else. Otherwise the
     * whole label object goes to the fragment through showLabels(label, true).
     */
    private fun requestService(label: AiLabelsBean.DataDTO){
        val finalStr = label.label
        if (finalStr.isBlank()) {
            ToastUtils.show("请输入您的问题")
            return
        }

        mAiFragment.showLabels(label , true)
    }

    /**
     * Attachment kind for the current batch: 0 means nothing attached, 1 means documents, 2 means
     * images. appendFilesView sets it, and it goes back to 0 when the last attachment is removed.
     */
    var mCurFileMineType = 0
    private val RECORD_AUDIO_PERMISSION_REQUEST_CODE = 1

    /**
     * The stored expiry is in seconds and is multiplied by 1000 before being compared with the
     * current time in milliseconds. For example, a stored value of 500 becomes 500000 ms. The
     * method returns early while that is still at or after now. Otherwise it shows the loading
     * overlay, fetches a new token and stores its token and expireTime under the two KVUtils keys.
     */
    private fun checkNuiToken(){

        //检查阿里nui token过期时间
        val expireTime = KVUtils.get().getString("ALI_AUDIO_TOKEN_EXPIRETIME")
        if(!StringUtil.isEmpty(expireTime)){
            if (expireTime.toLong() * 1000 >= System.currentTimeMillis())
                return
        }

        // The overlay stays up until the request finishes. The normal success path and onError
        // both call showContent.
        findViewById<IosLoadingLayout>(R.id.loadingview).showOnlyLoading()
        CztvHttpRequest.getNlsAccessToken(object: StringCallback() {
            override fun onSuccess(response: Response<String>?) {
                try{
                    val body = response?.body()
                    if(body != null){
                        val jsonObject = JSON.parseObject(body)
                        val data = jsonObject?.getJSONObject("data")
                        val getExpireTime = data?.getString("expireTime")
                        val getAuth = data?.getString("token")
                        KVUtils.get().putString("ALI_AUDIO_TOKEN_EXPIRETIME", getExpireTime)
                        KVUtils.get().putString("ALI_AUDIO_TOKEN", getAuth)
                    }
                    findViewById<IosLoadingLayout>(R.id.loadingview).showContent()
                }catch (_: Exception){ }
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                findViewById<IosLoadingLayout>(R.id.loadingview).showContent()
            }
        })
    }

    /**
     * Compares the window's visible frame with the root height on every global layout, to guess
     * whether the soft keyboard is open. While it is open, the label row is hidden.
     */
    private fun checkKeyBoard(){
        // 监听键盘显示/隐藏
        val rootView = findViewById<View>(R.id.rootView)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val screenHeight = resources.displayMetrics.heightPixels
            // Worked example: with a 2400 px screen the threshold is 360 px. If the visible frame
            // ends at 1500 px, then 2400 - 1500 = 900 > 360, so the keyboard counts as open. A gap
            // below the threshold, such as a navigation bar, counts as closed.
            private val keyboardThreshold = screenHeight * 0.15 // 软键盘阈值：屏幕高度15%

            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // rootView.rootView is the window's top-level view, so this difference is the
                // height covered below the visible frame.
                val keypadHeight = rootView.rootView.height - rect.bottom
                if (keypadHeight > keyboardThreshold) {
                    // 键盘弹出
                    if (!isKeyboardVisible) {
                        isKeyboardVisible = true
                        val layout = findViewById<LinearLayout>(R.id.ai_deepseek_check_root)
                        layout.visibility = View.GONE
                    }
                } else {
                    // 键盘收起
                    if (isKeyboardVisible) {
                        isKeyboardVisible = false
                        val layout = findViewById<LinearLayout>(R.id.ai_deepseek_check_root)
                        layout.visibility = View.VISIBLE
                    }
                }
            }
        })
    }


    /**
     * Called from onResume. On API 30 and up, the window stops fitting system windows so content
     * can draw where the bar was, and the insets controller hides the navigation bar. Older
     * versions use the sticky immersive flags, which let a swipe bring the bar back for a short
     * time.
     */
    private fun hideNavigationBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.decorView.windowInsetsController?.hide(
                WindowInsets.Type.navigationBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

    }

    /**
     * Hides both status and navigation bars. Unlike hideNavigationBar, it keeps the decor fitting
     * system windows on API 30 and up.
     */
    private fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            window.setDecorFitsSystemWindows(true)
            window.decorView.windowInsetsController!!.hide(
                WindowInsets.Type.systemBars()
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Applies the hide flags through the window's layout params instead of the decor view. It uses
     * plain IMMERSIVE rather than the sticky variant.
     */
    fun hideBottomUIMenu(activity: Activity) {
        val params: WindowManager.LayoutParams = window.attributes
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        window.attributes = params
    }

    private var vibrator : Vibrator?= null


    /**
     * Builds the one-fragment pager and connects the fragment to the input bar. The fragment comes
     * from an ARouter path and is cast directly, so a route that returns another type throws here.
     */
    private fun setTabView() {
        mAiFragment = ARouter.getInstance().build("/mine/cztv/ai_answer_list_fragment").navigation(this) as AIAnswerListFragment
        val fragmentTab = listOf(
            mAiFragment
        )
        pagerAdapter = object : XLFragmentPagerAdapter<Fragment>(fragmentTab, supportFragmentManager) {}
        // Starts every visit with a new, empty conversation before the fragment is attached to the
        // pager.
        loadLogs()
        mAiFragment.setCallbackListener(object : AIAnswerListFragment.IEditText {
            // The fragment pushes text back into the input, for example to edit a question. If
            // voice mode is showing, it switches back to the text field first so the text is
            // visible, then puts the cursor at the end.
            override fun doEdit(text: CharSequence) {
                if (findViewById<View>(R.id.press_to_audio).visibility
                    == View.VISIBLE
                ) {
                    findViewById<View>(R.id.press_to_audio).visibility = View.GONE
                    findViewById<View>(R.id.edit_query).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_audio)
                }

                findViewById<EditText>(R.id.edit_query).text.clear()
                findViewById<EditText>(R.id.edit_query).setText(text)
                findViewById<EditText>(R.id.edit_query).setSelection(text.length)
            }

            // These callbacks recompute the send/stop button from the fragment's live isQuerying
            // state.
            override fun doPlayVoiceEnd() {
                showStopQuery(mAiFragment.isQuerying())
            }

            override fun doQueryEnd() {
                showStopQuery(mAiFragment.isQuerying())
            }

            override fun doQueryStart() {
                showStopQuery(mAiFragment.isQuerying())
            }

            // Forced to true, because repeating an answer starts a new request right away.
            override fun doRepeatAiAnswer() {
                showStopQuery(true)
            }
        })
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(this)

        findViewById<ToggleImageView>(R.id.ai_deepseek).setChecked(
            mModeType == "2"
        )
        findViewById<ToggleImageView>(R.id.ai_deepseek_withnet).setChecked(
            mUseNet == "1"
        )

        // Hands the two toggle views themselves to the fragment. The send button only passes the
        // typed text.
        mAiFragment.setDeepSeek(
            findViewById<ToggleImageView>(R.id.ai_deepseek),
            findViewById<ToggleImageView>(R.id.ai_deepseek_withnet)
        )
        mAiFragment.setPlayController(findViewById<ToggleImageView>(R.id.ai_playornot) , findViewById<ImageView>(R.id.stop_query))
        // Sent once, at creation time. Later resumes do not send it again.
        if(!mQueryByUserStr.isNullOrEmpty())
            mAiFragment.requestDataFirst(mQueryByUserStr)

        findViewById<ImageView>(R.id.ai_del_logs).setOnClickListener {
            mAiFragment.delLogs()
        }
    }

    /**
     * Registers a new temporary TalkDataItem with a random UUID, then clears the fragment, so the
     * manager and the screen both point at an empty conversation.
     */
    private fun loadLogs(){
        TimeGroupingManager.getInstance().addTempItem(TalkDataItem(UUID.randomUUID().toString()))
        mAiFragment.addNewTalk()
    }

    /**
     * Keeps exactly one of stop_query and do_query visible.
     */
    private fun showStopQuery(show: Boolean){
        if(show){
            findViewById<ImageView>(R.id.stop_query).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.do_query).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.stop_query).visibility = View.GONE
            findViewById<ImageView>(R.id.do_query).visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // 添加 TextWatcher 判断是否有文字
        findViewById<EditText>(R.id.edit_query).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Empty input shows the idle send icon and brings back the stop button if an answer is
            // still playing or loading. Any typed text shows the active icon and the send button
            // instead, so typing during an answer hides stop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<ImageView>(R.id.do_query).setImageResource(R.mipmap.ic_ai_question_send1)
                    if(mAiFragment.isPlaying() || mAiFragment.isQuerying()){
                        showStopQuery(true)
                    }
                } else {
                    findViewById<ImageView>(R.id.do_query).setImageResource(R.mipmap.ic_ai_question_send)
                    showStopQuery(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<AppCompatImageView>(R.id.mv_back).setOnClickListener{
            onBackPressed()
        }

        findViewById<ImageView>(R.id.do_query).setOnClickListener {
            // TextUtils.isEmpty only checks for zero length, so text made only of spaces is still
            // sent.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edit_query).text)) {
               val isDeepSeek = findViewById<ToggleImageView>(R.id.ai_deepseek).isChecked()
               val withNet = findViewById<ToggleImageView>(R.id.ai_deepseek_withnet).isChecked()
               // The text is read before the field is cleared on the next line. After that, stop
               // is shown and the keyboard is closed.
               mAiFragment.requestData(findViewById<EditText>(R.id.edit_query).text.toString(), false)
                findViewById<EditText>(R.id.edit_query).text.clear()
                showStopQuery(true)
                KeyBoardUtils.closeKeyboard(this)
            }
        }
        // Cancels the fragment's request and restores the send button right away.
        findViewById<ImageView>(R.id.stop_query).setOnClickListener {
            mAiFragment.stopRequestData()
            showStopQuery(false)
        }
        findViewById<TextView>(R.id.wenhou).text = getHi()

        // Switches between hold-to-talk and the text field, and swaps the icon to match. Entering
        // voice mode also closes the keyboard.
        findViewById<ImageView>(R.id.use_key_audio).setOnClickListener {
            if (findViewById<View>(R.id.press_to_audio).visibility == View.VISIBLE) {
                findViewById<View>(R.id.press_to_audio).visibility = View.GONE
                findViewById<View>(R.id.edit_query).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_audio)
            } else {
                findViewById<View>(R.id.press_to_audio).visibility = View.VISIBLE
                findViewById<View>(R.id.edit_query).visibility = View.GONE
                findViewById<ImageView>(R.id.use_key_audio).setImageResource(R.mipmap.ic_use_keyboard)
                KeyBoardUtils.closeKeyboard(this)
            }
        }
        // Opens or closes the attachment choice panel, and swaps the add icon between its open and
        // closed images.
        findViewById<ImageView>(R.id.add_files).setOnClickListener {
            if (findViewById<View>(R.id.show_choice_file).visibility
                == View.GONE) {
                findViewById<View>(R.id.show_choice_file).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.add_files).setImageResource(R.mipmap.ic_add_files_colse)
            } else {
                findViewById<View>(R.id.show_choice_file).visibility = View.GONE
                findViewById<ImageView>(R.id.add_files).setImageResource(R.mipmap.ic_add_files)
            }
        }
        findViewById<TextView>(R.id.take_camera).setOnClickListener {
            filePicker.takePhoto()
        }
        findViewById<TextView>(R.id.take_pic).setOnClickListener {
            filePicker.openGallery()
        }
        findViewById<TextView>(R.id.take_file).setOnClickListener {
            //允许选择文件的类型
            val extraMimeTypes = arrayOf( "application/msword", "application/pdf")
            // The allowed MIME types reach the picker as one space-separated string:
            // "application/msword application/pdf".
            filePicker.pickFile(extraMimeTypes.joinToString(" "))
        }
        findViewById<AILongRecordTextView>(R.id.press_to_audio).setContainer(findViewById<FrameLayout>(R.id.aiLongRecord))
        findViewById<AILongRecordTextView>(R.id.press_to_audio).setOnVoiceListener(object :
            AILongRecordTextView.OnVoiceListener {
            // Starting a recording stops any running answer, and the button text changes to
            // "release to send".
            override fun start() {
               mAiFragment.stopRequestData()

                findViewById<AILongRecordTextView>(R.id.press_to_audio).setText("松开发送")
            }

            override fun cancel() {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).setText("按住说话")
            }

            // Only a non-null, non-empty recognition result is sent. Either way, the text returns
            // to "hold to talk".
            override fun end(result: String?) {
                findViewById<AILongRecordTextView>(R.id.press_to_audio).setText("按住说话")
                if(!result.isNullOrEmpty())
                    mAiFragment.requestData(result , false)
            }
        })
    }

    /**
     * Picks a greeting from the hour of day: 0–5, 6–7, 8–11, 12–17 and 18–23 each have their own
     * text. For example, hour 7 falls in the 6–7 branch and hour 12 falls in the 12–17 branch.
     */
    private fun getHi() : String{
        val now = Calendar.getInstance()
        val time = now[Calendar.HOUR_OF_DAY]
        if (time < 6) {
            return "Hi,凌晨好"
        } else if (time < 8) {
            return "Hi,早上好"
        } else if (time < 12) {
            return "Hi,上午好"
        } else if (time < 18) {
            return "Hi,下午好"
        } else {
            return "Hi,晚上好"
        }
    }

    suspend fun getUserInfo(){
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Looked up lazily on first use, which comes after setContentView. A missing id gives null,
     * and the safe calls then do nothing.
     */
    private val viewPager: ViewPager? by lazy { findViewById<ViewPager>(R.id.vp_home_pager) }
    private var pagerAdapter: XLFragmentPagerAdapter<Fragment>? = null

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so an expired speech token is renewed before
        // the user can record.
        checkNuiToken()
    }

    /**
     * Reports the disappearance and the end of usage time, which pair with the appear and start
     * reports sent in onResume.
     */
    override fun onStop() {
        super.onStop()
        CztvHttpRequest.reportData("robotAIDisappear")
        CztvHttpRequest.reportAppUseTime(false , "robotAI")
    }

    /**
     * Detaches the adapter and page listener from the pager. quitSafely lets messages that are
     * already due finish before the background looper stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager?.apply {
            this.adapter = null
            this.removeOnPageChangeListener(this@AIAnswerActivity)
        }
        mHanderThread?.quitSafely()
    }

    /**
     * Does not call super, so BaseActivity's swipe-back setup is not run for this screen.
     */
    override fun initSwipeBackFinish() {
        //返回手势
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Stops any running answer. If the current conversation has no content, it is removed so empty
     * conversations are not kept. Then the activity finishes without calling super.
     */
    override fun onBackPressed() {
            mAiFragment.stopRequestData()
            if (TimeGroupingManager.getInstance().getCurTalkData().getContentItems().isEmpty()) {
                TimeGroupingManager.getInstance().removeCurTalkData()
            } else if (TimeGroupingManager.getInstance().getCurTalkData().getContentItems() == null || TimeGroupingManager.getInstance().getCurTalkData().getContentItems().isEmpty()) {
                TimeGroupingManager.getInstance().removeCurTalkData()
            }
            finish()
    }

    /**
     * Login gate for onResume. The first resume while logged out opens login and sets this flag.
     * If the user is still logged out on the next resume, the activity finishes.
     */
    var showLogin = false

    override fun onResume() {
        super.onResume()
        hideNavigationBar()
        CztvHttpRequest.reportData("robotAIAppear")
        CztvHttpRequest.reportAppUseTime(true, "robotAI")

        if(!NewsApplication.isLogin()){
            if(!showLogin){
                OneKeyLoginActivity.start()
                showLogin = true
            }else{
                finish()
            }
        }
    }

    /**
     * Sorts the file by its lowercase extension: png becomes 2 (image), docx becomes 1 (document),
     * and txt is rejected with a toast. The check is case-sensitive, so "PNG" is rejected too. A
     * batch cannot mix kinds, so a pdf picked after an image (1 against 2) is refused.
     */
    private fun appendFilesView(fileInfo: AiUploadFileInfo) {
        val curType = if(fileInfo.extension == "jpg" ||fileInfo.extension == "gif" || fileInfo.extension == "png" || fileInfo.extension == "jpeg"
            || fileInfo.extension == "bmp" ||fileInfo.extension == "webp") {
            2
        }else if(fileInfo.extension == "pdf" || fileInfo.extension == "doc" || fileInfo.extension == "docx"){
            1
        } else{
            Toast.makeText(this, "只支持图片和pdf,word文档", Toast.LENGTH_SHORT).show()
            return
        }
        if(mCurFileMineType != 0 && curType != mCurFileMineType){
            Toast.makeText(this, "请选择相同类型文件", Toast.LENGTH_SHORT).show()
            return
        }
        mCurFileMineType = curType
        if(mActivityAiCenterBinding.choiceFileRoot.visibility == View.GONE)
            mActivityAiCenterBinding.choiceFileRoot.visibility = View.VISIBLE
        // The document and image layouts both provide file_icon, file_del and progressBarRoot,
        // which the code below looks up.
        val view = LayoutInflater.from(this).inflate(
            if (curType == 1)
                R.layout.item_ai_upload_file
            else
                R.layout.item_ai_upload_img,
            null
        )
        if(curType == 1){
            view.findViewById<TextView>(R.id.file_title).text = fileInfo.name
            // Shows the uppercased extension, two spaces, then the formatted size.
            view.findViewById<TextView>(R.id.file_info).text = fileInfo.extension.uppercase() + "  " + fileInfo.sizeFormatted
        }
        val imageView = view.findViewById<ImageView>(R.id.file_icon)

        if(curType == 1){
            if(fileInfo.extension == "pdf")
                imageView.setImageResource(R.mipmap.ic_pdf)
            else if(fileInfo.extension == "doc" || fileInfo.extension == "docx" )
                imageView.setImageResource(R.mipmap.ic_word)
            else{
                Toast.makeText(this, "请选择相同类型文件", Toast.LENGTH_SHORT).show()
                return
            }
        }
        else
            Glide.with(this)
                .asDrawable()
                .load(fileInfo.uri)
                .apply(
                    RequestOptions()
                        .placeholder(GlideUtil.placeholderImageView)
                ).into(imageView)

        val fileDel = view.findViewById<ImageView>(R.id.file_del)
        fileDel.visibility = View.VISIBLE
        // Removes only this item's view. Once the container is empty it hides the attachment area
        // and resets the type, so the next pick can be either kind.
        fileDel.setOnClickListener {
            mActivityAiCenterBinding.choiceFileRoot2.removeView(view)
            if(mActivityAiCenterBinding.choiceFileRoot2.childCount == 0) {
                mActivityAiCenterBinding.choiceFileRoot.visibility = View.GONE
                mCurFileMineType = 0
            }
        }
        mActivityAiCenterBinding.choiceFileRoot2.addView(view)

        //上传
        val fileUri = fileInfo.uri
        val aiUploadPresenter = AiUploadPresenter(view.findViewById<View>(R.id.progressBarRoot), fileInfo)
        val arrayList = arrayListOf<String>()
        // An empty path means the Uri has no direct file path, so the content is copied to a temp
        // file. If that copy returns null, the string template produces the text "null".
        var finalFilePath = filePicker.getFilePath(fileUri, fileInfo.name)

        if(finalFilePath.isEmpty()){
            val tempFile = filePicker.copyUriToTempFile(fileUri,fileInfo.name)
            finalFilePath = "${tempFile?.absolutePath}"
        }
        arrayList.add(finalFilePath)

        // Each picked file is uploaded on its own, as a one-element list, and progress is shown in
        // its own item's progressBarRoot.
        aiUploadPresenter.upLoadFile(arrayList)
    }

    /**
     * Asks for confirmation before deleting a conversation. The first listener only dismisses, the
     * second performs the delete. Whether the item is current is checked before removal, because
     * removal changes the current conversation. If the current one was deleted, a new empty
     * conversation is created so the screen never shows a removed one.
     */
    private fun delLogs(item: TalkDataItem){
        alertDialog = CommonDialogUtil.init(false, this, View.OnClickListener { v: View? ->
            alertDialog?.dismiss()
        }, View.OnClickListener { v ->
            mAiFragment.stopRequestData()

            val isCurrentItem =  (item == TimeGroupingManager.getInstance().getCurTalkData())
            TimeGroupingManager.getInstance().removeCurTalkData(item)
            AiSettingUtils.getInstance().updateLogList(item)
            if(isCurrentItem){
                TimeGroupingManager.getInstance().addTempItem(TalkDataItem(UUID.randomUUID().toString()))//创建一个空的
                mAiFragment.addNewTalk()
            }

            alertDialog?.dismiss()
        }, layoutInflater.inflate(R.layout.dialog_del_new, null))

        // These lookups rely on CommonDialogUtil.init having already built the dialog's content.
        // If not, the !! throws a NullPointerException.
        val settingMessage = alertDialog!!.findViewById<TextView>(R.id.setting_message)!!
        settingMessage.setPadding(
            0,
            DimenUtil.dp2px(this, 12f),
            0,
            DimenUtil.dp2px(this, 12f)
        )
        val rightBtn = alertDialog!!.findViewById<TextView>(R.id.setting_right)!!
        rightBtn.text ="删除"
        alertDialog?.findViewById<View>(R.id.line)?.visibility = View.GONE
        settingMessage.text = "该对话内容将被删除无法恢复，请确认是否删除"
    }

    private interface IAttestCallBack {
        fun attest(ok: Boolean)
    }
}
