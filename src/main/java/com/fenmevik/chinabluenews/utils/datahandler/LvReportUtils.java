/*
 * Sends the follow-up reports after a praise or a comment: an analytics event through Gsutil, a
 * count update through CztvHttpRequest and, for a logged-in user, a dynamic feed entry and a
 * record for the user being praised or replied to. reportEasyComment is for callers that hold only
 * a pub id. It fetches the news detail, builds a CommentReportParam from it and passes that to
 * reportComment. All methods are static and keep no state. The praise, comment and cancel paths
 * catch and drop any exception, so a failed report never reaches the caller.
 */
package com.fenmevik.chinabluenews.utils.datahandler;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.DynamicType;
import com.fenmevik.chinabluenews.config.RecordType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;

public class LvReportUtils {


    /**
     * 点赞上报
     *
     * @param reportParam 参数
     */
    public static void reportPraise(PraiseReportParam reportParam) {
        try {
            // The analytics event and the praise count of "1" are sent for every praise, whether
            // or not the user is logged in; only the later steps check login.
            Gsutil.getInstance().reportClickPraise(reportParam.getPubId(), reportParam.getChannelId(), reportParam.getChannelName(),
                    reportParam.getTitle(), reportParam.getShareUrl());
            CztvHttpRequest.reportCommentAndPraise("praise", reportParam.getPubId(),
                    reportParam.getChannelId(), "1");
           //日志点赞动态
            if (NewsApplication.isLogin() && reportParam.isReportDynamic()) {
                // The praise dynamic is written only when the caller opted in through
                // isReportDynamic.
                CztvHttpRequest.settingDynamic(reportParam.getPubId(), reportParam.getNewsType(), reportParam.getThumbnail(),
                        reportParam.getTitle(), DynamicType.PRAISE.getType());
            }
            // A record for the praised user is written only when beUserId is non-empty. It links
            // the current user id to that user for this pub id.
            if(NewsApplication.isLogin() && StringUtil.isNotEmpty(reportParam.getBeUserId())){
                CztvHttpRequest.recordForPraise(NewsApplication.getmUserID(),reportParam.getBeUserId(), RecordType.PRAISE.getType(), reportParam.getPubId()
                ,reportParam.getThumbnail(),reportParam.getTitle(),reportParam.getNewsType());
            }
        } catch (Exception ex) {

        }
    }
    /**
     * 评论上报\日志\动态
     */
    public static void reportEasyComment(String pubId,String commentContent,String isFirstLevel,String beUserId,String commentId,String commentSn) {
        // A null or empty pub id sends no request, so nothing is reported.
        if(StringUtil.isNotEmpty(pubId)){
            CztvHttpRequest.getNewsDetail(pubId, new JsonCallback<CommonNewsDetail>() {
                @Override
                public void onSuccess(Response<CommonNewsDetail> response) {
                    if(response!=null && response.body()!=null && response.body().getData()!=null){
                        CommonNewsDetail.DataBean newsData = response.body().getData();
                        CommentReportParam reportParam;
                        // The share URL falls back to null when the detail has no share info, and
                        // newsType is turned into a String by concatenation.
                        reportParam = new CommentReportParam(newsData.getPubId(), newsData.getChannelId(),
                                newsData.getChannelName(), newsData.getTitle(), newsData.getShareInfo() != null ? newsData.getShareInfo().getShareUrl() : null, newsData.getNewsType() + "",
                                newsData.getThumbnail(), commentContent, newsData.getSiteId(),newsData.getCommentUuid(),beUserId,isFirstLevel,commentId
                                ,false,commentSn);
                        reportComment(reportParam);
                    }
                }
            });
        }
    }
    /**
     * 评论上报\日志\动态
     *
     * @param reportParam 参数
     */
    public static void reportComment(CommentReportParam reportParam) {
        try {

            // Unlike reportPraise, a logged-out user gets no comment report at all, not even the
            // analytics event.
            if(!NewsApplication.isLogin()){
                return;
            }
            if(reportParam.isGsCommentPage()){
                Gsutil.getInstance().reportCommentSuccessForCommentPage();
            }else{
                // When pubId is empty, commentUuid is used as the id for both the analytics event
                // and the count report; for example, pubId "" with commentUuid "u1" reports "u1".
                Gsutil.getInstance().reportCommentSuccess(StringUtil.isNotEmpty(reportParam.getPubId()) ? reportParam.getPubId() : reportParam.getCommentUuid(), reportParam.getChannelId(),
                        reportParam.getChannelName(), reportParam.getTitle(), reportParam.getShareUrl());
            }
            CztvHttpRequest.reportCommentAndPraise("comment", StringUtil.isNotEmpty(reportParam.getPubId()) ? reportParam.getPubId() : reportParam.getCommentUuid(),
                    reportParam.getChannelId(), reportParam.getSiteId());
            //日志评论动态
            if (StringUtil.isNotEmpty(reportParam.getPubId())) {
                // The comment dynamic needs a real pubId, not the uuid fallback. Its commentSn is
                // the key that reportDeleteComment later uses to remove it.
                CztvHttpRequest.settingDynamicForComment(reportParam.getPubId(), reportParam.getNewsType(),
                        reportParam.getThumbnail(), reportParam.getTitle(), DynamicType.COMMENT.getType(), reportParam.getEditContent(),reportParam.getCommentSn());
            }

            //回复评论
            if(StringUtil.isNotEmpty(reportParam.getBeUserId()) && StringUtil.isNotEmpty(reportParam.getPubId())){
                // A missing comment type defaults to "2". This writes into the caller's param
                // object, so the caller sees the change.
                if(StringUtil.isEmpty(reportParam.getCommentType())){
                    reportParam.setCommentType("2");
                }
                CztvHttpRequest.recordForComment(NewsApplication.getmUserID(), reportParam.getBeUserId(), RecordType.COMMENT.getType(), reportParam.getCommentId()
                , reportParam.getCommentType() + "",reportParam.getPubId(),reportParam.getThumbnail(),reportParam.getTitle(),reportParam.getNewsType());
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Removes the comment dynamic that carries this comment serial number. The callback is null,
     * so the result is never observed.
     */
    public static void reportDeleteComment(String commenSn) {
        CztvHttpRequest.delCommentDynamicByCommentSn(commenSn,null);
    }

    /**
     * 取消点赞时的动作上报
     *
     * @param reportParam 参数
     */
    public static void reportCancelPraise(PraiseReportParam reportParam) {
        try {
            // Cancelling only withdraws the praise dynamic; no analytics event or count report is
            // sent.
            if (NewsApplication.isLogin() && reportParam.isReportDynamic()) {
                CztvHttpRequest.recordCancelPraise(reportParam.getPubId(), reportParam.getNewsType(),
                        reportParam.getThumbnail(), reportParam.getTitle(), DynamicType.PRAISE.getType());
            }
        } catch (Exception ex) {
        }
    }
}
