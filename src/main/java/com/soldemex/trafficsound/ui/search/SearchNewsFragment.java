/*
 * Shows news search results for the keyword held by the hosting SearchActivity, ten per page, with
 * pull-to-refresh and load-more. Every search goes through getData, which reads editContent,
 * pageNum and refreshState; onFragmentResume, onMessageEvent or the refresh listener sets these
 * just before the call. The presenter answers in getNewsSuccess or basicFailure. Raw results
 * gather in list across pages, and newsList, the adapter's data, is rebuilt from list with an item
 * type that the click handler later uses to choose a detail screen. Views are bound and the
 * EventBus subscription made in initView, and both are released in onDestroyView.
 */
package com.soldemex.trafficsound.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.SearchRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.SearchNewsResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;
import com.soldemex.trafficsound.ui.search.adapter.SearchNewsAdapter;
import com.soldemex.trafficsound.ui.search.listener.GetSearchListener;
import com.soldemex.trafficsound.ui.search.presenter.GetSearchPresenter;
import com.soldemex.trafficsound.ui.video.VideoPlayActivity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchNewsFragment extends BaseLazyFragment implements GetSearchListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Set in initView and released in onDestroyView. After release the bound view fields are null,
     * which is why the callbacks test refreshLayout or recyclerView before touching them.
     */
    Unbinder unbinder;

    /**
     * Search keyword, taken from SearchActivity on every resume and from each EventResponse
     * message.
     */
    private String editContent;
    /**
     * Adapter data, handed to the adapter once at construction and afterwards only cleared,
     * refilled and notified, never replaced by a new list.
     */
    private final List<NewsListEntity> newsList = new ArrayList<>();
    /**
     * Raw results of every page loaded since the last refresh. Its size is compared with the
     * server total to decide whether load-more stays enabled.
     */
    private final List<SearchNewsResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private SearchNewsAdapter searchNewsAdapter;
    private GetSearchPresenter getSearchPresenter;
    /**
     * 1-based page sent with each request. A refresh resets it to 1, a load-more adds 1, and a
     * failed load-more takes that 1 back.
     */
    private int pageNum = 1;
    /**
     * 1 marks the pending request as a refresh, which replaces results, and 2 as a load-more,
     * which appends. The reply handlers branch on it as it stands when the reply arrives.
     */
    private int refreshState = 1;
    /**
     * 0 until the first setUserVisibleHint call, then 1 while shown and 2 while hidden. Only the
     * value 1 lets an EventResponse start a search.
     */
    private int isVisible;

    @Override
    protected void initView(View rootView) {
        // Binding must come first because initRecyclerView and initRefresh use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, since EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        getSearchPresenter = new GetSearchPresenter(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageNum becomes 3 and the reply is appended
                // to list.
                refreshState = 2;
                pageNum += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }
        });
    }

    /**
     * Builds one search request of type 1 with a page size of 10. Callers must set refreshState
     * and pageNum before calling, because the reply handlers read them.
     */
    private void getData(){
        SearchRequest request = new SearchRequest();
        request.setType(1);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        request.setKeyword(editContent);
        request.setPageNum(pageNum);
        request.setPageSize(10);
        getSearchPresenter.searchNews(request);
    }

    private void initRecyclerView() {
        searchNewsAdapter = new SearchNewsAdapter(newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchNewsAdapter);

        // Chooses the screen from the item type set in getNewsSuccess: 7 or 14 open a graphic
        // page, 4 or 11 a topic list, and 1 to 3, 5, 8 to 10 or 12 a news detail page. Types 6 and
        // 13 open the video player with source 2, and any other type does nothing. Example: a
        // result with topType 1 and imgType 2 becomes type 9 and opens newsDetail with its
        // detailH5url.
        searchNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When isShortClick reports true the tap is dropped and no screen opens.
            if (MultipleClicksUtil.isShortClick())
                return;
            Bundle bundle = new Bundle();
            if (newsList.get(position).getItemType() == 7 || newsList.get(position).getItemType() == 14){
                bundle.putInt("news_id", newsList.get(position).getId());
                bundle.putString("jump_type", "graphic");
                bundle.putString("image_url", newsList.get(position).getImageH5url());
                WebSiteActivity.start(getActivity(), bundle);
            } else if (newsList.get(position).getItemType() == 4 || newsList.get(position).getItemType() == 11){
                bundle.putString("jump_type", "topicList");
                bundle.putInt("news_id", newsList.get(position).getId());
                bundle.putString("package_H5url", newsList.get(position).getPackageH5url());
                WebSiteActivity.start(getActivity(), bundle);
            } else if (newsList.get(position).getItemType() == 1 || newsList.get(position).getItemType() == 2 || newsList.get(position).getItemType() == 3
                        || newsList.get(position).getItemType() == 5 || newsList.get(position).getItemType() == 8
                        || newsList.get(position).getItemType() == 9 || newsList.get(position).getItemType() == 10
                        || newsList.get(position).getItemType() == 12){
                bundle.putString("jump_type", "newsDetail");
                bundle.putInt("news_id", newsList.get(position).getId());
                bundle.putString("detail_url", newsList.get(position).getDetailH5url());
                WebSiteActivity.start(getActivity(), bundle);
            } else if (newsList.get(position).getItemType() == 6 || newsList.get(position).getItemType() == 13) {
                // The video screen takes the id under the key id, where the web pages use news_id.
                bundle.putInt("id", newsList.get(position).getId());
                bundle.putInt("source", 2);
                VideoPlayActivity.start(getActivity(), bundle);
            }

        });
    }

    /**
     * When data or its inner list is null, this handler only finishes the refresh indicators.
     * Otherwise newsList is rebuilt from the whole of list, so a load-more re-creates the entries
     * for earlier pages too.
     */
    @Override
    public void getNewsSuccess(SearchNewsResponse response) {
        // A reply arriving after onDestroyView finds refreshLayout null and leaves the views
        // alone.
        if (refreshLayout != null && response.getData() != null && response.getData().getData() != null) {
            // Cleared before either branch, so after this call newsList mirrors the whole of list.
            newsList.clear();
            switch (refreshState){
                case 1:
                    refreshLayout.finishRefresh();
                    // A refresh drops all earlier pages before taking page 1.
                    list.clear();
                    list.addAll(response.getData().getData());

                    // rebuild the adapter items from the search results, mapping types to item types
                    for (int i = 0; i < list.size(); i++) {
                        NewsListEntity newsListEntity = new NewsListEntity();
                        newsListEntity.setId(list.get(i).getId());
                        newsListEntity.setImgList(list.get(i).getImgList());
                        newsListEntity.setName(list.get(i).getName());
                        newsListEntity.setReleaseDate(list.get(i).getPublishDate());
                        newsListEntity.setShowPlayCount(list.get(i).getShowPlayCount());
                        newsListEntity.setImageH5url(list.get(i).getImageH5url());
                        newsListEntity.setDetailH5url(list.get(i).getDetailH5url());
                        newsListEntity.setPackageH5url(list.get(i).getPackageH5url());
                        // Branches are tried in order and the first match wins. Example: type 3
                        // with topType 2 gives 11, not 12. A result that matches no branch keeps
                        // the item type the entity was created with.
                        if (list.get(i).getType() == 4) {
                            newsListEntity.setItemType(14);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 1) {
                            newsListEntity.setItemType(8);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 2) {
                            newsListEntity.setItemType(9);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 3) {
                            newsListEntity.setItemType(10);
                        } else if (list.get(i).getTopType() == 2) {
                            newsListEntity.setItemType(11);
                        } else if (list.get(i).getType() == 3) {
                            newsListEntity.setItemType(12);
                        } else if (list.get(i).getType() == 4) {
                            newsListEntity.setItemType(13);
                        } else if (list.get(i).getType() == 5) {
                            newsListEntity.setItemType(14);
                            // Only type 5 results carry a video length and URL across.
                            newsListEntity.setVideoLength(list.get(i).getVideoLength());
                            newsListEntity.setVideoUrl(list.get(i).getVideoUrl());
                        }
                        newsList.add(newsListEntity);
                    }
                    searchNewsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    refreshLayout.finishLoadMore();
                    // Example: after page 3 arrives, list holds up to 30 results, and all of them
                    // are mapped below.
                    list.addAll(response.getData().getData());
                    for (int i = 0; i < list.size(); i++) {
                        NewsListEntity newsListEntity = new NewsListEntity();
                        newsListEntity.setId(list.get(i).getId());
                        newsListEntity.setImgList(list.get(i).getImgList());
                        newsListEntity.setName(list.get(i).getName());
                        newsListEntity.setReleaseDate(list.get(i).getPublishDate());
                        newsListEntity.setShowPlayCount(list.get(i).getShowPlayCount());
                        newsListEntity.setImageH5url(list.get(i).getImageH5url());
                        newsListEntity.setDetailH5url(list.get(i).getDetailH5url());
                        newsListEntity.setPackageH5url(list.get(i).getPackageH5url());
                        // As in the refresh path, type 4 maps to 14 before any topType check.
                        // Because the whole list is remapped, this applies to the earlier pages as
                        // well.
                        if (list.get(i).getType() == 4) {
                            newsListEntity.setItemType(14);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 1){
                            newsListEntity.setItemType(8);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 2) {
                            newsListEntity.setItemType(9);
                        } else if (list.get(i).getTopType() == 1 && list.get(i).getImgType() == 3) {
                            newsListEntity.setItemType(10);
                        } else if (list.get(i).getTopType() == 2) {
                            newsListEntity.setItemType(11);
                        } else if (list.get(i).getType() == 3) {
                            newsListEntity.setItemType(12);
                        } else if (list.get(i).getType() == 4) {
                            newsListEntity.setItemType(13);
                        } else if (list.get(i).getType() == 5) {
                            newsListEntity.setItemType(14);
                            newsListEntity.setVideoLength(list.get(i).getVideoLength());
                            newsListEntity.setVideoUrl(list.get(i).getVideoUrl());
                        }
                        newsList.add(newsListEntity);
                    }
                    searchNewsAdapter.notifyDataSetChanged();
                    break;
            }
            // Example: with a total of 23, list holds 20 after two pages, so load-more stays on.
            // After the third page it holds 23 and load-more is turned off. A total of 0 turns it
            // off at once.
            refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
            // Shows the server total, not the number loaded so far.
            tvSize.setText("共搜索出" + response.getData().getTotal() + "条结果~");
        } else if (refreshLayout != null) {
            // Both indicators are finished because this path does not know which one was running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void basicFailure(String faileurMessaage) {
        // A failed load-more did not load its page, so the next load-more asks for it again.
        if (refreshState == 2) {
            pageNum -= 1;
        }
        // Null after onDestroyView, so a late failure changes only pageNum.
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutRes() {
        // Same layout as SearchOfficialFragment. It must hold the recyclerView, refreshLayout and
        // tv_size ids for binding to succeed.
        return R.layout.fragment_search_result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the late-reply checks rely on.
        unbinder.unbind();
        // Stops keyword events from reaching a fragment that has no views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventResponse eventResponse) {
        editContent = eventResponse.getMessage();
        // The keyword is always stored, but a search starts only while the views are bound and the
        // tab is visible. A search starts again from the first page.
        if (recyclerView != null && isVisible == 1) {
            refreshState = 1;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = 1;
        } else {
            isVisible = 2;
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Needs SearchActivity as host, or the cast throws ClassCastException. The keyword comes
        // from its content field, so a tab shown later uses the latest one.
        editContent = ((SearchActivity)getActivity()).content;
        // Every resume searches again from the first page.
        refreshState = 1;
        pageNum = 1;
        getData();
    }
}
