/*
 * Shows the detail of one exchange card coupon: it fetches the coupon from the server by the `id`
 * field, then picks a layout from the write-off mode and the prize type and fills it in.
 * requestData is the one refresh path: it stores the reply in mData and calls setView. setView
 * either hands the data to a helper view or toggles the static views, passing the status display
 * to tabWriteOffViewMode or htmlWriteOffViewMode. Click handlers open the address picker, the
 * submit dialog, receipt confirmation and write-off requests, and their replies lead back to
 * requestData, setView or a status method. The picked address is kept in mSelectedAddress, so the
 * picker must return before a submit.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.cardcoupon.custominput.ExchangeCardCustomInput;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.AddressListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

import top.onecity.lxh.baselibrary.utils.NetworkUtils;

public class ExchangeCardCouponActivity extends BaseActivity {


    @BindView(R.id.exchange_card_introId)
    TextView desc;
    @BindView(R.id.exchange_card_imgId)
    ImageView imageView;
    @BindView(R.id.exchange_card_titleId)
    TextView title;
    @BindView(R.id.barcode_oneId)
    ImageView oneCodeView;
    @BindView(R.id.barcode_one_itemId)
    View oneCodeItem;
    @BindView(R.id.barcode_twoId)
    ImageView twoCodeView;
    @BindView(R.id.barcode_two_itemId)
    View twoCodeItem;
    @BindView(R.id.item_exchange_card_timeId)
    TextView writeOffTime;
    @BindView(R.id.item_exchange_card_statusId)
    TextView writeOffDesc;
    @BindView(R.id.dash_line2Id)
    View line2View;
    @BindView(R.id.item_exchange_card_delivery_itemId)
    View deliveryView;
    @BindView(R.id.item_exchange_card_delivery_end_itemId)
    View confirmView;
    @BindView(R.id.item_exchange_card_delivery_numberId)
    TextView deliveryNumberView;
    @BindView(R.id.item_exchange_card_delivery_timeId)
    TextView deliveryTimeView;
    @BindView(R.id.item_exchange_card_delivery_nameId)
    TextView deliveryNameView;
    @BindView(R.id.item_exchange_card_address_msgId)
    TextView addressMsg;
    @BindView(R.id.item_activity_exchange_card_useId)
    View addressUseItem;
    @BindView(R.id.item_activity_exchange_card_usedId)
    View addressUsedItem;
    @BindView(R.id.item_activity_exchange_card_expiredId)
    View addressexpiredItem;
    @BindView(R.id.item_exchange_card_use_writed)
    View addressWritedItem;
    @BindView(R.id.item_exchange_card_use_warn)
    View addressWornItem;
    @BindView(R.id.item_exchange_card_nameId)
    TextView addressName;
    @BindView(R.id.item_exchange_card_mobileId)
    TextView addressMobile;
    @BindView(R.id.item_exchange_card_detailId)
    TextView addressDetail;
    @BindView(R.id.item_exchange_card_expired_timeId)
    TextView expiredTime;
    @BindView(R.id.item_exchange_card_expired_statusId)
    TextView expiredStatus;
    @BindView(R.id.item_activity_exchange_card_submitItemId)
    View submitItem;
    @BindView(R.id.confirm_receipt)
    ImageView mConfirmReceipt;
    @BindView(R.id.item_activity_exchange_card_returned)
    View returnedItemView;
    @BindView(R.id.item_activity_exchange_normal_item)
    View normalUiModel;
    @BindView(R.id.item_activity_exchange_new_item)
    FrameLayout newUiModel;
    @BindView(R.id.exchange_card_no_use_item)
    FrameLayout noUseItem;
    @BindView(R.id.exchange_card_custom_input_item)
    FrameLayout customInputItem;
    @BindView(R.id.exchange_card_loadingId)
    IosLoadingLayout loadingLayout;
    @BindView(R.id.card_webviewId)
    X5WebView card_webview;

    @BindView(R.id.card_webview_itemId)
    View card_webviewRoot;
    @BindView(R.id.card_webview_btnId)
    TextView cardViewBtn;

    @BindView(R.id.item_activity_exchange_card_cashId)
    View cardCashViewRoot;
    @BindView(R.id.dash_line3Id)
    View line3View;

    /**
     * Latest coupon detail from the server. Each successful requestData replaces it, and so does a
     * successful write-off of a type "6" prize. The click handlers read it without a null check,
     * so they assume a load has already succeeded.
     */
    CouponDetailBean.DataDTO mData;
    /**
     * Dialog opened by the submit click. submit() dismisses it once the write-off request returns
     * while the activity is still alive, whether the request succeeded or failed.
     */
    ExchangeCouponWarnDialogFragment dialogFragment;
    /**
     * Request code passed to the address picker. onActivityResult only accepts a result that
     * carries this code.
     */
    public static final int EXCHANGE_CARD_REQUEST_CODE = 689;
    /**
     * Address returned by the picker; it stays null until a RESULT_OK result arrives. The submit
     * click and submit() read it without a null check, and onActivityResult shows the submit item
     * only after this field is set.
     */
    AddressListBean.ListBean mSelectedAddress;
    /**
     * Coupon id that requestData sends to getCouponDetail.
     */
    String id;

    /**
     * Set when a chain-success event arrives while the activity is paused. onResume clears it and
     * reloads once, so several events in the background cause only one reload.
     */
    boolean isOnChainSuccessRefresh;
    /**
     * True between onResume and onPause. It starts true, so an event that arrives before the first
     * onPause reloads at once instead of waiting.
     */
    boolean isOnResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        // The flag is cleared before the request so a later resume does not reload again;
        // showOnlyLoading covers the old content while the new data loads.
        if (isOnChainSuccessRefresh) {
            isOnChainSuccessRefresh = false;
            loadingLayout.showOnlyLoading();
            requestData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, chain-success events are deferred through isOnChainSuccessRefresh instead
        // of reloading straight away.
        isOnResume = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_card_coupon);
        // Binding must happen before any use of the bound views, including loadingLayout in the
        // retry listener below.
        ButterKnife.bind(this);
        // Injection runs before the first requestData, which reads `id`.
        ARouter.getInstance().inject(this);
        // Retry from the error state shows the full loading view and repeats the same detail
        // request.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                requestData();
            }
        });
        //监听上链成功的事件，页面在前台时立即刷新，否则等到onResume时刷新
        LiveEventBus.get("exchange_card_coupon_chain_success", Object.class).observe(this, object -> {
            if (isOnResume) {
                loadingLayout.showOnlyLoading();
                requestData();
            } else {
                isOnChainSuccessRefresh = true;
            }
        });
        // First load; its reply decides which layout the whole page uses.
        requestData();
    }


    /**
     * Loads the coupon detail for `id` and moves loadingLayout between its states. Body status "0"
     * with data gives content plus setView; status "0" with null data gives empty. Any other
     * status, a null response or body, or a network error gives error. Each call rebuilds the page
     * through setView, so chain events, retries and receipt confirmation all refresh through here.
     */
    public void requestData() {
        CztvHttpRequest.getCouponDetail(id, new JsonCallback<CouponDetailBean>() {
            @Override
            public void onSuccess(Response<CouponDetailBean> response) {
                // Replies can arrive after the activity is gone, so the views are left alone then.
                if (isDestroyed()) return;
                // Status is compared as a string: only exactly "0" counts as success, and a null
                // status falls to showError.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    mData = response.body().getData();
                    if (mData == null) {
                        loadingLayout.showEmpty();
                    } else {
                        loadingLayout.showContent();
                        setView();
                    }
                } else {
                    loadingLayout.showError();
                }
            }

            @Override
            public void onError(Response<CouponDetailBean> response) {
                // The base callback's error handling runs before the error state is shown.
                super.onError(response);
                if (!isDestroyed())
                    loadingLayout.showError();
            }
        });
    }

    /**
     * Fills the image, title and description, then chooses a layout. If allowWriteOff is "1", the
     * whole body goes to an ExchangeCardNoUse view. Otherwise prizeType decides: "1" physical
     * prize with the address flow, "2" QR code, "3" custom input or HTML, "4" cash, "5" a separate
     * new-style layout, "6" points. Any other value goes to tabWriteOffViewMode. Each branch sets
     * visibility itself because a refresh reruns this on the same views.
     */
    private void setView() {
        GlideUtil.loadImage(this, mData.getPrizeUrl(), imageView, com.fenmevik.loadimage.R.drawable.loading_16_9);
        title.setText(mData.getPrizeName());
        desc.setText(mData.getActDesc());

        //判断当前显示方式还是自助核销方式
        //true：自助核销  false：传统兑换方式
        if (TextUtils.equals("1", mData.getAllowWriteOff())) {
            // Clearing first stops a refresh from stacking a second ExchangeCardNoUse view over
            // the old one.
            noUseItem.removeAllViews();
            ExchangeCardNoUse noUseUi = new ExchangeCardNoUse(this);
            noUseItem.addView(noUseUi);
            noUseUi.loadData(mData);
        } else {
            //根据类型判断显示样式
            String prizeType = mData.getPrizeType();
            // prizeType must be non-null here, because a switch on a String dereferences its
            // value.
            switch (prizeType) {
                case "1"://实物
                    oneCodeItem.setVisibility(View.GONE);
                    twoCodeItem.setVisibility(View.GONE);
                    card_webviewRoot.setVisibility(View.GONE);
                    // Status "0" means not yet written off. The address-picker entry and the
                    // warning are shown, and the submit item stays hidden until onActivityResult
                    // receives an address. Other statuses go to tabWriteOffViewMode.
                    if (TextUtils.equals(mData.getWriteOffStatus(), "0")) {
                        addressUseItem.setVisibility(View.VISIBLE);
                        addressUsedItem.setVisibility(View.GONE);
                        addressexpiredItem.setVisibility(View.GONE);
                        returnedItemView.setVisibility(View.GONE);
                        addressWornItem.setVisibility(View.VISIBLE);
                        addressWritedItem.setVisibility(View.GONE);
                        submitItem.setVisibility(View.GONE);
                    } else {
                        tabWriteOffViewMode(mData);
                    }
                    break;
                case "2"://验证码
                    addressUseItem.setVisibility(View.GONE);
                    addressUsedItem.setVisibility(View.GONE);
                    addressexpiredItem.setVisibility(View.GONE);
                    returnedItemView.setVisibility(View.GONE);
                    oneCodeItem.setVisibility(View.GONE);
                    twoCodeItem.setVisibility(View.VISIBLE);
                    card_webviewRoot.setVisibility(View.GONE);
                    // Both sides are 116 dp turned into pixels, so the QR bitmap is square and
                    // scaled for the screen; at a density factor of 3 that is about 348 by 348
                    // pixels.
                    int codeViewWidth = DisplayUtil.dip2px(this, 116);
                    int codeViewHeight = DisplayUtil.dip2px(this, 116);
                    // The QR content is getVerifyCode. A null bitmap means no code could be made;
                    // the user only gets a toast, and the code item stays visible.
                    Bitmap bitmap = QRCodeParseUtils.createQRCodeByHuaWei(mData.getVerifyCode(), codeViewWidth, codeViewHeight);
                    if (bitmap != null) {
                        twoCodeView.setImageBitmap(bitmap);
                    } else {
                        ToastUtils.show("数据异常，请稍候再试", this);
                    }
                    break;
                case "3"://自定义
                    // displayMode "custom" gives rendering to ExchangeCardCustomInput, whose
                    // callback data is shown through tabWriteOffViewMode. "html" renders
                    // customContent in the web view. Any other mode adds nothing for this type.
                    if (TextUtils.equals("custom", mData.getDisplayMode())) {
                        ExchangeCardCustomInput customInputUi = new ExchangeCardCustomInput(this);
                        customInputItem.removeAllViews();
                        customInputItem.addView(customInputUi);
                        // tabWriteOffViewMode returns at once if the callback passes null.
                        customInputUi.setOnCallBack(data -> {
                            tabWriteOffViewMode(data);
                        });
                        // The listener is set before loadView, so any callback loadView fires
                        // already has somewhere to go.
                        customInputUi.loadView(mData, this);
                    } else if (TextUtils.equals("html", mData.getDisplayMode())) {
                        addressUseItem.setVisibility(View.GONE);
                        addressUsedItem.setVisibility(View.GONE);
                        returnedItemView.setVisibility(View.GONE);
                        addressexpiredItem.setVisibility(View.GONE);
                        twoCodeItem.setVisibility(View.GONE);
                        oneCodeItem.setVisibility(View.GONE);
                        card_webviewRoot.setVisibility(View.VISIBLE);
                        // The action button shows only when showSubmit is "1";
                        // htmlWriteOffViewMode then sets its state for the current status.
                        cardViewBtn.setVisibility(TextUtils.equals(mData.getShowSubmit(), "1") ? View.VISIBLE : View.GONE);
                        // JavaScript is on; wide viewport with overview mode lays the page out to
                        // the screen width; text zoom 100 stops system font scaling from resizing
                        // the page text.
                        card_webview.getSettings().setJavaScriptEnabled(true);
                        card_webview.getSettings().setUseWideViewPort(true);
                        card_webview.getSettings().setTextZoom(100);
                        card_webview.getSettings().setLoadWithOverviewMode(true);

                        // The content is loaded as an HTML string with an about:blank base URL, so
                        // relative links in it have no host to resolve against. A null or empty
                        // customContent loads an empty page.
                        card_webview.loadDataWithBaseURL("about:blank", !TextUtils.isEmpty(mData.getCustomContent()) ? mData.getCustomContent() : "", "text/html", "utf-8", null);
                        if (TextUtils.equals(mData.getShowSubmit(), "1")) {
                            htmlWriteOffViewMode(mData);
                        }
                    }
                    break;
                case "4":
                    // The cash layout lives in its own view root and is filled by
                    // ExchangeCardCouponCash, which receives the root, this activity and mData.
                    cardCashViewRoot.setVisibility(View.VISIBLE);
                    ExchangeCardCouponCash exchangeCardCouponCash = new ExchangeCardCouponCash(cardCashViewRoot, this, mData);
                    exchangeCardCouponCash.initView();
                    break;
                case "5":
                    // Type "5" replaces the normal layout entirely. The normal root is hidden, and
                    // the new-style view is rebuilt in newUiModel, cleared first so a refresh does
                    // not add a duplicate.
                    normalUiModel.setVisibility(View.GONE);
                    newUiModel.setVisibility(View.VISIBLE);
                    ExchangeCardNewsStyleView cardNewsStyleView = new ExchangeCardNewsStyleView(this);
                    newUiModel.removeAllViews();
                    newUiModel.addView(cardNewsStyleView);
                    cardNewsStyleView.loadView(this, mData);
                    break;
                case "6"://我的积分
                    // A points prize without integral write-off uses the same HTML presentation as
                    // type "3" "html". Otherwise it follows the physical-prize address flow of
                    // type "1".
                    if (!mData.isIntegralWriteOff()) {
                        addressUseItem.setVisibility(View.GONE);
                        addressUsedItem.setVisibility(View.GONE);
                        returnedItemView.setVisibility(View.GONE);
                        addressexpiredItem.setVisibility(View.GONE);
                        twoCodeItem.setVisibility(View.GONE);
                        oneCodeItem.setVisibility(View.GONE);
                        card_webviewRoot.setVisibility(View.VISIBLE);
                        cardViewBtn.setVisibility(TextUtils.equals(mData.getShowSubmit(), "1") ? View.VISIBLE : View.GONE);
                        card_webview.getSettings().setJavaScriptEnabled(true);
                        card_webview.getSettings().setUseWideViewPort(true);
                        card_webview.getSettings().setTextZoom(100);
                        card_webview.getSettings().setLoadWithOverviewMode(true);
                        card_webview.loadDataWithBaseURL("about:blank", !TextUtils.isEmpty(mData.getCustomContent()) ? mData.getCustomContent() : "", "text/html", "utf-8", null);
                        if (TextUtils.equals(mData.getShowSubmit(), "1")) {
                            htmlWriteOffViewMode(mData);
                        }
                    } else {
                        card_webviewRoot.setVisibility(View.GONE);
                        if (TextUtils.equals(mData.getWriteOffStatus(), "0")) {
                            addressUseItem.setVisibility(View.VISIBLE);
                            addressUsedItem.setVisibility(View.GONE);
                            addressexpiredItem.setVisibility(View.GONE);
                            returnedItemView.setVisibility(View.GONE);
                            addressWornItem.setVisibility(View.VISIBLE);
                            addressWritedItem.setVisibility(View.GONE);
                            submitItem.setVisibility(View.GONE);
                        } else {
                            tabWriteOffViewMode(mData);
                        }
                    }
                    break;
                default:
                    // Status views come first, then the code and web view items are forced hidden
                    // whatever the status did.
                    tabWriteOffViewMode(mData);
                    oneCodeItem.setVisibility(View.GONE);
                    twoCodeItem.setVisibility(View.GONE);
                    card_webviewRoot.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Sets the web-page button and status rows of the HTML layouts from writeOffStatus. "0" leaves
     * the button enabled; "4" disables it as expired; "1" shows the write-off time and disables
     * the button. "2" shows shipping details, with a receipt button until receipt is confirmed;
     * "5" shows all three time rows. Other statuses change nothing. These views are found with
     * findViewById because they are not bound fields. setView calls this only when showSubmit is
     * "1".
     */
    private void htmlWriteOffViewMode(CouponDetailBean.DataDTO data) {
        if (data == null) return;

        if (TextUtils.equals(data.getWriteOffStatus(), "0")) {
            cardViewBtn.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(data.getWriteOffStatus(), "4")) {
            cardViewBtn.setVisibility(View.VISIBLE);
            // Alpha 0.5 plus disabled is how this screen marks a button that can no longer be
            // used; status "1" below uses the same pair.
            cardViewBtn.setAlpha(0.5f);
            cardViewBtn.setEnabled(false);
            cardViewBtn.setText("已过期");
        } else if (TextUtils.equals(data.getWriteOffStatus(), "5")) {
            // Status "5" shows the write-off, delivery and confirmed-receipt rows with their times
            // and leaves the button as setView set it.
            findViewById(R.id.status_root).setVisibility(View.VISIBLE);
            findViewById(R.id.item_webview_delivery_itemId).setVisibility(View.VISIBLE);
            findViewById(R.id.item_webview_delivery_end_itemId).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.item_webview_timeId)).setText(data.getWriteOffTime());
            ((TextView) findViewById(R.id.item_webview_delivery_timeId)).setText(data.getDeliveryTime());
            ((TextView) findViewById(R.id.item_webview_delivery_end_timeId)).setText(data.getConfirmReceiptTime());
        } else if (TextUtils.equals(data.getWriteOffStatus(), "1")) {
            findViewById(R.id.status_root).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.item_webview_timeId)).setText(data.getWriteOffTime());
            cardViewBtn.setAlpha(0.5f);
            cardViewBtn.setEnabled(false);
            cardViewBtn.setText("已核销");
        } else if (TextUtils.equals(data.getWriteOffStatus(), "2")) {
            findViewById(R.id.status_root).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.item_webview_timeId)).setText(data.getWriteOffTime());

            findViewById(R.id.item_webview_delivery_itemId).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.item_webview_delivery_timeId)).setText(data.getDeliveryTime());
            ((TextView) findViewById(R.id.item_webview_delivery_nameId)).setText("已发货 " + data.getName() + " " + data.getNum());

            // Once receipt is confirmed, the end row, its time and its dash line appear and the
            // button is hidden. Before that the button gets the confirm-receipt label, and a tap
            // sends confirmReceiptCoupon, since the status is not "0".
            findViewById(R.id.item_webview_delivery_end_itemId).setVisibility(data.isConfirmReceipt() ? View.VISIBLE : View.GONE);
            if (data.isConfirmReceipt()) {
                ((TextView) findViewById(R.id.item_webview_delivery_end_timeId)).setText(data.getConfirmReceiptTime());
                findViewById(R.id.webview_dash_line3Id).setVisibility(View.VISIBLE);
                cardViewBtn.setVisibility(View.GONE);
            } else {
                cardViewBtn.setText("确认收货");
            }
        }
    }


    /**
     * Sets the status rows of the normal layout from writeOffStatus. "1" shows the written-off row
     * without logistics; "2" adds logistics and a confirm-receipt button until receipt is
     * confirmed; "4" shows the expired row with the end time. Each of these branches hides the
     * submit item, so a coupon past status "0" cannot be submitted again. Null data or any other
     * status leaves the views as they are.
     */
    private void tabWriteOffViewMode(CouponDetailBean.DataDTO data) {
        if (data == null) return;

        if (TextUtils.equals(data.getWriteOffStatus(), "1")) {//已核销
            addressUseItem.setVisibility(View.GONE);
            addressUsedItem.setVisibility(View.VISIBLE);
            deliveryView.setVisibility(View.GONE);//物流信息不显示
            line2View.setVisibility(View.GONE);
            addressexpiredItem.setVisibility(View.GONE);
            returnedItemView.setVisibility(View.GONE);
            writeOffDesc.setText(data.getWriteOffDesc());
            writeOffTime.setText(data.getWriteOffTime());
            // Name and phone go on one line, then province, city, area and address are joined with
            // no separator; a null part shows up as the text "null".
            addressMsg.setText(data.getContactName() + " " + data.getContactPhone() + "\n" + data.getContactProvince() + data.getContactCity() + data.getContactArea() + data.getContactAddress());
            submitItem.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getWriteOffStatus(), "2")) {
            addressUseItem.setVisibility(View.GONE);
            addressUsedItem.setVisibility(View.VISIBLE);
            deliveryView.setVisibility(View.VISIBLE);//物流信息显示
            line2View.setVisibility(View.VISIBLE);
            addressexpiredItem.setVisibility(View.GONE);
            returnedItemView.setVisibility(View.GONE);
            deliveryNameView.setText("已发货 " + data.getName() + " ");
            // When receipt is confirmed the receipt button is hidden, and the end row and its dash
            // line show the confirm time.
            mConfirmReceipt.setVisibility(data.isConfirmReceipt() ? View.GONE : View.VISIBLE);
            if (data.isConfirmReceipt()) {
                confirmView.setVisibility(View.VISIBLE);
                line3View.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.item_exchange_card_delivery_end_timeId)).setText(data.getConfirmReceiptTime());
            }
            // The number text here is what the delivery-number click copies to the clipboard.
            deliveryNumberView.setText(data.getNum());
            deliveryTimeView.setText(data.getDeliveryTime());
            writeOffDesc.setText(data.getWriteOffDesc());
            writeOffTime.setText(data.getWriteOffTime());
            addressMsg.setText(data.getContactName() + " " + data.getContactPhone() + "\n" + data.getContactProvince() + data.getContactCity() + data.getContactArea() + data.getContactAddress());
            submitItem.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.getWriteOffStatus(), "4")) {
            addressexpiredItem.setVisibility(View.VISIBLE);
            returnedItemView.setVisibility(View.GONE);
            addressUseItem.setVisibility(View.GONE);
            addressUsedItem.setVisibility(View.GONE);
            expiredStatus.setText("卡券已过期");
            // The end time is shown after the fixed "valid until" label exactly as the server
            // sends it.
            expiredTime.setText("有效期至：" + data.getEndTime());
            submitItem.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.go_back_btn, R.id.item_activity_exchange_card_useId, R.id.item_activity_exchange_card_submitId
            , R.id.item_exchange_card_delivery_numberId, R.id.confirm_receipt, R.id.card_webview_btnId})
    public void onClick(View view) {
        // One handler for all bound clicks, dispatched by view id.
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            //可添加默认的地址
            case R.id.item_activity_exchange_card_useId:
                // Opens the address picker for a result under EXCHANGE_CARD_REQUEST_CODE, passing
                // this activity's name as source; onActivityResult reads the chosen address.
                ARouter.getInstance().build("/mine/my_address_activity")
                        .withString("source", "ExchangeCardCouponActivity")
                        .navigation(this, EXCHANGE_CARD_REQUEST_CODE);
                break;
            case R.id.item_activity_exchange_card_submitId:
                // Builds the confirm dialog through ARouter from the selected name, phone and
                // address, so mSelectedAddress must already be set by a picker result. Confirm
                // calls submit(); cancel reopens the picker after a login check.
                dialogFragment = (ExchangeCouponWarnDialogFragment) ARouter.getInstance().build("/news/exchange_card_coupon_warn_fragment")
                        .withString("name", mSelectedAddress.getRecvUserName() + " " + mSelectedAddress.getRecvMobileFull())
                        .withString("desc", mSelectedAddress.getCustomAddress())
                        .navigation();
                dialogFragment.setOnConfirmListenner(new ExchangeCouponWarnDialogFragment.OnConfirmListenner() {
                    @Override
                    public void OnConfirm() {
                        submit();
                    }

                    @Override
                    public void OnCancel() {
                        // When loginCheck returns false, cancel does nothing more.
                        if (!LoginInterceptor.loginCheck()) {
                            return;
                        }
                        ARouter.getInstance().build("/mine/my_address_activity")
                                .withString("source", "ExchangeCardCouponActivity")
                                .navigation(ExchangeCardCouponActivity.this, EXCHANGE_CARD_REQUEST_CODE);
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "EXCHANGE_CARD_SUBMIT_WARN");
                break;
            case R.id.item_exchange_card_delivery_numberId:
                // Copies the delivery number shown in the tapped TextView to the clipboard under a
                // fixed label, then confirms with a toast.
                if (view instanceof TextView) {
                    TextView testView = (TextView) view;
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("exchange_card_delivery_number", testView.getText().toString()));
                    Toast.makeText(this, "快递单号已复制", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm_receipt:
                // Confirms receipt for mData. Any non-null body counts as success here, because
                // the status is not checked: the button is hidden and the page reloads.
                CztvHttpRequest.confirmReceiptCoupon(mData.getId(), new JsonCallback<CouponDetailBean>() {
                    @Override
                    public void onSuccess(Response<CouponDetailBean> response) {
                        if (response != null && response.body() != null && !isDestroyed()) {
                            mConfirmReceipt.setVisibility(View.GONE);
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Response<CouponDetailBean> response) {
                        // The content state is restored before the toast.
                        loadingLayout.showContent();
                        if (!isDestroyed())
                            ToastUtils.show("请稍后再试", ExchangeCardCouponActivity.this);
                    }
                });
                break;
            case R.id.card_webview_btnId:
                //未核销时为兑换，否则为确认收货
                if (!"0".equals(mData.getWriteOffStatus())) {
                    // Every reply message is toasted, but only status "0" hides the receipt button
                    // and reloads the page.
                    CztvHttpRequest.confirmReceiptCoupon(mData.getId(), new JsonCallback<CouponDetailBean>() {
                        @Override
                        public void onSuccess(Response<CouponDetailBean> response) {
                            if (response != null && response.body() != null && !isDestroyed()) {
                                if (TextUtils.equals("0", response.body().getStatus())) {
                                    mConfirmReceipt.setVisibility(View.GONE);
                                    requestData();
                                }
                                ToastUtils.show(response.body().getMsg(), ExchangeCardCouponActivity.this);
                            }
                        }

                        @Override
                        public void onError(Response<CouponDetailBean> response) {
                            if (!isDestroyed()) {
                                loadingLayout.showContent();
                                ToastUtils.show("请稍后再试", ExchangeCardCouponActivity.this);
                            }
                        }
                    });
                    return;
                }
                //领取或者发送积分
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", mData.getId());
                params.put("userId", mData.getUserId());
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("网络异常,请稍后再试", this);
                    return;
                }
                loadingLayout.showOnlyLoading();
                CztvHttpRequest.writeOffCoupon(params, new JsonCallback<CouponDetailBean>() {
                    @Override
                    public void onSuccess(Response<CouponDetailBean> response) {
                        if (response != null && response.body() != null && !isDestroyed()) {
                            loadingLayout.showContent();
                            // Success disables the button with the written-off label. For type "6"
                            // the returned data replaces mData and setView redraws, because that
                            // layout depends on isIntegralWriteOff and the status.
                            if (TextUtils.equals("0", response.body().getStatus())) {//核销成功
                                cardViewBtn.setAlpha(0.5f);
                                cardViewBtn.setEnabled(false);
                                cardViewBtn.setText("已核销");
                                //如果是积分兑换商品  需要刷新数据
                                if ("6".equals(mData.getPrizeType())) {
                                    mData = response.body().getData();
                                    setView();
                                }

                            }
                            ToastUtils.show(response.body().getMsg(), ExchangeCardCouponActivity.this);
                        }
                    }

                    @Override
                    public void onError(Response<CouponDetailBean> response) {
                        if (!isDestroyed()) {
                            loadingLayout.showContent();
                            ToastUtils.show("请稍后再试", ExchangeCardCouponActivity.this);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the write-off with the selected address split into name, phone, province, city, county
     * and street, plus id and userId. Offline, it toasts and returns without sending, and the
     * dialog stays open. On status "0", the returned data redraws the status through
     * tabWriteOffViewMode instead of a full reload; any reply dismisses the dialog and toasts the
     * message.
     */
    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mData.getId());
        params.put("contactName", mSelectedAddress.getRecvUserName());
        params.put("contactPhone", mSelectedAddress.getRecvMobileFull());
        params.put("contactProvince", mSelectedAddress.getRecvProvince()); //省
        params.put("contactCity", mSelectedAddress.getRecvCity()); //市
        params.put("contactArea", mSelectedAddress.getRecvCounty());//区
        params.put("contactAddress", mSelectedAddress.getRecvAddr());
        params.put("userId", mData.getUserId());
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常,请稍后再试", this);
            return;
        }
        CztvHttpRequest.writeOffCoupon(params, new JsonCallback<CouponDetailBean>() {
            @Override
            public void onSuccess(Response<CouponDetailBean> response) {
                if (response != null && response.body() != null && !isDestroyed()) {
                    if (dialogFragment != null)
                        dialogFragment.dismiss();
                    if (TextUtils.equals("0", response.body().getStatus())) {
                        tabWriteOffViewMode(response.body().getData());
                    }
                    // Prefixing "" turns a null message into the text "null" rather than passing
                    // null to show.
                    ToastUtils.show("" + response.body().getMsg(), ExchangeCardCouponActivity.this);
                }
            }

            @Override
            public void onError(Response<CouponDetailBean> response) {
                super.onError(response);
                if (!isDestroyed()) {
                    if (dialogFragment != null)
                        dialogFragment.dismiss();
                    ToastUtils.show("请稍后再试", ExchangeCardCouponActivity.this);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current address untouched.
        if (resultCode == RESULT_OK && requestCode == EXCHANGE_CARD_REQUEST_CODE) {
            // The picker returns the address as a parcelable extra under "data". If it is missing,
            // the warning stays and the submit item stays hidden.
            mSelectedAddress = data.getParcelableExtra("data");
            if (mSelectedAddress == null) return;
            // Swaps the warning for the filled address and reveals the submit item; this is the
            // only place that item becomes visible.
            addressWornItem.setVisibility(View.GONE);
            addressWritedItem.setVisibility(View.VISIBLE);
            submitItem.setVisibility(View.VISIBLE);
            addressName.setText(mSelectedAddress.getRecvUserName());
            addressMobile.setText(mSelectedAddress.getRecvMobileFull());
            addressDetail.setText(mSelectedAddress.getCustomAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed only when its root is visible, that is, when an HTML layout
        // used it.
        if (card_webview != null && card_webviewRoot.getVisibility() == View.VISIBLE) {
            card_webview.destroy();
        }
    }
}
