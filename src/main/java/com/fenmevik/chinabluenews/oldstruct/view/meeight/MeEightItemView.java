/*
 * A FrameLayout that shows a four-column grid of icon entries in one of three layouts, chosen by
 * an int style: two fixed top pages, and a bottom list whose members depend on switches in the app
 * config. The style is read from the XML attribute at construction and reset by loadView. loadView
 * fills the matching list, builds a MeEightAdapter on it and routes taps to initClickEvent by the
 * item's icon resource id. For the bottom style, refreshMessageNum then fetches red-dot ids from
 * the server and writes them onto the matching items, and saveRedDotData stores an item's ids in
 * shared preferences when it is tapped. The getters let outside callers reach cells that are
 * currently laid out.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.RecommendListActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.ui.IMGRigTopPointView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class MeEightItemView extends FrameLayout {
    /**
     * Style values; 0 is also what initView falls back to when the XML sets no style.
     */
    public static final int STYLE_TOP_VIEWPAGER_FIRST_PAGE = 0;//顶部Viewpager布局第一页样式
    public static final int STYLE_TOP_VIEWPAGER_SECOND_PAGE = 1;//顶部Viewpager布局第二页样式
    public static final int STYLE_BOTTOM = 2;// 布局样式

    @Retention(RetentionPolicy.SOURCE)
    public @interface style {
    }

    ;

    @BindView(R.id.me_eight_recyclerViewId)
    RecyclerView recyclerView;

    MeEightAdapter adapter;

    /**
     * One backing list per style. loadView fills only the list for the current style, so the other
     * lists stay empty and lookups over them find no match.
     */
    List<MeEightItemBean> topViewPagerFirstResources = new ArrayList<>();
    List<MeEightItemBean> topViewPagerSecondResources = new ArrayList<>();
    List<MeEightItemBean> bottomResources = new ArrayList<>();

    View rootView;
    int mStyle;//View 样式
    /**
     * Set once getCommentImgView finds the view and kept from then on; nothing here clears it.
     */
    IMGRigTopPointView commentImgView;

    public MeEightItemView(Context context) {
        this(context, null);
    }

    public MeEightItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeEightItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the style from attribute index 0 of the MeEightItemView styleable, defaulting to 0
        // (first top page). The TypedArray is recycled once the value is read.
        final TypedArray array = context.obtainStyledAttributes(attrs, com.zenbefen.android.chinablue.R.styleable.MeEightItemView, defStyleAttr, defStyleRes);
        mStyle = array.getInt(0, 0);
        array.recycle();
        setClickable(false);

        // Children are cleared before inflating so the layout is attached only once. With
        // attachToRoot true the inflater returns this view itself, and binding fills recyclerView,
        // which loadView checks before use.
        removeAllViews();//清除原有view
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_two_eight_item, this, true);
        ButterKnife.bind(this, rootView);
    }

    private void initTopViewpagerFirstData() {
        // Cleared first so a repeated loadView rebuilds the four entries instead of appending
        // duplicates. The order fixes each icon's cell, for example the skin icon at index 1,
        // which getThemeView looks up.
        topViewPagerFirstResources.clear();
        topViewPagerFirstResources.add(new MeEightItemBean(R.mipmap.fragment_me_two_eight_item_push));
        topViewPagerFirstResources.add(new MeEightItemBean(R.mipmap.me_skin_icon));
        topViewPagerFirstResources.add(new MeEightItemBean( R.mipmap.me_footmark_icon));
        topViewPagerFirstResources.add(new MeEightItemBean( R.mipmap.me_collect_icon));
    }

    private void initTopViewpagerSecondData() {
        // Eight entries fill two rows of the four-column grid. The comment icon sits at index 1,
        // which getCommentImgView relies on.
        topViewPagerSecondResources.clear();
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_baoliao_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_comment_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_subscribe_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_address_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_feedback_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_order_icon));
        topViewPagerSecondResources.add(new MeEightItemBean( R.mipmap.me_fengmian_icon));
        topViewPagerSecondResources.add(new MeEightItemBean(R.mipmap.fragment_me_two_eight_item_invite_friends));

    }

    private void initBottomData() {
        bottomResources.clear();
        // All three switches stay false unless the app config, its data and its on/off block are
        // present, so with no config only the five fixed entries are shown.
        boolean showIntegralMall = false;
        boolean showDigitalBadge = false;
        boolean showQuizChallengeH5 = false;

        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                && NewsApplication.getAppConfig().getData().getOnOrOff() != null) {
            showIntegralMall = NewsApplication.getAppConfig().getData().getOnOrOff().showIntegralMall();
            showDigitalBadge = NewsApplication.getAppConfig().getData().getOnOrOff().showDigitalBadge();
            showQuizChallengeH5 = NewsApplication.getAppConfig().getData().getOnOrOff().showQuizChallengeH5();
        }

        // Optional entries shift the cells after them. With every switch on, the order is
        // integral, me_yangqi, me_bing_tang, chain, activity, snap, city, answer (eight items).
        // With only the badge switch on, the chain icon lands at index 2.
        if (showIntegralMall) {
            bottomResources.add(new MeEightItemBean( R.mipmap.me_integral_icon));
        }

        //杨旗计划
        bottomResources.add(new MeEightItemBean( R.mipmap.me_yangqi_icon));

        //冰糖心认种

        bottomResources.add(new MeEightItemBean( R.mipmap.me_bing_tang_icon));

        //数字徽章
        if(showDigitalBadge){
            bottomResources.add(new MeEightItemBean(R.mipmap.me_chain_icon));
        }

        bottomResources.add(new MeEightItemBean( R.mipmap.me_activity_icon));
        bottomResources.add(new MeEightItemBean( R.mipmap.me_snap_icon));
        //城市服务
        bottomResources.add(new MeEightItemBean( R.mipmap.me_city_icon));

        if(showQuizChallengeH5){
            bottomResources.add(new MeEightItemBean( R.mipmap.me_answer_icon));
        }
    }

    public void loadView(int style) {
        // The style is stored before the bound-view check, so a call made before binding still
        // records it but builds nothing.
        setmStyle(style);
        if (rootView == null || recyclerView == null)
            return;

        // Each branch refills its list and wraps it in a new adapter. The four-column grid gives
        // one row for the first page, two rows for the second page's eight items, and two rows for
        // the bottom list's five to eight items.
        if (mStyle == STYLE_TOP_VIEWPAGER_FIRST_PAGE) {
            initTopViewpagerFirstData();
            adapter = new MeEightAdapter(getContext(), topViewPagerFirstResources);
        } else if (mStyle == STYLE_TOP_VIEWPAGER_SECOND_PAGE) {
            initTopViewpagerSecondData();
            adapter = new MeEightAdapter(getContext(), topViewPagerSecondResources);
        } else if (mStyle == STYLE_BOTTOM) {
            initBottomData();
            adapter = new MeEightAdapter(getContext(), bottomResources);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Taps are dispatched by the item's icon resource, not its position; the position is
        // passed on only for red-dot bookkeeping.
        adapter.setOnItemClickListener((BaseRecycleQuickAdapter.OnItemClickListener<MeEightItemBean>) (view, position, item) -> initClickEvent(item.getResource(), position));

        // Only the bottom list carries red dots. Posting defers the request to a later main-thread
        // message, after the adapter set above is in place.
        if (mStyle == STYLE_BOTTOM) {
            post(() -> {
                refreshMessageNum();
            });
        }
    }

    /**
     * Maps each icon resource to its destination, through a router path, an activity intent, or a
     * URL handed to UrlUtil.decodeUrl. Resources with no case do nothing.
     */
    private void initClickEvent(int resource, int position) {
        switch (resource) {
            case R.mipmap.fragment_me_two_eight_item_push:
                //消息推送
                Intent intent = new Intent(getContext(), RecommendListActivity.class);
                getContext().startActivity(intent);
                break;
            case R.mipmap.fragment_me_two_eight_item_invite_friends:
                //邀请好友
                ARouter.getInstance().build("/mine/integral_friends_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.fragment_me_two_eight_item_official_association:
                //官方社群
                ConfigBean configBean = ConfigBeanManager.getInstance()
                        .getAppConfig();
                // Nothing opens when the config or its data is missing.
                if (configBean != null && configBean.getData() != null) {
                    String link = configBean.getData().getOfficialAssociationLink();
                    intent = new Intent(getContext(), CommonWebActivity.class);
                    intent.putExtra("title", "官方社群");
                    intent.putExtra("isAddUser", "0");
                    intent.putExtra("url", link);
                    getContext().startActivity(intent);
                }
                break;
            case R.mipmap.me_baoliao_icon:
                //我要爆料
                ARouter.getInstance().build("/news/mine_bao_liao_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_skin_icon:
                //我的皮肤
                ARouter.getInstance().build("/mine/theme_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_footmark_icon:
                //足迹
                ARouter.getInstance().build("/mine/footmark_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_collect_icon:
                //我的收藏
                ARouter.getInstance().build("/mine/my_collect_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_subscribe_icon:
                //我的订阅
                DispatchActivity.launchSubscribeActivity(getContext());
                break;
            case R.mipmap.me_address_icon:
                //我的地址
                ARouter.getInstance().build("/mine/my_address_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_feedback_icon:
                //意见反馈
                ARouter.getInstance().build("/mine/cztv/feedback_activity")
                        .navigation(getContext());
                break;
            // Needs the laid-out comment icon view; if getCommentImgView finds none, the tap does
            // nothing. Otherwise the boolean extra tells the screen whether that view's message
            // count is above zero.
            case R.mipmap.me_comment_icon:
                //我的评论
                if (getCommentImgView() != null) {
                    ARouter.getInstance().build("/news/user_comment_activity")
                            .withBoolean("data", (getCommentImgView().getMessageNum() > 0))
                            .navigation(getContext());
                }
                break;
            case R.mipmap.me_order_icon:
                //节目预约
                ARouter.getInstance().build("/mine/program_appoint_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_fengmian_icon:
                //我的封面
                ARouter.getInstance().build("/mine/my_cover_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_integral_icon:
                //积分商城
                if(!NewsApplication.isLogin()){
                    OneKeyLoginActivity.start();
                    break;
                }
                // The red dot is recorded as seen before the link is checked, so it is cleared
                // even when no mall link is configured and nothing opens.
                saveRedDotData("me_integral_icon", position);
                String url = null;
                if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null) {
                    url = NewsApplication.getAppConfig().getData().getIntegralMallLink();

                }
                if (StringUtil.isNotEmpty(url)) {
                    Intent intent1 = new Intent(getContext(), CommonWebActivity.class);
                    intent1.putExtra("title", "积分商城");
                    intent1.putExtra("isAddUser", "0");
                    intent1.putExtra("url", url);
                    getContext().startActivity(intent1);
                }

                break;

            case R.mipmap.me_city_icon:
                //城市服务
                ARouter.getInstance().build("/city_service/city_service_fragment")
                        .navigation(getContext());
                break;
            case R.mipmap.me_card_icon:
                //我的卡
                ARouter.getInstance().build("/news/my_card_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_works_icon:
                ARouter.getInstance().build("/interaction/my_snap_shot_activity")
                        .withString("type", "2")
                        .withString("user_id", NewsApplication.getmUserID())
                        .withString("url", "publish/clt/resource/portal/v1/myContentList.jsp?type=2")
                        .withString("name", "我的作品")
                        .navigation(getContext());
                break;

            case R.mipmap.me_answer_icon:
                // Same login gate as the integral mall. After it, missing config ends the tap
                // silently, while an empty link shows a short retry toast.
                if(!NewsApplication.isLogin()){
                    OneKeyLoginActivity.start();
                    break;
                }

                if (NewsApplication.getAppConfig() == null || NewsApplication.getAppConfig().getData() == null) {
                    break;
                }
                String quizChallengeH5Link = NewsApplication.getAppConfig().getData().getQuizChallengeH5Link();
                if(TextUtils.isEmpty(quizChallengeH5Link)){
                    ToastUtil.showShort(getContext(), "请稍后再试");
                    break;
                }
                Intent answerIntent = new Intent(getContext(), CommonWebActivity.class);
                answerIntent.putExtra("title", "答题专区");
                // This web entry passes "1" for isAddUser, where the other web entries pass "0".
                answerIntent.putExtra("isAddUser", "1");
                answerIntent.putExtra("url", quizChallengeH5Link);
                getContext().startActivity(answerIntent);
                break;

            case R.mipmap.me_snap_icon:
                //快拍
                ARouter.getInstance().build("/interaction/snapshot_activity")
                        .navigation(getContext());

                break;

            case R.mipmap.me_activity_icon:

                // Stores the item's current red-dot ids and rebinds its cell before opening the
                // list.
                saveRedDotData("me_activity_icon", position);

                ARouter.getInstance().build("/interaction/activity_list_activity")
                        .navigation(getContext());

                break;
            case R.mipmap.me_chain_icon:
                saveRedDotData("me_chain_icon", position);

                ARouter.getInstance().build("/interaction/chain_list_activity")
                        .navigation(getContext());
                break;
            case R.mipmap.me_yangqi_icon:

                // Hands a fixed custom-scheme URL to UrlUtil.decodeUrl and does nothing else here.
                UrlUtil.decodeUrl(getContext(), "wechat://host.example?c=YOUR_MINI_PROGRAM_ID&path=pages/home/dashboard/index");

                break;
            case R.mipmap.me_bing_tang_icon:

                String link = "http://planting.example/pre/index.html";
                try {
                    // The inner link is URL-encoded so its slashes, colons and query characters
                    // survive as the single chinaBlueNewUrl parameter of the outer link. If
                    // encoding throws, the exception is caught and nothing opens.
                    link = URLEncoder.encode(link, "UTF-8");

                    String url1 = "https://_blank?type=outsideLink&webTitle=冰糖心认种&chinaBlueNewUrl=" + link;

                    UrlUtil.decodeUrl(getContext(), url1);
                } catch (Exception e) {
                }

                break;


            default:
                break;
        }


    }

    /**
     * Joins the tapped item's red-dot ids with a trailing comma, so ["a", "b"] becomes "a,b,", and
     * stores the result under saveKey; a null or empty list stores null instead. The position
     * indexes the adapter data, so it must come from the click callback. Any exception, such as a
     * null adapter or a stale position, is caught and the click handling carries on.
     */
    private void saveRedDotData(String saveKey, int position) {
        try {
            List<String> redPointIds = adapter.getmData().get(position).getRedPointIds();
            if (redPointIds != null && redPointIds.size() > 0) {
                StringBuilder str = new StringBuilder();
                for (String redPointId : redPointIds) {
                    str.append(redPointId).append(",");
                }
                SharePreferencesUtils.setString(NewsApplication.getAppContext(), saveKey, str.toString());
            } else {
                SharePreferencesUtils.setString(NewsApplication.getAppContext(), saveKey, null);
            }
            // Rebinds just that cell so it is redrawn from the updated state.
            adapter.notifyItemChanged(position);
        } catch (Exception e) {

        }
    }

    /**
     * Requests the red-dot ids and, on success, attaches them to the matching bottom items; a
     * status other than "0" or missing data only refreshes the grid. The loop applies
     * bottomResources indexes to the adapter data, so it holds only while the adapter was built
     * from bottomResources in loadView. Exceptions inside the callback are caught and ignored.
     */
    public void refreshMessageNum() {
        CztvHttpRequest.redDotUpdateFlag(new JsonCallback<RedDotBean>() {
            @Override
            public void onSuccess(Response<RedDotBean> response) {
                try {
                    if(!TextUtils.equals("0", response.body().getStatus())
                            || response.body().getData() == null){
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    RedDotBean.DataDTO data = response.body().getData();
                    // Each of the three dotted icons takes its own field: chain gets badge,
                    // activity gets activity and integral gets mall. Entries whose switch is off
                    // are absent from the list and are never touched.
                    for (int i = 0; i < bottomResources.size(); i++) {
                        int resource = bottomResources.get(i).getResource();
                        if(resource == R.mipmap.me_chain_icon){
                            adapter.getmData().get(i).setRedPointIds(data.getBadge());
                        }else if(resource == R.mipmap.me_activity_icon){
                            adapter.getmData().get(i).setRedPointIds(data.getActivity());
                        }else if(resource == R.mipmap.me_integral_icon){
                            adapter.getmData().get(i).setRedPointIds(data.getMall());
                        }
                    }

                    adapter.notifyDataSetChanged();


                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sets a message count on the item found by getPositionByTopResource and rebinds that cell. An
     * unmatched resource resolves to position 0, and exceptions are caught.
     */
    private void setMsgNum(int num, int resource) {
        try {
            int position = getPositionByTopResource(resource);
            adapter.getmData().get(position).setMessageNum(num);
            adapter.notifyItemChanged(position);
        } catch (Exception e) {

        }
    }

    public View getThemeView() {
        try {
            if (adapter != null && recyclerView != null) {
                // The skin icon's index comes from the first top list. findViewByPosition returns
                // null when that cell is not laid out, and any exception also ends in null.
                int position = getPositionByTopResource(R.mipmap.me_skin_icon);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                return ((GridLayoutManager) layoutManager).findViewByPosition(position);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public View getChainView() {
        try {
            if (adapter != null && recyclerView != null) {
                // When the digital badge switch is off, the lookup gives -1, which matches no
                // laid-out cell, so null comes back.
                int position = getPositionByBottomResource(R.mipmap.me_chain_icon);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                return ((GridLayoutManager) layoutManager).findViewByPosition(position);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public IMGRigTopPointView getCommentImgView() {
        try {
            // The dot view is looked up inside the comment icon's cell only while the cache is
            // empty. Until the cell is laid out the lookup yields null and is tried again on the
            // next call.
            if (commentImgView == null && adapter != null && recyclerView != null) {
                int position = getPositionByTopResource(R.mipmap.me_comment_icon);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                ViewGroup view = (ViewGroup) ((GridLayoutManager) layoutManager).findViewByPosition(position);
                if (view != null) {
                    commentImgView = (IMGRigTopPointView) view.findViewById(R.id.item_me_eight_pointId);
                }
            }
        } catch (Exception e) {

        }

        return commentImgView;
    }


    /**
     * Linear scan that returns the first index holding resource, or -1 when it is absent.
     */
    private int getPositionByBottomResource(int resource) {
        for (int i = 0; i < bottomResources.size(); i++) {
            if (bottomResources.get(i).getResource() == resource) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches the first top list, then the second, and returns the index within whichever list
     * matched; for example, me_comment_icon gives 1 from the second list. With no match it returns
     * 0, so callers then address the first cell.
     */
    private int getPositionByTopResource(int resource) {
        for (int i = 0; i < topViewPagerFirstResources.size(); i++) {
            if (topViewPagerFirstResources.get(i).getResource() == resource) {
                return i;
            }
        }
        for (int i = 0; i < topViewPagerSecondResources.size(); i++) {
            if (topViewPagerSecondResources.get(i).getResource() == resource) {
                return i;
            }
        }
        return 0;
    }

    public int getmStyle() {
        return mStyle;
    }

    public void setmStyle(@style int mStyle) {
        this.mStyle = mStyle;
    }
}
