/*
 * Shows one guessing round as a pager page, using values the host sets on the public fields (item,
 * position, mAllSize, mIngGuessCount, mIsIntegralGuess) before the view is created. onViewCreated
 * styles the card from guessStatus, parses item.guessInfo into a two-column option grid and a
 * points picker, and wires the join button and paging arrows. loadGuessInfo then fetches the
 * user's record. Its callback stores integralData, works out vote percentages, and sets the button
 * state, the grid lock (isClickRecyclerView) and the result text. The join button and grid taps do
 * nothing until integralData is set, and a successful join calls loadGuessInfo(false) to redraw
 * the page in its guessed state.
 */
package com.fenmevik.chinabluenews.guess

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessInfoBean
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessIntegralBean
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessListBean
import com.fenmevik.chinabluenews.ui.IosIndicatorView
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.google.gson.Gson
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import java.util.HashMap

import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * H5竞猜 子页面
 */

class H5GuessItemFragment : Fragment() {

    /**
     * The round this page shows; the host must set it before the view is created. Its guessInfo
     * JSON string supplies the options and points values, and its id keys both network requests.
     */
    @JvmField
    var item: GuessListBean.DataDTO.GuessListDTO? = null

    /**
     * True for rounds where points are staked: the pool, cost label and picker are shown and a
     * points value is sent. False hides them and always sends "0" as the integral.
     */
    @JvmField
    var mIsIntegralGuess: Boolean = false
    /**
     * Null until the first getGuessInfo response with status "0" arrives, and cleared again in
     * onDestroyView. While it is null, grid taps and the join button are ignored.
     */
    var integralData: GuessIntegralBean.DataDTO? = null
    /**
     * Created in onViewCreated. It holds the option list and the current selection, and
     * loadGuessInfo writes vote percentages into its entries.
     */
    var h5GuessGamesAdapter: H5GuessGamesAdapter? = null
    /**
     * Index of this page among mAllSize pages. Position 0 hides the previous arrow and position
     * mAllSize - 1 hides the next arrow.
     */
    @JvmField
    var position: Int = 0
    /**
     * Paging arrows and the ViewModel are only set up when this is greater than 1.
     */
    @JvmField
    var mAllSize: Int = 0
    /**
     * Looked up from the host activity's layout in onViewCreated, so it is null if the activity
     * has no view with that id.
     */
    var viewpager2: ViewPager2? = null
    /**
     * Denominator of the in-progress badge; for example ingGuessIndex 2 with "5" shows "(2/5)".
     */
    @JvmField
    var mIngGuessCount: String = "0"

    /**
     * Copy of item.guessStatus, with -1 meaning no round is bound. The join click handler and the
     * info callback branch on it after onViewCreated returns.
     */
    var status = -1
    /**
     * Gates option selection in the grid. The info callback sets it false when the round has not
     * started, has ended, or the user has already guessed, and true only for an open round the
     * user has not yet joined.
     */
    var isClickRecyclerView = true
    /**
     * Only initialized when mAllSize > 1, and only the arrow listeners touch it, so no other code
     * may read it.
     */
    private lateinit var mGuessViewModel : GuessViewModel



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.item_h5_guess, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets ARouter fill any injected fields before item is checked.
        ARouter.getInstance().inject(this)

        // Without a round the page keeps the layout defaults and gets no listeners or network
        // calls.
        if (item == null) {
            return
        }
        viewpager2 = this.activity?.findViewById(R.id.dialogfragment_h5_guess_vp2)

        //判断活动状态
        val statusItem = requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_status)

        // Styling by status: 0 not started, 1 in progress, 2 ended, and any other value is treated
        // as cancelled.
        when (item!!.guessStatus) {
            0 -> {//未开始
                statusItem.setBackgroundResource(R.mipmap.guess_prepare)
            }
            1 -> {//进行中 未结束

                statusItem.setBackgroundResource(R.drawable.bg_guess_item_ing)
                // The badge combines this round's ingGuessIndex with the count passed in through
                // mIngGuessCount.
                statusItem.text = "进行中 (${item!!.ingGuessIndex}/$mIngGuessCount)"
            }
            2 -> { //已结束
                statusItem.setBackgroundResource(R.mipmap.guess_end)

                //顶部时间背景
                requireView().findViewById<LinearLayout>(R.id.item_h5_guess_time_root).setBackgroundResource(R.mipmap.bg_guess_end_time)

                //结束底部积分隐藏
                requireView().findViewById<RelativeLayout>(R.id.item_h5_guess_games_intergral).visibility = View.INVISIBLE


                requireView().findViewById<TextView>(R.id.item_h5_guess_worn_time)
                    .setTextColor(Color.parseColor("#4A4A4B"))
                requireView().findViewById<TextView>(R.id.item_h5_guess_worn_time_end)
                    .setTextColor(Color.parseColor("#4A4A4B"))


            }
            else -> { //取消竞猜
                // Besides the ended styling, a cancelled round also hides the whole time row.
                statusItem.setBackgroundResource(R.mipmap.guess_cancel)
                requireView().findViewById<LinearLayout>(R.id.item_h5_guess_time_root)
                    .setBackgroundResource(R.mipmap.bg_guess_end_time)
                //结束底部积分隐藏
                requireView().findViewById<RelativeLayout>(R.id.item_h5_guess_games_intergral).visibility = View.INVISIBLE
                //顶部时间区域隐藏
                requireView().findViewById<LinearLayout>(R.id.item_h5_guess_time_root).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.item_h5_guess_worn_time)
                    .setTextColor(Color.parseColor("#4A4A4B"))
                requireView().findViewById<TextView>(R.id.item_h5_guess_worn_time_end)
                    .setTextColor(Color.parseColor("#4A4A4B"))


            }
        }
        // Stored after styling so that the click handlers and the async info callback can branch
        // on it later.
        status = item!!.guessStatus
        // endTime is parsed as "yyyy-MM-dd HH:mm:ss" into a timestamp and then reformatted to the
        // shorter month-day-time pattern for display.
        requireView().findViewById<TextView>(R.id.item_h5_guess_worn_time)
            .setText(
                TimeUtil.stampToDate(
                    TimeUtil.dateToStamp(
                        item!!.endTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ).toString(), "MM月dd日 HH:mm"
                ).toString()
            )
        //标题
        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_title)?.text = item!!.title
        //参与按钮
        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_canyu)
            ?.setBackgroundResource(R.drawable.bg_gray_guess_canyu)

        // Everything that depends on parsing guessInfo sits inside this try. Malformed JSON or a
        // missing field skips the grid, spinner, button wiring and loadGuessInfo, and is only
        // logged, while the paging arrows below are still set up.
        try {
            val g = Gson()
            val guessInfoBean: GuessInfoBean = g.fromJson(item!!.guessInfo, GuessInfoBean::class.java)
            requireView().findViewById<RecyclerView>(R.id.item_h5_guess_games_list)
                .setLayoutManager(GridLayoutManager(activity, 2))

            // The adapter receives the options plus item.result and guessStatus, so it can mark
            // results for ended rounds.
            h5GuessGamesAdapter = H5GuessGamesAdapter(
                requireActivity(),
                guessInfoBean.gamesInfo,
                item!!.result,
                item!!.guessStatus
            )
            requireView().findViewById<RecyclerView>(R.id.item_h5_guess_games_list)
                .setAdapter(h5GuessGamesAdapter)
            // A tap selects an option only when selection is unlocked, status is not 3 and
            // integralData has loaded. notifyDataSetChanged redraws every cell so the previous
            // highlight clears.
            h5GuessGamesAdapter?.setOnItemClickListener { _, i, _ ->
                if (isClickRecyclerView && status != 3 && integralData != null) {
                    h5GuessGamesAdapter?.setSelectedPos(i)
                    h5GuessGamesAdapter?.notifyDataSetChanged()
                }
            }
            //处理下拉选择的分值
            val integralInfo = guessInfoBean.integralInfo
            // Chooses between a fixed label (one value) and a dropdown (several values).
            showSpiner(integralInfo)

            // Opens the routed screen, passing the current user id, two fixed key strings and the
            // round title.
            requireView().findViewById<CardView>(R.id.item_h5_guess_ai_prepare)?.setOnClickListener {
                ARouter.getInstance()
                    .build("/mine/cztv/ai_answer_center_activity")
                    .withString("user_id", NewsApplication.getmUserID())
                    .withString("key_str1", "2")
                    .withString("key_str2", "1")
                    .withString("text" ,item?.title)
                    .navigation(it.context)
            }
            //处理参与按钮总事件
            requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_canyu)?.setOnClickListener {
                // Ignored until the first info load succeeds.
                if (integralData != null) {
                    // The user counts as having joined when the server record carries a userId.
                    val userGuessInfo = integralData!!.userGuessInfo?.userId != null
                    when (status) {
                        0 -> { //未开始
                            ToastUtil.showShort(requireActivity(), "竞猜未开始")
                        }
                        1 -> { //进行中

                            if (!userGuessInfo) { //用户未竞猜
                                // Null or empty means no option has been tapped yet.
                                val selectedId: String? = h5GuessGamesAdapter?.getSelectedId()
                                var integral: String?
                                if (guessInfoBean.integralInfo.size == 1) {
                                    // With exactly one points value there is no spinner adapter,
                                    // so that value is used directly.
                                    integral = guessInfoBean.integralInfo[0]
                                } else {
                                    // Reads the index that showSpiner keeps in
                                    // CustomSpinnerAdapter.selectedPos; this depends on showSpiner
                                    // having installed that adapter for the multi-value case.
                                    integral =
                                        guessInfoBean.integralInfo[(requireView().findViewById<Spinner>(R.id.spinner).adapter as CustomSpinnerAdapter).selectedPos]
                                }
                                // A missing selection stops here with a prompt, before any points
                                // check or request.
                                if (StringUtil.isEmpty(selectedId)) {
                                    ToastUtil.showShort(requireActivity(), "请先完成竞猜")
                                } else {
                                    if (mIsIntegralGuess) {
                                        // 判断是否选择了积分
                                        if (integral == null) {
                                            ToastUtil.showShort(requireActivity(), "请先选择积分")
                                            return@setOnClickListener
                                        }
                                    } else {
                                        // Rounds that do not stake points always send "0",
                                        // regardless of the picker.
                                        integral = "0"
                                    }
                                    // The overlay is shown before the request, and both callbacks
                                    // hide it.
                                    showLoading()

                                    // Submits the round id, the chosen option id and the points
                                    // value.
                                    CztvHttpRequest.join(item?.id , selectedId, integral,
                                        object : JsonCallback<CztvHttpRequest.SimpleResponse>() {
                                            override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                                // The response can arrive after the view or activity
                                                // is gone; returning here avoids requireView and
                                                // requireActivity on a dead page.
                                                if (view == null || activity == null) return
                                                hideLoading()
                                                // Any status other than "0" shows the server's
                                                // message and leaves the form as it was.
                                                if (response?.body()?.status != "0") {
                                                    ToastUtil.showShort(requireActivity(), response?.body()?.msg)
                                                    return
                                                }
                                                ToastUtil.showShort(requireActivity(), "参与成功")

                                                // Reloads without cache so that the new
                                                // userGuessInfo switches the page into its guessed
                                                // state.
                                                loadGuessInfo(false)
                                            }

                                            override fun onError(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                                super.onError(response)
                                                if (view == null || activity == null) return
                                                hideLoading()
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        2 -> { //竞猜已结束
                            ToastUtil.showShort(requireActivity(), "竞猜已结束")
                        }
                    }
                }
            }

            // The first load allows a cached response (isCache true) so the page fills quickly.
            loadGuessInfo(true)
        } catch (e: Exception) {
            Log.i("李华", "c==" + e.message)
        }

        // Arrows only appear when the pager holds more than one round.
        if (mAllSize > 1) {
            if (position == 0) {
                requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_last).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_last).visibility = View.VISIBLE
            }
            if (position == mAllSize- 1) {
                requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_next).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_next).visibility = View.VISIBLE


            }

            // Scoped to the activity so every page shares one GuessViewModel with the host, which
            // performs the page change.
            mGuessViewModel = ViewModelProvider(requireActivity()).get(GuessViewModel::class.java)

            requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_last).setOnClickListener {
               mGuessViewModel.goLastPage()
            }
            requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_next).setOnClickListener {
                mGuessViewModel.goNextPage()
            }

        }

    }

    /**
     * Disables the join button until a response decides its state, then asks for the user's record
     * of this round. onError changes nothing, so after a failed request the button stays disabled.
     */
    fun loadGuessInfo(isCache: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_canyu)?.setEnabled(false)
        CztvHttpRequest.getGuessInfo(item!!.id, isCache,
            object : JsonCallback<GuessIntegralBean?>() {
                override fun onSuccess(response: Response<GuessIntegralBean?>?) {
                    // Skips all work when the page is no longer attached, because every branch
                    // below calls requireView.
                    if (context != null && activity != null && !isDetached) {
                        val data: GuessIntegralBean.DataDTO? = response?.body()?.data
                        // A response without data returns early and leaves the join button
                        // disabled.
                        if(data == null){
                            return
                        }

                        // Only a body with status "0" is applied.
                        if (TextUtils.equals("0", response!!.body()!!.status)) {
                            val guessIntegralBean: GuessIntegralBean? = response.body()
                            if (guessIntegralBean != null) {
                                val data: GuessIntegralBean.DataDTO? = guessIntegralBean.data
                                if (data != null) {
                                    // Setting this unlocks grid taps and the join button for later
                                    // clicks.
                                    integralData = data
                                    //如果用户竞猜了

                                    val userGuessInfo = data.userGuessInfo?.userId != null
                                    // Percentages are computed only when the round has started,
                                    // the user has joined, totals exist and the adapter has
                                    // options.
                                    if (status != 0) {
                                        if (userGuessInfo && data.guessOptionUserTotals != null &&
                                            data.guessOptionUserTotals.size > 0 &&
                                            h5GuessGamesAdapter?.getmData() != null
                                        ) {
                                            // Every option except the last gets floor(total /
                                            // guessUserTotal * 100), and the last gets the
                                            // remainder, clamped at 0. For example, guessUserTotal
                                            // 3 with totals 1, 1, 1 gives 33 and 33, then 100 - 66
                                            // = 34, so the shares add up to 100.
                                            val hashMap = HashMap<String, Int>()
                                            val total: Double = data.guessUserTotal.toDouble()
                                            val forEachSize: Int = data.guessOptionUserTotals.size
                                            var lastSize = 0
                                            for (i in 0 until forEachSize) {
                                                if (i == data.guessOptionUserTotals.size - 1) {
                                                    val lastPer: Int = 100 - lastSize
                                                    val optionId: String = data.guessOptionUserTotals[i].optionId
                                                    hashMap[optionId] = if (lastPer <= 0) 0 else lastPer
                                                } else {
                                                    val per: Int = Math.floor(
                                                        data.guessOptionUserTotals[i].total / total * 100
                                                    ).toInt()
                                                    lastSize += per
                                                    val optionId: String = data.guessOptionUserTotals[i].optionId
                                                    hashMap[optionId] = per
                                                }
                                            }
                                            // Copies each percentage into the adapter entry with
                                            // the same id. Every entry is then flagged to show a
                                            // custom percentage, so an entry with no match keeps
                                            // its previous customPercentage.
                                            for (i in 0 until (h5GuessGamesAdapter?.getmData()?.size!!)) {
                                                //如果返回中有当前的id 则使用这个总的百分比
                                                if (hashMap[h5GuessGamesAdapter?.getmData()?.get(i)?.id] != null) {
                                                    h5GuessGamesAdapter?.getmData()?.get(i)?.customPercentage =
                                                        hashMap[h5GuessGamesAdapter?.getmData()?.get(i)?.id]!!
                                                }
                                                //无论有没有当前id， 都标记 用自带的百分比
                                                h5GuessGamesAdapter?.getmData()?.get(i)?.setCustomShowPercentage(
                                                    true
                                                )
                                            }
                                        }
                                    }
                                    // For points rounds, shows the current pool from
                                    // guessIntegralTotal next to the cost label and picker.
                                    if (mIsIntegralGuess) { //积分竞猜
                                        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_total_integral)?.visibility = View.VISIBLE
                                        requireView().findViewById<TextView>(R.id.xiaohao_label)?.visibility = View.VISIBLE
                                        requireView().findViewById<FrameLayout>(R.id.spinner_root)?.visibility = View.VISIBLE
                                        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_total_integral)
                                            ?.text = "当前积分池：" + data.guessIntegralTotal + ""
                                    } else { //非积分竞猜
                                        // For rounds without points, hides the points widgets and
                                        // re-centres the join button by swapping its
                                        // RelativeLayout rules.
                                        requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_total_integral)?.visibility = View.GONE
                                        requireView().findViewById<TextView>(R.id.xiaohao_label)?.visibility = View.GONE
                                        requireView().findViewById<FrameLayout>(R.id.spinner_root)?.visibility = View.GONE
                                        (requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu).layoutParams as RelativeLayout.LayoutParams)
                                            .removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                        (requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu).layoutParams  as RelativeLayout.LayoutParams)
                                            .addRule(RelativeLayout.CENTER_HORIZONTAL)
                                    }
                                    // Sets the button, grid lock and result line for each status,
                                    // using the status captured in onViewCreated.
                                    when (status) {
                                        0 -> { //未开始
                                            // A round that has not started keeps its gray button
                                            // enabled, so a tap reaches the "not started" toast;
                                            // the grid stays locked.
                                            isClickRecyclerView = false
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setEnabled(true)
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.visibility = View.INVISIBLE
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu_worn)?.visibility = View.INVISIBLE
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setBackgroundResource(R.drawable.bg_gray_guess_canyu)

                                        }
                                        1 -> { //进行中
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.visibility = View.INVISIBLE
                                            // An open round the user has not joined gets the red,
                                            // enabled button and an unlocked grid.
                                            if (!userGuessInfo) { //用户未竞猜
                                                isClickRecyclerView = true
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setEnabled(true)
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setBackgroundResource(R.drawable.bg_red_guess_canyu)
                                            } else { //用户已经竞猜
                                                // An open round the user has already joined locks
                                                // both the button and the grid, highlights the
                                                // user's option and hides the points bar.
                                                isClickRecyclerView = false
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setEnabled(false)
                                                h5GuessGamesAdapter?.setSelectedId(
                                                    data.userGuessInfo?.option.toString())
                                                h5GuessGamesAdapter?.notifyDataSetChanged()
                                                if (mIsIntegralGuess) {
                                                    requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu_worn)
                                                        ?.text =
                                                        "已消耗" + data.userGuessInfo.reallyIntegral + "积分"
                                                    requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu_worn)?.visibility = View.VISIBLE
                                                } else {
                                                    requireView().findViewById<AppCompatTextView>(R.id.item_h5_guess_canyu_worn)?.visibility = View.GONE
                                                }
                                                requireView().findViewById<RelativeLayout>( R.id.item_h5_guess_games_intergral)?.visibility = View.INVISIBLE
                                            }
                                        }
                                        // An ended round keeps its gray button enabled so a tap
                                        // shows the "ended" toast.
                                        2 -> { //已结束
                                            isClickRecyclerView = false
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setEnabled(true)
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu)?.setBackgroundResource(R.drawable.bg_gray_guess_canyu)
                                            if (!userGuessInfo) { //用户未竞猜
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_canyu_worn)?.visibility = View.INVISIBLE
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.visibility = View.INVISIBLE
                                            } else { //用户已经竞猜
                                                requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.visibility = View.VISIBLE
                                                var tag: Int
                                                // Tag 2 means the outcome is not known yet: the item
                                                // is missing, or its result reads as "{}" or equals
                                                // -1. Otherwise isCustomWin picks 0 (win) or 1
                                                // (loss).
                                                if(item == null || item?.result.toString() == "{}" || item?.result == -1){
                                                    tag =   2
                                                }
                                               else{
                                                    tag = if (data.userGuessInfo.isCustomWin) 0 else 1

                                                }


                                                when (tag) {
                                                    0 -> if(mIsIntegralGuess){
                                                        // A winning points round whose reward has not been
                                                        // filled in shows a "calculating" text; otherwise it
                                                        // shows the credited reallyRewardsIntegral in red.
                                                        if (data.userGuessInfo.rewardsIntegral == null || data.userGuessInfo.rewardsIntegral.toString() == "{}") {
                                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "积分奖励计算中"
                                                        } else {
                                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.setTextColor(Color.parseColor("#FE2B12"))
                                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text =
                                                                "竞猜结果：获胜（+" + data.userGuessInfo.reallyRewardsIntegral + "分）"
                                                        }
                                                    }else{
                                                        requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "竞猜结果：获胜"
                                                    }
                                                    1 -> {
                                                        requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.setTextColor(Color.parseColor("#2366FF"))
                                                        requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "竞猜结果：未获胜"
                                                    }
                                                    2 -> if(mIsIntegralGuess){
                                                        requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "竞猜结果计算中"
                                                    }else{
                                                        requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "竞猜结果即将公布"
                                                    }
                                                }
                                                //刷新下数据
                                            h5GuessGamesAdapter?.setSelectedId(
                                                 data.userGuessInfo?.option.toString())
                                            // Redraws the grid so the user's chosen option is
                                            // highlighted next to the result.
                                            h5GuessGamesAdapter?.notifyDataSetChanged()
                                            }
                                        }
                                        else -> {
                                            // Any status outside 0 to 2 shows the cancelled text,
                                            // which says the points were returned.
                                            requireView().findViewById<AppCompatTextView>( R.id.item_h5_guess_worn_result)?.text = "活动取消，积分已退还"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // No UI change on failure, so the join button stays in its disabled state.
                override fun onError(response: Response<GuessIntegralBean?>?) {
                    if (context != null && activity != null && !isDetached) {
                    }
                }
            })
    }





    @SuppressLint("SetTextI18n")
    private fun showSpiner(spinnerList: List<String>) {
        // With a single value the label is static, the dropdown arrow is hidden and no spinner
        // adapter is installed.
        if (spinnerList.size == 1) {
            val customSpinnerItemText= requireView().findViewById<TextView>(R.id.custom_spinner_item_text1)
            customSpinnerItemText?.text = spinnerList[0] + "积分"
            requireView().findViewById<ImageView>(R.id.spinner_down_a)
                ?.visibility = View.GONE
        } else {
            // Tapping the framed area opens the spinner's dropdown.
            requireView().findViewById<FrameLayout>(R.id.spinner_root)
                ?.setOnClickListener(View.OnClickListener {
                    requireView().findViewById<Spinner>(R.id.spinner)?.performClick()
                })
            context?.let {
                val adapter = CustomSpinnerAdapter(it, spinnerList)
                requireView().findViewById<Spinner>(R.id.spinner)?.adapter = adapter
                //默认选中第一个
                adapter.selectedPos = 0
                requireView().findViewById<TextView>(R.id.custom_spinner_item_text1).text = spinnerList[0] + "积分"
                requireView().findViewById<Spinner>(R.id.spinner)?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, pos: Int, id: Long) {
                            // Keeps selectedPos in sync with the dropdown, because the join
                            // handler reads the index from there.
                            adapter.selectedPos = pos
                            requireView().findViewById<TextView>(R.id.custom_spinner_item_text1).text = spinnerList[pos] + "积分"
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }

                // The dropdown width is 120dp, converted to pixels for this device.
                requireView().findViewById<Spinner>(R.id.spinner)?.dropDownWidth =
                    DisplayUtil.dip2px(it, 120f)
            }

        }
    }

    /**
     * Starts the spinner animation and shows the overlay that covers the card while a join request
     * is running.
     */
    private fun showLoading() {
        requireView().findViewById<IosIndicatorView>(R.id.item_h5_guess_loading)
            ?.startAnimation()
        requireView().findViewById<FrameLayout>(R.id.item_h5_guess_loading_item)
            ?.visibility = View.VISIBLE
    }

    /**
     * Reverses showLoading; both join callbacks call it once the page is confirmed to be still
     * alive.
     */
    fun hideLoading() {
        requireView().findViewById<IosIndicatorView>(R.id.item_h5_guess_loading)
            ?.stopAnimation()
        requireView().findViewById<FrameLayout>(R.id.item_h5_guess_loading_item)
            ?.visibility = View.GONE
    }

    /**
     * Resets the per-view state so a recreated view starts locked out until its own info load
     * completes; item and the other host-set fields are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        integralData = null
        isClickRecyclerView = true
        status = -1
    }
}
