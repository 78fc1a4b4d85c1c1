/*
 * Drives a list screen that shows one snapshot post's detail followed by its paged comments. start
 * reads the post id, type and title from the view's bundle and installs the adapter, while
 * onRefresh, onLoadMore and refreshCommentList set the page counter before loading. For type "2",
 * page 1 fetches the detail on an IO thread, adds the author's avatar skin when that lookup
 * succeeds, then on the main thread builds two list entries (detail, then comment block) and
 * requests the first comment page. Later pages append comments into that block. The page counter,
 * the detail bean and the two-entry list are shared by all callbacks, so comments can only be
 * shown after a detail has loaded.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailListEntity;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SnapShotDetailListPresenter extends BasePresenter<SnapShotDetailListContract.View>
        implements SnapShotDetailListContract.Presenter, View.OnClickListener {
    /**
     * Page 1 means "detail plus first comment page"; each higher value is one further comment
     * page. onLoadMore raises it before loading, and getCommentList's guard lowers it again when
     * it refuses to load.
     */
    private int mCurrentPage = 1;
    private String mDetailId;
    /**
     * Taken from the detail's commentUuid in getContent. Every caller of getCommentList passes
     * this value.
     */
    private String mCommentId;
    /**
     * Only "2" selects the detail-and-comments flow in getListData.
     */
    private String Type;
    private SnapShotDetailListContract.View mView;
    /**
     * Starts true and is recomputed from each loaded detail: only an allowComment of "1" keeps it
     * true. getCommentList refuses to load while it is false.
     */
    boolean isAllowComment = true;
    /**
     * Stays null until a detail has been delivered. The comment callbacks and getContent's error
     * path use it to tell "nothing loaded yet" from "detail shown, comments failed".
     */
    private SnapShotDetailBean mResultsBeans;
    private String title;
    private ListCommentBean commentListItems;
    private SnapShotDetailAdapter snapShotDetailAdapter;
    /**
     * Rebuilt on each successful detail load with exactly two entries: index 0 holds the detail
     * (kind 1), index 1 holds the comment block (kind 2). setNoComments and the page-1 comment
     * path write to index 1 directly.
     */
    private List<SnapShotDetailListEntity> snapShotDetailListEntities;

    public String getCommentId() {
        return mCommentId;
    }

    public SnapShotDetailAdapter getSnapShotDetailAdapter() {
        return snapShotDetailAdapter;
    }

    public SnapShotDetailListPresenter(SnapShotDetailListContract.View view) {
        attachView(view);
        this.mView = view;
    }

    @Override
    public void onDestroy() {
        unSubscribe();
    }

    @Override
    public void start() {
        Bundle bundle = mView.getFragmentBundle();
        // A missing bundle fails the screen at once. An empty "url" leaves the adapter null, and
        // later loads depend on it.
        if (bundle != null) {
            mDetailId = bundle.getString("url");
            Type = bundle.getString("type");
            title = bundle.getString("title");
            if (!TextUtils.isEmpty(mDetailId)) {
                snapShotDetailAdapter = new SnapShotDetailAdapter(mView.getContext());
                snapShotDetailAdapter.setTitle(title);
                mView.setRecyclerViewAdapter(snapShotDetailAdapter);
            }
        } else {
            mView.getDataFail();
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Replaces the post id and asks the view to start a refresh, so a new post reloads from page
     * 1.
     */
    public void setData(String url){
        this.mDetailId=url;
        mView.autoRefresh();
    }

    private void getListData() {
        if (TextUtils.isEmpty(mDetailId)) {
            mView.stopRefresh(-1);
            mView.getDataFail();
        } else if (Type.equals("2")) {
            if (mCurrentPage==1){
                getContent();
            }else if(mCurrentPage>1){
                getCommentList(mCommentId);
            }

        } else {
            if (mCurrentPage == 0) {
                getReportContent();
            }
        }

    }

    private void getReportContent() {


    }

    private void getContent() {
        Observable.create((ObservableOnSubscribe<SnapShotDetailBean>) e -> {

            try {
                // A null body, missing data or a status other than "0" is treated as a failure and
                // goes to onError instead of onNext.
                SnapShotDetailBean data = CztvHttpRequest.getSnapshotDetailForMain(mDetailId);
                if (data == null
                        || data.getData() == null
                        || !TextUtils.equals("0", data.getStatus())) {
                    e.onError(null);
                    return;
                }
                String userId = data.getData().getUserId();
                // Asks for the avatar of the single post author, keyed by user id.
                Map<String, String> map = new HashMap<>();
                map.put(userId, "1");
                // avatar lookup failures are ignored; the detail is still delivered
                try {
                    String result = CztvHttpRequest.getNewAvatarForMain(map);
                    if (result != null) {
                        AvatarAndSkinBean avatarAndSkinBean = JSONObject.parseObject(result, AvatarAndSkinBean.class);
                        // The skin URL is set only when the lookup status is "0" and its result
                        // map holds a non-null entry for this exact user id. Otherwise the detail
                        // keeps its own avatar fields.
                        if (avatarAndSkinBean != null && TextUtils.equals("0", avatarAndSkinBean.getStatus())
                                && avatarAndSkinBean.getData() != null && avatarAndSkinBean.getData().size() > 0) {
                            if (avatarAndSkinBean.getData().containsKey(userId)
                                    && avatarAndSkinBean.getData().get(userId) != null) {
                                data.getData().setCustomAvatarSkinUrl(avatarAndSkinBean.getData().get(userId).getNewAvatar() + "");
                            }
                        }
                    }
                } catch (Exception exx) {
                }

                // Reached even when the avatar lookup threw, because that inner catch swallows its
                // exception.
                e.onNext(data);
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SnapShotDetailBean>() {
                    @Override
                    public void onNext(SnapShotDetailBean data) {
                        if (mView != null && mView.getContext() != null) {
                            // Only one of the two indicators is stopped, chosen by the page
                            // counter at delivery time.
                            if (mCurrentPage > 1) {
                                mView.stopLoadMore();
                            } else {
                                mView.stopRefresh(-1);
                            }
                            if (data.getData() != null) {
                                mResultsBeans = data;
                                isAllowComment = TextUtils.equals("1", mResultsBeans.getData().getAllowComment());
                                if ("0".equals(mResultsBeans.getStatus())) {
                                    if (snapShotDetailAdapter != null) {
                                        snapShotDetailAdapter.setTitle(mResultsBeans.getData().getTitle());
                                    }
                                    mCommentId = mResultsBeans.getData().getCommentUuid();
                                    // The comment entry starts with no comments. getCommentList
                                    // later fills it, or setNoComments resets it.
                                    snapShotDetailListEntities = new ArrayList<>();
                                    snapShotDetailListEntities.add(new SnapShotDetailListEntity(1, mResultsBeans));
                                    snapShotDetailListEntities.add(new SnapShotDetailListEntity(2, null, mResultsBeans));
                                    // Only a first-page load clears the adapter. getContent is
                                    // only reached on page 1, so the old detail and comments are
                                    // always replaced rather than appended to.
                                    if (mCurrentPage == 1) {
                                        snapShotDetailAdapter.clear();
                                    }
                                    snapShotDetailAdapter.addAll(snapShotDetailListEntities);
                                    mView.showContent();
                                    mView.scrollRecyclerViewToPos(0);
                                    notifyDataSetChanged(false, 0);
                                    mView.afterGetData(mResultsBeans);
                                    // Starts the first comment page only after the two entries
                                    // exist, because the comment callbacks index into them.
                                    if (isAllowComment) {
                                        getCommentList(mCommentId);
                                    }
                                } else {
                                    mView.getDataFail();
                                }
                            } else {
                                mView.getDataFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.getContext() != null) {
                            if (mCurrentPage > 1) {
                                mView.stopLoadMore();
                            } else {
                                mView.stopRefresh(-1);
                            }
                            // The failure screen is shown only when no detail was ever loaded. A
                            // failed reload keeps the previous content on screen.
                            if (mResultsBeans == null) {
                                mView.getDataFail();
                            }
                            // When connected, an existing detail gets a toast and an empty first
                            // load gets the empty state. When offline, the view shows the
                            // no-network image and a toast.
                            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                                if (mResultsBeans != null) {
                                    ToastUtil.showShort(mView.getContext(), "没有更多数据了");
                                } else {
                                    mView.showEmpty();
                                }
                            } else {
                                mView.showError(R.mipmap.no_network);
                                ToastUtil.showShort(mView.getContext(), "请检查网络环境");
                            }
                        }
                    }
                });
    }

    private void getCommentList(String commentId) {
        // A load-more before the detail has loaded, or on a post that disallows comments, only
        // stops the load-more indicator and steps the page back. The refresh indicator is not
        // stopped here.
        if (!isAllowComment || mResultsBeans == null || mResultsBeans.getData() == null) {
            if (mCurrentPage > 1) {
                mView.stopLoadMore();
                mCurrentPage--;
            }
            return;
        }
        // Prepares the comment context (comment id, device and user identifiers, publication id,
        // news type, title) before the query is sent.
        CommentRequest.setCommentJson(mCommentId,
                NewsApplication.getUUID(),
                NewsApplication.getSname(),
                mResultsBeans.getData().getPubId(),
                mResultsBeans.getData().getNewsType() + "", mResultsBeans.getData().getTitle());
        // Signed-in users send their session id. Anonymous users send an empty string.
        String sign;
        if (NewsApplication.getUser_info() != null) {
            sign = NewsApplication.getUser_info().getSessionId();
        } else {
            sign = "";
        }

        // The page is sent as text, so page 2 is sent as "2".
        HandlerCommentBeanUtil.queryCommentListAndSkin(commentId, mCurrentPage + "",
                sign, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean commentData) {
                        // A null result returns without touching either indicator.
                        if (commentData == null) {
                            return;
                        }
                        try {
                            // Unlike the other callbacks, this tests for a page above 0, so page 1
                            // also takes the load-more branch.
                            if (mCurrentPage > 0) {
                                mView.stopLoadMore();
                            } else {
                                mView.stopRefresh(-1);
                            }
                            commentListItems = commentData;
                            if ("200".equals(commentListItems.getCode()) && commentListItems.getData() != null) {
                                // Page 1 replaces the comment block in entry index 1. Any later
                                // page merges into the adapter's last item instead.
                                if (mCurrentPage == 1) {
                                    mView.commentListLoadComplete(commentListItems);
                                    SnapShotDetailListEntity snapShotDetailListEntity = snapShotDetailListEntities.get(1);
                                    snapShotDetailListEntity.setData(commentListItems);
                                    notifyDataSetChanged(false, 0);
                                } else {
                                    if (commentListItems.getData().getList() != null) {
                                        // With the two entries in the adapter the item count is 2,
                                        // so pos is 1, the comment block. For example, 20 comments
                                        // already shown plus 20 new ones gives one block of 40,
                                        // refreshed from position 1.
                                        int pos = snapShotDetailAdapter.getItemCount() - 1;
                                        ListCommentBean listCommentBean1 = (ListCommentBean) snapShotDetailAdapter.getData().get(snapShotDetailAdapter.getItemCount() - 1).getData();
                                        // If the block has no comments yet, the new page becomes
                                        // the block. Otherwise the new list is appended to the
                                        // existing list in place.
                                        if (listCommentBean1 == null) {
                                            listCommentBean1 = commentListItems;
                                        } else {
                                            listCommentBean1.getData().getList().addAll(commentListItems.getData().getList());
                                        }
                                        snapShotDetailAdapter.getData().get(snapShotDetailAdapter.getItemCount() - 1).setData(listCommentBean1);
                                        notifyDataSetChanged(true, pos);
                                    }
                                }
                            } else {
                                // A non-"200" code or missing data on page 1 clears the comment
                                // block. On later pages it only stops load-more and keeps what is
                                // already shown.
                                if (mCurrentPage > 1) {
                                    mView.stopLoadMore();
                                }
                                if (mResultsBeans == null) {
                                    mView.getDataFail();
                                }
                                if (mCurrentPage <= 1) {
                                    setNoComments();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String throwable) {
                        // A failed later page only stops load-more. A failed first page also
                        // clears the comment block and shows the network or empty state.
                        if (mCurrentPage > 1) {
                            mView.stopLoadMore();
                        } else {
                            mView.stopRefresh(-1);
                            if (mResultsBeans == null) {
                                mView.getDataFail();
                            }
                            setNoComments();
                            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                                if (mResultsBeans == null) {
                                    mView.showEmpty();
                                }
                            } else {
                                mView.showError(R.mipmap.no_network);
                                ToastUtil.showShort(mView.getContext(), "请检查网络环境");
                            }
                        }

                    }
                }, mDetailId);
    }

    /**
     * Relies on the two-entry list built by getContent. It empties the comment entry and re-seeds
     * the adapter with both entries.
     */
    private void setNoComments() {
        SnapShotDetailListEntity snapShotDetailListEntity = snapShotDetailListEntities.get(1);
        snapShotDetailListEntity.setData(null);
        snapShotDetailAdapter.resetAll(snapShotDetailListEntities);
        notifyDataSetChanged(false, 0);
    }

    /**
     * With chief true, only items from position onward are marked changed (used when comments are
     * appended). With false, the whole list is redrawn.
     */
    public void notifyDataSetChanged(boolean chief, int position) {
        if (chief) {
            snapShotDetailAdapter.notifyItemRangeChanged(position, snapShotDetailAdapter.getItemCount());
        } else {
            snapShotDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before loading, so page 1 becomes 2 and getListData routes to the comment query.
        mCurrentPage++;
        getListData();

    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        getListData();
    }

    public void setIVideoStatusChange(IBindingItemClickListener iBindingItemClickListener){
        if (snapShotDetailAdapter!=null){
            snapShotDetailAdapter.setIBindingItemClickListener(iBindingItemClickListener);
        }

    }

    @Override
    public void refreshCommentList() {
        // Reloads only the first comment page and leaves the detail entry as it is. The page-1
        // success path then replaces the comment block.
        mCurrentPage=1;
        getCommentList(mCommentId);
    }
}
