/*
 * Handles the server's reply to a request that awards points for a user action, identified by an
 * action code. The reply first goes to an optional listener and is reported under
 * "integral-<code>". On a "200" code, a toast names the action and the points gained. Then, unless
 * checking is turned off, the code fetches today's points rules and requests the bonus for all
 * daily tasks (32) or for daily plus advanced tasks (10082) itself. The bonus requests use fresh
 * callbacks with checking off. A static per-day counter kept as "date&count" in the app's data
 * store is also provided.
 */
package com.fenmevik.chinabluenews.user;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.model.IntegralNumBean;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.StringUtil;
import com.galrimex.data.BaseReportData;
import com.galrimex.data.DataReport;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

import top.onecity.lxh.baselibrary.utils.GsonUtil;

/**
 * 积分增加回调
 */
public class IntegralAddCallback extends StringCallback {
    /**
     * Public and non-final, so other code can read or change it at runtime.
     */
    public static int DAILY_TIMES = 16;

    /**
     * Defaults to true; when false, a successful award does not start checkDoneTask. Bonus awards
     * are built with false so they do not start a second check.
     */
    private boolean mNeedCheck = true;

    /**
     * Action code this callback was made for; it picks the toast text and tags the report.
     */
    private int mType;
    /**
     * Optional listener. It must be set before the response arrives to be notified. When it is
     * null, the response is only reported and toasted.
     */
    public void setCallback(OnIntegralSuccessCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    private OnIntegralSuccessCallback mCallBack;

    public IntegralAddCallback(int type){
        this.mType = type;
    }

    /**
     * Use with mNeedCheck false for awards that must not trigger the completion check.
     */
    public IntegralAddCallback(int type,boolean mNeedCheck){
        this.mType = type;
        this.mNeedCheck = mNeedCheck;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // The error path notifies the listener and reports the body, but shows no toast and runs
        // no task check.
        if(null != mCallBack){
            mCallBack.onError();
        }
        reportData(response.body(), String.valueOf(mType));
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // The listener gets the raw response whatever its code, outside the try. An exception
        // thrown by the listener escapes and skips reporting and the toast.
        if(null != mCallBack){
            mCallBack.onSuccess(response);
        }
        try {
            // Every successful HTTP reply is reported, including ones whose code is not "200".
            reportData(response.body(), String.valueOf(mType));
            // Only a "200" code counts as points actually added; other codes end here after
            // reporting.
            if(CommonResponse.getResponseCode(response,"").equals("200")){
                //成功增加积分，才要检查 日常任务 是否做完
                IntegralNumBean bean = GsonUtil.gson().fromJson(response.body(), IntegralNumBean.class);
                String msg = "";
                // Codes not listed leave msg empty, so no toast is shown, but the task check below
                // still runs.
                switch (mType){
                    case 1:
                        msg = "登录,积分+"+bean.getData();
                        break;
                    case 2:
                        msg = "阅读文章,积分+"+bean.getData();
                        break;
                    case 4:
                        msg = "发表评论,积分+"+bean.getData();
                        break;
                    case 5:
                        msg = "分享,积分+"+bean.getData();
                        break;
                    case 31:
                        msg = "绑定手机号,积分+"+bean.getData();
                        break;
                    case 32:
                        msg = "完成今日所有日常任务,积分+"+bean.getData();
                        break;
                    case 34:
                        msg = "订阅栏目,积分+"+bean.getData();
                        break;
                    case 10008:
                        msg = "运动累计5000步,积分+"+bean.getData();
                        break;
                    case 10009:
                        msg = "每日签到，积分+"+bean.getData();
                        break;
                    case 10010:
                        msg = "连续签到7天，积分+"+bean.getData();
                        break;
                    case 10050:
                        msg = "点赞，积分+"+bean.getData();
                        break;
                    case 10073:
                        msg = "实名认证，积分+"+bean.getData();
                        break;
                    case 10082:
                        msg = "完成今日所有日常任务及进阶任务,积分+"+bean.getData();
                        break;

                }
                if(StringUtil.isNotEmpty(msg))
                    CustomViewToastUtils.showIntegralWarn(msg);

                // Any parse failure before this point lands in the empty catch, so both the toast
                // and the check are skipped.
                if(mNeedCheck)
                    checkDoneTask();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上报数据
     * @param body
     */
    public static void reportData(String body,String type) {
        // Builds a report from the device ids and user id, with the raw body as its description,
        // and sends it as event "integral-" + type. For example, type 5 gives "integral-5". The
        // reply is ignored and exceptions are swallowed, so reporting never affects the award
        // flow.
        try {
           BaseReportData data = new BaseReportData(NewsApplication.getUUID(), NewsApplication.getUMID());
           data.setUserId(NewsApplication.getmUserID());
           data.setDesc(body);
            DataReport.Companion.reportSuperLookData(data, "integral-"+type, RefreshTokenInterceptor.getSafeHeader("superlook.html"), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Does nothing without a logged-in user. Otherwise it asks for today's points rules using the
     * session id.
     */
    public void checkDoneTask(){
        if(null != NewsApplication.getUser_info()){
            UserUtils.queryMyPointsRuleToday(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    try {
                        if(null != response && null != response.body() ){
                            IntegralBean bean = JSON.parseObject(response.body(), IntegralBean.class);
                            List<IntegralBean.DataBean> data = bean.getData();
                            // The code is compared as the string "200"; any other code skips the
                            // check silently.
                            if("200".equals(bean.getCode())){
                                // 日常任务
                                HashMap<Integer,Boolean> taskMap = new HashMap<>(7);
                                // 进阶任务
                                HashMap<Integer,Boolean> progressTask = new HashMap<>(7);
                                // Every daily task starts as not done. A task the server does not
                                // list stays false, which blocks the daily bonus.
                                taskMap.put(1, false);
                                taskMap.put(2, false);
                                taskMap.put(5, false);
                                taskMap.put(4, false);
                                taskMap.put(10050, false);

                                // Advanced tasks are tracked the same way, in a separate map.
                                progressTask.put(10078, false);
                                progressTask.put(10079, false);
                                progressTask.put(10080, false);
                                progressTask.put(10027, false);
                                progressTask.put(10413, false);
                                boolean doneAll = false;
                                boolean doneProgressAll = false;
                                // A rule counts as done when its points equal its max points,
                                // meaning today's cap is reached. A non-numeric action makes
                                // parseInt throw, which ends the whole check in the catch.
                                for(int i=0; i < data.size(); i++){
                                    IntegralBean.DataBean dataBean = data.get(i);

                                    switch(Integer.parseInt(dataBean.getAction())) {
                                        case 1:
                                            // Login counts as done just by being listed while a
                                            // user is logged in, without comparing points.
                                            if(null != NewsApplication.getUser_info())
                                                taskMap.put(1, true);
                                            break;
                                        case 2:
                                        case 4:
                                        case 5:
                                        case 10050:
                                            if(dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                                taskMap.put(Integer.valueOf(dataBean.getAction()), true);
                                            }
                                            break;
                                        case 10078:
                                        case 10079:
                                        case 10080:
                                        case 10027:
                                        case 10413:
                                            if(dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                                progressTask.put(Integer.valueOf(dataBean.getAction()), true);
                                            }
                                            break;
                                    }
                                    // Rows 32 and 10082 show whether each bonus is already capped
                                    // today, so it is not requested again.
                                    if(Integer.parseInt(dataBean.getAction()) == 32 &&
                                            dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                        doneAll = true;
                                    }
                                    if(Integer.parseInt(dataBean.getAction()) == 10082 &&
                                            dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                        doneProgressAll = true;
                                    }

                                }
                                // Stays true only if no daily task is still false. Example: if the
                                // 10050 row shows 2 points of a max of 5, it stays false and no
                                // bonus is sent.
                                boolean taskAllDone = true;
                                for(Integer type : taskMap.keySet()){
                                    Boolean done = taskMap.get(type);
                                    if(Boolean.FALSE.equals(done)){
                                        taskAllDone = false;
                                        break;
                                    }
                                }
                                // Requests the daily bonus with checking off, so the bonus reply
                                // does not repeat this query.
                                if(taskAllDone && !doneAll) {
                                    // 完成日常任务
                                    UserUtils.doAction(32, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(32, false));
                                }


                                boolean progressAllDone = true;
                                for(Integer type : progressTask.keySet()){
                                    Boolean done = progressTask.get(type);
                                    if(Boolean.FALSE.equals(done)){
                                        progressAllDone = false;
                                        break;
                                    }
                                }
                                // Needs both daily and advanced tasks done. It is tested
                                // separately from the daily bonus, so one pass can send both bonus
                                // requests.
                                if(progressAllDone && taskAllDone && !doneProgressAll) {
                                    // 完成进阶任务
                                    UserUtils.doAction(10082, NewsApplication.getUser_info().getSessionId(), "", new IntegralAddCallback(10082, false));
                                }
                            }

                        }
                    } catch (Exception e) {
                    }
                }

            });
        }
    }



    /**
     * Returns how many times this has been called today, counting the current call, and saves the
     * new count.
     */
    public static int countTimes() {
        // Stored as "<date>&<count>", using DateUtils' current-day string as the date.
        String integralTimes = NewsApplication.getDataSave().getObject("integral_times", String.class);
        String curDate = DateUtils.getCurrentDayStr();
        int times = 0;

        if (integralTimes != null && integralTimes.split("&").length > 0) {
            String savedDate = integralTimes.split("&")[0];
            if (!curDate.equals(savedDate)) {
                // On a new day the stored value is cleared and times stays 0, so the first call of
                // a day returns 1. Example: stored "<yesterday>&5" gives 1 and saves "<today>&1".
                NewsApplication.getDataSave().setObject("integral_times", null);
            } else {
                // Same day: stored "<today>&3" gives times 3, so the method returns 4 and saves
                // "<today>&4".
                times = Integer.valueOf(integralTimes.split("&")[1]);
            }
        }
        times++;
        integralTimes = curDate + "&" + times;
        NewsApplication.getDataSave().setObject("integral_times", integralTimes);
        return times;
    }

    /**
     * onError has a default no-op, so a listener only has to implement onSuccess.
     */
    public interface OnIntegralSuccessCallback{
        void onSuccess(com.lzy.okgo.model.Response<String> response);
        default void onError(){}
    }
}
