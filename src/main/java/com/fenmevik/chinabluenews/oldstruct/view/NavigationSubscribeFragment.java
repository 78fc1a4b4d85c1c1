/*
 * Shows the user's subscribed channel news or, when the user is logged out or has no
 * subscriptions, a two-column grid of recommended channels to tick and subscribe to. Each time the
 * fragment becomes visible, bindData picks the mode: a logged-in user is first checked on the
 * server, then either requestSubscribeType embeds a child news list or showRecommendSub fills the
 * grid. Taps either load another page of recommendations or subscribe the ticked channels, after
 * which the view switches to the embedded list. noSubscribeAdapter, subscribeFragment and
 * mChangePageNum are shared across these paths.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.JustColumnNewsListFragment;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class NavigationSubscribeFragment extends BaseFragment {


    /**
     * mNavigationId, navigationPosition, colorfulList and mColumnNewsId are passed as arguments to
     * the embedded list fragment when addTvList creates it.
     */
    public String mNavigationId;
    public int navigationPosition;
    public boolean isEn;
    public boolean colorfulList;
    public String mColumnNewsId;
    public String mSource;

    String requestUrl;
    /**
     * Created once, on the first bindData; until then showRecommendSub returns early and the
     * subscribe click would fail on it.
     */
    private BlueMediaSubscribeAdapter noSubscribeAdapter;
    int pageNum = 1;
    private boolean mHasMore = true;
    /**
     * Recommendation page number, starting at 1. The "more" tap increments it before requesting,
     * while showRecommendSub requests whatever page it currently holds.
     */
    private int mChangePageNum = 1;
    private AlertDialog mConfigDialog;

    @BindView(R.id.fragment_tv_subscribe)
    FrameLayout fragment_tv_subscribe;
    @BindView(R.id.go_subscribe_root)
    LinearLayout go_subscribe_root;
    @BindView(R.id.no_subscribe_root)
    LinearLayout no_subscribe_root;
    @BindView(R.id.go_subscribe_btn)
    RelativeLayout go_subscribe_btn;
    @BindView(R.id.subscribe_reco)
    RecyclerView subscribe_reco;
    @BindView(R.id.do_subscribe)
    ImageView mDoAllSubscribe;

    /**
     * Null while the recommendation grid is shown; showRecommendSub resets it so the next switch
     * to the list builds a new child fragment.
     */
    private JustColumnNewsListFragment subscribeFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field is read, including in bindData.
        ButterKnife.bind(this, view);
        Utils.setGrayModel(view);
    }

    /**
     * The do_subscribe id takes the else branch; only go_more is tested explicitly.
     */
    @OnClick({R.id.go_more,R.id.do_subscribe})
    public void onClick(View view){
        if (view.getId() == R.id.go_more) {
            // Incremented first, so the first tap asks for page "2", the next for "3", and so on.
            mChangePageNum++;
            CztvHttpRequest.getUserRecommendSub(mChangePageNum+"", new JsonCallback<MySubscribeRightBean>() {
                @Override
                public void onSuccess(Response<MySubscribeRightBean> response) {
                    // The grid is replaced with the new page, not appended to; previous ticks are
                    // not carried over.
                    if (response.body().getData() != null) {
                        noSubscribeAdapter.getData().clear();
                        noSubscribeAdapter.updateData(response.body().getData().getBroadcastChannelList());
                        noSubscribeAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // A logged-out user is sent to login instead, and nothing is subscribed.
            if (NewsApplication.getUser_info() == null) {
                OneKeyLoginActivity.start();
                return;
            }
            // The check list runs parallel to the adapter data: index i of checks belongs to
            // getData().get(i).
            ArrayList<Boolean> checks = noSubscribeAdapter.getChecks();
            int size = checks.size();
            StringBuilder subs = new StringBuilder();
            // Builds a comma-separated id list. Example: checks [true, false, true] over channels
            // A, B, C gives "A,C", because the separator is added only when subs already has
            // content.
            for (int i = 0; i < size; i++) {
                if (checks.get(i)) {
                    // 选中的
                    //如果不是第一个 先拼接，
                    if (subs.length() > 0) {
                        subs.append(",");
                    }
                    subs.append(noSubscribeAdapter.getData().get(i).getChannelId());
                }
            }
            // Nothing is sent when no channel is ticked.
            if (subs.toString().length() > 0) {
                CztvHttpRequest.setSubscribeStatus("1", subs.toString(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response code of "0" counts as success; the view then switches to the
                        // subscribed list.
                        if ("0".equals(CommonResponse.getResponseCode(response, null))) {
                            requestSubscribeType();
                            if (NewsApplication.getUser_info() != null) {
                                // The joined string is split back into single ids so each
                                // subscribed channel is reported on its own.
                                String[] ss = subs.toString().split(",");
                                // After a 500 ms delay, doAction runs once per id with the same
                                // action code given to both doAction and IntegralAddCallback; any
                                // exception ends the loop without reporting.
                                subscribe_reco.postDelayed(() -> {
                                    try {
                                        for (String s : ss) {
                                            UserUtils.doAction(34,
                                                    NewsApplication.getUser_info().getSessionId(),
                                                    s, new IntegralAddCallback(34));
                                        }
                                    } catch (Exception exception) {
                                    }

                                }, 500L);
                            }
                        } else {
                            // A failure code and a network error both show the same short toast.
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
     * Runs on every visible hint. The server check and the mode switch repeat each time, while the
     * grid setup below happens once.
     */
    @Override
    public void bindData() {
        // 判断是否有订阅
        if (NewsApplication.getUser_info() != null) {
            CztvHttpRequest.getUserWhetherHaveSubscribe(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            // Only status "0" changes the view. Data true shows the list, false
                            // shows recommendations. A missing data field makes the unboxing
                            // throw, and the catch then also shows recommendations.
                            if ("0".equals(jsonObject.getString("status"))) {
                                if (jsonObject.getBoolean("data")) {
                                    requestSubscribeType();
                                } else {
                                    showRecommendSub();
                                }
                            }
                        } catch (Exception e) {
                            showRecommendSub();
                        }

                    }
                }
            });
        } else {
            showRecommendSub();
        }
        // Grid setup runs only once, so later calls do not stack another item decoration. On the
        // first call, a logged-out showRecommendSub above runs before the adapter exists and
        // returns early, so it is called again once the adapter is set.
        if (noSubscribeAdapter != null) return;
        // Assumes the layout gives subscribe_reco a GridLayoutManager; the cast fails otherwise.
        // Two spans match the even/odd column rule in SpacesItemDecoration.
        GridLayoutManager layoutManager = (GridLayoutManager) subscribe_reco.getLayoutManager();
        layoutManager.setSpanCount(2);
        subscribe_reco.addItemDecoration(new SpacesItemDecoration());
        noSubscribeAdapter = new BlueMediaSubscribeAdapter(subscribe_reco.getContext(), new ArrayList<>(), R.layout.shortvideo_nosubscrible_item_content);
        noSubscribeAdapter.setRelateSubStatus(mDoAllSubscribe);
        subscribe_reco.setAdapter(noSubscribeAdapter);
        if (NewsApplication.getUser_info() == null) {
            showRecommendSub();
        }
    }

    /**
     * Switches to the recommendation view and fetches a page only when the grid is empty, so
     * coming back keeps the page already shown.
     */
    private void showRecommendSub() {
        no_subscribe_root.setVisibility(View.VISIBLE);
        go_subscribe_btn.setVisibility(View.VISIBLE);
        fragment_tv_subscribe.setVisibility(View.GONE);
        subscribeFragment = null;
        if (noSubscribeAdapter == null||noSubscribeAdapter.getData() == null) return;
        if (noSubscribeAdapter.getData().size() == 0) {
            CztvHttpRequest.getUserRecommendSub(mChangePageNum+"", new JsonCallback<MySubscribeRightBean>() {
                @Override
                public void onSuccess(Response<MySubscribeRightBean> response) {
                    if (response.body().getData() != null) {
                        // The grid is emptied and refreshed before the new list is added, then
                        // refreshed again with the new items.
                        noSubscribeAdapter.getData().clear();
                        noSubscribeAdapter.notifyDataSetChanged();
                        noSubscribeAdapter.updateData(response.body().getData().getBroadcastChannelList());
                        noSubscribeAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }


    /**
     * Hides the recommendation area and shows the list container, creating or refreshing the child
     * list.
     */
    private void requestSubscribeType() {
        no_subscribe_root.setVisibility(View.GONE);
        fragment_tv_subscribe.setVisibility(View.VISIBLE);
        addTvList();
    }

    private void addTvList() {
        if (subscribeFragment == null) {
            // ARouter builds the list fragment by route path; the url argument points it at the
            // user's subscription list.
            subscribeFragment = (JustColumnNewsListFragment) ARouter.getInstance().build("/news/news_just_column_list_fragment")
                    .withString("url", "/api/getUserSubscribeListInfo?userSubscribeType=1")
                    .withString("id", mColumnNewsId)
                    .withBoolean("needUser", true)
                    .withBoolean("isEn", false)
                    .withString("navigation_id", mNavigationId)
                    .withString("source", "NavigationSubscribeFragment/NavigationSubscribeFragment")
                    .withInt("position", navigationPosition)
                    .withBoolean("Colorful", colorfulList)
                    .navigation();

            // commitNow attaches the child synchronously, so finishLoadMoreNoData on the next line
            // acts on a fragment that is already added.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_tv_subscribe, subscribeFragment).commitNow();
            subscribeFragment.finishLoadMoreNoData();
        } else {
            // An existing child is refreshed after 500 ms instead of being replaced.
            fragment_tv_subscribe.postDelayed(() -> {
                subscribeFragment.mPresenter.onRefresh();
            }, 500L);
        }
    }


    /**
     * Top offset applied to the root in initView; stays 0 unless set before the view is inflated.
     */
    int mMarginToTop;

    /**
     * Passes visibility on to the embedded list and re-runs bindData each time the page becomes
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (subscribeFragment != null)
            subscribeFragment.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            bindData();
        }
    }

    /**
     * Inner class so it can read subscribe_reco's context for dp conversion. With two spans, an
     * even position sits in the left column. For example, position 0 gets top 20dp and right 24dp,
     * and position 1 gets left 24dp and top 20dp, giving a 48dp gap between the columns.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //左列留上边距和右边距，右列留上边距和左边距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.set(0, DisplayUtil.dip2px(subscribe_reco.getContext(), 20), DisplayUtil.dip2px(subscribe_reco.getContext(), 24), 0);
            } else {
                outRect.set(DisplayUtil.dip2px(subscribe_reco.getContext(), 24), DisplayUtil.dip2px(subscribe_reco.getContext(), 20), 0, 0);
            }

        }
    }

    /**
     * Injection runs before inflation, and the root's top margin comes from mMarginToTop at that
     * moment.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View inflate = inflater.inflate(getLayoutId(), container, false);
        NewsFragmentHeightManager.marginToTopRoot(inflate, mMarginToTop);
        return inflate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation_subscribe;
    }

}
