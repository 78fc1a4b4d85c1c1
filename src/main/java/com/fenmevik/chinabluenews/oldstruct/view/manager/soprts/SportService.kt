/*
 * Runs the same daily step bookkeeping as a started service whose listener stays registered until
 * the service is destroyed, so every reading updates today's row. onCreate gets the sensor
 * manager, onStartCommand registers the listener, and onDestroy unregisters it. When today's total
 * reaches 5000 steps, the service makes one UserUtils.doAction call for a logged-in user, guarded
 * by an in-memory flag.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder

import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.user.IntegralAddCallback
import com.fenmevik.userlibrary.UserUtils
import com.greendao.gen.MyStepEntityDao

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 计步后台服务
 */
class SportService: Service() {
    private var mSensorManager: SensorManager? = null
    private var mStepBean: MyStepEntity? = null
    private var mSensorEventListener:SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                try {
                    val values = event.values
                    val value = values[0]//记录开机到现在的步数
                    val data = getTodayData()
                    if(!data.isNullOrEmpty()){
                        //获取了数据
                        mStepBean = data[0]
                        val prestep = mStepBean!!.preShuntStepCount
                        // Example: a baseline of 800, a reading of 950 and a stored 4900 give
                        // 5050, which crosses the report threshold. A reading at or below the
                        // baseline only resets the baseline.
                        if (value > prestep) {
                            val shundFlo = mStepBean!!.todayStepCount + (value - prestep)
                            mStepBean!!.todayStepCount = shundFlo.toInt()
                        }
                        mStepBean!!.preShuntStepCount = value.toInt()
                        //更新每次启动的步数数据
                        NewsApplication.getDaoSession().update(mStepBean)
                        // The flag is set before the login check, so a reading past 5000 with no
                        // user logged in still uses up the single report for this instance. Only
                        // this line sets it, and it is never cleared here.
                        if(!mIsReported && mStepBean!!.todayStepCount >= 5000){
                            mIsReported = true
                            if(NewsApplication.getUser_info() != null){
                                UserUtils.doAction(10008,NewsApplication.getUser_info().sessionId,"",IntegralAddCallback(10008))

                            }

                        }
                    }else{
                        //第一次使用
                        mStepBean = MyStepEntity(null,"",value.toInt(),getTodayStr(),0)
                        // A new day's first reading only inserts the row, so counting starts from
                        // the next reading.
                        NewsApplication.getDaoSession().myStepEntityDao.insert(mStepBean)
                    }
                } catch (ignore:Exception) {
                }
            }
        }
    }
    /**
     * Held only in memory, so a recreated service starts at false and can report again on its next
     * reading.
     */
    private var mIsReported:Boolean = false

    override fun onBind(p0: Intent?): IBinder {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * 获取当天总数
     */
    fun getTodayData(): List<MyStepEntity>? {
        return NewsApplication.getDaoSession().myStepEntityDao.queryBuilder()
            .where(MyStepEntityDao.Properties.StepDate.eq(getTodayStr())).list()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startStepDetector()
        // START_STICKY asks the system to restart the service after it is killed, which calls
        // onStartCommand again and registers the listener anew.
        return START_STICKY
    }

    /**
     * 开启计步
     */
    private fun startStepDetector() {
        mSensorManager?.run {
            val detector = getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            registerListener(mSensorEventListener, detector, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun getTodayStr(): String {
        return  timeToStr(System.currentTimeMillis())
    }

    private fun timeToStr(time:Long):String{
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener stays registered with the system sensor manager until it is removed, so
        // this call stops deliveries when the service ends.
        mSensorManager?.unregisterListener(mSensorEventListener)
    }
}
