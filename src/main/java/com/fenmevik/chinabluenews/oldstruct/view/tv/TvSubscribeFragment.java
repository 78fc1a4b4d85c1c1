/*
 * Shows the user's subscribed TV channels in a paged RecyclerView, with a child news-list fragment
 * underneath. requestSubscribeType loads page pageNum of "tv_replay" subscriptions. Page 1
 * replaces the list and puts a blank entry first, and later pages are appended. Scrolling to the
 * last row calls scrollLoadMore, which mIsLoadMore and mHasMore guard. When page 1 is empty or
 * fails, noSubscrible shows the subscribe button and points the child list at the hot-play
 * endpoint; otherwise the child list uses the replay endpoint. The child is created once by
 * addTvList and refreshed after that. A LiveEventBus event opens a dialog whose confirm button
 * unsubscribes the channel and reloads page 1.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class TvSubscribeFragment extends BaseFragment {


    @BindView(R.id.fragment_my_subscribe2_left_recycleviewId)
    RecyclerView leftRecycleView;

    @BindView(R.id.go_subscribe_btn)
    RelativeLayout go_subscribe_btn;

    private NewsColumnListFragmentBlue subscribeFragment;

    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * page comes back empty or fails.
     */
    int pageNum=1;
    /**
     * True while a scroll-triggered request is in flight. It also keeps the response from
     * refreshing the child list.
     */
    private boolean mIsLoadMore;
    /**
     * Turns false after an empty later page. It becomes true again after any non-empty page, after
     * an error, and whenever the fragment becomes visible.
     */
    private boolean mHasMore = true;
    private TvSubscribeAdapter adapter;

    private AlertDialog mConfigDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Utils.setGrayModel(leftRecycleView);
    }

    @OnClick(R.id.go_subscribe_btn)
    public void onClick(View view) {
        // Users who are not logged in are sent to login instead of the category screen.
        if(NewsApplication.getUser_info() == null){
            OneKeyLoginActivity.start();
        }else {
            ARouter.getInstance().build("/news/tv_category_jump_activity").navigation(view.getContext());
        }
    }


    @Override
    public void bindData() {

        requestSubscribeType();
        adapter = new TvSubscribeAdapter(leftRecycleView.getContext(),new ArrayList(), R.layout.tv_subscrible_item_content);
        leftRecycleView.setAdapter(adapter);
        leftRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only while idle or dragging, not while settling. Example: with 10 items
                // and last visible position 9, 9 + 1 == 10, so the next page is requested.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING){
                    if ((((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1) == adapter.getItemCount()) {
                        TvSubscribeFragment.this.scrollLoadMore();
                    }
                }
            }
        });

        // Each event carries one channel and builds a new dialog stored in mConfigDialog. Both
        // buttons dismiss whatever mConfigDialog holds when they are clicked.
        LiveEventBus.get("key_TV_SUBSCRIBLE_CONFIG", MySubscribeRightBean.DataDTO.BroadcastChannelListDTO.class)
                .observe(this, dto -> {

                    mConfigDialog = CommonDialogUtil.init(false,getActivity(), s -> {
                        mConfigDialog.dismiss();
                    }, s -> {
                        confireSubscrible(dto);
                        mConfigDialog.dismiss();
                    }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
                    // Restyles the shared dialog layout: 12dp top and bottom padding on the
                    // message, a "确认" label on the right button, and the divider hidden.
                    TextView textView=mConfigDialog.findViewById(R.id.setting_message);
                    textView.setPadding(0, DimenUtil.dp2px(textView.getContext(),12),0,DimenUtil.dp2px(textView.getContext(),12));
                    TextView cannel=(TextView) mConfigDialog.findViewById(R.id.setting_right);
                    cannel.setText("确认");
                    mConfigDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                    textView.setText("是否取消订阅");
                });
    }

    private void scrollLoadMore() {
        // Blocks overlapping load-more calls and any paging after the last page was reached.
        if (mIsLoadMore || !mHasMore) return;
        mIsLoadMore = true;
        pageNum++;
        requestSubscribeType();
    }

    private void confireSubscrible(MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item){
        // Sends "2" when followStatus is "1", otherwise "1".
        CztvHttpRequest.setSubscribeStatus(item.getFollowStatus().equals("1") ? "2" : "1",item.getChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception from parsing the body is caught and ignored, which leaves the item
                // and the list unchanged.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    String data = jsonObject.getString("status");
                    // Only an unsubscribe of a followed item ("1" becoming "2") updates the item,
                    // shows a toast and reloads from page 1. A successful subscribe changes
                    // nothing here.
                    if ("0".equals(data) && item.getFollowStatus().equals("1")) {
                        item.setFollowStatus("2");
                        CustomViewToastUtils.showSubscribeResult(TvSubscribeFragment.this.leftRecycleView.getContext(),"取消订阅");
                        pageNum=1;
                        requestSubscribeType();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showShort(leftRecycleView.getContext(),"稍后再试");
            }
        });
    }

    private void requestSubscribeType(){
        CztvHttpRequest.getSubscribeByType(""+pageNum, "tv_replay", new JsonCallback<MySubscribeRightBean>() {
            @Override
            public void onSuccess(Response<MySubscribeRightBean> response) {
                if (response!=null&&response.body()!=null&&response.body().getData()!=null) {
                    List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> dataDTOS = response.body().getData().getBroadcastChannelList();
                    // Example: page 3 comes back empty, so pageNum returns to 2 and mHasMore
                    // blocks more scroll loads until it is reset.
                    if (dataDTOS==null||dataDTOS.size()==0){
                        if (pageNum == 1) {
                            noSubscrible();
                        }else {
                            pageNum--;
                            mHasMore = false;
                        }
                        mIsLoadMore = false;
                        return;
                    }
                    if (pageNum == 1) {
                        // The blank entry at index 0 makes the item count one more than the server
                        // count: 5 channels become 6 rows.
                        dataDTOS.add(0, new MySubscribeRightBean.DataDTO.BroadcastChannelListDTO());
                        adapter.getData().clear();
                        adapter.getData().addAll(dataDTOS);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.getData().addAll(dataDTOS);
                        // The start index is the new size minus the added count. Example: 6 rows
                        // plus 5 new gives size 11, so rows 6 to 10 are inserted.
                        adapter.notifyItemRangeInserted(adapter.getData().size() - dataDTOS.size(), dataDTOS.size());
                    }

                    go_subscribe_btn.setVisibility(View.GONE);
                    leftRecycleView.setVisibility(View.VISIBLE);
                    if (subscribeFragment!=null){
                        subscribeFragment.mPresenter.updateUrl("/api/tvReplayListInfo");
                    }
                    // Load-more pages leave the child list alone; only page-1 style loads refresh
                    // or create it.
                    if (!mIsLoadMore){
                        addTvList();
                    }
                    mIsLoadMore = false;
                    mHasMore = true;
                }else {
                    if (pageNum == 1) {
                        noSubscrible();
                    }else {
                        pageNum--;
                        mHasMore = false;
                    }
                    mIsLoadMore = false;
                }

            }

            @Override
            public void onError(Response<MySubscribeRightBean> response) {
                super.onError(response);
                // On a later page the number is rolled back but mHasMore stays true, so scrolling
                // retries the same page.
                if (pageNum == 1) {
                    noSubscrible();
                } else {
                    pageNum--;
                }
                mIsLoadMore = false;
                mHasMore = true;
            }
        });
    }
    /**
     * Leaves mHasMore unchanged. It creates or refreshes the child list unless a load-more request
     * is in flight.
     */
    public void noSubscrible() {
        if (subscribeFragment!=null){
            subscribeFragment.mPresenter.updateUrl("/api/bmHotPlay");
        }
        go_subscribe_btn.setVisibility(View.VISIBLE);
        leftRecycleView.setVisibility(View.GONE);
        if (!mIsLoadMore){
            addTvList();
        }
    }

    private void addTvList(){
        if (subscribeFragment==null){
            // The first creation picks its URL from the list's current visibility: a hidden list
            // means the hot-play endpoint.
            subscribeFragment = (NewsColumnListFragmentBlue) ARouter.getInstance().
                    build("/news/news_list_fragment")
                    .withString("name","subscrible")
                    .withString("url",leftRecycleView.getVisibility()==View.GONE?"/api/bmHotPlay":"/api/tvReplayListInfo")
                    .withBoolean("needUser",true)
                    .withString("header","1")
                    .withString("type","12").navigation();
            // A refresh in the child list restarts subscription paging from page 1.
            subscribeFragment.setOnDoRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageNum = 1;
                    requestSubscribeType();
                }
            });
            // commitNow attaches the child synchronously, so it is in place before this method
            // returns.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_tv_subscribe,subscribeFragment)
                    .commitNow();
        }else {
            // After the first call, only the child's presenter is refreshed; its URL may already
            // have been switched by updateUrl.
            subscribeFragment.mPresenter.onRefresh();
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tvsubscribe;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint to the child so both fragments share the same state.
        if (subscribeFragment!=null){
            subscribeFragment.setUserVisibleHint(isVisibleToUser);
        }
        // Acts only after the child exists, so the first load comes from bindData. On each later
        // show, paging resets and either reloads or, with no user, shows the no-subscription
        // state.
        if (isVisibleToUser&& subscribeFragment!=null){
            mHasMore = true;
            pageNum = 1;
            if(NewsApplication.getUser_info() == null){
                noSubscrible();
            }else {
                requestSubscribeType();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
