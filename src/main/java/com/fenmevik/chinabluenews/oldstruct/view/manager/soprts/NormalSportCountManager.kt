/*
 * Reads the hardware step counter once per request and turns its since-boot total into a daily
 * count, kept in a greenDAO row keyed by a yyyy-MM-dd date string. getData stores the callback and
 * registers the listener. The first reading unregisters it at once, looks up today's row, adds the
 * counter's growth since the stored baseline, saves the row and reports the total. Callers need to
 * call getData again for each fresh value.
 */
package com.fenmevik.chinabluenews.oldstruct.view.manager.soprts

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.fenmevik.chinabluenews.base.NewsApplication
import com.greendao.gen.MyStepEntityDao

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 运动计步
 */
class NormalSportCountManager(context: Context) {
    private var mSensorEventListener:SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                try {
                    // Unregistering first means each getData call handles a single reading, even
                    // if a later step throws.
                    release()
                    val values = event.values
                    val value = values[0]//记录开机到现在的步数
                    val data = getTodayData()
                    if(!data.isNullOrEmpty()){
                        //获取了数据
                        mStepBean = data[0]
                        val prestep = mStepBean!!.preShuntStepCount
                        // Example: a baseline of 1200, a reading of 1500 and a stored 300 give 300
                        // + 300 = 600. A reading not above the baseline, as after the counter
                        // restarts at boot, adds nothing but still becomes the new baseline below.
                        if (value > prestep) {
                            val shundFlo = mStepBean!!.todayStepCount + (value - prestep)
                            mStepBean!!.todayStepCount = shundFlo.toInt()
                        }
                        mStepBean!!.preShuntStepCount = value.toInt()
                        //更新每次启动的步数数据
                        NewsApplication.getDaoSession().update(mStepBean)

                        listener?.onSuccess(mStepBean!!.todayStepCount.toLong())
                    }else{
                        //第一次使用
                        mStepBean = MyStepEntity(null,"",value.toInt(),getTodayStr(),0)
                        // The first reading of a day only inserts the row, so the callback gets
                        // neither onSuccess nor onError.
                        NewsApplication.getDaoSession().myStepEntityDao.insert(mStepBean)
                    }
                } catch (e:Exception) {
                    // Any failure in the lookup, the arithmetic or the save reaches the callback
                    // as onError.
                    listener?.onError()
                }
            }
        }
    }

    private var mSensorManager: SensorManager?
    private var mStepBean: MyStepEntity? = null
    private var listener: CallBack? = null

    init {
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }


    /**
     * 获取数据
     */
    fun getData(callback:CallBack){
        listener = callback
        startStepDetector()
    }

    /**
     * 开启计步
     */
    private fun startStepDetector() {
        release()
        mSensorManager?.run {
            val detector = getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            registerListener(mSensorEventListener, detector, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 获取当天总数
     */
    private fun getTodayData(): List<MyStepEntity>? {
        return NewsApplication.getDaoSession().myStepEntityDao.queryBuilder()
            .where(MyStepEntityDao.Properties.StepDate.eq(getTodayStr())).list()
    }

    private fun getTodayStr(): String {
        return  timeToStr(System.currentTimeMillis())
    }

    private fun timeToStr(time:Long):String{
        // The pattern is formatted in the device's default time zone, so the day rolls over at
        // local midnight.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    private fun release() {
        mSensorManager?.unregisterListener(mSensorEventListener)
    }


    interface CallBack{
        fun onSuccess(todayStepCount:Long)
        fun onError()
    }
}
