/*
 * Reads today's step count from one of three sources chosen by the device ROM: a MIUI steps
 * content provider, Huawei Health Kit, or the phone's step-counter sensor through
 * NormalSportCountManager. The result goes to the one SportsDataListener stored by getSteps,
 * through onData, onFail or onPermissionRefused. Counts that are read successfully also pass
 * through reportSports, which requests a points action once per user ID when steps reach 5000.
 * When a Huawei read is denied, an authorization activity starts with REQUEST_AUTH, and the host
 * activity must pass the result to handlerHuaWeiAuth, which needs the SettingController stored by
 * startHuaweiAuth. All of this state lives on one shared singleton: the listener, the
 * reported-user map and the cached dialog flag.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.oldstruct.activity.HuaWeiPermissionSettingActivity
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity
import com.fenmevik.chinabluenews.ui.SportPermissionWarnDialog
import com.fenmevik.chinabluenews.user.IntegralAddCallback
import com.fenmevik.userlibrary.UserUtils
import com.greendao.gen.MyStepEntityDao
import com.hjq.toast.ToastUtils
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.data.DataType
import com.xinlan.utilstools.BtnClickUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

import top.onecity.lxh.baselibrary.utils.AppUtil
import top.onecity.lxh.baselibrary.utils.PermissionUtils
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils

class SportsManager {

    companion object {

        /**
         * Backed by InstanceHelper's object property, so every caller shares the same listener,
         * reporting map and Huawei controller.
         */
        val instance: SportsManager
            get() = InstanceHelper.sportsManager

    }

    object InstanceHelper {
        val sportsManager = SportsManager()
    }

    /**
     * Created on the first sensor-path read and reused after that; it is public, so callers can
     * replace or clear it.
     */
    var manager: NormalSportCountManager? = null
    /**
     * Only the listener from the latest getSteps call is kept, so callbacks from an earlier read
     * still in flight go to whichever listener is current when they fire.
     */
    private var listener: SportsDataListener? = null
    /**
     * Keyed by user ID, with "1" meaning the step reward was already requested; it is kept only in
     * memory, so it resets with the process.
     */
    private val mIsReporteds: MutableMap<String, String> = mutableMapOf()
    /**
     * Memory cache of the "isShowedHuaweiAuthDialog" preference; null means not loaded yet, and
     * "1" is written after a Huawei authorization is refused.
     */
    var mIsShowedHuaweiAuthDialog: String? = null

    /**
     * Receives the outcome of a read: onData carries today's steps, onFail a source that is
     * unavailable or failed, onPermissionRefused a denied runtime permission.
     */
    interface SportsDataListener {
        fun onData(todayTotalStepCount: Long)
        fun onFail()
        fun onPermissionRefused()
    }

    interface HuaweiSportsCheckAuthListener {
        fun onCheckHuaweiAuth(isExistAuth: Boolean)
    }

    interface HuaweiSportsCancelAuthListener {
        fun onCancelSuccess()
        fun onCancelFail()
    }

    /**
     * Calls made within 1000 ms under the "sports" key return with no callback at all. The
     * activity is cast to FragmentActivity, so any other activity throws ClassCastException.
     * isUserClick only affects the toast on the sensor path.
     */
    fun getSteps(activity: Activity, isUserClick: Boolean, sportsDataListener: SportsDataListener?) {
        if (BtnClickUtils.isFastClick(1000, "sports")) return;
        this.listener = sportsDataListener
        PermissionUtils.requestSportPermission(activity as FragmentActivity, object : PermissionUtils.IPermissionGrant {
            override fun granted(isFirst: Boolean) {

                if (AppUtil.isMIUI()) {
                    loadMiSportsData(activity, isUserClick)

                } else if (AppUtil.isHUAWEIUI()) {

                    //华为权限申请弹框
                    if (isFirst) {
                        // Shown only on the first grant, and loading goes on right away without
                        // waiting for the dialog to close.
                        val dialog = ARouter.getInstance().build("/app/huawei_sport_warn_dialogfragment").navigation() as HuaWeiSportWarnDialog
                        dialog.show(activity.supportFragmentManager, "HUAWEI_SPORT_WORN")
                    }

                    loadHuaWeiSportsData(activity, isUserClick)
                } else {
                    loadSystemSportsData(activity, isUserClick)

                }
            }

            override fun refused(isFirst: Boolean) {
                listener?.onPermissionRefused()
            }

            override fun granted() {
            }


        })

    }

    /**
     * 加载mi计步数据
     * @param activity Activity
     * @param isUserClick Boolean
     */
    private fun loadMiSportsData(activity: Activity, isUserClick: Boolean) {
        // Runs the provider query on the IO scheduler and handles the result on the main thread.
        // It emits -1 as the failure marker, 0 for no rows, or else the sum of the rows; for
        // example, rows of 1200 and 3900 emit 5100, which also passes the report threshold.
        Observable.create<Long> { emitter ->
            try {
                if (FeatureParser.getBoolean("support_steps_provider", false)) {
                    // Only rows whose begin time is at or after local midnight today are read; any
                    // exception here, including a null cursor, emits -1.
                    val steps = getAllSteps(activity, "_begin_time>=" + getTodayBeginTime(), null)
                    var todaySteps = 0L
                    if (null != steps) {
                        for (step in steps) {
                            todaySteps += step.mSteps.toLong()
                        }
                        emitter.onNext(todaySteps)
                    } else {
                        emitter.onNext(0)
                    }
                } else {
                    emitter.onNext(-1)
                }
            } catch (exception: Exception) {
                emitter.onNext(-1)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { address: Long?->
                    if (null != address) {
                        // Negative values only come from the failure marker above, so they are
                        // turned into onFail rather than a count.
                        if (address < 0) {
                            listener?.onFail()
                        } else {
                            reportSports(address)
                            //本地计步
                            listener?.onData(if (address < 0) 0 else address)
                        }
                    }
                }
    }


    /**
     * 获取华为是否已显示过弹框
     * @param context Context
     * @return String?
     */
    fun isShowedHuaweiAuthDialog(context: Context): String? {
        // A stored null is read again on every call, because null also means not loaded.
        if (mIsShowedHuaweiAuthDialog == null) {
            mIsShowedHuaweiAuthDialog = SharePreferencesUtils.getString(context, "isShowedHuaweiAuthDialog", null)
        }

        return mIsShowedHuaweiAuthDialog
    }

    /**
     * 设置华为是否已显示过弹框
     * @param context Context
     * @param isShowed String?
     */
    fun setisShowedHuaweiAuthDialog(context: Context, isShowed: String?) {
        // Updates the cache and the preference together so that later checks of the flag agree.
        mIsShowedHuaweiAuthDialog = isShowed
        SharePreferencesUtils.setString(context, "isShowedHuaweiAuthDialog", isShowed)
    }


    /**
     * 加载华为计步数据
     * @param activity Activity
     * @param isUserClick Boolean
     */
    private fun loadHuaWeiSportsData(activity: FragmentActivity, isUserClick: Boolean) {
        // The outer try catches synchronous errors while getting the data controller; asynchronous
        // results arrive in the listeners below.
        try {
            val result = HuaweiHiHealth.getDataController(activity).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA)
            result.addOnSuccessListener { data ->
                try {
                    val samplePoint = data.samplePoints
                    if (samplePoint.isNotEmpty()) {
                        // Each field named "steps" is reported and delivered on its own, so
                        // several matching fields give several onData calls. The value is turned
                        // into a String and then parsed as a Long, so a non-integer value such as
                        // "12.0" throws and ends in onFail.
                        for (sample in data.samplePoints) {
                            for (field in sample.dataType.fields) {
                                if (field.name.equals("steps")) {
                                    val todaySteps = sample.getFieldValue(field).toString() + ""
                                    reportSports(todaySteps.toLong())
                                    listener?.onData(todaySteps.toLong())
                                }
                            }
                        }
                    } else {
                        listener?.onData(0)
                    }
                } catch (ignored: Exception) {
                    listener?.onFail()
                }
                // Runs after the success handling whether or not parsing threw.
                HuaweiHiHealth.disconnect()
            }.addOnFailureListener {
                // Failure.
                try {
                    // The exception message is read as a numeric error code; a null or non-numeric
                    // message throws and becomes onFail.
                    val errorCode = it.message!!.toInt()

                    // Only code 50005 leads to an authorization attempt, and only while the
                    // refusal flag is not "1"; every other case reports onFail.
                    if (errorCode == 50005) {
                        if (!"1".equals(isShowedHuaweiAuthDialog(activity))) {
                            //未授权过 尝试授权
                            startHuaweiAuth(activity)
                        } else {
                            listener?.onFail()
                        }

                    } else {
                        listener?.onFail()
                    }
                } catch (e: Exception) {
                    listener?.onFail()
                }

            }
        } catch (exception: Exception) {
            listener?.onFail()
        }
    }


    /**
     * Kept so that handlerHuaWeiAuth parses the result with the controller that built the request;
     * null until startHuaweiAuth runs.
     */
    var mSettingController: SettingController? = null
    /**
     * The host activity gets this request code back in onActivityResult. handlerHuaWeiAuth does
     * not check it, so the caller must match it before passing data on.
     */
    val REQUEST_AUTH = 1000
    fun startHuaweiAuth(activity: Activity) {
        // Only these two activity types launch the authorization screen; any other activity gets
        // onFail instead.
        if (activity is MainActivity || activity is HuaWeiPermissionSettingActivity) {

            mSettingController = HuaweiHiHealth.getSettingController(activity)
            val scopes = arrayOf("https://www.huawei.com/healthkit/step.read")
            activity.startActivityForResult(mSettingController?.requestAuthorizationIntent(scopes, true), REQUEST_AUTH)

        } else {
            listener?.onFail()
        }
    }

    /**
     * 处理华为授权结果
     * @param activity Activity
     * @param data Intent
     */
    fun handlerHuaWeiAuth(activity: Activity, data: Intent) {
        // If startHuaweiAuth never ran in this process, the controller is null and the result is
        // dropped with no callback.
        val result = mSettingController?.parseHealthKitAuthResultFromIntent(data) ?: return
        if (result.isSuccess) {
            getHuaWeiTodaySportsData(activity)
        } else {
            // Storing "1" makes later 50005 failures go straight to onFail instead of opening the
            // authorization screen again.
            setisShowedHuaweiAuthDialog(activity, "1")
            listener?.onFail()
        }
    }

    /**
     * 获取华为今日步数
     * @param activity Activity
     */
    private fun getHuaWeiTodaySportsData(activity: Activity) {
        try {
            val result = HuaweiHiHealth.getDataController(activity).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA)
            result.addOnSuccessListener {
                try {
                    // Empty samples give onData(0) and the loop then runs zero times. Failures
                    // here go straight to onFail and do not retry authorization.
                    if (it.samplePoints.isEmpty()) listener?.onData(0)
                    for (data in it.samplePoints) {
                        for (field in data.dataType.fields) {
                            if (field.name.equals("steps")) {
                                val todaySteps = data.getFieldValue(field).toString() + ""
                                reportSports(todaySteps.toLong())
                                listener?.onData(todaySteps.toLong())
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    listener?.onFail()
                }
                HuaweiHiHealth.disconnect()
            }.addOnFailureListener {
                listener?.onFail()
            }
        } catch (exception: Exception) {
            listener?.onFail()
        }
    }

    /**
     * Devices without a TYPE_STEP_COUNTER sensor get 0, and the toast appears only for
     * user-started reads. Sensor errors also give onData(0) rather than onFail.
     */
    private fun loadSystemSportsData(activity: Activity, isUserClick: Boolean) {
        //不支持计步器
        if (!isSupportCounter(activity)) {
            listener?.onData(0)
            if (isUserClick) ToastUtils.show("当前机型不支持显示运动步数")
            return
        }
        if (manager == null) {
            manager = NormalSportCountManager(activity)
        }
        manager!!.getData(object : NormalSportCountManager.CallBack {
            override fun onSuccess(todayStepCount: Long) {
                //本地计步
                listener?.onData(todayStepCount)
                // Here onData runs before reportSports, the reverse of the MIUI and Huawei paths.
                reportSports(todayStepCount)
            }

            override fun onError() {
                listener?.onData(0)
            }
        })
    }


    /**
     * Reports whether the step-read scope is among the granted consents. A success with a null map
     * calls both the shared listener's onFail and false. A failure calls the shared listener's
     * onData(0) and false.
     */
    fun checkHuaWeiStepReadScopes(activity: Activity, huaweiSportsCheckAuthListener: HuaweiSportsCheckAuthListener?) {
        val controller = HuaweiHiHealth.getConsentsController(activity)

        controller.get("zh-cn", "100209345")
                .addOnSuccessListener {
                    //Success.
                    if (it?.url2Desc != null) {

                        var isExistAuth = false

                        it.url2Desc?.keys?.let {
                            for (key in it) {
                                if (TextUtils.equals(key, "https://www.huawei.com/healthkit/step.read")) {
                                    isExistAuth = true
                                }
                            }
                            huaweiSportsCheckAuthListener?.onCheckHuaweiAuth(isExistAuth)

                        }


                    } else {
                        listener?.onFail()
                        huaweiSportsCheckAuthListener?.onCheckHuaweiAuth(false)
                    }


                }
                .addOnFailureListener {
                    //Failure.
                    listener?.onData(0)
                    huaweiSportsCheckAuthListener?.onCheckHuaweiAuth(false)
                }

    }


    /**
     * 取消华为健康授权
     * @param activity Activity
     * @param cancelListener HuaweiSportsCancelAuthListener
     */
    fun cancelAuthorization(activity: Activity, cancelListener: HuaweiSportsCancelAuthListener?) {
        val controller = HuaweiHiHealth.getConsentsController(activity)
        // Revokes the Huawei Health consents; a failed task reports onCancelFail.
        controller.cancelAuthorization(true).addOnSuccessListener {
            if (true) {
                cancelListener?.onCancelSuccess()
            } else {
                cancelListener?.onCancelFail()
            }

        }.addOnFailureListener { cancelListener?.onCancelFail() }

    }


    /**
     * 显示申请运动权限弹框
     *
     */
    fun showSportPermissionWornDialog(context: Context, childFragmentManager: FragmentManager) {
        // The navigation result is cast, so a route that resolves to another type throws
        // ClassCastException.
        val dialog = ARouter.getInstance().build("/mine/sport_permission_warn_dialogfragment").navigation(context as Context?) as SportPermissionWarnDialog
        dialog.show(childFragmentManager, "SPORT_PERMISSION_WORN")

    }

    /**
     * 上报运动步数
     * @param todayStep Long
     */
    private fun reportSports(todayStep: Long) {

        // Counts below 5000 are never reported: 4999 returns here and 5000 goes on.
        if (todayStep < 5000) {
            return
        }

        val userId = NewsApplication.getmUserID()

        //该用户本次已上报过
        if ("1".equals(mIsReporteds[userId])) {
            return
        }
        //未登录
        if (NewsApplication.getUser_info() == null) {
            return
        }


        // The user is marked before the request is sent, so a failed request is not retried while
        // the process lives.
        mIsReporteds.put(userId, "1")
        UserUtils.doAction(10008, NewsApplication.getUser_info().getSessionId()
                , "", IntegralAddCallback(10008))
    }


    /**
     * 检查系统是否支持计步器
     */
    private fun isSupportCounter(activity: Activity): Boolean {
        // Only a hardware step counter counts; a device with only a step detector is treated as
        // unsupported.
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        return countSensor != null
    }

    /**
     * 获取当天步数对象
     */
    private fun getTodayData(): MutableList<MyStepEntity>? {
        var list: MutableList<MyStepEntity>?
        try {
            // Matches rows whose StepDate equals today's "yyyy-MM-dd" string; any query error
            // gives null rather than an empty list.
            list = NewsApplication.getDaoSession().myStepEntityDao.queryBuilder().where(MyStepEntityDao.Properties.StepDate.eq(timeToStr(System.currentTimeMillis()))).list()
        } catch (e: Exception) {
            list = null
        }
        return list
    }

    private fun getAllSteps(activity: Activity, selection: String, selectionArgs: Array<String>?): LinkedList<Step> {
        val mList = LinkedList<Step>()
        val mResolver = activity.contentResolver
        // The cursor is forced non-null, so a null result throws here instead of returning an
        // empty list.
        val mCursor = mResolver.query(Steps.CONTENT_URI,
                Steps.projection, selection, selectionArgs, "_id asc")!!
        if (mCursor.moveToFirst()) {
            do {
                // Columns are read by position from Steps.projection as int, long, long, int, int,
                // so their order must match the Step constructor.
                val stepsEntity = Step(mCursor.getInt(0),
                        mCursor.getLong(1), mCursor.getLong(2),
                        mCursor.getInt(3), mCursor.getInt(4))
                mList.add(stepsEntity)
            } while (mCursor.moveToNext())
        }
        mCursor.close()
        return mList
    }

    /**
     * Formats now as a date, appends a midnight time, and parses it with the date-only pattern,
     * which ignores the trailing text; this gives local midnight in milliseconds. A parse failure
     * returns 0, which would make the MIUI selection match every row.
     */
    private fun getTodayBeginTime(): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = simpleDateFormat.format(Date())
        val todayBeginData = "$currentDate 00:00:00"
        return try {
            val date = simpleDateFormat.parse(todayBeginData)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun timeToStr(time: Long): String {
        // Gives the local date of a millisecond timestamp in the same format that getTodayData
        // uses as the StepDate key.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

}
