/*
 * Keeps one quiz session's answers in static state shared across the process, saves them to local
 * storage and submits the result to the server. getInstance creates the shared answer list and the
 * store entity that holds it; callers fill them, call save, and later call one of the two submit
 * methods. Each submit method tallies score, right and wrong counts and total time, builds a JSON
 * "extra" payload and a parameter map signed by getSignString, then posts it. A submit also starts
 * a points upload on an IO thread when points are enabled, and clears the saved record once the
 * server replies.
 */
package com.fenmevik.chinabluenews.answers.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.appscrit.JAppData;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.IntegralNumBean;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.userlibrary.UserUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.xinlan.utilstools.MD5Utls;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

import top.onecity.lxh.baselibrary.utils.GsonUtil;

public class AnswersDataManager {
    private static AnswersDataManager answersDataManager;
    private String mStartTime;
    /**
     * Created by the first getInstance call and placed inside storeEntity, so getList and
     * getData().getQuestionsBeans() give the same list object.
     */
    private static List<AnswersEntity.DataBean.QuestionsBean> userAnswersList; //用户选项
    private static AnswersStoreEntity storeEntity;

    /**
     * Starts false, so sendIntegration does nothing until setNeedPoints(true) is called.
     */
    private boolean mNeedPoints = false;
    public void setNeedPoints(boolean needPoints) {
        this.mNeedPoints = needPoints;
    }

    /**
     * The first call takes the holder's instance and then builds the static list and store entity;
     * later calls return the same object without building them again.
     */
    public static AnswersDataManager getInstance() {
        if(answersDataManager == null){
            answersDataManager = Instance.answersDataManager;
            userAnswersList = new ArrayList<>();
            storeEntity = new AnswersStoreEntity();
            storeEntity.setQuestionsBeans(userAnswersList);
        }
        return answersDataManager;
    }

    public List<AnswersEntity.DataBean.QuestionsBean> getList(){
        return userAnswersList;
    }

    public AnswersStoreEntity getData(){
        return storeEntity;
    }

    /**
     * Writes the in-memory storeEntity, and the answer list inside it, under the key
     * "AnswersStoreConfig"; the getStore methods and clearStoreData use the same key.
     */
    public void save(){
        NewsApplication.getDataSave().setObject("AnswersStoreConfig", storeEntity);
    }

    /**
     * Returns the in-memory entity only when the read throws; if the read returns null, that null
     * is passed back, and requestAnswerSubmit then returns early.
     */
    public AnswersStoreEntity getStoreData(){
        try {
            return NewsApplication.getDataSave().getObject("AnswersStoreConfig",AnswersStoreEntity.class);
        }catch (Exception e){
            return storeEntity;
        }
    }

    /**
     * Unlike getStoreData, this also falls back to the in-memory list when the stored entity is
     * null.
     */
    public List<AnswersEntity.DataBean.QuestionsBean> getStoreList(){
        try {
            AnswersStoreEntity storeEntity = NewsApplication.getDataSave().getObject("AnswersStoreConfig",AnswersStoreEntity.class);
            if(storeEntity == null)return userAnswersList;
            return storeEntity.getQuestionsBeans();
        }catch (Exception e){
            return userAnswersList;
        }
    }

    public void clearStoreData(){
        NewsApplication.getDataSave().setObject("AnswersStoreConfig", null);
    }

    /**
     * 第一步 加分、第二步IntegralAddCallback 中的 checkDoneTask
     */
    public void sendIntegration(int figure){
        //积分开关关闭或答对数为0时不上传积分
        if(!mNeedPoints || figure == 0 || NewsApplication.getUser_info() == null)return;
        // Only reached when points are on, figure is non-zero and a user is logged in; the submit
        // methods pass in the count of right answers, not the score.
        String sessionid = NewsApplication.getUser_info().getSessionId();

        // Starts at zero and is left unchanged unless the reply code is "200", so a missing
        // session or a failed reply sends 0 and the observer does nothing.
        final AtomicInteger resultIntegral = new AtomicInteger();

        Observable.create((ObservableEmitter<AtomicInteger> emitter) -> {
            try {
                if (!TextUtils.isEmpty(sessionid)) {
                    // Blocking call made on the IO scheduler set below, with action 10027, the
                    // session id and the figure.
                    Response response = UserUtils.doActionBySync(10027,sessionid,"",figure);
                    String msg = response.body().string();
                    if (response != null && !TextUtils.isEmpty(msg)) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(msg);
                        String code = jsonObject.getString("code");
                        // Some replies carry the result in "status" rather than "code", so
                        // "status" is read when "code" is empty.
                        if(TextUtils.isEmpty(code)){
                            code = jsonObject.getString("status");
                        }
                        if("200".equals(code)){
                            IntegralNumBean bean = GsonUtil.gson().fromJson(msg, IntegralNumBean.class);
                            resultIntegral.addAndGet(bean.getData());
                        }
                    }
                }
                emitter.onNext(resultIntegral);
            }catch (Exception e){
                // Any exception becomes a zero count, so the observer shows nothing.
                emitter.onNext(new AtomicInteger());
            }
        }).subscribeOn(Schedulers.io())//上游事件，执行时机
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AtomicInteger>() {
                    @Override
                    public void onNext(AtomicInteger integer) {
                        // Runs on the main thread; only a positive number of awarded points shows
                        // the toast and then runs the task check through IntegralAddCallback with
                        // 10082.
                        if(integer.get() > 0) {
                            CustomViewToastUtils.showIntegralWarn("完成答题，请前往积分中心查看");
                            new IntegralAddCallback(10082).checkDoneTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * 答题提交（获取补充参数，并提交）老模式
     */
    public void requestAnswerSubmit(boolean isWin, String type, final OnRequestListenner listenner){
        // Old mode: answers are read back from saved storage, and each question's UserSelectBean
        // supplies its single chosen position and a boolean right flag.
        HashMap<String, Object> paramsMap = new HashMap<>();
        AnswersStoreEntity storeEntity = getStoreData();
        List<AnswersEntity.DataBean.QuestionsBean> _userAnswersList = getStoreList();
        if(storeEntity == null || _userAnswersList == null)return;
         int score = 0;
         int rightNum = 0;
         int wrongNum = 0;
        double costTime = 0;
        AnswersExtraEntity answerExtra = new AnswersExtraEntity();
        List<AnswersExtraEntity.ResultBean> resultBeans = new ArrayList<>();
        answerExtra.setAnswer_id(storeEntity.getAnswer_id());
        answerExtra.setIs_quit(type);
        answerExtra.setStartTime(mStartTime);
        // Example: three questions worth 10 points each, the first answered right, the second
        // answered wrong, the third with no selection bean, give score 10, rightNum 1, wrongNum 1
        // and three result entries. A question with a bean but no user action adds its time but
        // counts as neither right nor wrong.
        for (AnswersEntity.DataBean.QuestionsBean questionsBean : _userAnswersList){
            AnswersEntity.DataBean.QuestionsBean.UserSelectBean userSelectBean = questionsBean.getUserSelectBean();
            if(userSelectBean != null){
                costTime += userSelectBean.getUseredTime();
                if(userSelectBean.isExistUserOpera()){
                    if(userSelectBean.getIsRightUser()){
                        score += questionsBean.getFigure();
                        rightNum ++;
                    }else {
                        wrongNum ++;
                    }
                }
            }
            AnswersExtraEntity.ResultBean resultBean = new AnswersExtraEntity.ResultBean();
            // Without a selection the option is sent as an empty string, the time as "0" and the
            // value as "0".
            resultBean.setOptions(userSelectBean != null ? questionsBean.getOptionByPosition(userSelectBean.getOptionPosition()) :"");
            resultBean.setQuestion_id(questionsBean.getId());
            resultBean.setTime(userSelectBean != null ? (""+userSelectBean.getUseredTime()) :"0");
            resultBean.setValue(userSelectBean != null && userSelectBean.getIsRightUser() ?"1":"0");
            resultBeans.add(resultBean);
        }
        answerExtra.setResult(resultBeans);
        // Starts the points upload before the submit request; the two run independently.
        sendIntegration(rightNum);
        Gson gson = new Gson();

        try {
            String params = gson.toJson(answerExtra);
            URLEncoder.encode(params,"UTF-8");
            paramsMap.put("extra",params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // These three come from the stored entity, while source below comes from the in-memory
        // entity through getData.
        paramsMap.put("activityId",storeEntity.getActivityId());
        paramsMap.put("qaActlistId",storeEntity.getQaActlistId());
        paramsMap.put("pkAnswerId",storeEntity.getAnswer_id());
        paramsMap.put("score",score);
        paramsMap.put("rightNum",rightNum);
        paramsMap.put("wrongNum",wrongNum);
        // Rounds the summed seconds to three decimals with half-even, so a sum of 2.71828 is sent
        // as "2.718".
        costTime = new BigDecimal(costTime).setScale(3, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        paramsMap.put("costTime",""+costTime);

        String source = getData().getSource();
        // A non-empty source replaces pkAnswerId with "0", overwriting the stored answer id put
        // above.
        if(!TextUtils.isEmpty(source)){
            paramsMap.put("source",""+source);
            paramsMap.put("pkAnswerId","0");
        }
        paramsMap.put("isWin",isWin ?"1":"0");
        paramsMap.put("answerNum","1");

        if(NewsApplication.getUser_info() != null){
            paramsMap.put("avatar", NewsApplication.getUser_info().getAvatar());
            paramsMap.put("userId",NewsApplication.getmUserID());
            paramsMap.put("mobile",NewsApplication.getUser_info().getMobile());
            paramsMap.put("nickname",NewsApplication.getUser_info().getNickName());
        }
        // The signature covers every non-empty entry in paramsMap, so all parameters must be added
        // before this line.
        CztvHttpRequest.answerSubmit(paramsMap, getSignString(paramsMap), new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> res) {
                try {
                    // If the body fails to parse, the exception is swallowed before clearStoreData
                    // runs, so the saved record stays.
                    JSONObject object = JSONObject.parseObject(res.body());
                    clearStoreData();
                    // The listener hears only of replies whose status is not "0", and it gets the
                    // server's msg text.
                    if(!TextUtils.equals("0",object.getString("status"))){
                        if(listenner != null){
                            listenner.onRequest(object.getString("msg"));
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A failed request also clears the saved answers, then tells the listener with a
                // fixed message.
                clearStoreData();
                if(listenner != null) listenner.onRequest("发起失败或对手已离开，即将退出答题");
            }
        });
    }

    /**
     * 答题提交（获取补充参数，并提交）新模式
     */
    public void requestAnswerSubmit2(boolean isWin, String type, final OnRequestListenner listenner){
        // New mode: answers come from the in-memory list, not from storage, and each question's
        // UserNewSelectBean gives a map of selections and a string right flag.
        HashMap<String, Object> paramsMap = new HashMap<>();
        AnswersStoreEntity storeEntity = getStoreData();
        List<AnswersEntity.DataBean.QuestionsBean> _userAnswersList = getList();
        if(storeEntity == null || _userAnswersList == null)return;
        int score = 0;
        int rightNum = 0;
        int wrongNum = 0;
        double costTime = 0;
        AnswersExtraEntity answerExtra = new AnswersExtraEntity();
        List<AnswersExtraEntity.ResultBean> resultBeans = new ArrayList<>();
        answerExtra.setAnswer_id(storeEntity.getAnswer_id());
        answerExtra.setIs_quit(type);
        answerExtra.setStartTime(mStartTime);
        for (AnswersEntity.DataBean.QuestionsBean questionsBean : _userAnswersList){
            AnswersEntity.DataBean.QuestionsBean.UserNewSelectBean userSelectBean = questionsBean.getUserNewSelectBean();
            if(userSelectBean != null){
                costTime += userSelectBean.getUseredTime();
                if(userSelectBean.isExistUserOpera()){
                    // The right flag is a string here, so only exactly "1" counts as right.
                    if(TextUtils.equals("1",userSelectBean.getIsRightUser())){
                        score += questionsBean.getFigure();
                        rightNum ++;
                    }else {
                        wrongNum ++;
                    }
                }
            }
            AnswersExtraEntity.ResultBean resultBean = new AnswersExtraEntity.ResultBean();
            // Builds a comma-separated options string from all selected entries, in the map's own
            // iteration order.
            if(userSelectBean != null && userSelectBean.getSelectedMap() != null){
                StringBuilder optionIds = new StringBuilder();
                for (Map.Entry<String, String> entry : userSelectBean.getSelectedMap().entrySet()) {
                    // For question type 3 the map values are sent as they are; for other types
                    // each key is read as a position and turned into its option text.
                    if(questionsBean.getQuestionType() == 3){
                        optionIds.append(entry.getValue()).append(",");
                    }else {
                        try {
                            // A key that isn't a number is skipped and adds no option.
                            optionIds.append(questionsBean.getOptionByPosition(Integer.parseInt(entry.getKey()))).append(",");
                        }catch (Exception e){}
                    }
                }
                // Drops the trailing comma; for non-type-3 keys "0" and "2" the result is the two
                // option texts joined by one comma. An empty map leaves options unset.
                if(optionIds.length() > 0){
                    optionIds.replace(optionIds.length() -1,optionIds.length(),"");
                    resultBean.setOptions(optionIds.toString());
                }
            }
            resultBean.setQuestion_id(questionsBean.getId());
            resultBean.setTime(userSelectBean != null ? (""+userSelectBean.getUseredTime()) :"0");
            // Passes the bean's string flag through as-is, so the value may be something other
            // than "1" or "0".
            resultBean.setValue(userSelectBean != null ? userSelectBean.getIsRightUser():"0");
            resultBeans.add(resultBean);
        }
        answerExtra.setResult(resultBeans);
        sendIntegration(rightNum);
        Gson gson = new Gson();

        try {
            String params = gson.toJson(answerExtra);
            URLEncoder.encode(params,"UTF-8");
            paramsMap.put("extra",params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        paramsMap.put("activityId",storeEntity.getActivityId());
        paramsMap.put("qaActlistId",storeEntity.getQaActlistId());
        paramsMap.put("pkAnswerId",storeEntity.getAnswer_id());
        paramsMap.put("score",score);
        paramsMap.put("rightNum",rightNum);
        paramsMap.put("wrongNum",wrongNum);
        costTime = new BigDecimal(costTime).setScale(3, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        paramsMap.put("costTime",""+costTime);

        String source = getData().getSource();
        if(!TextUtils.isEmpty(source)){
            paramsMap.put("source",""+source);
            paramsMap.put("pkAnswerId","0");
        }
        paramsMap.put("isWin",isWin ?"1":"0");
        paramsMap.put("answerNum","1");

        if(NewsApplication.getUser_info() != null){
            paramsMap.put("avatar", NewsApplication.getUser_info().getAvatar());
            paramsMap.put("userId",NewsApplication.getmUserID());
            paramsMap.put("mobile",NewsApplication.getUser_info().getMobile());
            paramsMap.put("nickname",NewsApplication.getUser_info().getNickName());
        }
        // Reports the quit type as an event under the name "da_ti_is_quite_" plus type before
        // submitting.
        CztvHttpRequest.reportCommentAndPraise("da_ti_is_quite_"+type,"da_ti_is_quite_"+type,null,"1");
        CztvHttpRequest.answerSubmit(paramsMap, getSignString(paramsMap), new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> res) {
                try {
                    JSONObject object = JSONObject.parseObject(res.body());
                    clearStoreData();
                    if(!TextUtils.equals("0",object.getString("status"))){
                        if(listenner != null){
                            listenner.onRequest(object.getString("msg"));
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                clearStoreData();
                if(listenner != null) listenner.onRequest("发起失败或对手已离开，即将退出答题");
            }
        });
    }

    /**
     * 获取签名字符串
     */
    public static String getSignString(Map<String,Object> params){
        // Keys are sorted so the signed string does not depend on the HashMap's order.
        Set<String> psetSets = params.keySet();
        String[] psetStrings = psetSets.toArray(new String[psetSets.size()]);
        Arrays.sort(psetStrings);

        StringBuilder builder = new StringBuilder("");
        for(String key :psetStrings){
            // Null values, and values that are blank once trimmed, are left out of the signed
            // string but stay in the map that is sent.
            if(params.get(key) != null && (""+params.get(key)).trim().length() > 0){
                builder.append(key)
                        .append("=")
                        .append(params.get(key))
                        .append("&");
            }
        }

        // Removes the last "&"; for {b=2, a=1, c=""} the text is "a=1&b=2". An empty map leaves
        // the text empty, so only "&key=" and the key are hashed.
        if(builder.length() > 0){
            builder = builder.deleteCharAt(builder.lastIndexOf("&"));
        }

        // The app key from JAppData.answerData is appended after "&key=" and the whole string is
        // hashed with MD5.
        return MD5Utls.encodeByMD5(builder.toString() + "&key=" + JAppData.answerData());
    }


    /**
     * Receives a message to show the user: the server's msg when status is not "0", or a fixed
     * text when the request fails.
     */
    public interface OnRequestListenner{
        void onRequest(String hint);
    }

    /**
     * Holder class; its static field is created when getInstance first reads it.
     */
    private static class Instance{
        private static AnswersDataManager answersDataManager = new AnswersDataManager();
    }

    public String getStartTime() {
        return mStartTime;
    }

    /**
     * Must be set before a submit, since both submit methods copy this value into the payload's
     * startTime.
     */
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

}
