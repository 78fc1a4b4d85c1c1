/*
 * Renders one prize coupon card from a CouponDetailBean.DataDTO and carries out its confirm
 * action. The constructors inflate the layout into this view and wire the back button. A caller
 * then passes the data to loadView, which draws it through tabChainView and points the confirm
 * button at tabChainOnClickHandler. The handler uses smallType and writeOffStatus to choose
 * between a write-off request and an ARouter jump to a detail screen. A write-off shows the
 * loading overlay; its callbacks restore the content, toast the server message and, on code 200,
 * post a refresh event on LiveEventBus.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.zenbefen.android.chinablue.databinding.ItemActivityExchangeNewModeBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class ExchangeCardNewsStyleView extends FrameLayout {

    /**
     * Data-binding object for the inflated layout, created in init and used by every other method.
     */
    ItemActivityExchangeNewModeBinding binding;

    public ExchangeCardNewsStyleView(Context context) {
        this(context, null);
    }

    public ExchangeCardNewsStyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExchangeCardNewsStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToParent is true, so the layout's root becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_activity_exchange_new_mode, this, true);

        binding.itemActivityExchangeNewModeGoBackBtn.setOnClickListener(v -> {
            // The context may be a wrapper, so the hosting activity is looked up before finishing
            // it; a null or destroyed activity makes the tap do nothing.
            Activity activity = ViewUtils.findActivity(getContext());
            if (activity != null && !activity.isDestroyed()) {
                activity.finish();
            }
        });
    }

    /**
     * Expects non-null data. Calling it again redraws with the new data and replaces the confirm
     * listener, but any button state or layout that the new data does not touch keeps its earlier
     * value.
     */
    public void loadView(AppCompatActivity activity, final CouponDetailBean.DataDTO data) {
        if (binding != null) {
            // Making the activity the lifecycle owner lets LiveData bound in the layout follow
            // that activity's lifecycle.
            binding.setLifecycleOwner(activity);
        }
        tabChainView(data);
        // The listener captures this call's data, so each tap acts on the coupon last passed to
        // loadView.
        binding.itemActivityExchangeNewModeConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabChainOnClickHandler(data);
            }
        });
    }

    /**
     * Sets the button from writeOffStatus, fills image, title and intro, then shapes the card by
     * smallType.
     */
    private void tabChainView(final CouponDetailBean.DataDTO data) {
        // A writeOffStatus other than "0", "1" or "4", null included, matches no branch below, so
        // the confirm button keeps the text, color and enabled state it already had.
        boolean isNotWallPagerType = false;

        //是否能够核销 0可以核销 1已核销 4已过期
        if (TextUtils.equals("0", data.getWriteOffStatus())) {
            binding.itemActivityExchangeNewModeConfirm.setEnabled(true);
            binding.itemActivityExchangeNewModeConfirm.setText("立即领取");
            binding.itemActivityExchangeNewModeConfirm.setBackgroundColor(Color.parseColor("#E9B20A"));
        } else if (TextUtils.equals("1", data.getWriteOffStatus())) {
            binding.itemActivityExchangeNewModeConfirm.setEnabled(true);
            binding.itemActivityExchangeNewModeConfirm.setText("立即查看");
            binding.itemActivityExchangeNewModeConfirm.setBackgroundColor(Color.parseColor("#E9B20A"));
        } else if (TextUtils.equals("4", data.getWriteOffStatus())) {
            // Expired coupons get a disabled button, so a tap does not reach
            // tabChainOnClickHandler for them.
            binding.itemActivityExchangeNewModeConfirm.setEnabled(false);
            binding.itemActivityExchangeNewModeConfirm.setText("已过期");
            binding.itemActivityExchangeNewModeConfirm.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        //加载图片
        GlideUtil.loadImage(getContext(), data.getPrizeUrl(), binding.itemActivityExchangeNewModeImg);
        //标题
        binding.itemActivityExchangeNewModeTitle.setText(data.getPrizeName());
        //介绍
        binding.itemActivityExchangeNewModeIntro.setText(data.getActDesc());

        // Only smallType 7, 8 and 9 reshape the card. Any other value returns here after text and
        // image are set, leaving background, ratio and margins as they were. Switching on a null
        // smallType throws a NullPointerException.
        switch (data.getSmallType()) {
            case "7":
                //链上好店
                isNotWallPagerType = false;
                break;
            case "8":
                //皮肤
                isNotWallPagerType = false;
                break;
            case "9":
                //壁纸
                isNotWallPagerType = true;
                break;
            default:
                //其他类型不调整布局
                return;
        }

        // True only for smallType "9"; "7" and "8" take the else branch with the square card.
        if (isNotWallPagerType) {
            //壁纸
            binding.itemActivityExchangeNewModeTopBg.setImageResource(R.drawable.wall_pager_exchange_bg);
            //211:423 比例
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so applyTo below changes only the
            // card's ratio and keeps the rest.
            constraintSet.clone(binding.itemActivityExchangeNewModeConstraintLayout);
            // The ratio is width:height, so a card 211dp wide is drawn 423dp tall.
            constraintSet.setDimensionRatio(binding.itemActivityExchangeNewModeCardView.getId(), "211:423");
            constraintSet.applyTo(binding.itemActivityExchangeNewModeConstraintLayout);

            //cardview
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.itemActivityExchangeNewModeCardView.getLayoutParams();
            // Margins are set after applyTo because applying the set writes the cloned layout
            // params, margins included, back onto the card. Here 81dp on each side narrows it.
            params.leftMargin = DisplayUtil.dip2px(getContext(), 81);
            params.rightMargin = DisplayUtil.dip2px(getContext(), 81);
            binding.itemActivityExchangeNewModeCardView.setLayoutParams(params);
            // A radius of 0dp gives the wallpaper card square corners.
            binding.itemActivityExchangeNewModeCardView.setRadius(DisplayUtil.dip2px(getContext(), 0));
        } else {
            //链上好店  皮肤
            binding.itemActivityExchangeNewModeTopBg.setImageResource(R.drawable.chain_skin_exchange_bg);
            //1:1 比例
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.itemActivityExchangeNewModeConstraintLayout);
            // Square card: a width of 300dp gives a height of 300dp.
            constraintSet.setDimensionRatio(binding.itemActivityExchangeNewModeCardView.getId(), "1:1");
            constraintSet.applyTo(binding.itemActivityExchangeNewModeConstraintLayout);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.itemActivityExchangeNewModeCardView.getLayoutParams();
            // 31dp side margins and 10dp rounded corners, set after applyTo for the same reason as
            // in the wallpaper branch.
            params.leftMargin = DisplayUtil.dip2px(getContext(), 31);
            params.rightMargin = DisplayUtil.dip2px(getContext(), 31);
            binding.itemActivityExchangeNewModeCardView.setLayoutParams(params);
            binding.itemActivityExchangeNewModeCardView.setRadius(DisplayUtil.dip2px(getContext(), 10));
        }
    }

    /**
     * Runs on confirm taps. Status "0" claims the coupon by a write-off request, except that a
     * type 7 coupon whose hasChain is not "1" opens the chain detail screen instead. Status "1"
     * opens the detail screen for the type. Other statuses and other types do nothing.
     */
    private void tabChainOnClickHandler(final CouponDetailBean.DataDTO data) {
        String isCanWrite = data.getWriteOffStatus();
        switch (data.getSmallType()) {
            case "7":
                //链上好店
                if (TextUtils.equals("0", isCanWrite)) {
                    //0 可以核销
                    if (TextUtils.equals("1", data.getHasChain())) {
                        requestWriteOffCoupon(data.getId());
                    } else {
                        //前往链上好店详情
                        ARouter.getInstance()
                                .build("/interaction/chain_detail__activity")
                                .withString("id", data.getNumericId())
                                .withString("coupon_card_id", data.getId())
                                .withString("source", "ExchangeCardCouponActivity")
                                .navigation(getContext());
                    }
                } else if (TextUtils.equals("1", isCanWrite)) {
                    //跳转详情
                    ARouter.getInstance()
                            .build("/interaction/chain_detail__activity")
                            .withString("id", data.getNumericId())
                            .withString("coupon_card_id", data.getId())
                            .withString("source", "ExchangeCardCouponActivity")
                            .navigation(getContext());
                }
                break;
            case "8":
                //皮肤
                if (TextUtils.equals("0", isCanWrite)) {
                    //0 可以核销
                    requestWriteOffCoupon(data.getId());
                } else if (TextUtils.equals("1", isCanWrite)) {
                    //跳转详情
                    ARouter.getInstance().build("/mine/skin_detail_activity").withString("id", data.getNumericId()).navigation(getContext());
                }
                break;
            case "9":
                //壁纸
                if (TextUtils.equals("0", isCanWrite)) {
                    //0 可以核销
                    requestWriteOffCoupon(data.getId());
                } else if (TextUtils.equals("1", isCanWrite)) {
                    //跳转详情
                    ARouter.getInstance().build("/interaction/wallpaper_activity").withString("id", data.getNumericId()).navigation(getContext());
                }
                break;
        }
    }

    /**
     * Sends the write-off for one coupon id, and the loading overlay stays up until a callback
     * runs. Both callbacks first check that the hosting activity still exists, since the response
     * can arrive after it is destroyed; if it is gone, they touch nothing.
     */
    private void requestWriteOffCoupon(String couponId) {
        binding.iosLoading.showOnlyLoading();
        CztvHttpRequest.numberWriteOffCoupon(couponId, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                Activity activity = ViewUtils.findActivity(ExchangeCardNewsStyleView.this.getContext());
                if (activity != null && !activity.isDestroyed()) {
                    binding.iosLoading.showContent();
                    if (response != null && response.body() != null) {
                        // Only code 200 posts the refresh event; the server's message is toasted
                        // whatever the code.
                        if (response.body().getCode() == 200) {
                            //成功通知刷新
                            LiveEventBus.get("exchange_card_coupon_chain_success").post(new Object());
                        }
                        ToastUtils.show(response.body().getMsg(), activity);
                    } else {
                        // A missing response or body counts as a failed request.
                        ToastUtils.show("请求失败", activity);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                Activity activity = ViewUtils.findActivity(ExchangeCardNewsStyleView.this.getContext());
                if (activity != null && !activity.isDestroyed()) {
                    binding.iosLoading.showContent();
                    ToastUtils.show("请求失败", activity);
                }
            }
        });
    }
}
