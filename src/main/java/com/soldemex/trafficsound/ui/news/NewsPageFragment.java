/*
 * Shows one news column as a banner carousel, a block of pinned top items and a paged list below,
 * loaded through two presenters whose callbacks land back here. Loading starts on the first
 * resume, on pull-to-refresh or on setId. Each of these asks the presenter for the banner/top data
 * and for a page of middle items. Both responses feed the shared newsList, which must stay in the
 * same order as the adapter because clicks index it by position. Top items map to item types 1-7
 * and middle items to 8-14, and the click handler sends each group to a web page or to the video
 * player.
 */
package com.soldemex.trafficsound.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AddPlayCountRequest;
import cn.com.zenvifen.network.model.request.MiddleNewsListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.MiddleNewsListResponse;
import cn.com.zenvifen.network.model.response.NewsBannerAndTopListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.news.adapter.NewsListAdapter;
import com.soldemex.trafficsound.ui.news.listener.GetAddPlayCountListener;
import com.soldemex.trafficsound.ui.news.listener.GetNewsTopListener;
import com.soldemex.trafficsound.ui.news.model.NewsListEntity;
import com.soldemex.trafficsound.ui.news.presenter.GetAddPlayCountPresenter;
import com.soldemex.trafficsound.ui.news.presenter.NewsPresenter;
import com.soldemex.trafficsound.ui.video.VideoPlayActivity;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsPageFragment extends BaseLazyFragment implements HolderCreator , GetNewsTopListener , GetAddPlayCountListener{

    @BindView(R.id.news_banner)
    Banner newsBanner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;

    /**
     * Set to true after the first load in onFragmentResume so later resumes don't reload. It is
     * public, so it can be cleared to force a reload on the next resume.
     */
    public boolean isAddData = false;

    /**
     * 1-based page of middle items last requested. Load-more raises it, and basicFailure rolls it
     * back when that load fails.
     */
    private int pageNum = 1;


    /**
     * 1 means a full reload and 2 means load-more. getMiddleNewsSuccess appends rows in both
     * cases, so clearing for a reload happens before the request is sent.
     */
    private int refreshState = 1;

    //Banner集合
    private final List<String> topBanner = new ArrayList<>();

    //新闻列表
    private final List<NewsListEntity> newsList = new ArrayList<>();

    /**
     * Column id sent with both requests. initView sets it from the arguments and setId replaces
     * it.
     */
    public int pageId;

    private NewsPresenter newsPresenter;

    private GetAddPlayCountPresenter getAddPlayCountPresenter;

    private NewsListAdapter newsListAdapter;

    /**
     * Banner entries that line up index for index with topBanner, so a carousel position can look
     * up its link URL.
     */
    private List<NewsBannerAndTopListResponse.DataBean.BannerListBean> bannerBean = new ArrayList<>();


    /**
     * Stores the column id in the arguments under "id", which initView reads back.
     */
    public static NewsPageFragment newInstance(int id){
        NewsPageFragment newsPageFragment = new NewsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id" , id);
        newsPageFragment.setArguments(bundle);
        return newsPageFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news_page;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this , rootView);

        pageId = getArguments().getInt("id");

        // The adapter and the refresh listener must exist before any load, since setId, onRefresh
        // and the response callbacks all use newsListAdapter.
        initRecyclerView();
        initRefresh();

        newsPresenter = new NewsPresenter(this);

        getAddPlayCountPresenter = new GetAddPlayCountPresenter(this);

    }

    /**
     * Switches the fragment to another column and reloads it from page 1. It needs initView to
     * have run, because newsListAdapter is used here and newsPresenter is used in getMiddleNews
     * whether or not an activity is attached.
     */
    public void setId(int id){
        //标识
        pageId = id;
        refreshState = 1;
        pageNum = 1;

        newsList.clear();
        newsListAdapter.setList(null);
        //防止空指针异常
        if (getActivity() != null){

            newsPresenter = new NewsPresenter(this);

            getAddPlayCountPresenter = new GetAddPlayCountPresenter(this);

            newsPresenter.getNewsTop(pageId);

        }
        // Runs even without an activity, using the presenter from initView or the one created just
        // above.
        getMiddleNews();

    }


    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested with the incremented number. If this load fails,
                // basicFailure undoes the increment: a failed page 3 leaves pageNum at 2, so the
                // next swipe asks for 3 again.
                refreshState = 2;
                pageNum = pageNum + 1;
                getMiddleNews();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                // Both lists are emptied before the two requests so neither response lands on
                // stale rows. Top rows then go in at the front and middle rows at the end,
                // whichever response arrives first.
                newsList.clear();
                newsListAdapter.setList(null);
                newsPresenter.getNewsTop(pageId);
                getMiddleNews();
            }
        });
    }

    /**
     * 获取中间的内容
     */
    private void getMiddleNews() {
        MiddleNewsListRequest middleNewsListRequest = new MiddleNewsListRequest();
        middleNewsListRequest.setNewsColumnId(pageId);
        middleNewsListRequest.setPageNum(pageNum);
        // Page size 10 must match the 10 that getMiddleNewsSuccess uses to decide whether more
        // pages exist.
        middleNewsListRequest.setPageSize(10);
        newsPresenter.getMiddleNews(middleNewsListRequest);
    }


    private void initRecyclerView(){
        newsListAdapter = new NewsListAdapter();
        recyclerView.setAdapter(newsListAdapter);

        // position indexes newsList, which holds the same rows in the same order as the adapter.
        newsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps so a double tap doesn't open two screens.
            if (MultipleClicksUtil.isShortClick()){
                return;
            }
            Bundle newBundle = new Bundle();
            //图文类型（跳转h5）
            if (newsList.get(position).getItemType() == 7 || newsList.get(position).getItemType() == 14){
                newBundle.putInt("news_id" , newsList.get(position).getId());
                newBundle.putString("jump_type","graphic");
                newBundle.putString("share_name" , newsList.get(position).getName());
                newBundle.putString("image_url" , newsList.get(position).getImageH5url());
                WebSiteActivity.start(getActivity() , newBundle);

            }else if ( newsList.get(position).getItemType() == 4 || newsList.get(position).getItemType() == 11){

                //专辑类型(跳转H5)
                newBundle.putString("jump_type","topicList");
                newBundle.putInt("news_id" , newsList.get(position).getId());
                newBundle.putString("share_name" , newsList.get(position).getName());
                newBundle.putString("package_H5url" , newsList.get(position).getPackageH5url());
                WebSiteActivity.start(getActivity() , newBundle);

            }else if (newsList.get(position).getItemType() == 1 || newsList.get(position).getItemType() == 2
                    || newsList.get(position).getItemType() == 3 || newsList.get(position).getItemType() == 5
                    || newsList.get(position).getItemType() == 8 || newsList.get(position).getItemType() == 9
                    || newsList.get(position).getItemType() == 10 || newsList.get(position).getItemType() == 12 ){
                newBundle.putString("jump_type" ,"newsDetail");
                newBundle.putInt("news_id" , newsList.get(position).getId());
                newBundle.putString("share_name" , newsList.get(position).getName());
                newBundle.putString("share_time" , newsList.get(position).getReleaseDate());
                newBundle.putString("detail_url" ,newsList.get(position).getDetailH5url());
                WebSiteActivity.start(getActivity() , newBundle);

            }else if (newsList.get(position).getItemType() == 6 || newsList.get(position).getItemType() == 13)  {
                // The play count is reported before the player opens. The user id goes along only
                // when an access token is present.
                AddPlayCountRequest addPlayCountRequest = new AddPlayCountRequest();
                addPlayCountRequest.setId(newsList.get(position).getId());
                if (!TextUtils.isEmpty(AppUserInfoManager.getInstance().getAccessToken())){
                    addPlayCountRequest.setUserId(Integer.valueOf(AppUserInfoManager.getInstance().getUserId()));
                }
                getAddPlayCountPresenter.getAddPlayCount(addPlayCountRequest);

                //视频类型(跳转视频播放)
                newBundle.putInt("id" , newsList.get(position).getId());
                newBundle.putInt("source" , 2);
                VideoPlayActivity.start(getActivity() , newBundle);

            }
        });

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

        //处理跳转不同页面时候，刷新
        if (!isAddData){
            // The view may already be unbound here. isAddData is set either way, so a resume
            // without a view skips loading, and no later resume retries unless isAddData is
            // cleared.
            if (refreshLayout != null){
                refreshState = 1;
                pageNum = 1;

                newsPresenter.getNewsTop(pageId);
                getMiddleNews();

            }
            isAddData = true;
        }
    }


    /**
     * 获取新闻Top，Banner
     */
    @Override
    public void getNewsTopSuccess(NewsBannerAndTopListResponse bean) {
        // A missing or empty banner list hides the carousel. Otherwise the image URLs are
        // collected and the carousel is restarted with them.
        if (bean.getData().getBannerList() != null && bean.getData().getBannerList().size() > 0){
            topBanner.clear();
            for (int i = 0; i < bean.getData().getBannerList().size() ; i++) {
                topBanner.add(bean.getData().getBannerList().get(i).getImgurl());
            }
            // After onDestroyView the bound views are null, so a late response returns here and
            // also skips the top-items handling below.
            if (newsBanner == null){
                return;
            }
            // banner 开始轮播
            newsBanner.setVisibility(View.VISIBLE);
            newsBanner
                    .setAutoTurningTime(3000)
                    .setAutoPlay(true)
                    .setHolderCreator(this)
                    .setPageMargin(DimensionUtil.dp2px(6) ,DimensionUtil.dp2px(8) )
                    .setPages(topBanner);

            // Kept so that the click handlers built in createView find the link for each position.
            bannerBean =  bean.getData().getBannerList();
        }else {
            if (newsBanner != null){
                newsBanner.setVisibility(View.GONE);
            }
        }

        // setTopData inserts at the front of newsList, and the adapter is then reset to the whole
        // list. This way top rows show above any middle rows that arrived first.
        if (bean.getData().getNewsTopVoList() != null && bean.getData().getNewsTopVoList().size() > 0){
            setTopData(bean.getData().getNewsTopVoList());
            newsListAdapter.setList(newsList);
        }

    }

    /**
     * 列表数据
     */
    @Override
    public void getMiddleNewsSuccess(MiddleNewsListResponse bean) {
        // Stops both spinners, since this callback serves refresh and load-more alike.
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        // Both states append, because a reload already cleared the list before it sent the
        // request.
        if (refreshState == 1 || refreshState == 2){
            setMidListData(bean.getData().getData());
        }

        // Only middle items are counted, as pages of 10 requested so far. Example: 2 pages = 20
        // middle rows against a total of 25 keeps load-more enabled.
        if (pageNum * 10 < bean.getData().getTotal()){
            if (refreshLayout != null){
                refreshLayout.setEnableLoadMore(true);
            }
        }else {
            if (refreshLayout != null){
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void basicFailure(String message) {
        showToast(message);
        if (refreshLayout != null){
            // Only a failed load-more rolls back the page. A failed refresh stays at page 1, since
            // pageNum > 1 is false then.
            if (refreshLayout.isLoading() && pageNum > 1){
                pageNum = pageNum - 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    /**
     * banner设置
     */
    @Override
    public View createView(Context context, int position , Object data) {
        // Each page is a new ImageView. position indexes topBanner for the image and bannerBean
        // for the link.
        ImageView itemView = (ImageView) getLayoutInflater().inflate(R.layout.normal_banner, null);
        ImageLoader.loadCenterCropRoundedCorner(itemView, topBanner.get(position), 10, R.drawable.loading_image_home_banner);
        itemView.setOnClickListener(v -> {
            // Banners with no link URL do nothing when tapped.
            if (!TextUtils.isEmpty(bannerBean.get(position).getLinkurl())){
                RouterManager.go(getActivity() , bannerBean.get(position).getLinkurl());
            }
        });
        return itemView;
    }


    @Override
    public void geiAddPlayCountSuccess(AddPlayCountResponse bean) {
        // A nonzero score from the play-count report is shown as a points toast. A score of zero
        // shows nothing.
        if (bean.getData().getScore().getScore() != 0){
            ToastSameIosUtil.show(getActivity() , "积分+" + bean.getData().getScore().getScore() , true);
        }
    }

    /**
     * Maps a page of middle items to row types 8-14 and appends them to newsList and the adapter
     * together, which keeps the two in step.
     */
    private void setMidListData(List<MiddleNewsListResponse.DataBeanX.DataBean> bean){
        List<NewsListEntity> newsLists = new ArrayList<>();
        for (int i = 0; i < bean.size() ; i++) {
            NewsListEntity newsListEntity = new NewsListEntity();
            newsListEntity.setId(bean.get(i).getId());
            newsListEntity.setImgList(bean.get(i).getImgList());
            newsListEntity.setName(bean.get(i).getName());
            newsListEntity.setReleaseDate(bean.get(i).getReleaseDate());
            newsListEntity.setShowPlayCount(bean.get(i).getShowPlayCount());
            newsListEntity.setImageH5url(bean.get(i).getImageH5url());
            newsListEntity.setDetailH5url(bean.get(i).getDetailH5url());
            newsListEntity.setPackageH5url(bean.get(i).getPackageH5url());

            // The checks run in order, so topType wins over type: an item with topType 2 and type
            // 5 becomes 11, not video row 13. The first branch matches topType 1 and imgType 1
            // with type 1 or 2.
            if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 1 && bean.get(i).getType() == 2
                    || bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 1 && bean.get(i).getType() == 1){
                newsListEntity.setItemType(8);

            }else if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 2){
                newsListEntity.setItemType(9);

            }else if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 3){
                newsListEntity.setItemType(10);

            }else if (bean.get(i).getTopType() == 2){
                newsListEntity.setItemType(11);

            }else if (bean.get(i).getType() == 3){
                newsListEntity.setItemType(12);

            }else if (bean.get(i).getType() == 4){
                newsListEntity.setItemType(14);

            }else if (bean.get(i).getType() == 5){
                // Only video rows carry a length and a URL.
                newsListEntity.setItemType(13);
                newsListEntity.setVideoLength(bean.get(i).getVideoLength());
                newsListEntity.setVideoUrl(bean.get(i).getVideoUrl());
            }
            newsLists.add(newsListEntity);
        }
        newsList.addAll(newsLists);
        newsListAdapter.addData(newsLists);
    }


    /**
     * Uses the same mapping as setMidListData but to types 1-7, and inserts the rows at the front
     * instead of appending them.
     */
    private void setTopData(List<NewsBannerAndTopListResponse.DataBean.NewsTopVoListBean> bean){
        for (int i = 0; i < bean.size() ; i++) {
            NewsListEntity newsListEntity = new NewsListEntity();
            newsListEntity.setId(bean.get(i).getId());
            newsListEntity.setImgList(bean.get(i).getImgList());
            newsListEntity.setName(bean.get(i).getName());
            newsListEntity.setReleaseDate(bean.get(i).getReleaseDate());
            newsListEntity.setShowPlayCount(bean.get(i).getShowPlayCount());
            newsListEntity.setImageH5url(bean.get(i).getImageH5url());
            newsListEntity.setDetailH5url(bean.get(i).getDetailH5url());
            newsListEntity.setPackageH5url(bean.get(i).getPackageH5url());

            if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 1 && bean.get(i).getType() == 2
            || bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 1 && bean.get(i).getType() == 1){
                newsListEntity.setItemType(1);

            }else if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 2){
                newsListEntity.setItemType(2);

            }else if (bean.get(i).getTopType() == 1 && bean.get(i).getImgType() == 3){
                newsListEntity.setItemType(3);

            }else if (bean.get(i).getTopType() == 2){
                newsListEntity.setItemType(4);

            }else if (bean.get(i).getType() == 3){
                newsListEntity.setItemType(5);

            }else if (bean.get(i).getType() == 4){
                newsListEntity.setItemType(7);

            }else if (bean.get(i).getType() == 5){
                newsListEntity.setItemType(6);
                newsListEntity.setVideoLength(bean.get(i).getVideoLength());
                newsListEntity.setVideoUrl(bean.get(i).getVideoUrl());
            }
            // Inserting at index i keeps the server order ahead of existing rows: top [T1, T2]
            // over middle [A, B] gives [T1, T2, A, B]. The adapter is not touched here;
            // getNewsTopSuccess resets it afterwards.
            newsList.add(i, newsListEntity);
        }
    }



}
