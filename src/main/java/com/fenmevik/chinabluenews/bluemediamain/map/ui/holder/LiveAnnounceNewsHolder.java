/*
 * Shows a news column's upcoming live broadcasts as a banner carousel. Each page has a thumbnail,
 * a blurred background, a title, a reservation count and a confirm button. While any item's live
 * time is still ahead, onBindViewHolder runs a CirculateWatcher, and only while the banner is
 * attached to the window. On each tick, handlerTick walks the banner adapter's registered page
 * views and rewrites their day/hour/minute/second counters through getTime, or switches a page to
 * the "进入" state once its time has passed. Page binding picks either that entered state or the
 * reservation state, which isAppointment resolves from a cached flag on the item or from the
 * server; setAppointmentStatus applies it and stores it back on the item.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.ui.countdowntimer.CirculateWatcher;
import com.fenmevik.loadimage.image.GlideUtil;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.BlueItemLiveAnnounceBinding;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LiveAnnounceNewsHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemLiveAnnounceBinding> {

    public LiveAnnounceNewsHolder(ViewGroup parent, int viewType, IBindingItemClickListener iBindingItemClickListener, boolean mRemoveItemSeperator) {
        super(parent, viewType);
        setBindingItemClickListener(iBindingItemClickListener);
    }

    /**
     * Created on the first bind whose node still has a future item, then kept for later rebinds of
     * this holder. It is cancelled and its listener cleared when a rebound node has every item
     * already started.
     */
    CirculateWatcher circulateWatcher;

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean node, int position) {
        mHolderBinding.setVariable(4, node);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        TextView mHeadName = itemView.findViewById(R.id.head_name);
        mHeadName.setText(node.getName());

        MzBannerView2 bannerView = mHolderBinding.bannerView;
        bannerView.setNewsColumnListIndicator(false);
        bannerView.setVisibleBottomTitleBg(View.GONE);
        bannerView.setVisibleIndicatorContainer(View.GONE);
        // Page clicks go to the base holder's onBindViewClicked with the page index and the whole
        // node, not the single content item.
        bannerView.setBannerPageClickListener((view, position1) -> onBindViewClicked(position1, node));
        // The factory builds one page holder per page, each carrying the node's navigation id so
        // the page view can decide night mode for itself.
        bannerView.setPages(node.getContents(), () -> new LiveAnnounceBannerViewHolder(node.getNavigationId()));
        // Passing a null transformer leaves the ViewPager with no custom page animation.
        bannerView.getViewPager().setPageTransformer(true, null);
        // Keeps up to two pages on each side of the current one created, so neighbouring pages
        // exist before they are swiped into view.
        bannerView.getViewPager().setOffscreenPageLimit(2);

        //都已开播，停止倒计时
        if (isAllStarted(node)) {
            // A watcher left over from an earlier bind of this recycled holder would keep ticking
            // this banner. Cancelling it and dropping its listener stops that, and removing the
            // window listener keeps a later reattach from restarting it.
            if (circulateWatcher != null) {
                circulateWatcher.cancel();
                circulateWatcher.setOnCountDownTimerListener(null);
            }
            bannerView.setOnWindowVisibleListener(null);
        } else {//可见时每秒刷新倒计时
            if (circulateWatcher == null) {
                circulateWatcher = new CirculateWatcher();
            }
            bannerView.setOnWindowVisibleListener(new MzBannerView2.OnWindowVisibleListener() {
                @Override
                public void onVisibleToWindow() {
                    if (circulateWatcher != null)
                        circulateWatcher.start(1000);
                }

                @Override
                public void onHideFromWindow() {
                    if (circulateWatcher != null)
                        circulateWatcher.cancel();
                }
            });

            // The tick listener is set again on every bind, so ticks always refresh the banner of
            // the node bound most recently.
            if (circulateWatcher != null)
                circulateWatcher.setOnCountDownTimerListener(new CirculateWatcher.OnCountDownTimerListener() {
                    @Override
                    public void onTick() {
                        handlerTick(bannerView);
                    }
                });
        }

        //开启关闭夜间模式
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_live_announce, node.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * 刷新已创建页面的倒计时
     */
    private void handlerTick(MzBannerView2 pager) {
        // The adapter or its registered views can be absent before pages are set, and a tick then
        // does nothing.
        if (pager == null
                || pager.getAdapter() == null
                || pager.getAdapter().getRegisteredViews() == null) {
            return;
        }
        // Keys are page positions; the same key indexes the adapter's data list to find the
        // matching content item.
        SparseArray array = pager.getAdapter().getRegisteredViews();
        for (int i = 0; i < array.size(); i++) {
            // Each page is handled inside its own try, so an unparsable live time or a page view
            // that is gone skips only that page.
            try {
                int key = array.keyAt(i);
                if (array.get(key) != null) {
                    // Views are held weakly; a collected view yields null, the lookups below then
                    // throw, and the catch skips that page.
                    View view = ((WeakReference<View>) array.get(key)).get();
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean newsContent =
                            (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) pager.getAdapter().getDatas().get(key);
                    TextView dayTv = view.findViewById(R.id.banner_live_announce_dayId);
                    TextView hourTv = view.findViewById(R.id.banner_live_announce_hourId);
                    TextView minTv = view.findViewById(R.id.banner_live_announce_minId);
                    TextView sTv = view.findViewById(R.id.banner_live_announce_sId);

                    // Live time is read as epoch milliseconds. For example, a page 90,061,000 ms
                    // ahead shows 1 day, 01 hour, 01 min and 01 s.
                    long time = Long.valueOf(newsContent.getLiveTime()) - System.currentTimeMillis();
                    if (time > 0) {
                        HashMap<String, String> map = getTime(time);
                        dayTv.setText(map.get("day"));
                        hourTv.setText(map.get("hour"));
                        minTv.setText(map.get("min"));
                        sTv.setText(map.get("s"));
                    } else {
                        // Once the start time has passed, the page takes the same non-clickable
                        // "进入" look that onBind gives started items, and every counter is zeroed.
                        TextView confirmTv = view.findViewById(R.id.banner_live_announce_confirmId);

                        confirmTv.setText("进入");
                        confirmTv.setTextColor(Color.WHITE);
                        confirmTv.setBackgroundResource(R.drawable.live_announce_appointment_yuanjiao);
                        confirmTv.setOnClickListener(null);
                        confirmTv.setClickable(false);
                        dayTv.setText("0");
                        hourTv.setText("00");
                        minTv.setText("00");
                        sTv.setText("00");
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * createView caches the page's child views in fields and onBind fills them, so createView must
     * run first on the same instance.
     */
    private static class LiveAnnounceBannerViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

        /**
         * Passed to isCustomIsProhibit to choose the night-mode styling of each page view.
         */
        private String mNavigationId = "";

        public LiveAnnounceBannerViewHolder(String navigationId) {
            this.mNavigationId = navigationId;
        }

        private ImageView mBgImageView;
        private ImageView mImageView;
        private TextView mTitleView;
        private TextView mAppointmentView;
        private TextView mConfirmView;

        @Override
        public View createView(Context context) {
            // Inflating with a null parent returns the layout root itself, not yet attached to the
            // banner.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_live_announce_padding, null);
            mBgImageView = view.findViewById(R.id.banner_live_announce_bgId);
            mImageView = view.findViewById(R.id.banner_live_announce_imgId);
            mTitleView = view.findViewById(R.id.banner_live_announce_titleId);
            mAppointmentView = view.findViewById(R.id.banner_live_announce_appointmentId);
            mConfirmView = view.findViewById(R.id.banner_live_announce_confirmId);

            NewsListNightUtils.setNavigationIdForNight(R.layout.banner_item_live_announce_padding,
                    NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), view);

            return view;
        }

        @Override
        public void onBind(Context context, int pos, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
            GlideUtil.loadImage(context, item.getThumbnail(), mImageView);
            GlideUtil.loadBlurImageForBitmap(context, item.getThumbnail(), mBgImageView);
            mTitleView.setText(item.getTitle());
            // Becomes true when the live time has been reached, and also when the live time cannot
            // be parsed, so such an item never offers reservation.
            boolean isType3 = false;
            try {
                isType3 = System.currentTimeMillis() >= Long.valueOf(item.getLiveTime());
            } catch (Exception e) {
                isType3 = true;
            }
            // The count comes from the item's pvNum string as given.
            mAppointmentView.setText(" | " + item.getPvNum() + "人已预约");
            if (isType3) {
                mConfirmView.setText("进入");
                mConfirmView.setTextColor(Color.WHITE);
                mConfirmView.setBackgroundResource(R.drawable.live_announce_appointment_yuanjiao);
                mConfirmView.setOnClickListener(null);
                mConfirmView.setClickable(false);
            } else {
                //是否已经预约了
                isAppointment(item, mConfirmView);
                mConfirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //预约
                        try {
                            appointment((TextView) view, mAppointmentView, item);
                        } catch (Exception e) {
                        }
                    }

                    private void appointment(TextView confirmView, TextView mAppointmentView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean cb) {
                        // A missing pubId makes the tap do nothing, since the request needs it.
                        if (cb == null || confirmView == null || mAppointmentView == null || StringUtil.isEmpty(cb.getPubId()))
                            return;
                        // Only a button showing "预约" may send a request; "已预约", "进入", or text not
                        // yet set by an async status check all return here.
                        if (!TextUtils.equals("预约", confirmView.getText().toString())) {
                            return;
                        }
                        // Disabled while the request is in flight, so repeated taps send nothing.
                        // onFinish re-enables it whatever the outcome.
                        confirmView.setEnabled(false);

                        // Sends this device's push client id from PushManager together with the
                        // item's news type, live time, pubId and title.
                        CztvHttpRequest.addLiveAppoint("1640",
                                "直播预告",
                                PushManager.getInstance().getClientid(confirmView.getContext()),
                                cb.getNewsType(), "" + cb.getLiveTime(), cb.getPubId(), cb.getTitle(),
                                null,
                                new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only response code "0" counts as success; any other code
                                        // leaves the button showing "预约".
                                        if ("0".equals(CommonResponse.getResponseCode(response, null))) {
                                            if (confirmView != null) {
                                                try {
                                                    ToastUtils.show(confirmView.getContext().getResources().getString(R.string.live_pre_success_message));
                                                    setAppointmentStatus(confirmView, true, cb);
                                                    // Shows pvNum plus one, e.g. pvNum "12" becomes " |
                                                    // 13人已预约". The item's stored pvNum is not changed,
                                                    // so a later bind shows the stored value again.
                                                    mAppointmentView.setText(" | " + (Long.valueOf(cb.getPvNum()) + 1) + "人已预约");

                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        confirmView.setEnabled(true);
                                    }
                                });
                    }
                });
            }

        }
    }


    /**
     * Does nothing for a logged-out user, a null item or a null button.
     */
    private static void isAppointment(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model, TextView mConfirmView) {
        if (NewsApplication.isLogin() && model != null && mConfirmView != null) {
            // customRefresh false means the status has already been fetched once, so the cached
            // subscribed flag is reused without a request.
            if (!model.isCustomRefresh()) {
                setAppointmentStatus(mConfirmView, model.isCustomSubscribedStatus(), model);
                return;
            }
            // Disabling marks the check as pending; onFinish reads this flag to tell whether a
            // success path already ran.
            if (mConfirmView != null) mConfirmView.setEnabled(false);
            CztvHttpRequest.isAppointNew(model.getPubId(), "1640", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject json = (JSONObject) JSONObject.parse(response.body());
                            if (TextUtils.equals("0", json.getString("status"))) {
                                JSONObject data = json.getJSONObject("data");
                                // The answer is applied only when it names this item's pubId;
                                // otherwise the button keeps its current state.
                                if (TextUtils.equals(data.getString("pubId"), model.getPubId())) {
                                    boolean isAppoint = TextUtils.equals("1", data.getString("isAppoint"));
                                    setAppointmentStatus(mConfirmView, isAppoint, model);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Still disabled means setAppointmentStatus never ran, for a failed request or
                    // a non-"0" status. The item is marked for refresh so the next bind asks
                    // again, and the button falls back to the cached flag.
                    if (!mConfirmView.isEnabled()) {
                        model.setCustomRefresh(true);
                        setAppointmentStatus(mConfirmView, model.isCustomSubscribedStatus(), model);
                    }
                }
            });
            // Runs as soon as the request is sent, so rebinds while it is pending reuse the cached
            // flag instead of sending another request.
            model.setCustomRefresh(false);
        }
    }

    /**
     * 更新预约状态
     */
    private static void setAppointmentStatus(TextView mConfirmView, boolean isAppoint, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean model) {
        // Always re-enables the button; isAppointment's onFinish depends on this to detect that a
        // status was applied. The chosen state is also written back to the item for later binds.
        if (mConfirmView != null) mConfirmView.setEnabled(true);
        if (isAppoint) {
            mConfirmView.setText("已预约");
            mConfirmView.setOnClickListener(null);
            mConfirmView.setClickable(false);
            mConfirmView.setTextColor(Color.parseColor("#E9B20A"));
            mConfirmView.setBackgroundResource(R.drawable.live_announce_appointmented_yuanjiao);
            if (model != null) model.setCustomSubscribedStatus(true);
        } else {
            mConfirmView.setClickable(true);
            mConfirmView.setText("预约");
            mConfirmView.setTextColor(Color.WHITE);
            mConfirmView.setBackgroundResource(R.drawable.live_announce_appointment_yuanjiao);
            if (model != null) model.setCustomSubscribedStatus(false);
        }
    }


    /**
     * 转换用时
     */
    private HashMap<String, String> getTime(long time) {
        // Splits milliseconds with float arithmetic, flooring days, then hours, then minutes from
        // each remainder. 90,061,000 ms gives day 1, remainder 3,661,000 gives hour 1, remainder
        // 61,000 gives min 1 and s 1. Hour, minute and second are zero-padded to two digits; day
        // is not.
        HashMap<String, String> result = new HashMap<>();
        int day1 = (int) Math.floor((float) time / 1000 / 24 / 3600);
        float hour1 = (float) time - ((float) (day1) * 24F * 3600F * 1000F);
        int hour2 = (int) Math.floor(hour1 / 1000 / 3600);
        float hour3 = hour1 - ((float) hour2 * 3600F * 1000F);
        int min = (int) Math.floor(hour3 / 1000 / 60);
        int s = (int) ((hour3 - ((float) min * 60F * 1000F)) / 1000);

        result.put("day", day1 + "");
        result.put("hour", hour2 < 10 ? "0" + hour2 : hour2 + "");
        result.put("min", min < 10 ? "0" + min : min + "");
        result.put("s", s < 10 ? "0" + s : s + "");
        return result;
    }

    /**
     * A null or empty node counts as all started, so no countdown runs. An unparsable live time is
     * skipped and so counts as started, matching onBind.
     */
    private boolean isAllStarted(NewBlueNewsColumnListEntity.DataBean.NodeListBean model) {
        if (model == null || model.getContents() == null || model.getContents().size() == 0) {
            return true;
        }
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = model.getContents();
        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : list) {
            try {
                // Any single item still ahead is enough to keep the countdown running for the
                // whole banner.
                if (Long.valueOf(contentsBean.getLiveTime()) > System.currentTimeMillis()) {
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }
}
