/*
 * Shows the point-exchange screen for one activity: it fetches the prize list by activity id, then
 * clears and rebuilds the rule groups and prize rows on every successful response. Control runs
 * from onResume to requestData to showView. Tapping an exchangeable prize opens a confirm dialog;
 * confirming either exchanges at once or first checks the user's real-name attestation on the
 * server. A successful exchange refreshes the list and opens a success dialog. The dialog fields
 * share one fragment slot, mRuleContent doubles as a "loaded once" flag, and mFirstTime decides
 * whether later resumes fetch again.
 */
package com.fenmevik.chinabluenews.integral

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews
import com.fenmevik.chinabluenews.ui.LoadingLayout
import com.fenmevik.chinabluenews.votesubject.widget.CommonDialogFragment
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.zenbefen.android.chinablue.databinding.DialogFragmentCommonBinding
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralBinding
import com.zenbefen.android.chinablue.databinding.DialogFragmentConfirmExchangeIntegralOkBinding
import com.lijiankun24.shadowlayout.ShadowLayout
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.nineoldandroids.animation.ObjectAnimator
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

import top.onecity.lxh.baselibrary.utils.KVUtils

class ExchangeIntegralActivity : BaseActivity() {
    /**
     * Activity id that ARouter injects from the "activity_id" extra. It is sent with both the list
     * request and the exchange request, and stays empty if the extra is absent.
     */
    @Autowired(name = "activity_id")
    @JvmField
    var mActivityId = ""

    /**
     * When false, the countdown card is hidden, no timer presenter is created, the time window and
     * seek bar are skipped, and prize states are never forced to "1". It also picks the
     * placeholder for the background image.
     */
    @Autowired(name = "is_boolead")
    @JvmField
    var mIsHaveTime: Boolean = true

    /**
     * Built only in timed mode, bound to the countdown text view and released in onDestroy.
     */
    private var mExchangeTimerPresenter: ExchangeTimerPresenter? = null
    /**
     * One slot shared by the big-image, confirm and success dialogs. Each show replaces the
     * reference, and every close handler dismisses whatever the slot holds at that moment.
     */
    private var mImgDialogFragment: CommonDialogFragment? = null
    /**
     * Set from lotteryDesc on each successful load and shown in the rule dialog. While empty it
     * means no load has succeeded yet, so requestData shows the loading state and onResume
     * fetches.
     */
    private var mRuleContent = ""
    /**
     * Starts false and turns true only through the attestation dialog's listener. While true,
     * confirming an exchange skips the server attestation check.
     */
    private var mAttestation = false
    /**
     * Starts at 1 and becomes 2 after a successful exchange. From then on every onResume
     * refetches, even when content is already loaded.
     */
    var mFirstTime = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_integral)
        // Injection must come before the mIsHaveTime check and initView; otherwise both would see
        // only the default field values.
        ARouter.getInstance().inject(this)
        if (!mIsHaveTime) {
            val layout: ShadowLayout? =
                findViewById(com.zenbefen.android.chinablue.R.id.activity_exchange_countdown_shadowId)
            layout?.visibility = View.GONE
        }
        initView()
    }

    private fun initView() {
        // The null check keeps a single presenter if initView runs again.
        if (mExchangeTimerPresenter == null && mIsHaveTime) {
            mExchangeTimerPresenter = ExchangeTimerPresenter(
                findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_exchange_countdownId)
            )
        }
        findViewById<SkinCompatImageView>(com.zenbefen.android.chinablue.R.id.activity_exchange_gobackId).setOnClickListener { finish() }  // 返回
        findViewById<AppCompatTextView>(com.zenbefen.android.chinablue.R.id.show_rule).setOnClickListener {
            //展示兑换规则
            val rulerDialogFragment =
                ARouter.getInstance().build("/news/common_dialog__dialogfragment")
                    .navigation() as CommonDialogFragment
            rulerDialogFragment.setView(makeRuleDialog(rulerDialogFragment, mRuleContent))
            rulerDialogFragment.show(supportFragmentManager, "EXCHANGE_INTEGRAL_RULER")
        } // 显示兑换规则
        // The retry button on the error state simply re-runs the list request.
        findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_loadingId)
            .setOnRetryClickListener { requestData() }

        //动画
        val anim1: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.my_integral),
            "alpha",
            0f,
            1f
        ).setDuration(600)
        val anim2: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.my_integral),
            "alpha",
            1f,
            0f
        ).setDuration(600)

        // Fades the points bar out during a drag of more than 50 px and back in after release,
        // while leaving scrolling itself to the scroll view.
        findViewById<NestedScrollView>(com.zenbefen.android.chinablue.R.id.nestedScrollViewId)
            .setOnTouchListener(object : View.OnTouchListener {
                // yLast is the y position at finger-down; yDistance is the absolute distance from
                // that point to the latest move.
                private var yLast = 0
                private var yDistance = 0
                // isStoped stays true between gestures, so the fade-out starts at most once per
                // gesture.
                var isStoped = true
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        // On release the bar is made visible, then faded in only if the last move
                        // was more than 50 px from the down point. For example, down at y=300 and
                        // last move at y=380 gives 80, so anim2 is cancelled and anim1 runs. A
                        // plain tap leaves yDistance at 0, and the reset keeps an old value out of
                        // the next gesture.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            isStoped = true
                            findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.my_integral).setVisibility(View.VISIBLE)
                            if (!anim1.isRunning && yDistance > 50) {
                                anim2.cancel()
                                anim1.start()
                            }
                            yDistance = 0
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Measured from the down point rather than from the previous move, so
                            // a slow drag still builds up past 50.
                            yDistance = Math.abs(event!!.y.toInt() - yLast)
                            if (isStoped && yDistance > 50) {
                                isStoped = false
                                anim1.cancel()
                                anim2.start()
                            }
                        }
                        MotionEvent.ACTION_DOWN -> yLast = event!!.y.toInt()
                    }
                    // Returning false lets the NestedScrollView still receive and handle every
                    // event.
                    return false
                }
            })
    }

    /**
     * Fills the common dialog with the rule text, which is empty if no load has succeeded yet. The
     * text section is shown and the image section hidden. Close dismisses the fragment passed in,
     * not mImgDialogFragment.
     */
    private fun makeRuleDialog(rulerDialogFragment: CommonDialogFragment, data: String): View? {
        val binding = DialogFragmentCommonBinding.inflate(
            layoutInflater
        )
        binding.dialogCommonContentId.text = data
        binding.commonTitle.text = "兑换规则"
        binding.commonContent.visibility = View.VISIBLE
        binding.commonImgItem.visibility = View.GONE
        binding.dialogCommonCloseId.setOnClickListener { v: View? -> rulerDialogFragment.dismiss() }
        binding.dialogCommonScrollerId.scrollBarStyle =
            NestedScrollView.SCROLLBARS_INSIDE_OVERLAY
        return binding.root
    }

    /**
     * Same common dialog in image mode. The description scroller is hidden when desc is empty, and
     * close dismisses whatever mImgDialogFragment holds.
     */
    private fun makeBigImgDialog(imgPath: String, desc: String?): View? {
        val binding =
            DialogFragmentCommonBinding.inflate(
                layoutInflater
            )
        binding.commonContent.visibility = View.GONE
        binding.commonImgItem.visibility = View.VISIBLE
        if (StringUtil.isNotEmpty(desc)) {
            binding.desc.text = desc
        } else {
            binding.maxHeightScrollView.visibility = View.GONE
        }
        GlideUtil.loadImage(this, imgPath, binding.commonImg)
        binding.dialogCommonCloseId.setOnClickListener { v: View? ->
            if (mImgDialogFragment != null) {
                mImgDialogFragment!!.dismiss()
            }
        }
        return binding.root
    }

    /**
     * Builds the confirm view for one prize. The cost line embeds the prize's integral string, so
     * "500" yields a sentence containing 500. The description area is hidden when prizeDesc is
     * empty.
     */
    private fun confirmExchangeDialog(
        imgPath: String,
        integral: String,
        ruleId: String,
        prizeId: String,
        rightTextBtn: TextView,
        prizeDesc: String
    ): View? {
        val binding = DialogFragmentConfirmExchangeIntegralBinding.inflate(
            layoutInflater
        )
        binding.dialogCommonContentId.text = "本商品将扣除" + integral + "积分"
        if (TextUtils.isEmpty(prizeDesc)) {
            binding.detailItemDescScroll.visibility = View.GONE
        } else {
            binding.detailItemDesc.text = prizeDesc
        }
        GlideUtil.loadImage(this, imgPath, binding.commonImg)
        binding.dialogCommonCloseId.setOnClickListener { v: View? ->
            if (mImgDialogFragment != null) {
                mImgDialogFragment!!.dismiss()
            }
        }
        // Confirm dismisses the dialog first, then exchanges directly only when attestation was
        // already granted in this screen; otherwise it asks the server.
        binding.dialogConfirmExchange.setOnClickListener { v: View? ->
            if (mImgDialogFragment != null) {
                mImgDialogFragment!!.dismiss()
            }
            if (mAttestation) {
                //已认证，直接兑换
                doExchangeIntegral(ruleId, prizeId, rightTextBtn)
            } else {
                //是否认证？
                checkUserAttestation(ruleId, prizeId, rightTextBtn)
            }
        }
        return binding.root
    }

    /**
     * Acts only when the body parses to a status of "0". A data value of true goes straight to the
     * exchange, and false opens the attestation dialog. Any other status or a null body does
     * nothing.
     */
    private fun checkUserAttestation(ruleId: String, prizeId: String, rightTextBtn: TextView?) {
        CztvHttpRequest.getUserAttestationData(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // Guards against work after the screen is gone, since the network reply can arrive
                // after finish.
                if (isDestroyed()) {
                    return
                }
                if (response.body() != null) {
                    val json = JSONObject.parse(response.body()) as JSONObject
                    if ("0" == json.getString("status")) {
                        val isReal = json.getBoolean("data")
                        if (isReal)
                        {
                            doExchangeIntegral(ruleId, prizeId, rightTextBtn)
                        } else {
                            showAttestation()
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the attestation dialog and stores its result in mAttestation. It does not resume the
     * exchange, so the user taps exchange again, and the confirm then skips the server check if
     * the result was true.
     */
    private fun showAttestation() {
        val whiteDialogFragment =
            ARouter.getInstance().build("/news/white_attestation_update_dialogfragment")
                .navigation(this) as AttestationDialogFragmentWhite
        whiteDialogFragment.setOnDialogListener { isAttestation ->
            mAttestation = isAttestation
        }
        whiteDialogFragment.show(supportFragmentManager, "attestation")
    }

    /**
     * Sends the activity id, rule id and prize id. Code "200" refreshes the list, sets mFirstTime
     * to 2 and shows the success dialog through the shared slot. Any other code shows the server's
     * message as a toast.
     */
    private fun doExchangeIntegral(ruleId: String, prizeId: String, rightTextBtn: TextView?) {
        CztvHttpRequest.doExchangeIntegral(mActivityId,
            ruleId,
            prizeId,
            object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse?>?) {
                    if (isDestroyed()) {
                        return
                    }
                    if (response != null) {
                        val data = response.body()
                        if (data != null) {

                            if ("200" == data.getCode()) //成功
                            {
                                // The refresh starts before the dialog appears, so button states
                                // are rebuilt from the server while the success dialog is up.
                                requestData()
                                //成功回调
                                mFirstTime = 2
                                mImgDialogFragment =
                                    ARouter.getInstance().build("/news/common_dialog__dialogfragment")
                                        .navigation() as CommonDialogFragment
                                if (mImgDialogFragment != null) {
                                    mImgDialogFragment!!.setView(
                                        exchangeSuccessDialog(
                                            true
                                        )
                                    )
                                }
                                if (mImgDialogFragment != null) {
                                    mImgDialogFragment!!.show(
                                        supportFragmentManager,
                                        "EXCHANGE_INTEGRAL_Success"
                                    )
                                }
                            } else {
                                ToastUtils.show(data.getMsg()) //Toast
                            }
                        }
                    }
                }

                // Network or parsing failures end in the same generic toast, unless the screen is
                // already destroyed.
                override fun onError(response: Response<CztvHttpRequest.SimpleResponse?>) {
                    super.onError(response)
                    if (isDestroyed()) {
                        return
                    }
                    ToastUtils.show("请稍后再试")
                }
            })
    }

    /**
     * Success dialog. Close only dismisses it; the confirm button dismisses it and opens the card
     * package route.
     */
    private fun exchangeSuccessDialog(ok: Boolean): View? {
        val binding =
            DialogFragmentConfirmExchangeIntegralOkBinding.inflate(layoutInflater)
        binding.dialogCommonCloseId.setOnClickListener { v: View? ->
            if (mImgDialogFragment != null) {
                mImgDialogFragment!!.dismiss()
            }
        }
        binding.dialogConfirmExchangeOk.setOnClickListener { v: View? ->
            if (mImgDialogFragment != null) {
                mImgDialogFragment!!.dismiss()
            }
            ARouter.getInstance().build("/news/my_card_activity").navigation(this)
        }
        return binding.root
    }

    /**
     * The loading state appears only before the first successful load, so later refreshes keep the
     * current rows visible. If loginCheck returns false, no request is sent and the layout keeps
     * its current state.
     */
    private fun requestData() {
        //请求数据之前先显示加载的状态
        if (TextUtils.isEmpty(mRuleContent)) {
            findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_loadingId).showLoading()
        }
        if (!LoginInterceptor.loginCheck()) {
            return
        }
        CztvHttpRequest.getExchangeList(mActivityId, object : JsonCallback<ExchangeIntegralDao>() {
            override fun onSuccess(response: Response<ExchangeIntegralDao?>?) {
                if (isDestroyed()) {
                    return
                }
                if (response != null) {
                    val body = response.body()
                    if (body != null) {
                        // Only code "200" renders. Other codes switch to the error state, and a
                        // null body changes nothing.
                        if ("200" == body.code) {
                            showView(body)
                        } else {
                            findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_loadingId).showError()
                        }
                    }
                }

            }

            // On failure the points bar is hidden along with showing the error state, so a stale
            // total is not left on screen.
            override fun onError(response: Response<ExchangeIntegralDao?>) {
                super.onError(response)
                if (isDestroyed()) {
                    return
                }
                findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_loadingId).showError()
                //异常隐藏我的积分bar
                findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.my_integral).setVisibility(View.GONE)
            }
        })
    }

    //展示View
    @SuppressLint("SetTextI18n")
    private fun showView(body: ExchangeIntegralDao?) {
        // Clearing first makes each refresh replace the rows instead of appending a second copy.
        findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_recyclerId).removeAllViews()
        if (body != null) {
            val data = body.data
            if (data != null) {
                // Content is shown only when data is present. With null data the rows stay cleared
                // and the loading layout keeps its state.
                findViewById<LoadingLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_loadingId).showContent()
                // is_select becomes 1 once the current time has reached the start; is_exchange
                // becomes 1 once it is past the end. Both stay 0 when there is no time window or
                // no timed mode.
                var is_select = 0
                var is_exchange = 0 // 活动是否已结束
                if (mIsHaveTime) {
                    if (mExchangeTimerPresenter != null) {
                        // The timer-end callback is registered again on each load and refetches
                        // the list when the countdown finishes.
                        mExchangeTimerPresenter!!.setTimerStatus {
                            //计时结束的回调,刷新数据
                            requestData()
                        }
                    }
                    //给时间赋值
                    if ("0" == data.startTime || "0" == data.endTime) {
                        data.startTime = ""
                        data.endTime = ""
                    }
                    mExchangeTimerPresenter?.excute(data.startTime, data.endTime)

                    //timerSeekbar（开始时间跟结束时间）
                    if (!StringUtil.isEmpty(data.startTime) && !StringUtil.isEmpty(data.endTime)) {
                        // Times are epoch seconds, multiplied by 1000 for Calendar. Calendar.MONTH
                        // counts from 0, so 1 is added for display, giving labels like month.day.
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(data.startTime.toLong() * 1000)
                        val start_date =
                            (calendar[Calendar.MONTH] + 1).toString() + "." + calendar[Calendar.DAY_OF_MONTH] + "起"
                        findViewById<TextView>(com.zenbefen.android.chinablue.R.id.start_time).setText(start_date)
                        calendar.setTimeInMillis(data.endTime.toLong() * 1000)
                        val end_date =
                            (calendar[Calendar.MONTH] + 1).toString() + "." + calendar[Calendar.DAY_OF_MONTH] + "止"
                        findViewById<TextView>(com.zenbefen.android.chinablue.R.id.end_time).setText(end_date)
                        // Worked case: start 1000 s, end 5000 s, now 3,000,000 ms (3000 s). Now is
                        // not past 5000, so is_exchange is 0. Now is not before 1000, so is_select
                        // is 1, max is 4000 and progress is 2000, a half-full bar.
                        val current = System.currentTimeMillis()
                        val start = data.startTime.toLong() * 1000
                        is_exchange =
                            if (current > data.endTime.toLong() * 1000) 1 else 0
                        if (current < start) // 未到兑换时间
                        {
                            findViewById<SeekBar>(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar).setProgress(0)
                            is_select = 0
                        } else // 到达兑换时间
                        {
                            // The SeekBar shows how far the window has run. max is the window
                            // length and progress is the time elapsed since the start, both in
                            // seconds.
                            findViewById<SeekBar>(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar).setMax((data.endTime.toLong() - data.startTime.toLong()).toInt())
                            findViewById<SeekBar>(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar).setProgress(
                                (current / 1000 - data.startTime.toLong()).toInt()
                            )
                            is_select = 1
                        }
                    } else {
                        // With no window both flags are 0, so in timed mode every prize below is
                        // forced to state "1".
                        findViewById<SeekBar>(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar).setProgress(0)
                        is_exchange = 0
                        is_select = 0
                    }
                    // The bar is disabled, so it only displays progress and cannot be dragged.
                    findViewById<SeekBar>(com.zenbefen.android.chinablue.R.id.exchange_day_Seekbar).setEnabled(false)
                } else {
                    is_select = 0
                    is_exchange = 0
                }
                // Updating this also marks the screen as loaded for requestData and onResume.
                mRuleContent = data.lotteryDesc
                //头部我的积分bar
                findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.my_integral).setVisibility(View.VISIBLE)
                findViewById<SkinCompatTextView>(com.zenbefen.android.chinablue.R.id.activity_my_integral).setText(data.points)

                //背景
                GlideUtil.loadImage(
                    this, data.lotteryBackGround,
                    findViewById<SkinMaskImageView>(com.zenbefen.android.chinablue.R.id.activity_exchange_bgId),
                    if (mIsHaveTime) R.mipmap.bg_invite else R.drawable.achievement_top_bg
                )
                //列表Data
                for (dto in data.activityCouponlist) {
                    //1、第一层布局
                    val itemExchangeIntegralDay =
                        layoutInflater.inflate(R.layout.item_exchange_integral_day, null)
                    val titleText: TextView = itemExchangeIntegralDay.findViewById(R.id.titleText)
                    val childViewContainer: LinearLayout =
                        itemExchangeIntegralDay.findViewById(R.id.list_item1)
                    titleText.text = dto.ruleName //name

                    //2、第一层中间的数据
                    for (prize in dto.couponList) {
                        //包含的布局
                        val itemChildExchangeIntegralDay =
                            layoutInflater.inflate(R.layout.item_child_exchange_integral_day, null)
                        val img = itemChildExchangeIntegralDay.findViewById<ImageView>(R.id.img)
                        val leftText: TextView =
                            itemChildExchangeIntegralDay.findViewById(R.id.leftText)
                        val rightText: TextView =
                            itemChildExchangeIntegralDay.findViewById(R.id.rightText)
                        val rightTextBtn: TextView =
                            itemChildExchangeIntegralDay.findViewById(R.id.rightText_btn)

                        //加载数据
                        GlideUtil.loadImage(this, prize.prizeUrl, img)
                        // Each tap builds a fresh dialog and stores it in the shared slot before
                        // showing the full image and description.
                        img.setOnClickListener { //点击查看大图
                            mImgDialogFragment =
                                ARouter.getInstance().build("/news/common_dialog__dialogfragment")
                                    .navigation() as CommonDialogFragment
                            if (mImgDialogFragment != null) {
                                mImgDialogFragment!!.setView(
                                    makeBigImgDialog(
                                        prize.prizeUrl,
                                        prize.actDesc
                                    )
                                )
                            }
                            if (mImgDialogFragment != null) {
                                mImgDialogFragment!!.show(
                                    supportFragmentManager,
                                    "EXCHANGE_INTEGRAL_img"
                                )
                            }
                        }
                        leftText.text = prize.prizeName
                        rightText.text = prize.integral + "分"

                        // In timed mode, a window that has ended or not yet started overwrites the
                        // prize state with "1". That state only sets the label, so the row gets no
                        // click listener and keeps its default background. For example, before the
                        // start is_select is 0, so every prize is forced.
                        if (mIsHaveTime && (is_exchange != 0 || is_select == 0)) {
                            //已结束或者未开始
                            prize.setIsCouponRedeemable("1")
                        }

                        //显示兑换类型
                        when (prize.getIsCouponRedeemable()) {
                            "1" -> rightTextBtn.setText("兑换")
                            "2" -> {
                                rightTextBtn.setText("已兑换")
                                rightTextBtn.setOnClickListener {
                                    //点击查看卡包
                                    ARouter.getInstance().build("/news/my_card_activity")
                                        .navigation(this@ExchangeIntegralActivity)
                                }
                            }
                            "3" -> rightTextBtn.setText("兑换")
                            "4" -> rightTextBtn.setText(if (data.hasChanged()) "兑换" else "积分不足")
                            "5" -> rightTextBtn.setText(if (data.hasChanged()) "兑换" else "已兑完")
                            "6" -> rightTextBtn.setText("兑换")
                            "7" -> rightTextBtn.setText("兑换")
                            "8" -> rightTextBtn.setText("兑换")
                            else -> {
                                rightTextBtn.setText("兑换")
                                //设置背景色
                                if (!data.hasChanged() && !dto.hasChanged()) {
                                    //可兑换的背景色
                                    rightTextBtn.setBackground(getDrawable(R.drawable.btn_do_exchange_integral))
                                    val finalRightTextBtn = rightTextBtn
                                    rightTextBtn.setOnClickListener { //确认兑换
                                        // The confirm dialog takes this row's prize image, cost,
                                        // rule id, prize id and description, and replaces whatever
                                        // the shared slot held before.
                                        mImgDialogFragment =
                                            ARouter.getInstance().build("/news/common_dialog__dialogfragment")
                                                .navigation() as CommonDialogFragment
                                        if (mImgDialogFragment != null) {
                                            mImgDialogFragment!!.setView(
                                                confirmExchangeDialog(
                                                    prize.prizeUrl,
                                                    prize.integral,
                                                    dto.ruleId,
                                                    prize.prizeId,
                                                    finalRightTextBtn,
                                                    prize.actDesc
                                                )
                                            )
                                        }
                                        if (mImgDialogFragment != null) {
                                            mImgDialogFragment!!.show(
                                                supportFragmentManager,
                                                "EXCHANGE_INTEGRAL_confirm"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Rows are added to the group container, and the group joins the page list
                        // only after all its rows are built.
                        childViewContainer.addView(itemChildExchangeIntegralDay)
                    }
                    findViewById<LinearLayout>(com.zenbefen.android.chinablue.R.id.activity_exchange_recyclerId).addView(
                        itemExchangeIntegralDay
                    )
                }
            }
        }
    }

    suspend fun getUserInfo() {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * The presenter is released on destroy. When the stored "from_mini_program" flag is true,
     * leaving this screen launches the mini program; the flag is read here but not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mExchangeTimerPresenter != null) {
            mExchangeTimerPresenter!!.release()
        }
        if (KVUtils.get().getBoolean("from_mini_program", false)) {
            CustomTxBridgeNews.startMiniProgram(this)
        }
    }

    /**
     * The first fetch happens here, because onCreate does not request data. After content has
     * loaded, a resume refetches only once mFirstTime has left 1 through a successful exchange.
     * For example, coming back from the card package opened by the success dialog reloads the list
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(mRuleContent)) {
            requestData()
        } else {
            if (mFirstTime != 1) {
                requestData()
            }
        }
    }
}
