/*
 * Loads a paged news column feed through CztvHttpRequest and shows it in a JustColumnAdapter,
 * replacing the list on the first page and appending on later pages. start() must run first: it
 * reads the request URL, column id and navigation id from the fragment bundle and creates the
 * adapter that the loading methods use. onRefresh and onLoadMore set pageNum and call getListData.
 * Its callback sends page 1 to showView and later pages to showMoreView. Both go through
 * handlerData, which stamps each item and records the moreId cursor for the next request. For the
 * default navigation tab, each first page is also written to local storage on a background thread,
 * and onLocationRefresh can show that saved list before the network answers.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.pretaskload.preloader.NewBlueNewsColumnListLocationEntity;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;

public class JustColumnNewsListPresenter extends BasePresenter<JustColumnContract.View> implements JustColumnContract.Presenter  {
    JustColumnContract.View mView;
    JustColumnAdapter mAdapter;
    /**
     * pageNum starts at 1. Each response callback compares it with its own captured page number
     * and drops the response when they differ.
     */
    int pageNum = 1;private List<ViewTypeItem> mData;
    /**
     * Holds the pubIdList of the last first page, which getUpdateSize compares with the next first
     * page.
     */
    private List<String> mFirstPaeIds = new ArrayList<>();
    String firstUrl;
    /**
     * Holds the pubId of the last item of the latest page, sent as the cursor for every later
     * page.
     */
    String moreId;
    String newsChannelId;
    /**
     * Holds the URL used for pages after the first. showView falls back to firstUrl when the
     * server gives none.
     */
    String nextUrl;
    /**
     * Created lazily by saveLocationListData. With a single thread, saves are written in the order
     * they were submitted.
     */
    ExecutorService executorService;
    String mNavigationId;
    /**
     * Once set, the saved list is not shown again by this presenter.
     */
    boolean isLoadedLocationRefresh = false;
    String mColumnNewsId;
    protected IBindingItemClickListener mIBindingItemClickListener;
    /**
     * Passed as the last argument of every getInfoFlow call. Changing it affects only later
     * requests.
     */
    public boolean needUser = false;

    public JustColumnNewsListPresenter(JustColumnContract.View view) {
        this.mView = view;
    }


    @Override
    public void start() {
        // If there is no bundle, firstUrl and the ids stay null and the adapter is not colorful.
        Bundle bundle = mView.getFragmentBundle();
        if (bundle != null) {
            firstUrl = bundle.getString("url");
            mColumnNewsId = bundle.getString("id");
            mNavigationId = bundle.getString("navigation_id");
        }
        mAdapter = new JustColumnAdapter(mView.getContext());
        mView.setRecyclerViewAdapter(mAdapter);
        mAdapter.setColorful(bundle != null && bundle.getBoolean("Colorful"));
        // Clicks reach the outside only after setIVideoStatusChange has supplied a listener.
        mAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
            @Override
            public void onClick(ViewTypeItem itemData, int position) {
                if (mIBindingItemClickListener != null) {
                    mIBindingItemClickListener.onItemClicked(position, itemData, mAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (executorService != null) {
            // shutdown stops new tasks but lets queued saves finish. Nulling the field makes a
            // later save build a fresh executor.
            executorService.shutdown();
            executorService = null;
        }
    }


    @Override
    public void onLoadMore() {
        // pageNum is raised before the request, so getListData chooses nextUrl and moreId instead
        // of the first-page values.
        pageNum++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 selects firstUrl with an empty moreId. It also makes any later-page
        // response still in flight stale.
        pageNum = 1;
        getListData();
    }

    private void getListData() {
        String requestMoreId = pageNum == 1 ? "" : moreId;
        String requestUrl = pageNum == 1 ? firstUrl : nextUrl;
        // Example: load more raises pageNum to 2, then a refresh resets it to 1 before page 2
        // answers. That response carries requestPage 2, fails the check against pageNum, and is
        // ignored.
        final int requestPage = pageNum;
        CztvHttpRequest.getInfoFlow(requestUrl, pageNum, requestMoreId, new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                if (requestPage != pageNum) {
                    return;
                }
                // A response counts as valid only when body and data are present and the status is
                // "0". Otherwise both loading indicators stop, and the error view appears only on
                // the first page.
                if (response == null || response.body() == null || response.body().getData() == null || !TextUtils.equals(response.body().getStatus(),"0")) {
                    mView.stopLoadMore();
                    mView.stopRefresh(-1);
                    if (pageNum == 1) {
                        mView.showError(R.mipmap.theme_error_default);
                    }
                    return;
                }
                NewBlueNewsColumnListEntity.DataBean data = response.body().getData();
                // Only the first node's contents are used. An empty result shows the empty view on
                // page 1, and on later pages it only stops the indicators.
                if (data.getNodeList() == null || data.getNodeList().size() == 0 || data.getNodeList().get(0).getContents() == null || data.getNodeList().get(0).getContents().size() == 0) {
                    if (pageNum == 1) {
                        mView.showEmpty();
                    }
                    mView.stopRefresh(-1);
                    mView.stopLoadMore();
                    return;
                }

                if (pageNum == 1) {
                    showView(data);
                } else {
                    showMoreView(data);
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                super.onError(response);
                mView.stopLoadMore();
                mView.stopRefresh(-1);
                // The error view needs both the failed request and the current page to be page 1,
                // so a failed refresh replaced by newer paging shows no error.
                if (pageNum == 1 && requestPage == 1) {
                    mView.showError(R.mipmap.theme_error_default);
                }
                // The first-page URL is reported whatever page failed.
                CztvHttpRequest.reportError(firstUrl);
            }

        }, needUser);
    }

    private void showView(NewBlueNewsColumnListEntity.DataBean data) {
        // handlerData runs first so items carry navigation, channel and style data and moreId is
        // set. It also sets nextUrl, which the next lines replace with firstUrl when empty.
        handlerData(data);
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = data.getNodeList().get(0).getContents();
        if (TextUtils.isEmpty(data.getNodeList().get(0).getNextUrl())) {
            nextUrl = firstUrl;
        } else {
            nextUrl = data.getNodeList().get(0).getNextUrl();
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mAdapter.clear();
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        // Cleared before setupAudioData gets the new contents. showMoreView adds without clearing.
        getNewsAudioDataBeans().clear();
        setupAudioData(contents, mNavigationId);
        mData.addAll(contents);
        // The GovAffairs config item goes to index 0 when its scope channel id equals this
        // column's id and its status is "1".
        if (haveGovAffairsColumnData()) {
            ConfigBean.DataBean.GovAffairs govAffairs = NewsApplication.getAppConfig().getData().getGovAffairs();
            mData.add(0, govAffairs);
        }
        mAdapter.resetAll(mData);
        // The saved list includes the GovAffairs item when one was added.
        saveLocationListData(mData);
        notifyDataSetChanged(false,0);
        mView.stopLoadMore();
        // Reports how many first-page ids disappeared since the previous first page.
        mView.stopRefresh(getUpdateSize(data));
        mView.showContent();
    }

    /**
     * Shows the saved first page once, only for the default tab, only while the adapter is empty,
     * and only if the saved navigation id matches. It returns true when that list was shown.
     * pageNum and nextUrl are reset even if nothing is shown, and any exception gives false.
     */
    public boolean onLocationRefresh() {
        if (!isLoadedLocationRefresh && NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            pageNum = 1;
            nextUrl = "";
            try {
                NewBlueNewsColumnListLocationEntity object = NewsApplication.getDataSave().getObject("justInfoDefaultFragmentData", NewBlueNewsColumnListLocationEntity.class);
                if (object != null && mAdapter != null && mView != null
                        && TextUtils.equals(mNavigationId, object.getNavigationId())
                        && (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                ) {
                    isLoadedLocationRefresh = true;
                    mAdapter.resetAll(object.getList());
                    notifyDataSetChanged(false,0);
                    mView.scrollRecyclerViewToPos(0);
                    mView.showContent();
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private void saveLocationListData(List<ViewTypeItem> mData) {
        if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            if (executorService == null) {
                executorService = Executors.newSingleThreadExecutor();
            }
            // The copy is made on the calling thread, so clearing mData on the next refresh cannot
            // change what the background task writes.
            final List<ViewTypeItem> snapshot = new ArrayList<>(mData);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    NewBlueNewsColumnListLocationEntity entity = new NewBlueNewsColumnListLocationEntity();
                    entity.setNewBlueNewsColumnList(snapshot);
                    entity.setNavigationId(mNavigationId);
                    NewsApplication.getDataSave().setObject("justInfoDefaultFragmentData", entity);
                }
            });
        }
    }

    private boolean haveGovAffairsColumnData() {
        // Any exception along the config chain counts as no GovAffairs item.
        try {
            ConfigBean.DataBean.GovAffairs govAffairs = NewsApplication.getAppConfig().getData().getGovAffairs();
            return govAffairs != null && TextUtils.equals(govAffairs.getScopeChannelId(), mColumnNewsId) && TextUtils.equals("1", govAffairs.getStatus());
        } catch (Exception e) {
            return false;
        }

    }

    private void showMoreView(NewBlueNewsColumnListEntity.DataBean data) {
        handlerData(data);
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = data.getNodeList().get(0).getContents();
        setupAudioData(contents, mNavigationId);
        mAdapter.getData().addAll(contents);
        // Example: 10 items plus 5 new gives size 15, and 15-5-1 = 9 is the last old item. It is
        // redrawn because handlerData may have hidden its bottom line, and the 5 new rows are
        // inserted after it. With one or no old items, the whole list is refreshed instead.
        if (mAdapter.getData().size() - contents.size() - 1 > 0) {
            notifyDataSetChanged(true, mAdapter.getData().size() - contents.size() - 1);
        } else {
            notifyDataSetChanged(false,0);
        }
        mView.showContent();
        mView.stopLoadMore();
        mView.stopRefresh(-1);
    }

    private void handlerData(NewBlueNewsColumnListEntity.DataBean dataBean) {
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data = dataBean.getNodeList().get(0).getContents();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = data.get(i);
            contentsBean.setNavId(mNavigationId);
            contentsBean.setNewsChannelId(dataBean.getNodeList().get(0).getId());
            // Every item gets column type "10" and its own StyleBean copied from the node style.
            contentsBean.setColumnType("10");
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.StyleBean styleBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.StyleBean();
            styleBean.setIcon(dataBean.getNodeList().get(0).getStyle().getIcon());
            styleBean.setMoreIcon(dataBean.getNodeList().get(0).getStyle().getMoreIcon());
            styleBean.setPlayIcon(dataBean.getNodeList().get(0).getStyle().getPlayIcon());
            styleBean.setTagColor(dataBean.getNodeList().get(0).getStyle().getTagColor());
            styleBean.setTitleColor(dataBean.getNodeList().get(0).getStyle().getTitleColor());
            contentsBean.setStyle(styleBean);
            // Adjust divider lines between live items and their preceding item
            try {
                boolean isLiveType = TextUtils.equals(contentsBean.getViewType(), "JustColumnDisplayType11");
                // A live item hides the previous item's bottom line when that item is not live,
                // and hides its own top line when it is. Example: [text, live, live] hides text's
                // bottom line and the second live item's top line. On later pages the first item
                // is compared with the adapter's last item, and if that cast fails the catch skips
                // the adjustment.
                if (pageNum == 1 || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    if (i == 0 && isLiveType) {
                        contentsBean.setHideLiveTopLine(true);
                    }
                    if (isLiveType && i != 0) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean lastItem = data.get(i - 1);
                        boolean isLastItemLiveType = TextUtils.equals(lastItem.getViewType(), "JustColumnDisplayType11");
                        if (!isLastItemLiveType) {
                            lastItem.setHideBottomThinLine(true);
                        }
                        if (isLastItemLiveType) {
                            contentsBean.setHideLiveTopLine(true);
                        }
                    }
                } else {
                    if (isLiveType) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean lastItem = i == 0 ? ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean)mAdapter.getData().get(mAdapter.getData().size() - 1)) : (data.get(i - 1));
                        boolean isLastItemLiveType = TextUtils.equals(lastItem.getViewType(), "JustColumnDisplayType11");
                        if (!isLastItemLiveType) {
                            lastItem.setHideBottomThinLine(true);
                        }
                        if (isLastItemLiveType) {
                            contentsBean.setHideLiveTopLine(true);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        if (pageNum == 1) {
            nextUrl = dataBean.getNodeList().get(0).getNextUrl();
        }
        // The list is known to be non-empty here, so the last item's pubId becomes the paging
        // cursor.
        String id = data.get(data.size() - 1).getPubId();
        moreId = id;
    }


    private int getUpdateSize(NewBlueNewsColumnListEntity.DataBean data) {
        if (pageNum != 1) {
            return -1;
        }
        // Example: the stored ids are [a,b,c,d] and the new ids are [c,d,e]. retainAll leaves
        // [c,d], so the method returns 4-2 = 2 and then stores [c,d,e]. The first time, it only
        // stores the ids and returns 0.
        if (data.getPubIdList() != null && data.getPubIdList().size() > 0) {
            if (mFirstPaeIds.size() > 0) {
                int before = mFirstPaeIds.size();
                mFirstPaeIds.retainAll(data.getPubIdList());
                int after = mFirstPaeIds.size();
                mFirstPaeIds.clear();
                mFirstPaeIds.addAll(data.getPubIdList());
                return before - after;
            } else {
                mFirstPaeIds.addAll(data.getPubIdList());
            }
        }
        return 0;
    }


    /**
     * positionStart must be the last item that was already shown. Everything after it is announced
     * as inserted.
     */
    public void notifyDataSetChanged(boolean isInsert, int positionStart) {
        if (isInsert) {
            mAdapter.notifyItemChanged(positionStart);
            mAdapter.notifyItemRangeInserted(positionStart + 1, mAdapter.getItemCount() - positionStart - 1);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is kept only once start() has created the adapter. An earlier call is ignored.
     */
    public void setIVideoStatusChange(IBindingItemClickListener javisAudioPlayerForjustLiveNewsPresenter) {
        if (mAdapter != null) {
            mIBindingItemClickListener = javisAudioPlayerForjustLiveNewsPresenter;
            mAdapter.setIBindingItemClickListener(mIBindingItemClickListener);
        }
    }

    public void questWithUserInfo(boolean needUser) {
        this.needUser = needUser;
    }
}
