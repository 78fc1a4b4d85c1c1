/*
 * Loads a paged list of snapshot entries and keeps a RecyclerView adapter in step with it, for a
 * view reached through SnapShotListContract.View. start() builds the adapter, choosing the item
 * layout and holder from categoryType, so it must run before any load. onRefresh() and
 * onLoadMore() set the shared page counter and call getListData(), which fetches on an IO thread,
 * drops entries from blocked users, attaches avatar URLs, and hands the result to the main thread.
 * Favourite and praise actions send their own requests and refresh just the affected row through a
 * change payload.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.UserDisinterestListBean;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.model.HttpRepository;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.list.adapter.SnapShotAdapter;
import com.fenmevik.chinabluenews.interaction.snapshot.list.holder.ReportHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.list.holder.SnapShotHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.http.callback.SimpleHttpCallBack;
import top.onecity.lxh.baselibrary.http.mode.CacheResult;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SnapShotListPresenter extends BasePresenter<SnapShotListContract.View> implements SnapShotListContract.Presenter, View.OnClickListener {

    private String categoryType;
    private SnapShotAdapter snapShotAdapter;
    /**
     * Last response with status "0"; while it is null no page has loaded yet, and onError uses
     * that to pick between a full failure screen and a short toast.
     */
    private SnapShotListBean mResultsBeans;
    private String mTag;
    private SnapShotListContract.View mView;
    /**
     * One-based page number of the request in flight; it is raised before a load-more and lowered
     * back when that load fails, so the next load-more asks for the same page again.
     */
    private int mCurrentPage = 1;

    public SnapShotListPresenter(SnapShotListContract.View view, String categoryType) {
        attachView(view);
        mView = view;
        this.categoryType = categoryType;

    }

    /**
     * Returns null until start() has created the adapter.
     */
    public List<SnapShotListBean.DataBean.NodeListBean> getData() {
        if(snapShotAdapter != null) {
            return snapShotAdapter.getData();
        }
        return null;
    }

    /**
     * The argument is ignored; it only asks the view to run its automatic refresh.
     */
    public void setData(String s) {
        mView.autoRefresh();
    }

    public SnapShotAdapter getSnapShotAdapter() {
        if (snapShotAdapter != null) {
            return snapShotAdapter;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        unSubscribe();
    }

    @Override
    public void start() {
        // Without a fragment bundle no adapter is built and the view is told the load failed.
        Bundle bundle = mView.getFragmentBundle();
        if (bundle != null) {
            mTag = bundle.getString("name");

            // Category "2" uses the v2 layout with SnapShotHolder, whose share and praise
            // callbacks are routed to the view and to doSnapShotPraise; any other category uses
            // ReportHolder rows.
            if ("2".equals(categoryType)) {
                snapShotAdapter = new SnapShotAdapter(mView.getContext(), R.layout.snap_shot_item_v2,
                        (v, viewType) ->new SnapShotHolder(v, R.layout.snap_shot_item_v2, viewType, new SnapShotHolder.ExtendAction(){
                            @Override
                            public void doShare(String url, String picUrl, String shareTitle, String summary) {
                                mView.doShare(url, picUrl, shareTitle, summary);
                            }

                            @Override
                            public void doPraise(boolean praised, int postion) {
                                doSnapShotPraise(praised,postion);
                            }
                        })
                        );
            } else {
                snapShotAdapter = new SnapShotAdapter(mView.getContext(), R.layout.snap_shot_item,
                        (v, viewType) -> new ReportHolder(v, R.layout.report_item, viewType)
                );
            }

            // After a user is blocked, the list reloads from page 1 so that user's entries
            // disappear.
            snapShotAdapter.setOnUserPullBlack(new OnUserPullBlack() {
                @Override
                public void onPullBlack() {
                    onRefresh();
                }
            });
            mView.setRecyclerViewAdapter(snapShotAdapter);
            mView.setRecycleViewMargin(5);
        } else {
            mView.getDataFail();
        }
    }

    private void getListData() {

        // The whole fetch runs synchronously inside the emitter on Schedulers.io(), and results
        // are observed on the Android main thread.
        Observable.create((ObservableOnSubscribe<SnapShotListBean>) e -> {
            try {
                SnapShotListBean snapShotListBean = CztvHttpRequest.getSnapshotForMain(mCurrentPage);

                // A missing or empty list is sent down the error path, so a load-more that reaches
                // the end rolls the page back and shows the "no more data" toast in onError.
                if (snapShotListBean == null || snapShotListBean.getData() == null || snapShotListBean.getData().getNodeList() == null || snapShotListBean.getData().getNodeList().size() == 0) {
                    e.onError(null);
                    return;
                }

                /**拉取头像数据*/
                Map<String, String> userIds = new HashMap<>();
                for (SnapShotListBean.DataBean.NodeListBean nodeListBean : snapShotListBean.getData().getNodeList()) {
                    userIds.put(nodeListBean.getUserId(), "1");
                }

                // Any exception in the blocklist or avatar step is swallowed here, and the list is
                // still emitted, possibly unfiltered or without custom avatars.
                try {
                    /**过滤屏蔽用户*/
                    String blackListUserResult = CztvHttpRequest.getUserDisinterestListForMain();
                    if (blackListUserResult != null) {
                        UserDisinterestListBean userDisinterestListBean = JSONObject.parseObject(blackListUserResult, UserDisinterestListBean.class);
                        // Filtering happens only when the blocklist response has status "0" and at
                        // least one id. The iterator's remove() lets entries be deleted during
                        // traversal.
                        if (TextUtils.equals("0", userDisinterestListBean.getStatus()) && userDisinterestListBean.getData() != null && userDisinterestListBean.getData().size() > 0) {
                            Map<String, String> blackListMap = new HashMap<>();
                            for (String userId : userDisinterestListBean.getData()) {
                                blackListMap.put(userId, "1");
                            }

                            Iterator<SnapShotListBean.DataBean.NodeListBean> iterator = snapShotListBean.getData().getNodeList().iterator();
                            while (iterator.hasNext()) {
                                SnapShotListBean.DataBean.NodeListBean nodeListBean = iterator.next();
                                if (blackListMap.containsKey(nodeListBean.getUserId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    String result = CztvHttpRequest.getNewAvatarForMain(userIds);
                    if (result != null) {
                        AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(result, AvatarAndSkinBean.class);
                        // An avatar URL is set only for entries whose user id has a non-null
                        // record in the response; other entries keep their current value.
                        if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus()) && avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {
                            for (SnapShotListBean.DataBean.NodeListBean nodeListBean : snapShotListBean.getData().getNodeList()) {
                                if (avatarAndSkinBean.getData().containsKey(nodeListBean.getUserId()) && avatarAndSkinBean.getData().get(nodeListBean.getUserId()) != null) {
                                    nodeListBean.setCustomAvatarSkinUrl(avatarAndSkinBean.getData().get(nodeListBean.getUserId()).getNewAvatar() + "");
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }

                e.onNext(snapShotListBean);
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SnapShotListBean>() {
                    @Override
                    public void onNext(SnapShotListBean snapShotListBean) {
                        if(snapShotListBean==null){
                            mView.getDataFail();
                            return ;
                        }
                        // Stops whichever indicator started this load: load-more for pages after
                        // the first, pull-to-refresh for page 1.
                        if (mCurrentPage > 1) {
                            mView.stopLoadMore();
                        } else {
                            mView.stopRefresh(-1);
                        }
                        if (snapShotListBean != null && "0".equals(snapShotListBean.getStatus())) {
                            mResultsBeans = snapShotListBean;

                            // A non-empty watermark from the response is stored through
                            // OssImageUtils for later image URLs.
                            if (mResultsBeans.getData().getWaterMark() != null && !mResultsBeans.getData().getWaterMark().isEmpty()) {
                                OssImageUtils.setWaterMarkUrl(mResultsBeans.getData().getWaterMark());
                            }

                            if ("0".equals(mResultsBeans.getStatus())) {
                                // An empty list can arrive here when blocklist filtering removed
                                // every entry of a non-empty page.
                                if (mResultsBeans.getData().getNodeList().size() == 0) {
                                    ToastUtil.showShort(mView.getContext(), "没有更多数据了");
                                } else {
                                    // Page 1 replaces the adapter contents and scrolls to the top.
                                    // Later pages append: with 20 rows shown and 10 new ones,
                                    // positonStart is 20 and rows 20 to 29 are refreshed.
                                    if (mCurrentPage == 1) {
                                        mView.showContent();
                                        snapShotAdapter.clear();
                                        snapShotAdapter.addAll(mResultsBeans.getData().getNodeList());
                                        mView.scrollRecyclerViewToPos(0);
                                        notifyDataSetChanged(false, 0);

                                    } else {
                                        int positonStart = snapShotAdapter.getItemCount();
                                        snapShotAdapter.getData().addAll(mResultsBeans.getData().getNodeList());
                                        notifyDataSetChanged(true, positonStart);
                                    }
                                }
                            } else {
                                mView.getDataFail();
                            }
                        }else{
                            // A response with a non-"0" status is treated like a failed page, so
                            // the page number is rolled back.
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            mView.getDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Pairs with onLoadMore's increment: a failed page 3 sets the counter back
                        // to 2.
                        if (mCurrentPage > 1) {
                            mView.stopLoadMore();
                            mCurrentPage--;
                        } else {
                            mView.stopRefresh(-1);
                        }
                        // With a network connection, an error after earlier data (such as an empty
                        // page) shows "no more data"; without any data the view shows its failure
                        // state. Offline, the no-network image appears only when nothing has
                        // loaded yet.
                        if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                            if (mResultsBeans != null) {
                                ToastUtil.showShort(mView.getContext(), "没有更多数据了");
                            } else {
                                mView.getDataFail();
                            }
                        } else {
                            if (mResultsBeans == null) {
                                mView.showError(R.mipmap.no_network);
                            }
                            ToastUtil.showShort(mView.getContext(), "请检查网络环境");
                        }
                    }

                });
    }

    /**
     * Always does a full refresh first; when isRangChange is true it also marks every row from
     * positionStart to the end as changed.
     */
    public void notifyDataSetChanged(boolean isRangChange, int positionStart) {
        snapShotAdapter.notifyDataSetChanged();
        if (isRangChange) {
            snapShotAdapter.notifyItemRangeChanged(positionStart, snapShotAdapter.getItemCount() - positionStart);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, and getListData lowers it again on failure.
        mCurrentPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        getListData();
    }

    /**
     * No-op before start() has created the adapter.
     */
    public void setIVideoStatusChange(IBindingItemClickListener iBindingItemClickListener) {
        if (snapShotAdapter != null) {
            snapShotAdapter.setIBindingItemClickListener(iBindingItemClickListener);
        }
    }

    /**
     * 收藏
     *
     * @param hasCollected 是否已经收藏
     * @param uuid         数据uuid
     */
    @Override
    public void doSnapShotFavourite(boolean hasCollected, String uuid, int position) {
        // Sends "cancelFav" when the item is already collected and "addFav" otherwise. Result code
        // "1" rebinds the row with payload "1". The server message is toasted in every success
        // case.
        HttpRepository.getInstance().commonRequest(uuid, hasCollected ? "cancelFav" : "addFav", new SimpleHttpCallBack<CacheResult<ResultMsgItem>>() {
            @Override
            public void onSuccess(CacheResult<ResultMsgItem> response) {
                ResultMsgItem msg = response.getCacheData();
                if ("1".equals(msg.getResultCode())) {
                    snapShotAdapter.notifyItemChanged(position, "1");
                }
                ToastUtil.showShort(mView.getContext(), msg.getResultMsg());
            }
        });
    }

    /**
     * 点赞
     *
     * @param hasPraised 是否已经点赞
     * @param position   点的哪一条数据
     */
    @Override
    public void doSnapShotPraise(boolean hasPraised, int position) {
        // The entry at position is read when the request is sent and again when the reply arrives.
        // The request sends 1 if the item was already praised and 2 if not, and the reply sets
        // likeStatus to "2" or "1" to match.
        CztvHttpRequest.updateNewsLike(snapShotAdapter.getData().get(position).getPubId(), hasPraised ? 1 : 2, new JsonCallback<PraiseStatusEntity>(){
            @Override
            public void onSuccess(Response<PraiseStatusEntity> response) {
                if (null != response) {
                    if (null != response.body()) {
                        PraiseStatusEntity mPraiseStatusEntity = response.body();
                        SnapShotListBean.DataBean.NodeListBean bean = snapShotAdapter.getData().get(position);
                        bean.setLikeStatus(hasPraised ? "2" : "1");
                        if (mPraiseStatusEntity.getData() != null) {
                            bean.setLikeNum(mPraiseStatusEntity.getData().getPraiseNum());
                            // The server's isPraise field, not hasPraised, decides whether a
                            // praise or a cancel is reported. A praise also triggers user action
                            // 10050 for the entry's comment uuid.
                            if ("1".equals(mPraiseStatusEntity.getData().getIsPraise())) {
                                LvReportUtils.reportPraise(new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName()
                                        , bean.getTitle(), null, ""+bean.getNewsType(), bean.getThumbnail(), bean.getUserId()));

                                UserUtils.doAction(10050, NewsApplication.getSessionId(), snapShotAdapter.getData().get(position).getCommentUuid(), new IntegralAddCallback(10050));

                            } else {
                                LvReportUtils.reportCancelPraise(new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName()
                                        , bean.getTitle(), null, ""+bean.getNewsType(), bean.getThumbnail(), bean.getUserId()));
                            }
                        }
                        // Payload "2" lets the holder rebind only the like state and count, even
                        // when the reply carries no data.
                        snapShotAdapter.notifyItemChanged(position, "2");
                    }
                }
            }
        });

    }

}
