/*
 * Combines several backend requests into one result per feature: badge list with achievement
 * progress, activity list with join flags, skin list with the user's current skin, and vote items
 * with their vote counts. Each method builds an RxJava Observable that runs its requests in order
 * on the IO scheduler. The second request and the merge depend on data taken from the first
 * response. The merged bean is delivered on the Android main thread through the shared Callback.
 * Failures in the secondary request or the merge are mostly ignored, so the primary data is still
 * delivered without the extra fields.
 */
package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.achievement.MyAchievementBean;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinListDataBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.activity.ActivityBean;
import com.fenmevik.chinabluenews.interaction.activity.ActivityIsJoinedBean;
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteNumberBean2;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicDetailBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicSearchBean;
import com.google.gson.Gson;
import com.xinlan.utilstools.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 多个相关接口合并统一处理
 */
public class MultipleHttpHandlerUtils {

    /**
     * Result sink shared by every method here; its methods are called on the main thread because
     * each chain observes on AndroidSchedulers.mainThread().
     */
    public interface Callback<T> {

        void onSuccess(T t);

        /**
         * Receives Throwable.getMessage() from the Rx error, so msg may be null when the throwable
         * carries no message.
         */
        void onError(String msg);
    }

    //===========================================================================我的成就===========================================================================

    public static void getMyAchievementListData(String mUserID, Callback<MyAchievementListBean> callback) {
        // Calls are blocking and sequential inside the emitter: the badge list first, then
        // achievements only if badges exist.
        Observable.create((ObservableOnSubscribe<MyAchievementListBean>) e -> {
            try {
                //查询徽章列表
                MyAchievementListBean listPersonalGrowthBadgeForMain = CztvHttpRequest.getListPersonalGrowthBadgeForMain();
                // Status "0" means success; a null bean or any other status goes to the else
                // branch and is reported as an error.
                if (listPersonalGrowthBadgeForMain != null && TextUtils.equals("0", listPersonalGrowthBadgeForMain.getStatus())) {
                    //判断徽章列表数据是否为空
                    if (listPersonalGrowthBadgeForMain.getData() == null || listPersonalGrowthBadgeForMain.getData().size() == 0) {
                        // An empty or null badge list is emitted as-is without asking for
                        // achievements, since there is nothing to merge into.
                        e.onNext(listPersonalGrowthBadgeForMain);
                        return;
                    }
                    //徽章列表数据存在，继续查询我的成就
                    MyAchievementBean myAchievementBean = CztvHttpRequest.queryMyAchievementForMain(mUserID);
                    //判断我的成就数据是否为空，不为空的时候，合并到徽章列表数据中
                    if (myAchievementBean != null) {
                        try {
                            // Any exception while merging is caught just below, so the badge list
                            // is still emitted, possibly only partly merged.
                            if (TextUtils.equals("0", myAchievementBean.getStatus()) && myAchievementBean.getData() != null && myAchievementBean.getData().size() > 0) {
                                //存入map,方便合并数据。
                                HashMap<String, MyAchievementBean.DataDTO> map = new HashMap<>();
                                for (MyAchievementBean.DataDTO dto : myAchievementBean.getData()) {
                                    // Keys are the medal id as a string, so medal 12 is stored as
                                    // "12" and matches a badge whose extra achievement id is "12";
                                    // a duplicate medal id keeps the last entry.
                                    map.put(String.valueOf(dto.getMedalId()), dto);
                                }
                                //循环徽章列表,合并相同的数据，写入到MyAchievementListBean.DataDTO实体中
                                for (MyAchievementListBean.DataDTO dataDTO : listPersonalGrowthBadgeForMain.getData()) {
                                    //map 包含key,才合并数据
                                    if (map.containsKey(dataDTO.getExtraAchievementId())) {
                                        // Status and collect time are stored as strings via
                                        // String.valueOf, so a null value becomes the text "null".
                                        dataDTO.setCustomStatus(String.valueOf(map.get(dataDTO.getExtraAchievementId()).getStatus()));
                                        dataDTO.setCustomTime(String.valueOf(map.get(dataDTO.getExtraAchievementId()).getCollectTime()));
                                        dataDTO.setCustomCount(map.get(dataDTO.getExtraAchievementId()).getCount());
                                        dataDTO.setCustomSetCount(map.get(dataDTO.getExtraAchievementId()).getSetCount());
                                    }
                                }
                            }
                        } catch (Exception e1) {

                        }
                    }
                    //最终处理后的成就列表返回
                    e.onNext(listPersonalGrowthBadgeForMain);
                } else {
                    //成就接口失败
                    e.onError(null);
                }
            } catch (Exception e1) {
                // Failures from either request land here; the achievement request is inside this
                // outer try, so its exceptions surface as an error rather than a partial list.
                e.onError(e1);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyAchievementListBean>() {
                    // Each observer forwards to the callback only when one was given; a null
                    // callback makes the request fire-and-forget.
                    @Override
                    public void onNext(MyAchievementListBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }
                });
    }

    //===========================================================================活动列表和活动参与状态处理===========================================================================

    public static void getActivityAndIsJoin(String mUserID, String page, Callback callback) {
        // Callback is raw here, so onSuccess receives an ActivityBean without compile-time type
        // checking.
        Observable.create((ObservableOnSubscribe<ActivityBean>) e -> {
            try {
                ActivityBean activitiesForMain = CztvHttpRequest.getActivitiesForMain(mUserID, page);
                // A null response, null data or non-"0" status is an error; RxJava 2's create
                // emitter replaces the null throwable with a NullPointerException before onError
                // runs.
                if (activitiesForMain == null || activitiesForMain.getData() == null || !TextUtils.equals("0", activitiesForMain.getStatus())) {
                    e.onError(null);
                    return;
                }
                List<ActivityBean.DataBean.ActivityListBean> activityList = activitiesForMain.getData().getActivityList();
                if (activityList == null || activityList.size() == 0) {
                    // An empty activity list is emitted as a fresh ActivityBean, not the server
                    // response, so callers get a bean with no data.
                    e.onNext(new ActivityBean());
                    return;
                }
                try {
                    // Only activities with a non-empty real activity id are queried; Long.valueOf
                    // throws on non-numeric ids, which skips the whole join lookup via the catch
                    // below.
                    List<Long> l = new ArrayList<>();
                    for (ActivityBean.DataBean.ActivityListBean bean : activityList) {
                        if (StringUtil.isNotEmpty(bean.getRealActivityId())) {
                            l.add(Long.valueOf(bean.getRealActivityId()));
                        }
                    }
                    // One batched request checks the join state for all collected ids at once.
                    ActivityIsJoinedBean activityIsJoinedBean = CztvHttpRequest.getIsActivityJoinedForMain(l.toArray(new Long[0]));
                    HashMap<String, Integer> map = new HashMap<>();
                    // Keys are String.valueOf of the numeric id, so id 305 becomes "305" and
                    // matches an activity whose real id string is "305"; a padded form like "0305"
                    // would not match.
                    for (ActivityIsJoinedBean.DataDTO dto : activityIsJoinedBean.getData()) {
                        map.put(String.valueOf(dto.getActivityId()), dto.getJoin());
                    }
                    for (ActivityBean.DataBean.ActivityListBean bean : activityList) {
                        // Activities missing from the response keep their default join value
                        // because only non-null entries are written.
                        Integer join = map.get(bean.getRealActivityId());
                        if (join != null) {
                            bean.setCustomJoin(join);
                        }
                    }
                } catch (Exception ex) {

                }
                // Emitted whether or not the join lookup succeeded, so the list is always shown
                // even without join flags.
                e.onNext(activitiesForMain);
            } catch (Exception e1) {
                e.onError(e1);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityBean>() {
                    @Override
                    public void onNext(ActivityBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }
                });
    }

    //===========================================================================皮肤处理===========================================================================

    public static void getAppSkinsAndYourSelf(Callback<SkinListDataBean> callback) {
        Observable.create((ObservableOnSubscribe<SkinListDataBean>) e -> {
            // Stays null when the user's skin cannot be read, which marks no skin as selected.
            String skinId = null;
            try {
                // Failure of this first request is ignored on purpose so the skin list below is
                // still loaded.
                String resultYourSkin = CztvHttpRequest.getUserSkinsForMain(NewsApplication.getmUserID());
                if (resultYourSkin != null) {
                    //我的皮肤
                    SkinDataBean bean = JSONObject.parseObject(resultYourSkin, SkinDataBean.class);
                    if (bean != null && bean.getData() != null && TextUtils.equals("0", bean.getStatus())) {
                        // The selected id comes from the user's own skin record and is later
                        // matched by the UI against the list entries.
                        skinId = bean.getData().getAppSkins().getId();
                    }
                }
            } catch (Exception ex1) {

            }
            try {
                //皮肤列表
                String resultSkinList = CztvHttpRequest.getAppSkinsForMain(1);
                SkinListDataBean bean = JSONObject.parseObject(resultSkinList, SkinListDataBean.class);
                if (bean != null) {
                    if (TextUtils.equals("0", bean.getStatus())) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (SkinDataBean.DataDTO.AppSkinsDTO dataDTO : bean.getData()) {
                                if (StringUtil.isNotEmpty(dataDTO.getExtra())) {
                                    try {
                                        // Each skin's extra field holds a JSON string parsed into
                                        // a typed object; a parse failure leaves that one skin
                                        // without extra data and the loop continues.
                                        dataDTO.setExtraData(new Gson().fromJson(dataDTO.getExtra(), SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO.class));
                                    } catch (Exception exx) {

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null parse result is replaced with an empty bean so the selected id can
                    // still be set and emitted.
                    bean = new SkinListDataBean();
                }
                // Set even when the status is not "0", so the selection travels with whatever list
                // was parsed.
                bean.setCustomSelectedSkinId(skinId);
                e.onNext(bean);
            } catch (Exception e2) {
                // This path never emits an error: any failure yields an empty list, and the
                // callback's onError is not reached from this emitter.
                e.onNext(new SkinListDataBean());
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SkinListDataBean>() {
                    @Override
                    public void onNext(SkinListDataBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }
                });
    }

    //===========================================================================投票栏目===========================================================================

    public static void getVoteListData(VoteSubjectProjectParam voteSubjectProjectParam, int pageNum, Callback callback) {
        Observable.create((ObservableOnSubscribe<VoteTopicDetailBean>) e -> {
            // Runs outside any try, so an exception here ends the stream through Rx's own error
            // handling before any parsing happens.
            String result = CztvHttpRequest.getVoteTopicDetailForMain(voteSubjectProjectParam.getNextUrl(),
                    voteSubjectProjectParam.getSiteId(), pageNum, voteSubjectProjectParam.isNeedUserInfo());
            VoteTopicDetailBean bean = null;
            List<String> projectIds = new ArrayList<>();
            try {
                bean = new Gson().fromJson(result, VoteTopicDetailBean.class);
                //第一步 提取vote_id
                if (bean != null && TextUtils.equals("0", bean.getStatus())) {
                    if (bean.getData() != null) {
                        if (bean.getData().getNodeList() != null && bean.getData().getNodeList().size() > 0) {
                            if (bean.getData().getNodeList().get(0).getContents() != null) {
                                for (VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO contentsBeanItem : bean.getData().getNodeList().get(0).getContents()) {
                                    // Only the first node's contents are used as vote items; their
                                    // ids form the query for vote counts.
                                    projectIds.add(contentsBeanItem.getId());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                // A parse failure of the detail response is reported as an error and the count
                // request is skipped.
                e.onError(e1);
                return;
            }
            //第二步 调用投票接口查询票数
            String resultNumber = CztvHttpRequest.getVoteNumberForMain(voteSubjectProjectParam.getSingleTotalUrl(),
                    voteSubjectProjectParam.getChannelId(), projectIds.toArray(new String[0]));
            //第三步 整合数据发消息
            try {
                HashMap<String, Integer> map = new HashMap<>();
                VoteNumberBean2 bean2 = new Gson().fromJson(resultNumber, VoteNumberBean2.class);
                // The count service signals success with code "200", unlike the "0" status used by
                // the detail service.
                if (bean2 != null && TextUtils.equals("200", bean2.getCode())) {
                    if (bean2.getData() != null && bean2.getData().getDatas() != null) {
                        //投票参数及选项数量
                        for (VoteNumberBean2.DataDTO.DatasDTO dataDTO : bean2.getData().getDatas()) {
                            //投票选项ID
                            map.put(dataDTO.getItemId(), dataDTO.getShowNumber());
                        }
                        if (bean != null && bean.getData() != null) {
                            //提取投票参数并存到bean中
                            bean.getData().setCustomVoteType(bean2.getData().getVoteType());
                            bean.getData().setCustomVoteMaxNum(bean2.getData().getVoteMaxNum());
                            bean.getData().setCustomVoteMinNum(bean2.getData().getVoteMinNum());
                            bean.getData().setCustomAllowVote(bean2.getData().isAllowVote());
                            bean.getData().setCustomTotal(bean2.getData().getTotal());
                            bean.getData().setCustomCount(bean2.getData().getCount());
                        }
                    }
                }
                //循环填充投票数量到实体中
                for (VoteTopicDetailBean.DataDTO.NodeListDTO.ContentsDTO contentsBeanItem : bean.getData().getNodeList().get(0).getContents()) {
                    // Items whose id is absent from the count map keep their default count; for
                    // item "a1" with showNumber 57, the item gets 57.
                    if (map.containsKey(contentsBeanItem.getId())) {
                        contentsBeanItem.setCustomVoteTotalNumber(map.get(contentsBeanItem.getId()));
                    }
                }
            } catch (Exception e2) {

            }
            // Emits the detail bean even if the count request or merge failed, leaving counts and
            // vote settings unset.
            e.onNext(bean);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VoteTopicDetailBean>() {
                    @Override
                    public void onNext(VoteTopicDetailBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }
                });
    }

    public static void getSearchVoteListData(VoteSubjectProjectParam voteSubjectProjectParam, String keyWord, int pageNum, Callback callback) {
        Observable.create((ObservableOnSubscribe<VoteTopicSearchBean>) e -> {
            // Searches news in the channel by keyword and page; the vote counts are then looked up
            // by the same channel id.
            String result = CztvHttpRequest.getNewsByChannelIdForMain(pageNum, keyWord, voteSubjectProjectParam.getChannelId(), voteSubjectProjectParam.isNeedUserInfo());
            VoteTopicSearchBean bean = null;
            List<String> projectIds = new ArrayList<>();
            try {
                bean = new Gson().fromJson(result, VoteTopicSearchBean.class);
                //第一步 提取vote_id
                if (bean != null && TextUtils.equals("0", bean.getStatus())) {
                    // Every returned item id is sent to the count service; an empty result sends
                    // an empty id array.
                    if (bean.getData() != null && bean.getData() != null) {

                        for (VoteTopicSearchBean.DataDTO contentsBeanItem : bean.getData()) {
                            projectIds.add(contentsBeanItem.getId());
                        }

                    }
                }
            } catch (Exception e1) {
                // As with the detail list, a bad search response becomes an error and stops before
                // the count request.
                e.onError(e1);
                return;
            }
            //第二步 调用投票接口查询票数
            String resultNumber = CztvHttpRequest.getVoteNumberForMain(voteSubjectProjectParam.getSingleTotalUrl(),
                    voteSubjectProjectParam.getChannelId(), projectIds.toArray(new String[0]));
            //整合数据发消息
            try {
                HashMap<String, Integer> map = new HashMap<>();
                VoteNumberBean2 bean2 = new Gson().fromJson(resultNumber, VoteNumberBean2.class);
                // Unlike getVoteListData, only per-item counts are merged here; vote type and
                // limits are not copied.
                if (bean2 != null && TextUtils.equals("200", bean2.getCode())) {
                    if (bean2.getData() != null && bean2.getData().getDatas() != null) {
                        //投票参数及选项数量
                        for (VoteNumberBean2.DataDTO.DatasDTO dataDTO : bean2.getData().getDatas()) {
                            //投票选项ID
                            map.put(dataDTO.getItemId(), dataDTO.getShowNumber());
                        }
                    }
                }
                //循环填充投票数量到实体中
                for (VoteTopicSearchBean.DataDTO contentsBeanItem : bean.getData()) {
                    // Counts are matched by item id string, so each search result gets the show
                    // number the count service returned for that id.
                    if (map.containsKey(contentsBeanItem.getId())) {
                        contentsBeanItem.setCustomVoteTotalNumber(map.get(contentsBeanItem.getId()));
                    }
                }
            } catch (Exception e2) {

            }
            // Sent even when the count merge failed, so search results appear without vote
            // numbers.
            e.onNext(bean);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VoteTopicSearchBean>() {
                    @Override
                    public void onNext(VoteTopicSearchBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }
                });
    }

}
