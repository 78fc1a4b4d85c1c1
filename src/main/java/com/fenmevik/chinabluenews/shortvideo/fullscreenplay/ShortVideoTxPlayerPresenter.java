/*
 * Fetches short-video content over HTTP through CztvHttpRequest and hands it to a
 * ShortVideoTxPlayerContract.View. A column request passes on the contents of the first node the
 * server returns. A single-article request converts a CommonNewsDetail into the same ContentsBean
 * shape and wraps it in a one-item list, so the view gets one list type from both paths. Bad
 * status, empty data and network errors are reported through the same success callbacks with a
 * null argument. The two requests are independent and can be made in any order.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the view and context given at construction; each request creates its own
 * anonymous JsonCallback that reports back to the same view.
 */
public class ShortVideoTxPlayerPresenter implements ShortVideoTxPlayerContract.Presenter{
    /**
     * Every callback tests this for null before using it, so a null view means results are
     * silently dropped rather than causing a crash.
     */
    private ShortVideoTxPlayerContract.View mView;
    private Context mContext;

    public ShortVideoTxPlayerPresenter(ShortVideoTxPlayerContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }
    @Override
    public void getColumnNews(String columnId, String siteId, int rank) {
        // The rank is turned into a string by concatenation, so rank 3 is sent as "3".
        CztvHttpRequest.getColumnNews(columnId, siteId, rank + "", new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // Status "0" is the only accepted success code. The size check guards the get(0)
                // below, so an empty node list falls through to the null branch instead of
                // throwing.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus()) && response.body().getData() != null && response.body().getData().getNodeList() != null && response.body().getData().getNodeList().size() != 0){
                    // Only the first node is used; any later nodes in the response are ignored.
                    // Its contents list is passed on as it is, even if that list is itself null or
                    // empty.
                    ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = response.body().getData().getNodeList().get(0).getContents();
                    if (mView != null){
                        mView.loadColumnNewsSuccess(contents);
                    }
                }else {
                    if (mView != null){
                        // A rejected body is reported through the success method with null, so the
                        // view must treat null as "nothing loaded".
                        mView.loadColumnNewsSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                // The base class handling runs first, then the view is told that nothing loaded,
                // just as in the rejected-body branch.
                super.onError(response);
                if (mView != null){
                    mView.loadColumnNewsSuccess(null);
                }
            }
        });
    }

    @Override
    public void getNewsDetail(String newsId) {
        // Copies the detail response field by field into a new ContentsBean, so a single article
        // can be shown by code built for column list items.
        CztvHttpRequest.getNewsDetail(newsId, new JsonCallback<CommonNewsDetail>() {
            @Override
            public void onSuccess(Response<CommonNewsDetail> response) {
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus()) && response.body().getData() != null){
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    CommonNewsDetail.DataBean data = response.body().getData();
                    CommonNewsDetail.DataBean.NewsChannelVoBean newsChannelVoBean = data.getNewsChannelVo();
                    // Channel data is copied only when present. The channel's siteId comes from
                    // the article data rather than from the channel object.
                    if (newsChannelVoBean != null){
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean newsChannelVo = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                        newsChannelVo.setIsClientSubscribe(newsChannelVoBean.isClientSubscribe());
                        newsChannelVo.setCover(newsChannelVoBean.getCover());
                        newsChannelVo.setId(newsChannelVoBean.getId());
                        newsChannelVo.setName(newsChannelVoBean.getChannelName());
                        newsChannelVo.setSiteId(data.getSiteId());
                        bean.setNewsChannelVo(newsChannelVo);
                    }
                    bean.setId(data.getId());
                    bean.setSiteId(data.getSiteId());
                    bean.setCommentCount(data.getCommentCount());
                    bean.setPraiseIcon(data.getPraiseIcon());
                    bean.setTitle(data.getTitle());
                    bean.setCommentUuid(data.getCommentUuid());
                    bean.setPublishTime(data.getPublishTime());
                    bean.setPubId(data.getPubId());
                    bean.setThumbnail(data.getThumbnail());
                    bean.setAuthor(data.getAuthor());
                    bean.setDesc(data.getDesc());
                    // The boolean is stored as a string flag: true becomes "1" and false becomes
                    // "0". Likewise, newsType 2 becomes "2" on the next lines.
                    bean.setIsEn(data.getIsEn() ? "1" : "0");
                    bean.setChannelId(data.getChannelId());
                    bean.setNewsChannelId(data.getNewsChannelId());
                    bean.setNewsType(String.valueOf(data.getNewsType()));
                    bean.setChannelLogo(data.getChannelLogo());
                    bean.setForbidShare(data.getForbidShare());
                    bean.setIsClientSubscribe(data.getIsClientSubscribe());
                    bean.setAllowComment(data.getAllowComment());
                    bean.setForbidPraising(data.getForbidPraising());
                    bean.setTalkWords(data.getTalkWords());
                    CommonNewsDetail.DataBean.VideosBean videosBean;
                    // Only the first video is kept. When there is none, a blank VideosBean
                    // supplies its default getter values, so the result still carries exactly one
                    // video entry.
                    if (data.getVideos() != null && data.getVideos().size() > 0){
                        videosBean = data.getVideos().get(0);
                    }else {
                        videosBean = new CommonNewsDetail.DataBean.VideosBean();
                    }
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videoBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean();
                    videoBean.setDuration(videosBean.getDuration());
                    videoBean.setHeight(videosBean.getHeight());
                    videoBean.setInformation(videosBean.getInformation());
                    videoBean.setTitle(videosBean.getTitle());
                    videoBean.setType(videosBean.getType());
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath = new ArrayList<>();
                    // A null path list leaves videoPath empty rather than null.
                    if (videosBean.getVideoPath() != null){
                        for (CommonNewsDetail.DataBean.VideosBean.VideoPathBean bean1 : videosBean.getVideoPath()) {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean pathBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean();
                            pathBean.setCodeType(bean1.getCodeType());
                            pathBean.setPlayUrl(bean1.getPlayUrl());
                            // The detail response has one play URL, and it is written to both
                            // playUrl and url so readers of either field find it.
                            pathBean.setUrl(bean1.getPlayUrl());
                            pathBean.setIsVR(bean1.getIsVR());
                            pathBean.setMediaType(bean1.getMediaType());
                            videoPath.add(pathBean);
                        }
                    }
                    videoBean.setVideoPath(videoPath);
                    videoBean.setVideoThumbnail(videosBean.getVideoThumbnail());
                    videoBean.setWidth(videosBean.getWidth());
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> videos = new ArrayList<>();
                    videos.add(videoBean);
                    bean.setVideos(videos);
                    CommonNewsDetail.DataBean.ShareInfoBean shareInfo = data.getShareInfo();
                    // Without share info, the bean's shareInfo stays unset, so consumers must
                    // handle it being null.
                    if (shareInfo != null){
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfoBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean();
                        shareInfoBean.setShareIconUrl(shareInfo.getShareIconUrl());
                        shareInfoBean.setSharePic(shareInfo.getSharePic());
                        shareInfoBean.setSharePretext(shareInfo.getSharePretext());
                        shareInfoBean.setShareTitle(shareInfo.getShareTitle());
                        shareInfoBean.setShareUrl(shareInfo.getShareUrl());
                        bean.setShareInfo(shareInfoBean);
                    }
                    if (mView != null){
                        // The single bean is wrapped in a list so the view receives the same shape
                        // as from getColumnNews.
                        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = new ArrayList<>();
                        list.add(bean);
                        mView.loadNewsDetailSuccess(list);
                    }
                }else {
                    if (mView != null){
                        // A non-"0" status or missing data is reported as null, the same way as a
                        // network error below.
                        mView.loadNewsDetailSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<CommonNewsDetail> response) {
                super.onError(response);
                if (mView != null){
                    // After the base class handling, errors are passed to the view as null through
                    // the success callback.
                    mView.loadNewsDetailSuccess(null);
                }
            }
        });
    }
}
