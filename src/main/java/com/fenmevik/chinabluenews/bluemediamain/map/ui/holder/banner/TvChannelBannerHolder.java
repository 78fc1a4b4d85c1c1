/*
 * Binds a TV channel column item into a banner of channel cards, each with an image, a title, a
 * description and, for items marked for client subscription, a subscribe button. Every such card
 * asks the server for its channel's subscription state and sets the button image from the answer.
 * Tapping the button requests the opposite state and flips the local status when the response
 * status is "0". A bus event registered in the constructor makes the banner jump by three rounds
 * of its items.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTvBannerBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class TvChannelBannerHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentTvBannerBinding> {
    private int currPos = 0;
    private int lastPos = 0;
    private int count;
    private boolean isInit = false;
    private static RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
    private static final String TAG = "NewBannerHolder";
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    public TvChannelBannerHolder(ViewGroup parent, int itemLayout, IBindingItemClickListener clickListener,boolean isGrayModel) {
        super(parent, itemLayout);
        setBindingItemClickListener(clickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayModel);

        // Registered once per holder on the "USER_KEY" bus. Only events of type 2 move the banner,
        // and only while a list with at least one item is bound.
        RxBus.getInstanceBus().registerRxBus("USER_KEY", MsgEvent.class, event -> {
            if (event.getType() == 2) {
                if (mHolderBinding.bannerView!=null &&mData!=null &&mData.getContents()!=null && mData.getContents().size()>0) {
                    // post defers the jump to the view's message queue instead of changing the
                    // page inside the bus callback.
                    mHolderBinding.bannerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The jump is three times the item count. With 4 items the space is
                            // 12. With an adapter count of 100, page 10 moves to 22, while page 95
                            // gives 107, which is above 100, so it moves back to 83.
                            int space = mData.getContents().size() * 3;
                            int pageIndex = mHolderBinding.bannerView.getViewPager().getCurrentItem();

                            int total = pageIndex + space;

                            if (total > mHolderBinding.bannerView.getAdapter().getCount()) {
                                mHolderBinding.bannerView.getViewPager().setCurrentItem(pageIndex - space);
                            } else {
                                mHolderBinding.bannerView.getViewPager().setCurrentItem(total);
                            }
                        }
                    });

                }
            }
        });


    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int pos) {
        super.onBindViewHolder(data, pos);
        mData = data;
        mHolderBinding.setVariable(4,data);
        // Only items that ask for it get the shared More handler and a header label: "More" for
        // English items and the Chinese text otherwise.
        if (mData.isShowMore()){
            mHolderBinding.setGetMore(MoreClickHandler.getInstance());
            mHolderBinding.layoutHeader.headMoreTxt.setText(mData.getIsEn()?"More":"更多");
        }
        mHolderBinding.bannerView.setIndicatorVisible(false);
        // Auto-play is off and the indicator is hidden, so pages move only by user swipe or by the
        // bus event.
        mHolderBinding.bannerView.noAutoPlay();
        mHolderBinding.bannerView.setBannerPageClickListener((view, i) -> onBindViewClicked(i, mData));
        mHolderBinding.slideTextViewFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Reads the size without a null check, so the contents list must be non-null here.
        count = mData.getContents().size();
        mHolderBinding.bannerView.setPages(mData.getContents(), ()  -> new BannerPaddingViewHolder(data.getNavigationId()));
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_tv_banner,data.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Builds one channel card page. It inflates the card layout, applies night styling from the
     * navigation id, and on bind fills in the text and image and sets up the subscribe button.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

        private ImageView mImageView;
        private ImageView mImageViewSub;
        private TextView title;
        private TextView introId;
        private String mNavigationId;
        public BannerPaddingViewHolder(String navigationId){

            this.mNavigationId=navigationId;
        }

        @Override
        public View createView(Context context) {
            // 返回轮播图View
            View view = LayoutInflater.from(context).inflate(R.layout.tv_channel_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.imageviewId);
            mImageViewSub = (ImageView) view.findViewById(R.id.tv_channel_item);
            title = (TextView) view.findViewById(R.id.titleId);
            introId = (TextView) view.findViewById(R.id.introId);
            NewsListNightUtils.setNavigationIdForNight(R.layout.tv_channel_banner_item,NewsListNightUtils.isCustomIsProhibit(false,mNavigationId), view);
            return view;
        }


        @Override
        public void onBind(Context context, int position, final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
            title.setText(item.getTitle());
            introId.setText(item.getDesc());

            GlideUtil.loadImage(context, item.getThumbnail(), mImageView);
            // For subscribable items the button is shown and its image is set from the server's
            // answer. The channel counts as subscribed only when the status is "0" and isPraise is
            // "1". That result is stored on the item as "1" or "2" so the click handler can read
            // it.
            if (item.getIsClientSubscribe()) {
                mImageViewSub.setVisibility(View.VISIBLE);

                CztvHttpRequest.isSubscribe(item.getChannelId(), new JsonCallback<SubscribeInfo>() {
                    @Override
                    public void onSuccess(Response<SubscribeInfo> response) {
                       boolean is = "0".equals( response.body().getStatus()) && "1".equals(response.body().getData().getIsPraise());
                        item.setFollowStatus(is? "1" : "2");
                        if (is) {
                            mImageViewSub.setImageResource(R.mipmap.tv_subscrible_list_sub);
                        } else {
                          mImageViewSub.setImageResource(R.mipmap.tv_subscrible_list_unsub);
                        }
                    }
                });

                setSubscribeStatus(item, mImageViewSub,position);
            } else {
                mImageViewSub.setVisibility(View.GONE);
            }

        }

        /**
         * Tags the button with the follow status joined to the position, so "1" at position 3
         * gives "13". On click it requests the opposite state: "2" when the status is "1",
         * otherwise "1".
         */
        private void setSubscribeStatus(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item, ImageView goSubscribe,int position) {
            goSubscribe.setTag(item.getFollowStatus() + position);
            goSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CztvHttpRequest.setSubscribeStatus(item.getFollowStatus().equals("1")?"2":"1", item.getChannelId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(response.body());
                                // Only a "0" status changes local state: the item's follow status
                                // and the button image flip, and a toast shows the result. Any
                                // exception while parsing or updating is swallowed.
                                if ("0".equals(jsonObject.getString("status"))) {
                                    if (item.getFollowStatus().equals("1")) {
                                        item.setFollowStatus("2");
                                        goSubscribe.setImageResource(R.mipmap.tv_subscrible_list_unsub);
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "取消订阅");

                                    } else {
                                        goSubscribe.setImageResource(R.mipmap.tv_subscrible_list_sub);
                                        item.setFollowStatus("1");
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "订阅成功");
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed request shows a short try-again-later toast and leaves the
                            // item's status and image unchanged.
                            ToastUtil.showShort(goSubscribe.getContext(), "稍后再试");
                        }
                    });
                }
            });
        }
    }

}
