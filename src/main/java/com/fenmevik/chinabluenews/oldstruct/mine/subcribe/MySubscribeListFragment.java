/*
 * Shows a paged, pull-to-refresh list of subscribed channels for one category, given by the routed
 * "type" argument. Tapping a row opens a destination chosen by that category. Paging uses a
 * pageNum cursor: refresh sets it to 1, load-more raises it first, and noData lowers it after a
 * failed later page. requestData chooses its call by mUrl: with no url it fetches by type, and
 * otherwise it calls getBMSubList and hides the adapter's dividers. showListData replaces the rows
 * on page 1 and appends them on later pages.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.MySubscribeRightAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeListFragment extends BlueAppCommonListFragment {
    @Autowired(name = "type")
    String mType;

    @Autowired(name = "url")
    String mUrl;


    MySubscribeRightAdapter adapter;


    List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mData;
    int pageNum = 1;

    @Override
    protected void initView() {
        super.initView();
        // This has to come before the adapter is built and before any click, because both read
        // mType.
        ARouter.getInstance().inject(this);
        mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new MySubscribeRightAdapter(getActivity(), mData, "MySubscribeListFragment_" + mType));
        View view = mRootLayout.findViewById(R.id.fresh_header);
        if (view != null) {
            mRootLayout.removeView(view);
            mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
        }

        adapter.setOnItemClickListener((itemView, position, item) -> {

            MySubscribeRightBean.DataDTO.BroadcastChannelListDTO bean = item;
            // mType picks the destination. Three fixed type strings have their own routes, and any
            // other value goes to the personal-account check or to the generic column list.
            switch (mType) {
                case "bm_num"://蓝媒号
                    // The detail path carries both ids: channel 12 on site 3 gives
                    // /api/getBlueMediaDetail?blueChannelId=12&blueSiteId=3.
                    DispatchActivity.launchBlueChannelNewsListActivity("/api/getBlueMediaDetail?blueChannelId="
                            + bean.getChannelId() + "&blueSiteId=" + bean.getSiteId(), bean.getChannelName(), "100", itemView.getContext(), bean.getChannelId());
                    break;
                case "blue_video"://点播
                    ARouter.getInstance()
                            .build("/news/video_columndetail_activity")
                            .withString("id", bean.getChannelId())
                            .withBoolean("needUser", true)
                            .navigation();
                    break;
                case "tv_replay"://直播回看


                    DispatchActivity.launchToChannelNodeVideoList(bean.getChannelId(), bean.getChannelName(), bean.getChannelId(), null, false, itemView.getContext());

                    break;
                default:
                    // Items whose own type equals the personal-account subscribe value open the
                    // personal news detail, passing both the channel id and the site id.
                    if (TextUtils.equals(NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.getValue(), bean.getType())) {
                        ARouter.getInstance().build("/news/personal_news_detail_activity")
                                .withString("id", bean.getChannelId())
                                .withString("site_id", bean.getSiteId()).navigation(getActivity());
                    } else {
                        // A node-list entry is built from the subscription so MoreClickHandler can
                        // open it like a column's "more" link. isShowMore is "1", and nextUrl
                        // points at the column news endpoint with the channel and site ids.
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean bean1 = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                        bean1.setMoreType(bean.getMoreType());
                        bean1.setIsShowMore("1");
                        bean1.setNextUrl("/api/column_news?id=" + bean.getChannelId() + "&siteId=" + bean.getSiteId());
                        bean1.setMoreType(bean.getMoreType());
                        bean1.setName(bean.getChannelName());
                        MoreClickHandler.getInstance().onClick(itemView, bean1);
                    }
                    break;
            }
        });
    }

    @Override
    protected void loadData() {
        doRefresh();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        pageNum = 1;
        requestData();
    }

    @Override
    public void doLoadMore() {
        super.doLoadMore();
        pageNum += 1;
        requestData();
    }

    private void requestData() {
        // A null or empty mUrl selects the per-type request. Any non-empty url switches to
        // getBMSubList, which receives only the page number.
        if (TextUtils.isEmpty(mUrl)) {
            CztvHttpRequest.getSubscribeByType("" + pageNum, mType, new JsonCallback<MySubscribeRightBean>() {
                @Override
                public void onSuccess(Response<MySubscribeRightBean> response) {
                    showListData(response);
                }

                @Override
                public void onError(Response<MySubscribeRightBean> response) {
                    super.onError(response);
                    noData();
                }
            });
        } else {
            // Dividers are hidden on every request in this branch, including refreshes and
            // load-more.
            adapter.setDividerGone();
            CztvHttpRequest.getBMSubList("" + pageNum, new JsonCallback<MySubscribeRightBean>() {
                @Override
                public void onSuccess(Response<MySubscribeRightBean> response) {
                    showListData(response);
                }

                @Override
                public void onError(Response<MySubscribeRightBean> response) {
                    super.onError(response);
                    noData();
                }
            });
        }

    }

    private void noData() {
        // Both the refresh and load-more indicators stop first, whichever of them started this
        // request.
        mPullToRefreshRecyclerView.finishRefresh();
        stopLoadMore();
        // Page 1 shows the error view. A later page steps pageNum back, so a failed page 4 leaves
        // it at 3 and the next load-more asks for page 4 again.
        if (pageNum == 1) {
            mRootLayout.showError();
        } else {
            pageNum -= 1;
        }
    }

    private void showListData(Response<MySubscribeRightBean> response) {
        showContent();
        mPullToRefreshRecyclerView.finishRefresh();
        stopLoadMore();
        // A missing body or data object counts as empty, but only page 1 shows the empty view. On
        // a later page the list simply stays as it is.
        if (response == null || response.body() == null || response.body().getData() == null) {
            if (pageNum == 1) {
                mRootLayout.showEmpty();
            }
            return;
        }
        List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> result = response.body().getData().getBroadcastChannelList();
        if (result == null || result.size() == 0) {
            if (pageNum == 1) {
                showEmpty();
            }
            return;
        }

        if (pageNum == 1) {
            adapter.getmData().clear();
            adapter.getmData().addAll(result);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getmData().addAll(result);
            // The inserted range starts at the size before the append: 15 rows plus 5 new ones
            // gives positions 15 to 19.
            adapter.notifyItemRangeInserted(adapter.getmData().size() - result.size(), result.size());
        }
    }

    @Override
    protected void onTry() {
        super.onTry();
        // Retry keeps the current pageNum instead of resetting it.
        showLoading();
        requestData();
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.blue_subscribe_empty;
    }


}
