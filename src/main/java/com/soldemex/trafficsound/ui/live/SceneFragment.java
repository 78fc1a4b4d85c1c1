/*
 * Shows a paged list of live broadcasts under a pull-to-refresh layout, with a carousel of
 * upcoming broadcasts above it. Each fetch sends two requests through one presenter: a page of the
 * main list, and a fixed first page of 20 for the carousel. Results come back through the listener
 * callbacks. mRefreshState and mPageNum are shared between the refresh listener and the list
 * callback, which uses them to decide whether to replace or append rows. Row taps open the
 * broadcast, share it, toggle following its official account, or open that account. liveList must
 * stay in the same order as the adapter's rows, because every click handler indexes it by adapter
 * position.
 */
package com.soldemex.trafficsound.ui.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.LiveListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.LiveListResponse;
import cn.com.zenvifen.network.model.response.PreLiveListResponse;
import cn.com.zenvifen.util.BitmapUtil;
import cn.com.zenvifen.util.ImageLoader;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.NetUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.live.adapter.SceneAdapter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveListListener;
import com.soldemex.trafficsound.ui.live.presenter.GetLiveListPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneFragment extends BaseLazyFragment implements GetLiveListListener, FocusOfficialListener {

    @BindView(R.id.scene_banner)
    Banner sceneBanner;
    @BindView(R.id.rv_scene)
    RecyclerView rvScene;
    @BindView(R.id.scene_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in onFragmentResume, so getData can only run after the first resume has set it.
     */
    private GetLiveListPresenter getLiveListPresenter;
    Unbinder unbinder;
    private FocusOfficialPresenter focusOfficialPresenter;

    /**
     * Guards the first automatic load, so returning to the fragment does not refetch or reset the
     * list; later loads come only from refresh or load-more.
     */
    private boolean isAddData=false;
    private List<LiveListResponse.DataBeanX.DataBean> liveList;
    private List<PreLiveListResponse.DataBeanX.DataBean> preLiveList;
    /**
     * Set to 1 when a refresh should replace the list and 2 when load-more should append to it;
     * the list callback ignores any other value.
     */
    private int mRefreshState = 1;
    /**
     * Holds the last page actually received, not the page in flight.
     */
    private int mPageNum = 1;
    private SceneAdapter sceneAdapter;
    /**
     * Row of the last child click. A follow request's own listener sets it back to that request's
     * row before focusOfficialSuccess reads it to know which row to flip.
     */
    private int mCheckPosition;

    /**
     * The share fields are filled when a row's share button is tapped, and read later by the share
     * methods once the dialog reports a platform choice.
     */
    ShareOtherDialog shareOtherDialog;
    Bitmap shareBitmap;
    private String QQpath;
    private String shareUrl;
    private String shareTitle;
    private int shareId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scene;
    }

    @Override
    protected void initView(View view) {
        // The returned Unbinder is the generated binding object; its unbind nulls the three view
        // fields.
        unbinder = ButterKnife.bind(this, view);

        //下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before getData, because the success callback reads the state it describes.
                // The next page is requested, but mPageNum only advances once that page arrives.
                mRefreshState = 2;
                mPageNum += 1;
                getData();
                mPageNum -= 1;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and drops the rows loaded so far.
                mPageNum = 1;
                mRefreshState = 1;
                getData();
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Both presenters are recreated on every resume, not just the first.
        getLiveListPresenter = new GetLiveListPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
        // Example: on the first resume the flag is false, so page 1 is fetched and the flag set;
        // on every later resume nothing is fetched.
        if(!isAddData){
            getData();
            isAddData=true;
        }
    }

    /**
     * Always issues both requests, so load-more also reloads the carousel. Example: a load-more
     * after page 1 asks for list page 2 of 10 rows, and carousel page 1 of 20.
     */
    private void getData() {
        LiveListRequest liveListRequest = new LiveListRequest();
        liveListRequest.setPageNum(mPageNum);
        liveListRequest.setPageSize(10);
        liveListRequest.setType(1);
        // The user id is sent only when logged in; an empty id means no user.
        if (!AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            liveListRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        }
        getLiveListPresenter.getLiveList(liveListRequest);

        LiveListRequest liveListRequest2 = new LiveListRequest();
        liveListRequest2.setPageNum(1);
        liveListRequest2.setPageSize(20);
        liveListRequest2.setType(1);
        getLiveListPresenter.getPreLiveList(liveListRequest2);
    }

    /**
     * Either rebuilds the list and adapter (state 1) or appends the page to both (state 2). It
     * then recomputes whether more pages exist and attaches fresh click listeners, because the
     * adapter may have just been replaced.
     */
    @Override
    public void getLiveListSuccess(LiveListResponse liveListResponse) {
        switch (mRefreshState) {
            case 1:
                refreshLayout.finishRefresh();//结束刷新
                // A new list and adapter replace the old ones, so rows from earlier pages are
                // discarded.
                liveList = new ArrayList<>();
                liveList.addAll(liveListResponse.getData().getData());
                sceneAdapter = new SceneAdapter(liveList);
                rvScene.setAdapter(sceneAdapter);
                break;
            case 2:
                refreshLayout.finishLoadMore();
                // Confirms the page that onLoadMore requested: after getting page 2, mPageNum
                // becomes 2, so the next load-more asks for page 3.
                mPageNum += 1;
                // Covers a load-more response arriving before any refresh has built the list and
                // adapter.
                if (liveList == null) {
                    liveList = new ArrayList<>();
                    sceneAdapter = new SceneAdapter(new ArrayList<>());
                    rvScene.setAdapter(sceneAdapter);
                }
                // Rows go both into liveList and into the adapter, keeping click positions aligned
                // with what is on screen.
                liveList.addAll(liveListResponse.getData().getData());
                sceneAdapter.addData(liveListResponse.getData().getData());
                break;
            default:
                break;
        }
        // Load-more stays enabled while fewer rows are held than the server's total. Example: with
        // a total of 25, after pages 1 and 2 there are 20 rows, so it stays on; page 3 brings 25
        // and turns it off.
        refreshLayout.setEnableLoadMore((liveList.size() < liveListResponse.getData().getTotal()));//是否做加载更多功能
        sceneAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Opening a broadcast is refused offline; only a toast is shown.
            if (!NetUtil.isNetworkAvailable(getContext())) {
                showToast("网络异常，请检查后重试！");
                return;
            }
            // Screen orientation, status and id of the tapped row are passed through so the router
            // can pick the right live screen.
            int verticalScreen = liveList.get(position).getVerticalScreen();
            int status = liveList.get(position).getStatus();
            int id = liveList.get(position).getId();
            //直播页面
            RouterManager.goLive(getContext(), verticalScreen, status, id);
        });
        sceneAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Recorded for every child click, so the share and account branches below read the row
            // just tapped.
            mCheckPosition = position;
            switch (view.getId()) {
                case R.id.iv_home_list_share:
                    shareTitle = liveList.get(mCheckPosition).getBroadcastTitle();
                    shareId = liveList.get(mCheckPosition).getId();
                    shareUrl = "https://m.station.example/#/other/live?id=" + shareId;
                    // The logo bitmap is rebuilt only while attached to an activity; otherwise the
                    // previous shareBitmap is kept.
                    if (getActivity() != null) {
                        shareBitmap = BitmapUtil.drawable2Bitmap(requireActivity(), R.drawable.icon_share_logo);
                    }
                    // The dialog reports the chosen platform as an index from 0 to 4; any other
                    // value does nothing.
                    shareOtherDialog = new ShareOtherDialog(getActivity(), platform -> {
                        switch (platform) {
                            case 0:
                                shareWeChat();
                                break;
                            case 1:
                                shareWeChatMoment();
                                break;
                            case 2:
                                shareWeibo();
                                break;
                            case 3:
                                shareQQ();
                                break;
                            case 4:
                                shareQQZone();
                                break;
                            default:
                                break;
                        }
                    });
                    break;
                case R.id.tv_isLike:
                    //多次点击判断
                    if (MultipleClicksUtil.isShortClick()) {
                        return;
                    }
                    // A user who is not logged in goes to login, which is told the current
                    // activity's simple class name.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(getActivity(), requireActivity().getClass().getSimpleName());
                        return;
                    }
                    // The request's own listener sets mCheckPosition back to this position for
                    // the success callback.
                    focusOfficial(position);
                    break;
                case R.id.iv_home_list_pic:
                case R.id.tv_home_list_name:
                    if (MultipleClicksUtil.isShortClick()) {
                        return;
                    }
                    //进入公众号
                    Bundle bundle = new Bundle();
                    // Opens the official account that owns the tapped broadcast, passed under the
                    // key "id".
                    bundle.putInt("id", liveList.get(mCheckPosition).getOfficialNumberId());
                    OfficialActivity.openActivity(getActivity(), bundle);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Asks the server to flip the follow state of the row's official account. Example: an isFocus
     * of "0" sends "1", and any other value, "1" included, sends "0". Nothing changes locally
     * until the server answers.
     */
    private void focusOfficial(int position) {
        FocusOfficialRequest focusOfficialRequest = new FocusOfficialRequest();
        //转换取反是否关注
        String focus = "0".equals(liveList.get(position).getIsFocus()) ? "1" : "0";
        focusOfficialRequest.setIsFocus(focus);
        focusOfficialRequest.setOfficialNumberId(liveList.get(position).getOfficialNumberId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            @Override
            public void basicFailure(String prompt) {
                SceneFragment.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                mCheckPosition = position;
                SceneFragment.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(focusOfficialRequest);
    }

    /**
     * The carousel is shown only when the response has data and at least one item; otherwise it is
     * hidden and preLiveList keeps whatever it held before.
     */
    @Override
    public void getPreLiveListSuccess(PreLiveListResponse preLiveListResponse) {
        if (preLiveListResponse.getData() != null && preLiveListResponse.getData().getData().size() > 0) {
            // Replaced, not appended, since the carousel always shows page 1.
            preLiveList = new ArrayList<>();
            preLiveList.addAll(preLiveListResponse.getData().getData());
            sceneBanner.setVisibility(View.VISIBLE);
            setBanner();
        } else {
            sceneBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Places the page indicator centered at the bottom, 20 dp up, and turns pages automatically
     * every 3000 ms over the current preLiveList.
     */
    private void setBanner() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = DimensionUtil.dp2px(20.0f);
        IndicatorView indicatorView1 = new IndicatorView(getContext())
                .setIndicatorColor(getResources().getColor(R.color.color_EDEDED))
                .setIndicatorRatio(0.9f)
                .setIndicatorSelectedRatio(2.8f)
                .setParams(layoutParams)
                .setIndicatorSpacing(0.1f)
                .setIndicatorSelectorColor(getResources().getColor(R.color.color_EDEDED));
        sceneBanner.setAutoTurningTime(3000)
                .setIndicator(indicatorView1)
                .setAutoPlay(true)
                .setHolderCreator(holderCreator)
                .setPages(preLiveList);
    }

    /**
     * Builds each carousel page from preLiveList at the given position, so preLiveList must be set
     * before setPages is called.
     */
    private final HolderCreator holderCreator = new HolderCreator() {
        @Override
        public View createView(Context context, int position, Object data) {
            View view = View.inflate(context, R.layout.layout_scene_banner, null);
            ImageView ivImg = view.findViewById(R.id.iv_banner);
            RelativeLayout rlBanner = view.findViewById(R.id.rl_banner);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            // The label first gets the title, then status 1, 2 or 3 replaces it with a status
            // text; any other status keeps the title.
            tvLabel.setText(preLiveList.get(position).getBroadcastTitle());
            if (preLiveList.get(position).getStatus() == 1) {
                tvLabel.setText("即将播出");
            } else if (preLiveList.get(position).getStatus() == 2) {
                tvLabel.setText("直播中");
            } else if (preLiveList.get(position).getStatus() == 3) {
                tvLabel.setText("已结束");
            }
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(preLiveList.get(position).getBroadcastTitle());
            TextView tvDate = view.findViewById(R.id.tv_date);
            tvDate.setText(preLiveList.get(position).getStartTime());
            ImageLoader.loadCenterCropRoundedCorner(ivImg, preLiveList.get(position).getCoverImage(), 10, R.drawable.loading_img_home3);
            rlBanner.setOnClickListener(v -> {
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The web screen gets a relative page path carrying the item's id, a jump type and
                // the title to share.
                bundle.putString("program_notice", "/#/other/liveYG?id=" + preLiveList.get(position).getId());
                bundle.putString("jump_type", "programNotice");
                bundle.putString("share_name", preLiveList.get(position).getBroadcastTitle());
                WebSiteActivity.start(getActivity(), bundle);
            });
            return view;
        }
    };

    /**
     * Shared by both request kinds. Ends whichever refresh or load-more spinner is running; the
     * message is ignored. The null check covers a response that arrives after unbind has cleared
     * the view fields.
     */
    @Override
    public void basicFailure(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse addPlayCountResponse) {
        // The local state flips only after the server confirms, and only for the row whose request
        // this response answers.
        if ("0".equals(liveList.get(mCheckPosition).getIsFocus())) {
            liveList.get(mCheckPosition).setIsFocus("1");
        } else {
            liveList.get(mCheckPosition).setIsFocus("0");
        }
        // Redraws only the flipped row instead of the whole list.
        sceneAdapter.notifyItemChanged(mCheckPosition);

        // A nonzero score from the follow is shown to the user as a points toast.
        if (addPlayCountResponse.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(getActivity(), "积分+" + addPlayCountResponse.getData().getScore().getScore(), true);
        }
    }

    /**
     * Only a completed share reacts, with a toast and closing the dialog; errors and cancels are
     * silent.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
            shareOtherDialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    /**
     * Each share method reads the title, link and bitmap set by the last share tap; the Weibo
     * share uses only the link.
     */
    private void shareWeChat() {
        ShareUtil.shareToWechat(getActivity(), shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(getActivity(), shareTitle, "", shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        ShareUtil.shareQQ(getActivity(), shareTitle, "", shareUrl, QQpath, platformActionListener);
    }

    private void shareQQZone() {
        ShareUtil.shareQQZone(getActivity(), shareTitle, "", shareUrl, shareUrl, QQpath, platformActionListener);
    }
}
