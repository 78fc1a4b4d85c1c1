/*
 * Loads a channel's program schedule and play URLs off the main thread and reports both to a
 * ProgramAndUrlContract.View. getProgramAndUrlData makes blocking CztvHttpRequest calls on an io
 * thread and fills a ProgramListAndUrlBean. It emits the bean to the main thread, where
 * parsePlayUrl turns the play-URL JSON into M3u8Bean entries before one setProgramAndUrlSuccess
 * call. Each failure path emits an empty bean, whose null blueCoreChannelId makes the subscriber
 * send all nulls. handlerData converts the raw schedule into list items whose live flag drives the
 * today-or-yesterday choice.
 */
package com.fenmevik.chinabluenews.looktv.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.looktv.Entity.ProgramListAndUrlBean
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem
import com.fenmevik.chinabluenews.looktv.contract.ProgramAndUrlContract
import com.fenmevik.chinabluenews.oldstruct.model.NewProgramList
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean
import com.fenmevik.chinabluenews.utils.ProgramDateUtils
import com.xinlan.utilstools.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProgramAndUrlPresenter(var mView: ProgramAndUrlContract.View) : ProgramAndUrlContract.Presenter {


    /**
     * The view is called at most once per call, after the single emitted bean reaches the main
     * thread.
     */
    override fun getProgramAndUrlData(bean: TvRadioChannelBean.DataBean.TvRadioChannelListBean?) {
        val observable = Observable.create<ProgramListAndUrlBean?> { emitter ->
            val programAndUrlBean = ProgramListAndUrlBean()
            programAndUrlBean.blueCoreChannelId = bean?.blueCoreChannelId
            programAndUrlBean.formerPath = bean?.formerPath
            programAndUrlBean.currentPath = bean?.currentPath
            // todayDate1 is the value from DateUtils' yesterday method. It is used only when the
            // first list has no live entry.
            val todayDate = DateUtils.getTodayDateYyyyMMdd()
            val todayDate1 = DateUtils.getYesterDateYyyyMMdd()
            var data = CztvHttpRequest.getNewProgramListForMain(bean?.blueCoreChannelId,todayDate,false)
            // If the first request returns null, the same date is requested again with the flag
            // set to true. The load fails only if both requests return null.
            if(data == null) data = CztvHttpRequest.getNewProgramListForMain(bean?.blueCoreChannelId,todayDate,true)
            if(data == null){
                emitter.onNext(ProgramListAndUrlBean())
                return@create
            }

            programAndUrlBean.ref = data.ref
            // A null result here, from empty or unparsable data, leaves isToday false. The code
            // then goes on to the yesterday request.
            var mList = handlerData(data)
            var isToday = false
            if (mList != null) {
                for (mBean in mList) {
                    if (TextUtils.equals("直播",mBean.liveFlag)) {
                        isToday = true
                    }
                }
            }
            // No live program was found in the first list, so yesterday's list is fetched and its
            // live entry is stored as yesterdayLiveProgramItem. The load fails if that list has no
            // live entry either. todayProgramVo still holds the first list.
            if (!isToday) {
                var data = CztvHttpRequest.getNewProgramListForMain(bean?.blueCoreChannelId,todayDate1,false)
                if(data == null) {
                    emitter.onNext(ProgramListAndUrlBean())
                    return@create
                }
                programAndUrlBean.ref = data.ref
                val mLiveList = handlerData(data)
                var isTodayContanisLive = false
                if (mLiveList != null) {
                    // If several entries carry the live flag, the last one wins as
                    // yesterdayLiveProgramItem.
                    for (mBean in mLiveList) {
                        if (TextUtils.equals("直播", mBean.liveFlag)) {
                            isTodayContanisLive = true
                            programAndUrlBean.yesterdayLiveProgramItem = mBean
                        }
                    }
                }
                if (!isTodayContanisLive) {
                    emitter.onNext(ProgramListAndUrlBean())
                    return@create
                }
            }
            // The play-URL lookup uses dispatchUrl2. A null or empty response fails the whole
            // load, even when a live program was found.
            val playUrlData = CztvHttpRequest.getPlayUrlDataForMain(bean?.dispatchUrl2)
            if (playUrlData.isNullOrEmpty()) {
                emitter.onNext(ProgramListAndUrlBean())
                return@create
            }
            // todayProgramVo is set only on this success path. It may be null if handlerData
            // returned null and the yesterday list supplied the live entry.
            programAndUrlBean.todayProgramVo = mList
            programAndUrlBean.playUrlResult = playUrlData
            emitter.onNext(programAndUrlBean)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // This runs on the main thread, so parsePlayUrl's JSON parsing also happens there.
        observable.subscribe{programAndUrlBean ->
            if(programAndUrlBean!=null && !programAndUrlBean.blueCoreChannelId.isNullOrEmpty()){
                // If parsePlayUrl returns null, the view still gets the program lists, with null
                // streams.
                val streams = parsePlayUrl(programAndUrlBean.playUrlResult, programAndUrlBean.formerPath, programAndUrlBean.currentPath)
                mView.setProgramAndUrlSuccess(programAndUrlBean.todayProgramVo,programAndUrlBean.yesterdayLiveProgramItem,streams,programAndUrlBean.blueCoreChannelId,programAndUrlBean.ref)
            }else{
                mView.setProgramAndUrlSuccess(null,null,null,null,null)
            }

        }

    }

    /**
     * Converts only the first entry of content.list into view items. It returns null for null
     * data, an empty list or any exception. Because of that, one bad item drops the whole list
     * rather than just that item.
     */
    private fun handlerData(data: NewProgramList?): List<TVLiveChannelListItem.LivePragramListBean>? {
        try{
            val xBeans = data?.content?.list ?: return null
            if(xBeans.isEmpty()){
                return null
            }
            val xBean = xBeans[0]
            val mList = xBean.list
            val arrayList: MutableList<TVLiveChannelListItem.LivePragramListBean> =
                ArrayList()
            for (mPgmListBean in mList) {
                val bean = TVLiveChannelListItem.LivePragramListBean()
                bean.name = mPgmListBean.program_title
                bean.startTime = ProgramDateUtils.formatToDateString(mPgmListBean.play_time)
                // play_time and duration must be numeric strings. For example, play_time "1000"
                // with duration "60" gives et 1060. That value is then formatted as the end time
                // and passed to compareDate.
                val st = mPgmListBean.play_time.toLong()
                val et = (st + mPgmListBean.duration.toLong())
                bean.endTime = ProgramDateUtils.formatToDateString(et.toString())
                bean.contId = mPgmListBean.program_id
                val flag = ProgramDateUtils.compareDate(
                    mPgmListBean.play_time,
                    et.toString()
                )
                bean.liveFlag = flag
                bean.liveTime = mPgmListBean.play_time
                bean.noLive = mPgmListBean.program_status
                bean.noReplay = mPgmListBean.program_replay
                bean.programAllow = mPgmListBean.program_allow
                // Entries whose flag equals the live value start selected ("1"). All others start
                // unselected ("0").
                if ("直播" == flag) {
                    bean.isSelected = "1"
                } else {
                    bean.isSelected = "0"
                }
                arrayList.add(bean)
            }
            return arrayList
        }catch (e:Exception){
            return null
        }

    }

    /**
     * 传入播放url的json
     */
    private fun parsePlayUrl(result: String?, mOldPath: String?, mNewPath: String?): ArrayList<M3u8Bean>? {
        try{
            val mUrlItemlist: ArrayList<M3u8Bean> = ArrayList<M3u8Bean>()
            val jsonObject: JSONObject = JSON.parseObject(result)
            val mApiPlayurl: JSONObject = jsonObject.getJSONObject("playurl")
            val d = mApiPlayurl.getJSONArray("dispatch")
            val d0: JSONObject = d.get(0) as JSONObject
            val url = d0.getJSONArray("url") ?: return null
            val weight = d0.getJSONObject("weight")
            val weightKeys: Iterator<*> =  weight.keys.iterator()
            // The map goes from weight value back to key. When two keys share a weight, the later
            // key replaces the earlier one in the map, but the list keeps both values.
            val map: HashMap<Int, String> = HashMap<Int, String>(weight.keys.size)
            val weightApiRateSort: MutableList<Int> = ArrayList<Int>(weight.keys.size)
            while (weightKeys.hasNext()) {
                val key = weightKeys.next() as String
                val rate = weight.getIntValue(key)
                map[rate] = key
                weightApiRateSort.add(rate)
            }
            if (weightApiRateSort.size > 1) {
                weightApiRateSort.sortBy { it }
            }
            // Sorting ascending and then reversing yields descending weights. For example, weights
            // {"a":10,"b":30} give [30,10], so url[0] is read under key "b" and url[1] under key
            // "a".
            weightApiRateSort.reverse()
            val urlcount = url.size
            if (urlcount == 0) {
                return null
            }
            for (i in 0 until urlcount) {
                val bitrates = url.getJSONObject(i)
                // url entry i pairs with the i-th highest weight. If url has more entries than
                // weight keys, the index throws and the method returns null.
                val paths = bitrates.getJSONArray(map[weightApiRateSort[i]])
                val pathcount = paths.size
                val m3u8Bean: M3u8Bean = M3u8Bean()
                var hasPath = false
                // One map is shared by all path objects of this url entry. Quality values
                // accumulate, and a later path object overwrites the same key.
                val streams: HashMap<String?, String?> =
                    HashMap<String?, String?>(4)
                for (j in 0 until pathcount) {
                    // Reset for each path object; only the four quality keys are copied into streams.
                    hasPath = false
                    val values = paths.getJSONObject(j)
                    val valuesKeys = values.keys.iterator()
                    while (valuesKeys.hasNext()) {
                        val key = valuesKeys.next() as String
                        var value: String? = values.getString(key)
                        // Every occurrence of mOldPath in each value is replaced by mNewPath, but
                        // only when both paths are non-null.
                        if(mOldPath!=null && mNewPath!=null) value = value?.replace(mOldPath, mNewPath);
                        if ("标清"==key) {
                            m3u8Bean.标清 = value
                            hasPath = true
                        } else if ("高清"==key) {
                            m3u8Bean.高清 = value
                            hasPath = true
                        } else if ("超清"==key) {
                            m3u8Bean.超清 = value
                            hasPath = true
                        } else if ("蓝光"==key) {
                            m3u8Bean.蓝光 = value
                            hasPath = true
                        }
                        if ("标清"==key || "高清"==key || "超清"==key || "蓝光"==key)  streams[key]= value
                        if ("defaultrate"==key) {
                            m3u8Bean.setDefaultrate(value)
                        }
                    }
                    // The shared map is assigned once any path object contains a quality key.
                    // Values added by later objects therefore still appear in it.
                    if (hasPath) m3u8Bean.streams= streams
                }
                // A bean is added for every url entry, even when no quality key or defaultrate was
                // found.
                mUrlItemlist.add(m3u8Bean)
            }
            return mUrlItemlist
        }catch (e:Exception){
            return null
        }
    }

    /**
     * Holds one url entry's stream addresses by quality name, plus a map of the same values keyed
     * by quality.
     */
    class M3u8Bean {
        var 蓝光: String? = null
        var 超清: String? = null
        var 高清: String? = null
        var 标清: String? = null
        var type: String? = null
        private var defaultrate: String? = null
        var streams: java.util.HashMap<String?, String?>? = null
        var isp2p = 0
        var drm = 0
        fun setDefaultrate(defaultrate: String?) {
            this.defaultrate = defaultrate
        }

        /**
         * A null or empty defaultrate falls back to the "标清" quality key, so callers always get a
         * non-empty key name.
         */
        fun getDefaultrate(): String? {
            return if(TextUtils.isEmpty(defaultrate)) "标清" else defaultrate
        }

        constructor() {}

        var channel_name: String? = null
    }
}
