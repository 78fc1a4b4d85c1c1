/*
 * Polls program recommendations every 10 minutes on a single-thread scheduler and shows a TV or
 * radio tip banner inside MainActivity's layout. Each successful poll is posted into
 * radioTvTipsBean. The observer shows the banner only for an id not seen before, and only when the
 * user is not on the tv or radio bottom tab; it then hides the banner after 5 seconds. The last id
 * is stored through KVUtils. Polling starts only when startTimer is called, and the scheduler
 * shuts down on ON_DESTROY.
 */
package com.fenmevik.chinabluenews.tips.live

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.ActivityMainBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import top.onecity.lxh.baselibrary.utils.KVUtils

class RadioTvTips(private var activity: MainActivity, private var activityMainBinding: ActivityMainBinding) : BaseViewModel() {
    /**
     * Written from the scheduler thread through postValue, and read on the main thread by the
     * observer and the banner's click handler.
     */
    private val radioTvTipsBean: MutableLiveData<TvRadioTipsBean.Data?> = MutableLiveData<TvRadioTipsBean.Data?>()

    /**
     * 第一次执行操作与period的时间间隔
     */
    private var initialDelay: Long = 0

    /**
     * 执行操作时间间隔,即第二次执行时的时间(单位:分钟)
     */
    private val period = 10L

    /**
     * 定时器
     */
    private var service: ScheduledExecutorService
    /**
     * Loaded from the stored "lastID" and replaced by every later non-empty id, whether or not the
     * tip was shown for it.
     */
    private var lastId: String

    /**
     * 定时器
     */
    private var mScheduleAtFixedRate: ScheduledFuture<*>? = null

    init {
        lastId = KVUtils.get().getString("lastID")
        // 创建一个单线程的ScheduledExecutorService
        service = Executors.newScheduledThreadPool(1)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                service.shutdownNow()
            }
        })
        radioTvTipsBean.observe(activity, Observer<TvRadioTipsBean.Data?> { data: TvRadioTipsBean.Data? ->
            if (data == null) {
                return@Observer
            }
            // Example: with lastId "A", new data with id "B" shows the tip, while a later poll
            // that returns "B" again shows nothing.
            if (!TextUtils.isEmpty(data!!.id) && data!!.id != lastId) {
                if (!TextUtils.equals(activity.lastBottomKeyRouter, "tv")
                    && !TextUtils.equals(activity.lastBottomKeyRouter, "radio")) {
                    //不在首页的tv/fm
                    activityMainBinding.radioTvTip.getRoot().setVisibility(View.VISIBLE)
                    // 绑定提示数据的变量 id
                    activityMainBinding.setVariable(20, data)

                    if ("tv_channel" == data!!.channelType) {
                        activityMainBinding.radioTvTip.blueCityTip.setBackgroundResource(R.mipmap.bg_main_hot_live_toast)

                    } else {
                        activityMainBinding.radioTvTip.blueCityTip.setBackgroundResource(R.mipmap.bg_main_hot_broadcast_toast)
                    }
                    // The delayed hide is never removed, so after a manual close it just sets GONE
                    // again.
                    activityMainBinding.radioTvTip.getRoot().postDelayed({ closeTip() }, 5000)
                }
            }
            // The id is saved even when the tv/radio tab suppressed the tip, so that
            // recommendation is never shown afterwards.
            if (!TextUtils.isEmpty(data!!.id)) {
                lastId = data!!.id
                KVUtils.get().putString("lastID", lastId)
            }
        })


        activityMainBinding.radioTvTip.blueClose.setOnClickListener(View.OnClickListener { v: View? ->
            closeTip()
        })
        // Builds a ContentsBean with the news type and channelId, opens the TV live or radio
        // detail, and closes the banner. When there is no data, the tap only closes the banner.
        activityMainBinding.radioTvTip.blueCityTip.setOnClickListener(View.OnClickListener { view: View? ->
            val bean = radioTvTipsBean.getValue()
            if (bean != null) {
                val contentsBean = NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean()
                if ("tv_channel" == bean.channelType) {
                    contentsBean.newsType = NewsType.MAIN_ACTIVITY_LOOK_TV_LIVE.type.toString()
                } else {
                    contentsBean.newsType = NewsType.RADIO.type.toString()
                }
                contentsBean.tvChannelId = radioTvTipsBean.value?.channelId
                //跳转到对应的电视/广播详情
                StartNewsActivityUtils.StartNewsActivity(activity, contentsBean)
            }
            closeTip()
        })
    }

    fun closeTip() {
        activityMainBinding.radioTvTip.getRoot().setVisibility(View.GONE)
    }

    /**
     * 开启定时器
     */
    fun startTimer() {
        // The executor is shut down when the activity is destroyed; a late call would be rejected.
        if (service.isShutdown) {
            return
        }
        // Clears any earlier schedule, so repeated calls leave only one polling task.
        cancel()
        // The first run happens after initialDelay (0, meaning at once), then at a fixed rate
        // every 10 minutes.
        mScheduleAtFixedRate = service.scheduleAtFixedRate(
                MyScheduledExecutor(radioTvTipsBean), initialDelay, period, TimeUnit.MINUTES)
    }


    /**
     * 取消定时器
     */
    fun cancel() {
        if (mScheduleAtFixedRate != null) {
            if (mScheduleAtFixedRate != null) {
                // cancel(false) lets a run already in progress finish and stops only the runs
                // after it.
                mScheduleAtFixedRate!!.cancel(false)
            }
        }
    }

    /**
     * 定时拉取节目推荐并发布到LiveData
     */
    class MyScheduledExecutor(
            var radioTvTipsBean: MutableLiveData<TvRadioTipsBean.Data?>) : Runnable {
        override fun run() {
            CztvHttpRequest.getProgramRecommends(object : JsonCallback<TvRadioTipsBean>() {
                override fun onSuccess(response: Response<TvRadioTipsBean>) {
                    // Only status "0" updates the LiveData. A null data field posts null, which
                    // the observer ignores.
                    if (response != null && "0" == response.body().status) {
                        radioTvTipsBean.postValue(response.body()?.data)
                    }
                }
            })
        }
    }
}
