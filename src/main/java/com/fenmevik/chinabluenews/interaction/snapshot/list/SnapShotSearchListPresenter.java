/*
 * Runs a paged keyword search of snapshot items and feeds the results into a list adapter it
 * builds itself. start creates the adapter and gives it to the view, but only when the view has a
 * fragment bundle; success callbacks use that adapter, so start must run before any reply arrives.
 * onRefresh, onLoadMore and setKeyWord set mCurrentPage and then call getListData, which requests
 * that page for mKeyWords. Page 1 replaces the list and later pages are appended. A failed
 * load-more rolls the page back. mResultsBeans keeps the last good reply and decides which error
 * state the view shows.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.view.View;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.model.HttpRepository;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.list.adapter.SnapShotAdapter;
import com.fenmevik.chinabluenews.interaction.snapshot.list.holder.SnapShotHolder;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ResultMsgItem;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.utils.aliyunoss.OssImageUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.http.callback.SimpleHttpCallBack;
import top.onecity.lxh.baselibrary.http.mode.CacheResult;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class SnapShotSearchListPresenter extends BasePresenter<SnapShotListContract.View>
    implements SnapShotListContract.Presenter,
    View.OnClickListener {

  /**
   * Same object passed to attachView, kept here so the callbacks can reach the view directly.
   */
  private SnapShotListContract.View mView;
  /**
   * Stays null until start runs with a fragment bundle, so getData and getSnapShotAdapter return
   * null before then.
   */
  private SnapShotAdapter snapShotAdapter;

  /**
   * 1-based page number. It is raised before a load-more request and lowered again when that
   * request fails, so a retry asks for the same page.
   */
  private int mCurrentPage = 1;

  /**
   * Last reply whose status was "0". Once it is set, onError treats a failure on a working network
   * as the end of the list rather than as a load failure.
   */
  private SnapShotListBean mResultsBeans;
  /**
   * Starts empty and is sent unchanged as the search term on every request.
   */
  private String mKeyWords = "";

  /**
   * Gives the adapter's backing list itself, so changes made through it change what the adapter
   * shows.
   */
  public List<SnapShotListBean.DataBean.NodeListBean> getData() {
    if (snapShotAdapter != null) {
      return snapShotAdapter.getData();
    }
    return null;
  }

  /**
   * Hands the refresh to the view's autoRefresh; mKeyWords is not changed here.
   */
  public void setData(String search_content) {
    mView.autoRefresh();
  }

  public SnapShotAdapter getSnapShotAdapter() {
    if (snapShotAdapter != null) {
      return snapShotAdapter;
    }
    return null;
  }

  /**
   * attachView registers the view with BasePresenter, which unSubscribe later uses in onDestroy.
   */
  public SnapShotSearchListPresenter(SnapShotListContract.View view, String keyWord) {
    attachView(view);
    this.mView = view;

  }

  @Override
  public void onDestroy() {
    unSubscribe();
  }

  @Override
  public void start() {
    // With no fragment bundle, no adapter is built and the view goes straight to its failure
    // state.
    if (mView.getFragmentBundle() != null) {

      // The factory gets the adapter's click listener at the moment each holder is created. Share
      // taps go to the view and praise taps go to doSnapShotPraise.
      snapShotAdapter = new SnapShotAdapter(mView.getContext(), R.layout.snap_shot_item_v2,
          (parent, iBindingItemClickListener) -> new SnapShotHolder(parent,
              R.layout.snap_shot_item_v2, iBindingItemClickListener,
              new SnapShotHolder.ExtendAction() {
                @Override
                public void doShare(String shareTitle, String shareDesc, String shareWebUrl,
                    String shareImgUrl) {
                  mView.doShare(shareTitle, shareDesc, shareWebUrl, shareImgUrl);
                }

                @Override
                public void doPraise(boolean isPraise, int position) {
                  doSnapShotPraise(isPraise, position);
                }
              }));

      // When the avatar view reports a successful block, the list reloads from page 1.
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

                      CztvHttpRequest.getSnapshotSearch(mKeyWords, mCurrentPage,
                          new JsonCallback<SnapShotListBean>() {
                            @Override
                            public void onSuccess(Response<SnapShotListBean> response) {
                              // A null response or body shows the failure state and returns before
                              // the refresh or load-more indicator is stopped.
                              SnapShotListBean resultsBeans =
                                  response != null ? response.body() : null;
                              if (resultsBeans == null) {
                                mView.getDataFail();
                                return;
                              }
                              // Stops the indicator that matches the request type: load-more for
                              // page 2 and up, refresh for page 1.
                              if (mCurrentPage > 1) {
                                mView.stopLoadMore();
                              } else {
                                mView.stopRefresh(-1);
                              }

                              if (resultsBeans != null && "0".equals(resultsBeans.getStatus())) {
                                mResultsBeans = resultsBeans;

                                // A non-empty watermark from the reply is handed to OssImageUtils;
                                // a null or empty one leaves the stored value as it was.
                                if (mResultsBeans.getData().getWaterMark() != null && !mResultsBeans.getData()
                                    .getWaterMark()
                                    .isEmpty()) {
                                  OssImageUtils.setWaterMarkUrl(
                                      mResultsBeans.getData().getWaterMark());
                                }
                                if ("0".equals(mResultsBeans.getStatus())) {
                                  // An empty node list shows a no-more-data toast and leaves the
                                  // current items alone.
                                  if (mResultsBeans.getData().getNodeList().size() == 0) {
                                    ToastUtil.showShort(mView.getContext(), "没有更多数据了");
                                  } else {
                                    if (mCurrentPage == 1) {
                                      //首次加载 清除所有
                                      mView.showContent();
                                      snapShotAdapter.clear();
                                      snapShotAdapter.addAll(mResultsBeans.getData().getNodeList());
                                      mView.scrollRecyclerViewToPos(0);
                                      notifyDataSetChanged(false, 0);
                                    } else {
                                      // Example: 20 items are shown and page 2 returns 10.
                                      // layoutPos is 20, the new items are appended straight to
                                      // the backing list, the view scrolls to 20, and rows 20 to
                                      // 29 are notified.
                                      int layoutPos = snapShotAdapter.getItemCount();
                                      snapShotAdapter.getData().addAll(mResultsBeans.getData().getNodeList());
                                      mView.scrollRecyclerViewToPos(layoutPos);
                                      notifyDataSetChanged(true, layoutPos);
                                    }
                                  }
                                } else {
                                  mView.getDataFail();
                                }
                              } else {
                                // On a non-"0" status, lowering the page lets the next load-more
                                // ask for the same page again.
                                if (mCurrentPage > 1) {
                                  mCurrentPage--;
                                }
                                mView.getDataFail();
                              }
                            }

                            @Override
                            public void onError(Response<SnapShotListBean> response) {
                              super.onError(response);
                              if (mCurrentPage > 1) {
                                mView.stopLoadMore();
                                mCurrentPage--;
                              } else {
                                mView.stopRefresh(-1);
                              }
                              if (SystemNetUtils.isNetworkConnected(
                                  NewsApplication.getAppContext())) {
                                if(mResultsBeans!=null){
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
   * Always runs a full notify. When notifyItemInserted is set, it also notifies the range from
   * layoutPos to the end, so with 30 items and layoutPos 20 the range holds 10 rows.
   */
  public void notifyDataSetChanged(boolean notifyItemInserted, int layoutPos) {
    snapShotAdapter.notifyDataSetChanged();
    if (notifyItemInserted) {
      snapShotAdapter.notifyItemRangeChanged(layoutPos, snapShotAdapter.getItemCount() - layoutPos);
    }
  }

  @Override
  public void doSnapShotPraise(boolean isPraised, int position) {

  }

  /**
   * isCollected true sends "cancelFav" and false sends "addFav". Only resultCode "1" updates the
   * row, using a payload-only change; the server message is shown as a toast either way.
   */
  @Override
  public void doSnapShotFavourite(boolean isCollected, String id, int position) {

    HttpRepository.getInstance()
        .commonRequest(id, isCollected ? "cancelFav":"addFav",
            new SimpleHttpCallBack<CacheResult<ResultMsgItem>>() {
              @Override
              public void onSuccess(CacheResult<ResultMsgItem> result) {
                ResultMsgItem resultsBean = result.getCacheData();
                if ("1".equals(resultsBean.getResultCode())) {
                  snapShotAdapter.notifyItemChanged(position, "1");
                }
                ToastUtil.showShort(mView.getContext(), resultsBean.getResultMsg());
              }
            });

  }

  @Override
  public void onClick(View v) {
  }

  /**
   * Has effect only once start has built the adapter, and only holders created after this call
   * receive the new listener.
   */
  public void setIVideoStatusChange(IBindingItemClickListener iBindingItemClickListener) {
    if (snapShotAdapter != null) {
      snapShotAdapter.setIBindingItemClickListener(iBindingItemClickListener);
    }
  }

  @Override
  public void onLoadMore() {
    // Raised before the request so that the failure paths in getListData can roll it back.
    mCurrentPage++;
    getListData();
  }

  @Override
  public void onRefresh() {
    mCurrentPage = 1;
    getListData();
  }

  /**
   * Stores the search term and reloads from page 1.
   */
  public void setKeyWord(String keyWords) {
    this.mKeyWords = keyWords;
    onRefresh();
  }
}
