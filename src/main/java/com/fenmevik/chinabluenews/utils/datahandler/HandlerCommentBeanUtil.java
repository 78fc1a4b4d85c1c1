/*
 * Loads comment lists and single comment details from the comment service on an RxJava IO thread,
 * adds each author's avatar and chat-bubble images from a second request, and delivers the result
 * to a CommentCallback on the Android main thread. The list path runs one chain inside a single
 * emitter: fetch, JSON parse, reshaping by one of the static builders, optional pinned hot
 * comments, filtering of duplicates and disliked users, then the avatar lookup. A failure at any
 * step emits an empty bean instead of an error, so the subscriber alone chooses between onSuccess
 * and onError. The builders are public and can also reshape lists on their own.
 */
package com.fenmevik.chinabluenews.utils.datahandler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.UserDisinterestListBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.comment.CommentInfo;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentAllBean;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.fenmevik.userlibrary.comment.ListNiceCommentBean;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no state; each public query starts its own Observable and returns
 * nothing, so results reach the caller only through the callback.
 */
public class HandlerCommentBeanUtil {

    /**
     * Every method has an empty default body, so a caller implements only what it uses. List
     * queries call onSuccess, the detail query calls onDetailSuccess, and each shown call to
     * onError passes null.
     */
    public interface CommentCallback {
        default void onSuccess(final ListCommentBean bean) {
        }

        default void onDetailSuccess(final CommentInfo commentInfo) {
        }

        default void onError(final String e) {
        }
    }

    /**
     * Delegates to the eight-argument overload with null first and list type 0, so each named
     * parameter fills the slot after its own name there: sourceId lands in newsSiteId and status
     * in pageIndex.
     */
    public static void queryCommentListAndSkin(final String sourceId, final String newsSiteId, final String id, final String status,
                                               final CommentCallback callback, final String... pubId) {
        queryCommentListAndSkin(null, sourceId, newsSiteId, id, status, 0, callback, pubId);
    }

    /**
     * Delegates to the nine-argument overload with null first and list type 0, so sourceId lands
     * in newsSiteId, newsSiteId in dataId, id in status, status in pageIndex and pageIndex in
     * pageSize.
     */
    public static void queryCommentListAndSkinForSiteId(final String sourceId, final String newsSiteId, final String id, final String status,
                                                        final String pageIndex, final CommentCallback callback, final String... pubId) {
        queryCommentListAndSkin(null, sourceId, newsSiteId, id, status, pageIndex, 0, callback, pubId);
    }

    /**
     * Supplies null for newsSiteId, so the site id passed on is null, and leaves the list type to
     * the caller.
     */
    public static void queryCommentListAndSkin(final String sourceId, final String newsSiteId, final String id, final String status,
                                               final String pageIndex, final int usedMoreCommentListType, final CommentCallback callback, final String... pubId) {
        queryCommentListAndSkin(sourceId, null, newsSiteId, id, status, pageIndex, usedMoreCommentListType, callback, pubId);
    }

    /**
     * usedMoreCommentListType picks the builder: 1 takes only the all-comments list, 2 takes that
     * list and splices reply copies into it, and any other value also prepends the user's own
     * comments. Only the first element of pubId is read. A status of "1" is treated as the first
     * page for pinning.
     */
    public static void queryCommentListAndSkin(final String sourceId, final String newsSiteId, final String dataId, final String status,
                                               final String pageIndex, final String pageSize, final int usedMoreCommentListType, final CommentCallback callback, final String... pubId) {
        // Runs on an IO thread because of subscribeOn below, so the blocking requests are allowed
        // here. Each exit emits exactly one bean, and the emitter's onError is not called.
        Observable.create((ObservableOnSubscribe<ListCommentBean>) e -> {
            try {
                final String dataString = CommentRequest.queryCommentsByUserIdForMain(sourceId, dataId, status, pageIndex, pageSize);
                // A null response still produces a value, an empty bean, which the subscriber then
                // judges.
                if (dataString == null) {
                    e.onNext(new ListCommentBean());
                    return;
                }
                final ListCommentAllBean allBean = JSONObject.parseObject(dataString, ListCommentAllBean.class);
                //传递站点id
                allBean.setCustomNewsSiteId(newsSiteId);
                // The service wraps its groups in a list whose first element is read by the
                // builders; a missing or empty list ends with an empty bean.
                if (allBean == null || allBean.getData() == null || allBean.getData().size() == 0) {
                    e.onNext(new ListCommentBean());
                    return;
                }
                final ListCommentBean resultBean;
                if (usedMoreCommentListType == 1) {
                    resultBean = getCommentListBeanByAll2(allBean);
                } else if (usedMoreCommentListType == 2) {
                    // The plain list is built first and then handed to getCommentListBeanAndMore,
                    // which inserts reply copies into that same list.
                    resultBean = getCommentListBeanAndMore(getCommentListBeanByAll2(allBean));
                } else {
                    resultBean = getCommentListBeanByAll(allBean);
                }
                // The builders return null on any exception, and that is mapped to an empty bean
                // here.
                if (resultBean == null) {
                    e.onNext(new ListCommentBean());
                    return;
                }
                // A page with no comments is emitted as built, which skips the pinned, filter and
                // avatar requests.
                if (resultBean.getData().getList() == null || resultBean.getData().getList().size() == 0) {
                    e.onNext(resultBean);
                    return;
                }
                //查询置顶热评
                List<String> commentSnList = new ArrayList<>();

                //如果传了pubId 查询置顶热评
                if (pubId != null && pubId.length > 0) {
                    // Failures while fetching or parsing pinned comments are swallowed, so the
                    // page is still delivered; pinned ids gathered before the failure still take
                    // part in the filtering below.
                    try {
                        String hotDataString = CztvHttpRequest.queryNiceCommentsByPubId(pubId[0]);
                        if (!TextUtils.isEmpty(hotDataString)) {
                            ListNiceCommentBean niceBean = JSONObject.parseObject(hotDataString, ListNiceCommentBean.class);
                            List<ListCommentBean.DataBean.ListBean> niceList = new ArrayList<>();
                            // Each pinned entry carries the full comment JSON in fullData and is
                            // parsed into the same ListBean type as ordinary comments; entries
                            // with empty fullData are skipped.
                            for (ListNiceCommentBean.DataDTO dataDTO : niceBean.getData()) {
                                String fullData = dataDTO.getFullData();
                                if (!TextUtils.isEmpty(fullData)) {
                                    ListCommentBean.DataBean.ListBean perBean = JSONObject.parseObject(fullData, ListCommentBean.DataBean.ListBean.class);

                                    //如果是第一页
                                    if (status.equals("1")) {
                                        //热评置顶
                                        perBean.setNice(true);
                                        // Only when status is "1" is the pinned comment flagged
                                        // nice, limited to three shown replies, given its replies
                                        // by a blocking request, and queued for display. On other
                                        // pages it is not shown, but its commentSn is still
                                        // recorded.
                                        perBean.setModelListShowSize(3);

                                        //热评查询更多回复
                                        getMoreChildComments(perBean);
                                        niceList.add(perBean);
                                    }
                                    //统计置顶id 不论当前页是否已经有
                                    commentSnList.add(perBean.getCommentSn());
                                }
                            }
                            //如果是第一页 插入列表最前
                            if (status.equals("1")) {
                                // Pinned comments go in front of the page in service order; for
                                // example, page [C1, C2] with pinned [P1] becomes [P1, C1, C2].
                                resultBean.getData().getList().addAll(0, niceList);
                            }

                        }
                    } catch (Exception ex) {

                    }
                }

                //设置头像彩肤皮肤
                Map<String, String> ids = new HashMap<>();
                List<ListCommentBean.DataBean.ListBean> newList = new ArrayList<>();
                // Keeps an entry if nothing is pinned, if its commentSn is not pinned, or if it is
                // a flagged pinned copy, so an ordinary copy of a pinned comment is dropped on
                // every page. Example: pinned P1 with sn "s1" and page [P1(nice), C1, X(sn "s1")]
                // gives [P1, C1].
                for (ListCommentBean.DataBean.ListBean bean : resultBean.getData().getList()) {

                    //用户统计id(过滤不热评列表中的数据)
                    if (commentSnList.isEmpty() //热评对象为空
                            || !commentSnList.contains(bean.getCommentSn()) //或非热评列表中的数据
                            || bean.isNice()) {//或统计的热评数据
                        newList.add(bean);
                    } else {
                        continue;
                    }

                    // Author ids are gathered only from kept entries, as map keys whose value is
                    // unused, so a repeated author is requested once.
                    ids.put(bean.getUserId(), "1");
                }
                // The filtered copy replaces the page list, and the later steps work on it.
                resultBean.getData().setList(newList);

                // One try covers both the dislike filter and the avatar lookup. An exception in
                // the dislike step therefore also skips the avatars, but the page built so far is
                // still emitted.
                try {
                    //过滤不喜欢列表
                    String disInterestString = CztvHttpRequest.getUserDisinterestListForMain();
                    // The dislike filter applies only when the response status is "0" and it lists
                    // users. It removes entries through the iterator so the list can change while
                    // it is walked. Ids were gathered before this step, so avatars are still
                    // requested for authors whose comments are removed here.
                    if (disInterestString != null) {
                        UserDisinterestListBean disInterestBean = JSONObject.parseObject(disInterestString, UserDisinterestListBean.class);
                        if (TextUtils.equals("0", disInterestBean.getStatus())) {
                            if (disInterestBean.getData() != null && disInterestBean.getData().size() > 0) {
                                Map<String, String> userIds = new HashMap<>();
                                for (String userId : disInterestBean.getData()) {
                                    userIds.put(userId, "1");
                                }

                                Iterator<ListCommentBean.DataBean.ListBean> dataBeanIterator = resultBean.getData().getList().iterator();
                                while (dataBeanIterator.hasNext()) {
                                    ListCommentBean.DataBean.ListBean dataBean = dataBeanIterator.next();
                                    //不喜欢列表的用户id 移除
                                    if (userIds.containsKey(dataBean.getUserId())) {
                                        dataBeanIterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    //查询用户头像彩肤
                    final String avatarSkinString = CztvHttpRequest.getNewAvatarForMain(ids);
                    // A single request fetches skins for all gathered authors; the reply maps user
                    // id to skin data, and comments whose author is absent keep their existing
                    // avatar fields.
                    if (avatarSkinString != null) {
                        final AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(avatarSkinString, AvatarAndSkinBean.class);
                        if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus())) {
                            if (avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {
                                for (ListCommentBean.DataBean.ListBean bean : resultBean.getData().getList()) {
                                    AvatarAndSkinBean.AvatarAndSkinChildBean childBean = avatarAndSkinBean.getData().get(bean.getUserId());
                                    if (childBean != null) {
                                        // Concatenation with "" always stores a String; a null
                                        // avatar becomes the text "null".
                                        bean.setCustomAvatarSkinUrl("" + childBean.getNewAvatar());

                                        //左右气泡
                                        if (childBean.getDialogBox() != null && childBean.getDialogBox().getAndroid() != null) {
                                            // Bubble images are set only when the skin has an
                                            // Android dialog-box entry; otherwise the comment's
                                            // bubble fields stay as they were.
                                            bean.setCustomLiveDialogLeftImg("" + childBean.getDialogBox().getAndroid().getLeftDialogBox());
                                            bean.setCustomLiveDialogRightImg("" + childBean.getDialogBox().getAndroid().getRightDialogBox());
                                        }

                                    }
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }
                e.onNext(resultBean);
            } catch (Exception ex) {
                // Any other exception, including a parse failure of the main response, yields an
                // empty bean rather than an error.
                e.onNext(new ListCommentBean());
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Runs on the main thread. Success needs data and a non-null list, so an empty list
            // still counts as success, while a fallback bean whose data is null goes to
            // onError(null).
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            } else {
                if (callback != null) {
                    callback.onError(null);
                }
            }
        });
    }


    /**
     * 热评查询更多回复
     */
    private static void getMoreChildComments(ListCommentBean.DataBean.ListBean dataBean) {

        // This request sits outside the try, so its exceptions propagate to the caller. In the
        // list query they land in the pinned-comment catch, and the remaining pinned entries are
        // dropped.
        final String dataString = CommentRequest.queryNiceChildCommentsList(dataBean.getId());
        try {
            final ListCommentBean jsonBean;
            if (!TextUtils.isEmpty(dataString)) {
                jsonBean = JSONObject.parseObject(dataString, ListCommentBean.class);
            } else {
                jsonBean = null;
            }
            if (jsonBean == null || jsonBean.getData() == null) {
                return;
            }
            List<ListCommentBean.DataBean.ListBean> dataDTOList = jsonBean.getData().getList();
            // Replies are attached only for code "200" and a non-empty list; otherwise the pinned
            // comment keeps its own modelList.
            if (!"200".equals(jsonBean.getCode()) || dataDTOList == null || dataDTOList.size() == 0) {
                return;
            }
            // Size and list are set together so that modelListSize matches the attached replies;
            // for example, 5 replies give 5.
            dataBean.setModelListSize(dataDTOList.size());
            dataBean.setModelList(dataDTOList);
        } catch (Exception e) {

        }
    }

    /**
     * Fetches one comment with its replies and skins both the main author and every reply author
     * from one avatar request; the result goes to onDetailSuccess.
     */
    public static void commentInfoAndSkin(final String sourceId, final String partnerId, final String dataId, final CommentCallback callback) {
        Observable.create((ObservableOnSubscribe<CommentInfo>) e -> {
            try {
                final String commentInfoString = CommentRequest.commentInfoForMain(sourceId, partnerId, dataId);
                if (commentInfoString == null) {
                    e.onNext(new CommentInfo());
                    return;
                }
                final CommentInfo commentInfo = JSONObject.parseObject(commentInfoString, CommentInfo.class);
                if (commentInfo == null || commentInfo.getData() == null) {
                    e.onNext(new CommentInfo());
                    return;
                }
                //设置头像彩肤皮肤
                Map<String, String> ids = new HashMap<>();
                // The main author and each reply author are gathered as map keys, so a repeated
                // author is requested once.
                ids.put(commentInfo.getData().getUserId(), "1");
                if (commentInfo.getData().getChildModelList() != null) {
                    for (CommentInfo.DataBean.ChildModelListBean bean : commentInfo.getData().getChildModelList()) {
                        ids.put(bean.getUserId(), "1");
                    }
                }

                try {
                    final String avatarSkinString = CztvHttpRequest.getNewAvatarForMain(ids);
                    if (avatarSkinString != null) {
                        final AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(avatarSkinString, AvatarAndSkinBean.class);
                        if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus())) {
                            if (avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {

                                AvatarAndSkinBean.AvatarAndSkinChildBean childBean = avatarAndSkinBean.getData().get(commentInfo.getData().getUserId());
                                if (childBean != null) {
                                    commentInfo.getData().setCustomAvatarSkinUrl("" + childBean.getNewAvatar());

                                    //左右气泡
                                    if (childBean.getDialogBox() != null && childBean.getDialogBox().getAndroid() != null) {
                                        // Unlike the reply entries below, these bubble values are
                                        // stored as returned, so null stays null.
                                        commentInfo.getData().setCustomLiveDialogLeftImg(childBean.getDialogBox().getAndroid().getLeftDialogBox());
                                        commentInfo.getData().setCustomLiveDialogRightImg(childBean.getDialogBox().getAndroid().getRightDialogBox());
                                    }
                                }

                                // If the reply list is null here, the resulting exception is
                                // caught below, and the info is still emitted with only the main
                                // author skinned.
                                for (CommentInfo.DataBean.ChildModelListBean bean : commentInfo.getData().getChildModelList()) {
                                    AvatarAndSkinBean.AvatarAndSkinChildBean childBean2 = avatarAndSkinBean.getData().get(bean.getUserId());
                                    if (childBean2 != null) {
                                        bean.setCustomAvatarSkinUrl("" + childBean2.getNewAvatar());

                                        //左右气泡
                                        if (childBean2.getDialogBox() != null && childBean2.getDialogBox().getAndroid() != null) {
                                            bean.setCustomLiveDialogLeftImg("" + childBean2.getDialogBox().getAndroid().getLeftDialogBox());
                                            bean.setCustomLiveDialogRightImg("" + childBean2.getDialogBox().getAndroid().getRightDialogBox());
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }
                e.onNext(commentInfo);
            } catch (Exception ex) {
                e.onNext(new CommentInfo());
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(commentInfo -> {
            // Success needs only data; a fallback CommentInfo whose data is null goes to
            // onError(null).
            if (commentInfo != null && commentInfo.getData() != null) {
                if (callback != null) {
                    callback.onDetailSuccess(commentInfo);
                }
            } else {
                if (callback != null) {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Host comment list: the same fetch, parse and avatar steps as the main list, but with no
     * builder, pinned comments, dislike filter or bubble images. appId passes straight to the
     * request.
     */
    public static void hostCommentAndSkin(final String sourceId, final String status, final String pageIndex, final String pageSize, final String id, String appId, final CommentCallback callback) {
        Observable.create((ObservableOnSubscribe<ListCommentBean>) e -> {
            try {
                final String dataString = CommentRequest.hostListCommentForMain(sourceId, status, pageIndex, pageSize, id, appId);
                if (dataString == null) {
                    e.onNext(new ListCommentBean());
                    return;
                }
                final ListCommentBean bean = JSONObject.parseObject(dataString, ListCommentBean.class);
                // A missing list ends with an empty bean; an empty list passes on and leads to an
                // avatar request with no ids.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    e.onNext(new ListCommentBean());
                    return;
                }
                //设置头像彩肤皮肤
                Map<String, String> ids = new HashMap<>();
                for (ListCommentBean.DataBean.ListBean d : bean.getData().getList()) {
                    ids.put(d.getUserId(), "1");
                }
                try {
                    final String avatarSkinString = CztvHttpRequest.getNewAvatarForMain(ids);
                    if (avatarSkinString != null) {
                        final AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(avatarSkinString, AvatarAndSkinBean.class);
                        if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus())) {
                            if (avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {
                                for (ListCommentBean.DataBean.ListBean d : bean.getData().getList()) {
                                    AvatarAndSkinBean.AvatarAndSkinChildBean childBean = avatarAndSkinBean.getData().get(d.getUserId());
                                    if (childBean != null) {
                                        d.setCustomAvatarSkinUrl("" + childBean.getNewAvatar());
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }
                e.onNext(bean);
            } catch (Exception ex) {
                e.onNext(new ListCommentBean());
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // Only data is checked here, so a bean with data but a null list still reaches
            // onSuccess.
            if (bean != null && bean.getData() != null) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            } else {
                if (callback != null) {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Builds a flat page from the first data group: the user's own comments when enabled, then all
     * comments. Returns null on empty input or on any exception, for example a missing group or
     * sub-list.
     */
    public static ListCommentBean getCommentListBeanByAll(final ListCommentAllBean allBean) {
        try {
            if (allBean == null || allBean.getData() == null || allBean.getData().size() == 0) {
                return null;
            }
            List<ListCommentBean.DataBean.ListBean> queryUserCommnet = new ArrayList<>();
            //获取的是本人的评论并且没有在审核中
            if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                    && NewsApplication.getAppConfig().getData().getOnOrOff() != null) {
                // Own comments are included only when the app config switch displayComments is
                // "1", and those whose status is 1 are left out, compared as strings.
                if (TextUtils.equals("1", NewsApplication.getAppConfig().getData().getOnOrOff().getDisplayComments())) {
                    List<ListCommentBean.DataBean.ListBean> tempList = allBean.getData().get(0).getQueryUserCommnet().getList();
                    for (ListCommentBean.DataBean.ListBean itemBean : tempList) {
                        if (!TextUtils.equals(String.valueOf(itemBean.getStatus()), "1")) {
                            queryUserCommnet.add(itemBean);
                        }
                    }
                }
            }

            // Own comments come first in the result, followed by the general list in service
            // order.
            final List<ListCommentBean.DataBean.ListBean> commentListBeans = allBean.getData().get(0).getQueryCommentAll().getList();
            final List<ListCommentBean.DataBean.ListBean> resultList = new ArrayList<>();
            resultList.addAll(queryUserCommnet);
            resultList.addAll(commentListBeans);
            final ListCommentBean bean = new ListCommentBean();
            bean.setData(new ListCommentBean.DataBean());
            bean.setCode(allBean.getCode());
            bean.setMsg(allBean.getMsg());
            bean.setSalvager(allBean.getSalvager());
            bean.setSuccess(allBean.isSuccess());
            // The total adds the own-comment count to the service total; for example, 2 own
            // comments and a total of 40 give "42".
            bean.getData().setRealTotalCount("" + (queryUserCommnet.size() + allBean.getData().get(0).getQueryCommentAll().getTotalCount()));
            bean.getData().setList(resultList);
            return bean;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Same as getCommentListBeanByAll but without the user's own comments; the total is the
     * service total as a string, for example "40".
     */
    public static ListCommentBean getCommentListBeanByAll2(final ListCommentAllBean allBean) {
        try {
            if (allBean == null || allBean.getData() == null || allBean.getData().size() == 0) {
                return null;
            }

            final List<ListCommentBean.DataBean.ListBean> commentListBeans = allBean.getData().get(0).getQueryCommentAll().getList();
            final List<ListCommentBean.DataBean.ListBean> resultList = new ArrayList<>();
            resultList.addAll(commentListBeans);
            final ListCommentBean bean = new ListCommentBean();
            bean.setData(new ListCommentBean.DataBean());
            bean.setCode(allBean.getCode());
            bean.setMsg(allBean.getMsg());
            bean.setSalvager(allBean.getSalvager());
            bean.setSuccess(allBean.isSuccess());
            bean.getData().setRealTotalCount("" + allBean.getData().get(0).getQueryCommentAll().getTotalCount());
            bean.getData().setList(resultList);
            return bean;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Expands each comment's modelList replies into the flat list as copies, mutating and
     * returning the same bean. Returns null on missing input or on any exception.
     */
    public static ListCommentBean getCommentListBeanAndMore(final ListCommentBean commentListBean) {
        try {
            if (commentListBean == null || commentListBean.getData() == null || commentListBean.getData().getList() == null) {
                return null;
            }
            //组合mapping
            final Map<String, List<ListCommentBean.DataBean.ListBean>> maps = new HashMap<>();
            for (ListCommentBean.DataBean.ListBean itemBean : commentListBean.getData().getList()) {
                // Parents already flagged as expanded are left out of the map, so a second call
                // does not add their replies again.
                if (itemBean.getModelList() != null && !itemBean.isCustomUsedMoreData()) {
                    final List<ListCommentBean.DataBean.ListBean> childList = new ArrayList<>();
                    for (ListCommentBean.DataBean.ListBean item : itemBean.getModelList()) {
                        // Copies carry only name, avatar, content, id, dataId and userId, and they
                        // are flagged customMoreData, which the insertion loop skips.
                        final ListCommentBean.DataBean.ListBean cItem = new ListCommentBean.DataBean.ListBean();
                        cItem.setNickname(item.getNickname());
                        cItem.setAvatar(item.getAvatar());
                        cItem.setContent(item.getContent());
                        cItem.setId("" + item.getId());
                        cItem.setDataId(item.getDataId());
                        cItem.setUserId(item.getUserId());
                        cItem.setCustomMoreData(true);
                        childList.add(cItem);
                    }
                    maps.put(itemBean.getId(), childList);
                }
            }
            //组合原始集合
            for (int i = 0; i < commentListBean.getData().getList().size(); i++) {
                // The list grows while it is walked, so the index cap of 1000 bounds the loop.
                if (i >= 1000) {
                    break;
                }
                ListCommentBean.DataBean.ListBean item = commentListBean.getData().getList().get(i);
                if (maps.containsKey(item.getId())) {
                    if (item.isCustomMoreData()) {
                        continue;
                    } else if (item.isCustomUsedMoreData()) {
                        continue;
                    }
                    item.setCustomUsedMoreData(true);
                    // Inserting at i puts the copies before their parent; the parent shifts to i
                    // plus the number of copies and, now flagged, is skipped when reached.
                    // Example: [A with replies a1, a2, B] becomes [a1, a2, A, B].
                    commentListBean.getData().getList().addAll(i, maps.get(item.getId()));
                }
            }

            return commentListBean;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Removes in place every comment whose newsType, as a string, is a key of maps, unless its
     * status is 1, and returns the same bean. A comment without json throws, and null is returned.
     * Example with key "5": newsType 5 with status 0 is removed, and with status 1 it is kept.
     */
    public static ListCommentBean getCommentListBeanFilterNewsType(final ListCommentBean commentListBean, final Map<String, String> maps) {
        try {
            if (commentListBean == null || commentListBean.getData() == null || commentListBean.getData().getList() == null) {
                return null;
            }
            Iterator<ListCommentBean.DataBean.ListBean> iterator = commentListBean.getData().getList().iterator();
            while (iterator.hasNext()) {
                ListCommentBean.DataBean.ListBean item = iterator.next();
                if (maps.containsKey("" + item.getJson().getNewsType())) {
                    if (item.getStatus() != 1) {
                        iterator.remove();
                    }
                }
            }
            return commentListBean;
        } catch (Exception ex) {
            return null;
        }
    }
}
