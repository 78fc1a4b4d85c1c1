/*
 * A four-entry panel (user center, achievements, points, coupons) that inflates its layout, wires
 * each entry to one click handler and fills its counts at construction. When the user is logged
 * in, refreshData fires four independent network requests, and each callback writes only its own
 * view: achievement count, points, coupon count or the coupon red dot. When logged out, the three
 * count texts are cleared and no request is sent. The callbacks check the context or target view
 * before touching the UI and swallow parse failures, so a bad reply leaves the previous value on
 * screen. Clicks route through ARouter by the clicked view's id.
 */
package com.fenmevik.chinabluenews.user_center;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.cardcoupon.CouponNumBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean;
import com.fenmevik.chinabluenews.utils.MultipleHttpHandlerUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class MeFourView extends FrameLayout implements View.OnClickListener {

    /**
     * Entry that opens the user center page; the achievement entry opens the same route with an
     * extra type argument.
     */
    View userCenterItemView;

    View achievementView;
    TextView achievementCountView;
    /**
     * couponsRedPointView is a dot shown only while the server reports a not-used coupon number
     * above zero.
     */
    View couponsItemView, couponsRedPointView;

    View integralItemView;
    TextView integralCountView, couponsCountView;

    public MeFourView(Context context) {
        this(context, null);
    }

    public MeFourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // attachToRoot is true, so the returned view is this FrameLayout and the ids are looked up
        // inside the inflated content.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_top_four, this, true);
        userCenterItemView = rootView.findViewById(R.id.user_centerId);

        achievementView = rootView.findViewById(R.id.me_achievement_item);
        achievementCountView = rootView.findViewById(R.id.me_achievement_count);

        integralItemView = rootView.findViewById(R.id.integral_score_itemId);
        integralCountView = rootView.findViewById(R.id.integral_score);

        couponsItemView = rootView.findViewById(R.id.me_coupons_item);
        couponsCountView = rootView.findViewById(R.id.me_coupons_count);
        couponsRedPointView = rootView.findViewById(R.id.couponsRedPoints);

        userCenterItemView.setOnClickListener(this);
        achievementView.setOnClickListener(this);
        integralItemView.setOnClickListener(this);
        couponsItemView.setOnClickListener(this);

        // Loading at construction fills the counts as soon as the view exists; callers can call
        // refreshData again later, for example after login state changes.
        refreshData();
    }

    /**
     * Sizes a square badge to fit an unread count: 5 gives text "5" and side dip2px(6) + width of
     * "99", while 150 gives text "99+" and side dip2px(4) + width of "99+". A count of zero or
     * less only hides the badge, leaving its text and size as they were; a parent that isn't a
     * FrameLayout makes the cast fail, and the catch swallows it.
     */
    private void loadPointContent(TextView pointNum, int msgReadSum) {
        int visible = msgReadSum > 0 ? View.VISIBLE : View.GONE;
        //处理未读消息个数
        try {
            pointNum.setVisibility(visible);
            String pointNumStr = "";
            float realWidth = 0;

            if (msgReadSum > 0) {
                pointNumStr = String.valueOf(msgReadSum);

                // Measuring "99" rather than the actual digits gives one- and two-digit counts the
                // same badge size.
                realWidth = DisplayUtil.dip2px(getContext(), 6);
                realWidth += pointNum.getPaint().measureText("99");

                if (msgReadSum >= 100) {
                    pointNumStr = "99+";
                    realWidth = DisplayUtil.dip2px(getContext(), 4);
                    realWidth += pointNum.getPaint().measureText(pointNumStr);
                }

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointNum.getLayoutParams();
                params.width = (int) realWidth;
                params.height = (int) realWidth;
                pointNum.setLayoutParams(params);

                pointNum.setText(pointNumStr);
            }
        } catch (Exception e) {
        }
    }

    public void refreshData() {
        if (!NewsApplication.isLogin()) {
            integralCountView.setText("");
            couponsCountView.setText("");
            achievementCountView.setText("");
            return;
        }

        // The four requests run in parallel and their callbacks may complete in any order, since
        // each touches a different view.
        requestCouponMessage();
        queryUserPoints();
        requestAchievementCount();
        requestCouponCount();
    }

    private void requestAchievementCount() {
        // The badges lit (customStatus other than "0") of the user's growth badges.
        MultipleHttpHandlerUtils.getMyAchievementListData(NewsApplication.getmUserID(), new MultipleHttpHandlerUtils.Callback<MyAchievementListBean>() {
            @Override
            public void onSuccess(MyAchievementListBean bean) {
                // A null data list returns early, leaving the previous count text.
                if (null == achievementCountView || null == getContext() || null == bean.getData()) {
                    return;
                }
                // Example: statuses "1", "0", "" and "2" give a count of 2.
                int count = 0;
                for (MyAchievementListBean.DataDTO dataDTO : bean.getData()) {
                    if (!TextUtils.isEmpty(dataDTO.getCustomStatus()) && !TextUtils.equals("0", dataDTO.getCustomStatus())) count++;
                }
                achievementCountView.setText(String.valueOf(count));
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Writes the allNum field from the body into the coupon count, but only when the status is
     * "0"; any exception, such as a null data object, is swallowed.
     */
    private void requestCouponCount() {
        CztvHttpRequest.getCouponNum(new JsonCallback<CouponNumBean>() {
            @Override
            public void onSuccess(Response<CouponNumBean> response) {
                try {
                    if (null != response && null != response.body() && TextUtils.equals("0", response.body().getStatus())) {
                        final CouponNumBean.DataDTO data = response.body().getData();
                        couponsCountView.setText(data.getAllNum());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A separate coupon-number request drives the red dot: a notUsedNum of "3" shows it and "0"
     * hides it, while a non-numeric value throws in parseInt and is swallowed, leaving the dot
     * unchanged.
     */
    private void requestCouponMessage() {
        if (NewsApplication.isLogin()) {
            //request data to cztv
            CztvHttpRequest.getCouponNum(new JsonCallback<CouponNumBean>() {
                @Override
                public void onSuccess(Response<CouponNumBean> response) {
                    try {
                        if (null == getContext()) {
                            return;
                        }

                        if (null != response && null != response.body() && null != response.body().getData()) {
                            if (TextUtils.equals("0", response.body().getStatus())) {
                                couponsRedPointView.setVisibility(Integer.parseInt(response.body().getData().getNotUsedNum()) > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    private void queryUserPoints() {
        // The request uses the logged-in user's session id, so it is called only after refreshData
        // has checked isLogin.
        UserUtils.queryMyPoints(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (null == integralCountView || null == getContext()) {
                        return;
                    }

                    final String result = response.body();
                    if (!TextUtils.isEmpty(result)) {
                        // The raw reply is parsed with fastjson; only code "200" is accepted, and
                        // the points come from data.integration. A missing data object throws and
                        // is caught, and an empty value leaves the old text.
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if ("200".equals(jsonObject.getString("code"))) {
                            String point = jsonObject.getJSONObject("data").getString("integration");
                            if (StringUtil.isNotEmpty(point))
                                integralCountView.setText(point);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both the achievement entry and the user center entry pass the current user id; only the
        // achievement entry adds type "MyAchievementListFragment" for the target page.
        switch (view.getId()) {
            case R.id.integral_score_itemId:
                ARouter.getInstance().build("/mine/integral_activity").navigation(getContext());
                break;
            case R.id.me_achievement_item:
                ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString("user_id", NewsApplication.getmUserID())
                        .withString("type", "MyAchievementListFragment")
                        .navigation(getContext());
                break;
            case R.id.me_coupons_item:
                ARouter.getInstance().build("/news/my_card_activity").navigation(getContext());
                break;
            case R.id.user_centerId:
                ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString("user_id", NewsApplication.getmUserID()).navigation(getContext());
                break;
        }
    }
}
