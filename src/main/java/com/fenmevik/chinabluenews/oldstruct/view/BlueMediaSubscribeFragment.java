/*
 * Shows the signed-in user's subscribed broadcast channels, or a grid of recommended channels when
 * the user has none or nobody is signed in. bindData fetches the subscription list, records each
 * channel id in GlobalDataConfig and fills the left list. requestSubscribeType then picks either
 * the recommendation panel or a child news list hosted in fragment_tv_subscribe, based on
 * GlobalDataConfig's count. Unsubscribe confirmations arrive over LiveEventBus as a channel object
 * or a channel id string. confireSubscrible changes GlobalDataConfig and the list at once, then
 * sends the request and rolls back if it fails. Adapters are built on the first bindData call, so
 * that call must follow ButterKnife binding.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.oldstruct.view.tv.TvSubscribeAdapter;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class BlueMediaSubscribeFragment extends BaseFragment{
    /**
     * Passed to NewsFragmentHeightManager.marginToTopRoot when the view is inflated. Nothing in
     * this class assigns it, so it keeps the int default of 0 unless something in the package sets
     * it.
     */
    int mMarginToTop;
    @BindView(R.id.fragment_my_subscribe2_left_recycleviewId)
    RecyclerView leftRecycleView;
    @BindView(R.id.subscribe_reco)
    RecyclerView subscribe_reco;

    @BindView(R.id.go_subscribe_root)
    LinearLayout go_subscribe_root;
    @BindView(R.id.no_subscribe_root)
    LinearLayout no_subscribe_root;
    @BindView(R.id.fragment_tv_subscribe)
    FrameLayout fragment_tv_subscribe;
    @BindView(R.id.go_subscribe_btn)
    LinearLayout go_subscribe_btn;
    /**
     * Handed to noSubscribeAdapter through setRelateSubStatus. Clicking it subscribes every
     * recommendation that is checked.
     */
    @BindView(R.id.do_subscribe)
    ImageView mDoAllSubscribe;//多个订阅
    /**
     * Left list of subscribed channels. It is null until the first bindData call builds it, and
     * once filled its index 0 holds a blank entry.
     */
    private TvSubscribeAdapter adapter;
    /**
     * Recommendation grid. Its getChecks list runs parallel to getData, and its non-null state is
     * the guard for bindData's one-time setup.
     */
    private BlueMediaSubscribeAdapter noSubscribeAdapter;
    public BlueMediaSubscribeFragment() {

    }
    /**
     * Built lazily by addTvList and added only once to fragment_tv_subscribe; later calls refresh
     * it instead of replacing it.
     */
    private NewsColumnListFragmentBlue subscribeFragment;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        NewsFragmentHeightManager.marginToTopRoot(view, mMarginToTop);
        return view;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shortvideo_subscribe;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede bindData, because bindData and showRecommendBMSub read the bound
        // views directly.
        ButterKnife.bind(this, view);
        Utils.setGrayModel(view);
        bindData();
        //订阅录播页面刷新
        LiveEventBus
                .get("global_short_video_subscribe_refresh", Object.class)
                .observe(getViewLifecycleOwner(), s -> {
                    // Re-runs the visibility path only while this page is marked visible, which
                    // forwards the hint to the child list and calls bindData. Hidden pages reload
                    // when they are next shown. The view lifecycle owner stops the observer once
                    // the view is destroyed.
                    if(getUserVisibleHint()){
                        setUserVisibleHint(true);
                    }
                });
    }
    @OnClick({R.id.go_more,R.id.do_subscribe})
    public void onClick(View view) {
        // Both buttons require a signed-in user; without one the login screen opens and the click
        // does nothing else.
        if(NewsApplication.getUser_info()==null){
            OneKeyLoginActivity.start();
            return;
        }
        if(view.getId()==R.id.go_more){
            ARouter.getInstance().build("/news/blue_video_category_jump_activity").navigation();
        }else {
            // checks is indexed like getData. The loop joins the ids of checked entries with
            // commas, e.g. checks [true,false,true] over ids a,b,c gives "a,c".
            ArrayList<Boolean> checks = noSubscribeAdapter.getChecks();
            int size = checks.size();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (checks.get(i)) {//勾选状态
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(noSubscribeAdapter.getData()
                            .get(i).getChannelId());
                }
            }
            // If nothing is checked, no request is sent.
            if (ids.toString().length() > 0) {
                // Status "1" subscribes every listed id in one call. On response code "0",
                // bindData reloads, now finds subscriptions and switches to the subscribed view.
                CztvHttpRequest.setSubscribeStatus("1",ids.toString(), new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseCode = CommonResponse.getResponseCode(response, null);
                        if ("0".equals(responseCode)) {
                            bindData();
                        } else {
                            Toast.makeText(getContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }


    }
    /**
     * The request part runs on every call. The adapter, decoration and event setup below run only
     * once per instance, guarded by noSubscribeAdapter. On the first call showRecommendBMSub runs
     * again for a logged-out user once noSubscribeAdapter exists, so the recommendations load.
     */
    @Override
    public void bindData() {


        //获取全部的订阅
        if(NewsApplication.getUser_info()!=null){
            CztvHttpRequest.getSubscribeByTypeNoPage(new JsonCallback<MySubscribeRightBean>() {
                @Override
                public void onSuccess(Response<MySubscribeRightBean> response) {


                    // A response without data leaves whatever view is currently shown.
                    if (response.body().getData() == null) {
                        return;
                    }
                    // A null or empty channel list shows the recommendations and stops here.
                    if(response.body().getData().getBroadcastChannelList()!=null&&response.body().getData().getBroadcastChannelList().size()>0){

                    }else{
                        //无订阅内容
                        showRecommendBMSub();
                        return;
                    }
                    List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> broadcastChannelList = response.body().getData().getBroadcastChannelList();
                    for (MySubscribeRightBean.DataDTO.BroadcastChannelListDTO dicItem : broadcastChannelList) {
                        // Marks each server channel as subscribed in GlobalDataConfig, so that
                        // isSubscribed and getSubscribedSize reflect this response.
                        GlobalDataConfig.addOrCancelBlueVideoSubscribe(true,dicItem.getChannelId());
                    }
                    // Puts a blank channel object at index 0, so the adapter holds one more item
                    // than the server list. Searches by channel id also meet this entry.
                    broadcastChannelList.add(0,new MySubscribeRightBean.DataDTO.BroadcastChannelListDTO());

                    // adapter is assigned later in the same bindData call, but this callback runs
                    // only after the response arrives, by which point the setup below has run.
                    adapter.getData().clear();
                    adapter.getData().addAll(broadcastChannelList);
                    adapter.notifyDataSetChanged();

                    // The view choice comes from GlobalDataConfig's count, not from this
                    // response's list size.
                    requestSubscribeType();

                }
            });
        }else {
            //推荐列表
            showRecommendBMSub();
        }

        if(noSubscribeAdapter!=null){
            return;
        }

        // Reuses a layout manager set from the layout if there is one, otherwise creates a
        // 2-column grid. The span is forced to 2 either way, which SpacesItemDecoration's even/odd
        // rule depends on.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) subscribe_reco.getLayoutManager();
        if (gridLayoutManager == null){
            gridLayoutManager = new GridLayoutManager(leftRecycleView.getContext(), 2);
            subscribe_reco.setLayoutManager(gridLayoutManager);
        }

        gridLayoutManager.setSpanCount(2);
        subscribe_reco.addItemDecoration(new SpacesItemDecoration());
        noSubscribeAdapter = new BlueMediaSubscribeAdapter(
                leftRecycleView.getContext(), new ArrayList<>(), R.layout.shortvideo_nosubscrible_item_content);
        noSubscribeAdapter.setRelateSubStatus(mDoAllSubscribe);
        subscribe_reco.setAdapter(noSubscribeAdapter);
        if(NewsApplication.getUser_info()==null){
            showRecommendBMSub();
        }
        adapter = new TvSubscribeAdapter(
                leftRecycleView.getContext(), new ArrayList<>(), R.layout.shortvideo_subscrible_item_content,"blue_video");
        leftRecycleView.setAdapter(adapter);
        leftRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Two observers share this key. This one acts only on channel objects, the next only on
        // String channel ids, and each ignores the other's payloads. Both are tied to the
        // fragment's own lifecycle, not the view's.
        LiveEventBus
                .get("key_blue_video_SUBSCRIBLE_CONFIG",Object.class).observe(BlueMediaSubscribeFragment.this,
                dicObj -> {
                    if (!(dicObj instanceof MySubscribeRightBean.DataDTO.BroadcastChannelListDTO)) {
                        return;
                    }
                    MySubscribeRightBean.DataDTO.BroadcastChannelListDTO dicItem = (MySubscribeRightBean.DataDTO.BroadcastChannelListDTO) dicObj;
                    // The dialog is kept in a field so the button lambdas can dismiss it, and a
                    // newer event overwrites it. Confirm runs confireSubscrible before dismissing.
                    mConfigDialog =
                            CommonDialogUtil.init(
                                    false,
                                    getActivity(),
                                    view1 -> mConfigDialog.dismiss(),
                                    view1 -> {
                                        confireSubscrible(dicItem);
                                        mConfigDialog.dismiss();
                                    },
                                    BlueMediaSubscribeFragment.this
                                            .getLayoutInflater()
                                            .inflate(R.layout.dialog_open_other_app, null));

                    TextView messageTv = mConfigDialog.findViewById(R.id.setting_message);
                    messageTv.setPadding(0, DimenUtil.dp2px(messageTv.getContext(), 12), 0, DimenUtil.dp2px(messageTv.getContext(), 12));
                    ((TextView)mConfigDialog.findViewById(R.id.setting_right)).setText("确认");
                    mConfigDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                    messageTv.setText("是否取消订阅");
                });

        LiveEventBus
                .get("key_blue_video_SUBSCRIBLE_CONFIG",Object.class).observe(BlueMediaSubscribeFragment.this,
                dicObj -> {
                    if (!(dicObj instanceof String)) {
                        return;
                    }
                    String dicStr = (String) dicObj;
                    mConfigDialog =
                            CommonDialogUtil.init(
                                    false,
                                    getActivity(),
                                    view1 -> mConfigDialog.dismiss(),
                                    view1 -> {
                                        // Finds the first adapter item whose channel id equals the
                                        // string. If none matches, the dialog just closes.
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            MySubscribeRightBean.DataDTO.BroadcastChannelListDTO dicItem = adapter.getData().get(i);
                                            if(dicStr.equals(dicItem.getChannelId())){
                                                confireSubscrible(dicItem);
                                                break;
                                            }
                                        }

                                        mConfigDialog.dismiss();
                                    },
                                    BlueMediaSubscribeFragment.this
                                            .getLayoutInflater()
                                            .inflate(R.layout.dialog_open_other_app, null));

                    TextView messageTv = mConfigDialog.findViewById(R.id.setting_message);
                    messageTv.setPadding(0, DimenUtil.dp2px(messageTv.getContext(), 12), 0, DimenUtil.dp2px(messageTv.getContext(), 12));
                    ((TextView)mConfigDialog.findViewById(R.id.setting_right)).setText("确认");
                    mConfigDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                    messageTv.setText("是否取消订阅");
                });
    }

    /**
     * Shows the recommendation panel and hides the subscribed list and the child list host.
     * Recommendations are requested only when the grid adapter exists and is empty, so once loaded
     * they are not fetched again until the data is cleared.
     */
    private void showRecommendBMSub() {
        try{
            if (no_subscribe_root != null){
                no_subscribe_root.setVisibility(View.VISIBLE);
            }
            leftRecycleView.setVisibility(View.GONE);
            fragment_tv_subscribe.setVisibility(View.GONE);
            //获取推荐广播
            if (noSubscribeAdapter != null && noSubscribeAdapter.getData() != null && noSubscribeAdapter.getData().size() == 0){
                CztvHttpRequest.getRecommendBMSub(new JsonCallback<MySubscribeRightBean>() {
                    @Override
                    public void onSuccess(Response<MySubscribeRightBean> response) {
                        if (response.body().getData() == null) {
                            return;
                        }
                        // Clearing first makes updateData replace the grid contents rather than
                        // add to them.
                        noSubscribeAdapter.getData().clear();
                        noSubscribeAdapter.updateData(response.body().getData().getBroadcastChannelList());
                        noSubscribeAdapter.notifyDataSetChanged();
                    }
                });
            }
        }catch (Exception e){

        }
    }

    /**
     * Optimistic toggle. The prior state is captured before any change so that rollbackSubscrible
     * can restore it. Unsubscribing also removes the item from the left list right away.
     */
    private void confireSubscrible(MySubscribeRightBean.DataDTO.BroadcastChannelListDTO dicItem) {
        boolean wasSubscribed = GlobalDataConfig.isSubscribed(dicItem.getChannelId());
        if(wasSubscribed){
            //取消订阅
            GlobalDataConfig.addOrCancelBlueVideoSubscribe(false,dicItem.getChannelId());
            adapter.getData().remove(dicItem);
        }else {
            //订阅
            GlobalDataConfig.addOrCancelBlueVideoSubscribe(true,dicItem.getChannelId());
        }

        adapter.notifyDataSetChanged();
        pageNum = 1;
        // Uses the updated count, so removing the last subscription switches the page to
        // recommendations.
        requestSubscribeType();
        //取消订阅
        CztvHttpRequest.setSubscribeStatus("2",dicItem.getChannelId(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try{
                    // A status of "0" keeps the change and any other status rolls it back. If the
                    // body fails to parse, nothing happens.
                    String msg = JSONObject.parseObject(response.body()).getString("status");
                    if("0".equals(msg)){
                    }else{
                        rollbackSubscrible(wasSubscribed, dicItem);
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rollbackSubscrible(wasSubscribed, dicItem);
            }
        });

    }

    /**
     * Restores the channel's flag in GlobalDataConfig to its value before the click. While still
     * attached, it shows a toast and reloads from the server with bindData instead of reinserting
     * the removed item.
     */
    private void rollbackSubscrible(boolean wasSubscribed, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO dicItem) {
        GlobalDataConfig.addOrCancelBlueVideoSubscribe(wasSubscribed, dicItem.getChannelId());
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), "请稍后再试", Toast.LENGTH_SHORT).show();
        bindData();
    }

    /**
     * With no subscriptions recorded, the page shows recommendations. Otherwise it shows the
     * subscribed list and the child news list.
     */
    private void requestSubscribeType() {
        if(GlobalDataConfig.getSubscribedSize()==0){
            //没有收藏的情况
            showRecommendBMSub();
        }else {
            no_subscribe_root.setVisibility(View.GONE);
            leftRecycleView.setVisibility(View.VISIBLE);
            fragment_tv_subscribe.setVisibility(View.VISIBLE);
            addTvList();
        }
    }
    /**
     * The first call builds the news list fragment through ARouter with its request arguments.
     * commitNow attaches it right away, so the isAdded check in setUserVisibleHint can pass. Later
     * calls only ask its presenter to refresh, posted on the host view with a 1000 ms delay.
     */
    private void addTvList() {
        if (subscribeFragment == null) {
            subscribeFragment = (NewsColumnListFragmentBlue) ARouter.getInstance()
                    .build("/news/news_list_fragment")
                    .withString("name", "subscrible")
                    .withString("url", "/api/getBMSubListInfo")
                    .withBoolean("needUser", true)//需要用户信息
                    .withString("header", "1")
                    .withString("type", "9")
                    .withString("source", "BlueVideoFragment/BlueMediaSubscribeFragment")
                    .navigation();
            getChildFragmentManager().
                    beginTransaction()
                    .add(R.id.fragment_tv_subscribe, subscribeFragment)
                    .commitNow();
        }else {
            fragment_tv_subscribe.postDelayed(() -> {
                subscribeFragment.mPresenter.onRefresh();
            },1000);
        }
    }
    int pageNum = 1;
    private boolean mHasMore = true;
    private AlertDialog mConfigDialog;



    /**
     * The hint is passed to the child only once it is attached. Each time this page becomes
     * visible while attached, bindData runs again and reloads the subscriptions.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (subscribeFragment!=null&&subscribeFragment.isAdded()&&subscribeFragment.getContext()!=null){
            subscribeFragment.setUserVisibleHint(getUserVisibleHint());
        }
        if (getUserVisibleHint()&&isAdded()&&getContext()!=null) {
            bindData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * In the 2-column grid, even positions (left column) get a 24dp right gap and odd positions a
     * 24dp left gap, and both get a 20dp top gap. For example, position 3 gets left 24dp, top
     * 20dp. This assumes each item spans a single column.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) % 2 == 0){
                outRect.set(0,  DisplayUtil.dip2px(subscribe_reco.getContext(),20),  DisplayUtil.dip2px(subscribe_reco.getContext(),24), 0);
            }else {
                outRect.set( DisplayUtil.dip2px(subscribe_reco.getContext(),24), DisplayUtil.dip2px(subscribe_reco.getContext(),20), 0, 0);
            }
        }
    }
}
