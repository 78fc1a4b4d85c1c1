/*
 * Shows the detail page for a digital medal or collectible. onCreate first injects the route
 * extras and decides whether the id is a catalogue number or a user-owned collection number.
 * requestData then resolves the user number when it is missing, and loadCreditDetail fetches the
 * ChainDetailBean. setupView stores that bean and fills the data-bound layout, and every button
 * handler later reads it from mChainDetailBean. The claim button runs two server checks, identity
 * attestation and then account existence, before it either opens the bean's reUrl or writes off a
 * coupon for the exchange flow. When the medal has a story, it is shown in a WebView built from an
 * asset HTML template; that WebView can play video fullscreen in a holder on the decor view, and
 * the back key steps out of fullscreen, then through the WebView's history, then out of the
 * activity.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.bean.ChainDetailBean;
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.SystemWebView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.zenbefen.android.chinablue.databinding.ActivityMedalDetailBinding;
import com.zenbefen.android.chinablue.databinding.ActivityMedalDetailSkinBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lvbing.calligraphyview.ViewPumpContextWrapper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.IOUtils;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class UserChainDetailActivity extends AppCompatActivity {
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; setupView and all the click
     * listeners write to its views.
     */
    ActivityMedalDetailBinding mViewDataBinding;

    /**
     * 为 true 时，mCollectionNumber 传入的是用户藏品编号
     */
    @Autowired(name = "needUser")
    public boolean isNeedUser;

    /**
     * 藏品编号
     */
    @Autowired(name = "id")
    public String mCollectionNumber;

    /**
     * 用户藏品编号
     */
    private String mUserCollectionNumber;
    /**
     * Latest detail response from loadCreditDetail. It is null until the first response arrives,
     * and setupView stores it even when it or its data is null, so the handlers check both before
     * using it.
     */
    private ChainDetailBean mChainDetailBean;
    /**
     * Created in setupView only when the medal story is non-empty, and replaced on each later
     * load; back handling and load check it for null because it may never exist.
     */
    private SystemWebView mStoryWebView;
    /**
     * HTML template read from assets in onCreate, with a {html} placeholder that setupView fills
     * with the medal story; stays null if the asset read throws.
     */
    private String mHtmlString;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so later view inflation goes through
        // the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The hardware-acceleration flag is set on the window before super.onCreate, so it is in
        // place before any view, including the WebViews, is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields (needUser, id, source, coupon_card_id) from the launch
        // extras; this has to run before isNeedUser is read on the next line.
        ARouter.getInstance().inject(this);
        // With needUser set, the id extra is a user collection number. It moves to
        // mUserCollectionNumber and mCollectionNumber becomes null, so requestData skips the
        // lookup and calls loadCreditDetail directly.
        if (isNeedUser) {
            mUserCollectionNumber = mCollectionNumber;
            mCollectionNumber = null;
        }

        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_detail);
        // Tints the status bar opaque 0xFF17172E; the lines below make the top bar transparent and
        // turn its back icon and title white to match.
        FinalStatusBarUtil.setColor(this, 0xFF17172E, 0);
        FinalStatusBarUtil.setDarkMode(this);
        ((ImageView) findViewById(R.id.go_back_btn)).setImageResource(R.mipmap.back_white);
        ((TextView) findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.white));
        findViewById(R.id.top_layout).setBackgroundColor(getResources().getColor(R.color.trans));
        ((ImageView) findViewById(R.id.go_back_btn)).setOnClickListener(v -> {
            // Goes through the overridden onBackPressed, so pauseAllPlayer runs in the story page
            // before the activity finishes.
            onBackPressed();
        });

        mViewDataBinding.compoundIconTextView0.setOnClickListener(v -> {
            // Passes the current bean as the serializable "data" extra; before the first response
            // arrives this is null.
            ARouter.getInstance().build("/interaction/chain_detail_share_activity")
                    .withSerializable("data", mChainDetailBean)
                    .navigation(this);
        });

        mViewDataBinding.compoundIconTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info page needs a user collection number, so the click does nothing while
                // mUserCollectionNumber is empty, for example when requestData's lookup returned
                // no number.
                if (StringUtil.isNotEmpty(mUserCollectionNumber)) {
                    ARouter.getInstance().build("/interaction/chain_detail_info_activity")
                            .withString("id", mUserCollectionNumber)
                            .withSerializable("data", mChainDetailBean)
                            .navigation(UserChainDetailActivity.this);
                }
            }
        });

        mViewDataBinding.compoundIconTextView2.setOnClickListener(v -> {
            // Ignores clicks that arrive before loadCreditDetail has produced a bean with data.
            if (mChainDetailBean == null || mChainDetailBean.getData() == null) {
                return;
            }
            // Transfer status 2 blocks the skin and wallpaper menu with a toast; setupView also
            // shows the unused certificate icon in that state.
            if(mChainDetailBean.getData().getCollectorVo() != null && mChainDetailBean.getData().getCollectorVo().getTransferStatus() == 2){
                ToastUtil.showShort(this, "转赠中");
                return;
            }
            // True only when skinId and wallpaperId both equal "0"; then there is nothing to offer
            // and the click ends. Example: skinId "5" with wallpaperId "0" gives false, and the
            // popup opens with only the skin row.
            boolean hasSkinOrWallpaper = TextUtils.equals("0", mChainDetailBean.getData().getSkinId())
                    && TextUtils.equals("0", mChainDetailBean.getData().getWallpaperId());
            if (hasSkinOrWallpaper) {
                return;
            }

            PopupWindow popupWindow = makePopupWindow(this);
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // 先隐藏显示一次以测量内容高度，再显示到按钮上方
            popupWindow.getContentView().setVisibility(View.INVISIBLE);
            // First shows the popup invisible at the button's top-left corner, so its content view
            // is laid out and measured.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
            // Posted so the height is read after the layout pass. The popup is then re-shown at
            // the button's width and moved up by that height. Example: a button top at y=1800 with
            // a content height of 200 places the popup at y=1600, directly above the button.
            v.post(() -> {
                int heightt = popupWindow.getContentView().getMeasuredHeight();
                // Skips the re-show if the first popup was dismissed before the posted task ran.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow.setWidth(mViewDataBinding.compoundIconTextView2.getWidth());
                    popupWindow.getContentView().setVisibility(View.VISIBLE);
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - heightt);
                }
            });

        });

        mViewDataBinding.compoundIconTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing depends on the collector's transferStatus; see handlerTransfer.
                handlerTransfer();
            }
        });

        mViewDataBinding.digitalMedalGet.setOnClickListener(v -> {
            // Claiming needs a logged-in user. Without user info, the one-key login screen opens
            // and nothing is claimed.
            if (NewsApplication.getUser_info() != null) {
                checkChainStatus();
            } else {
                OneKeyLoginActivity.start();
            }
        });

        // Reads the story template once per activity. An IOException is only printed and leaves
        // mHtmlString null.
        try {
            InputStream open = getResources().getAssets().open("html/html_for_digital_story.html");
            mHtmlString = IOUtils.readString(open);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_title)).setText("");

        // initView wires the preview button, then requestData starts the asynchronous load that
        // ends in setupView.
        initView();
        requestData();
    }

    /**
     * Routes the transfer button, but only for owned items, meaning a non-empty user number.
     * Status 0 opens the dialog routed as chain_transfer_cd_dialogfragment. Status 1 or 2 opens
     * the status page for blockTransferId. Any other value builds a ChainTransferParam and opens
     * the recipient list. Any exception, such as a null bean before the first load, is caught and
     * ignored, so the click ends without effect.
     */
    private void handlerTransfer() {
        try {
            if(StringUtil.isEmpty(mUserCollectionNumber)){
                return;
            }
            ChainDetailBean.DataDTO.CollectorVoDTO collectorVo = mChainDetailBean.getData().getCollectorVo();

            if(collectorVo.getTransferStatus() == 0){
                //打开cd dialog
                Object navigation = ARouter.getInstance().build("/interaction/chain_transfer_cd_dialogfragment").navigation(UserChainDetailActivity.this);
                // The route result is cast to DialogFragment and shown with the tag
                // CD_DIALOG_FRAGMENT.
                DialogFragment dialogFragment = (DialogFragment) navigation;
                dialogFragment.show(getSupportFragmentManager(), "CD_DIALOG_FRAGMENT");
                return;
            }else if(collectorVo.getTransferStatus() == 2 || collectorVo.getTransferStatus() == 1){
                ARouter.getInstance()
                        .build("/interaction/chain_transfer_status_activity")
                        .withString("id", collectorVo.getBlockTransferId())
                        .navigation();
                return;
            }

            // The recipient list gets the item's chain id, number, title, cover and transfer hash,
            // plus the logged-in user's id and nickname.
            ChainTransferParam param = new ChainTransferParam();
            ChainDetailBean.DataDTO data = mChainDetailBean.getData();
            param.setActivityCouponChainId(data.getActivityCouponChainId());
            param.setCollectionNumber(data.getCollectionNumber());
            param.setTitle(data.getTitle());
            param.setCover(data.getCover());
            param.setTransferHash(collectorVo.getTransferHash());
            param.setUserId(NewsApplication.getmUserID());
            param.setUserName(NewsApplication.getUser_info().getNickName());
            ARouter
                    .getInstance()
                    .build("/interaction/chain_transfer_user_list_activity")
                    .withSerializable("data", param)
                    .navigation();
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only after a first load has finished, which avoids a second request right after
        // onCreate. It reloads only when no user collection number is known, so a catalogue view
        // refreshes each time it returns to the foreground and an owned-item view keeps its data.
        if (isLoadedData) {
            if (StringUtil.isEmpty(mUserCollectionNumber)) {
                requestData();
            }
        }
    }

    /**
     * Claim flow. Once mAttestation is true, it acts at once: from ExchangeCardCouponActivity it
     * writes off the coupon when getStatus is 0; from anywhere else it opens reUrl in a blank_h5
     * web page. Before that, it asks the server whether the user is attested. If so, it checks
     * that an account exists (data "1"), caches mAttestation and performs the same action;
     * otherwise it shows the link-attestation dialog. An unattested user gets the attestation
     * dialog instead.
     */
    private void checkChainStatus() {
        if (mAttestation) {
            if (mChainDetailBean != null && mChainDetailBean.getData() != null) {
                if (TextUtils.equals("ExchangeCardCouponActivity", mSource)) {
                    //注意：兑换夹带了核销状态  情况为0的时候才需要去核销
                    if (mChainDetailBean.getData().getGetStatus() == 0) {
                        requestWriteOffCoupon();
                    }
                } else {
                    DispatchActivity.launchToWebActivity(mChainDetailBean.getData().getReUrl(), UserChainDetailActivity.this, "blank_h5");
                }
            }
            // Returns after the cached path even when no bean is loaded, so the network checks are
            // never repeated once attestation is known.
            return;
        }
        CztvHttpRequest.getUserAttestationData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Responses can arrive after the activity is destroyed; this check stops them from
                // touching views or opening dialogs.
                if (isDestroyed()) return;
                if (response == null || response.body() == null) {
                    return;
                }
                // Only status "0" continues; any other status ends the flow without feedback.
                JSONObject jsonObject1 = (JSONObject) JSONObject.parse(response.body());
                if ("0".equals(jsonObject1.getString("status"))) {
                    if (jsonObject1.getBoolean("data")) {
                        CztvHttpRequest.getIsHaveAccountByUserId(new JsonCallback<CztvHttpRequest.SimpleResponse>() {
                            @Override
                            public void onSuccess(Response<CztvHttpRequest.SimpleResponse> response) {
                                if (isDestroyed()) return;
                                if (response == null || response.body() == null) {
                                    return;
                                }
                                if (TextUtils.equals(response.body().getStatus(), "0")) {
                                    if (TextUtils.equals(response.body().getData(), "1")) {
                                        // Cached so later claims on this activity instance skip
                                        // both network checks.
                                        mAttestation = true;
                                        // Performs the same action as the cached path above, this
                                        // time after the first successful check.
                                        if (TextUtils.equals("ExchangeCardCouponActivity", mSource)) {
                                            if (mChainDetailBean != null && mChainDetailBean.getData() != null
                                                    && mChainDetailBean.getData().getGetStatus() == 0) {
                                                requestWriteOffCoupon();
                                            }
                                        } else {
                                            if (mChainDetailBean != null && mChainDetailBean.getData() != null) {
                                                DispatchActivity.launchToWebActivity(mChainDetailBean.getData().getReUrl(), UserChainDetailActivity.this, "blank_h5");
                                            }
                                        }
                                    } else {
                                        showLinkAttestation();
                                    }
                                }
                            }
                        });
                    } else {
                        showAttestation();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Writes off mCouponCardId on the server. On code 200 it posts
     * exchange_card_coupon_chain_success on LiveEventBus and reloads the detail so getStatus
     * updates. The server message is toasted for any non-null body, whether the write-off
     * succeeded or not.
     */
    private void requestWriteOffCoupon() {
        CztvHttpRequest.numberWriteOffCoupon(mCouponCardId, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (isDestroyed()) {
                    return;
                }
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    LiveEventBus.get("exchange_card_coupon_chain_success")
                            .post(new Object());
                    requestData();
                }
                ToastUtils.show(response.body().getMsg(), UserChainDetailActivity.this);
            }
        });
    }

    /**
     * Opens the attestation dialog through its route. The dismiss callback ignores getSuccess, so
     * closing the dialog does not retry the claim.
     */
    private void showAttestation() {
        AttestationDialogFragment attestationDialogFragment = (AttestationDialogFragment) ARouter.getInstance()
                .build("/news/attestation_update_dialogfragment").navigation(this);
        attestationDialogFragment.setOnDialogListener(new AttestationDialogFragment.OnDialogListener() {
            @Override
            public void dismiss(boolean getSuccess) {
            }
        });
        attestationDialogFragment.show(getSupportFragmentManager(), "attestation");
    }

    /**
     * Name of the launching screen. The value ExchangeCardCouponActivity turns claiming into a
     * coupon write-off and makes setupView run checkChainStatus as soon as data loads.
     */
    @Autowired(name = "source")
    public String mSource;
    /**
     * Coupon id passed to numberWriteOffCoupon and forwarded to the link-attestation dialog.
     */
    @Autowired(name = "coupon_card_id")
    public String mCouponCardId;

    /**
     * Gives the link-attestation dialog the same source and coupon id so it can do the write-off
     * itself. On its success the detail reloads; cancelling from the exchange flow closes this
     * page.
     */
    private void showLinkAttestation() {
        if (mChainDetailBean == null || mChainDetailBean.getData() == null) {
            return;
        }

        LInkAttestationDialogFragment linkAttestationDialogFragment = (LInkAttestationDialogFragment) ARouter.getInstance()
                .build("/news/link_attestation_update_dialogfragment")
                .withString("source", mSource)
                .withString("coupon_card_id", mCouponCardId)
                .navigation(this);

        linkAttestationDialogFragment.setConfirmAndCancelListener(new LInkAttestationDialogFragment.OnListener() {
            @Override
            public void OnClickCancel() {
                if (TextUtils.equals("ExchangeCardCouponActivity", mSource)) {
                    finish();
                }
            }

            @Override
            public void OnWriteOffCouponSuccess() {
                requestData();
            }
        });
        linkAttestationDialogFragment.show(getSupportFragmentManager(), "link_attestation");
    }

    private void initView() {
        // The preview dialog shows the medal design picture; clicks are ignored until data has
        // loaded.
        mViewDataBinding.toBig.setOnClickListener(v -> {
            if (mChainDetailBean == null || mChainDetailBean.getData() == null) {
                return;
            }
            DigitalMedalPreviewFragment.newInstance(mChainDetailBean.getData().getMedalVo().getMedalDesignPicture())
                    .show(getSupportFragmentManager(), "digitalDialog");
        });
    }

    /**
     * With a user number, it loads the detail directly. Otherwise it first asks getIsMedalByUserId
     * for the user's number for this catalogue item, stores the "data" field (which may be null),
     * and loads the detail in onFinish with whatever is known.
     */
    private void requestData() {
        if (StringUtil.isNotEmpty(mUserCollectionNumber)) {
            loadCreditDetail();
        } else {
            CztvHttpRequest.getIsMedalByUserId(mCollectionNumber, new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (isDestroyed()) return;
                        // Parse errors are swallowed here so that onFinish still runs and the page
                        // still loads.
                        if (response.body() != null) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            String data = jsonObject.getString("data");
                            mUserCollectionNumber = data;
                        }
                    } catch (Exception e) {

                    }
                }

                // OkGo calls onFinish after success or error alike, so the detail loads even when
                // the lookup failed, just without a user number.
                @Override
                public void onFinish() {
                    super.onFinish();
                    loadCreditDetail();
                }
            });
        }
    }

    /**
     * Set by the first detail response; onResume checks it before re-requesting.
     */
    private boolean isLoadedData;

    /**
     * Sends both numbers, one of which may be null. Any non-null response hands its body, possibly
     * null, to setupView.
     */
    private void loadCreditDetail() {
        CztvHttpRequest.getCreditDetail(mCollectionNumber, mUserCollectionNumber, new JsonCallback<ChainDetailBean>() {
            @Override
            public void onSuccess(Response<ChainDetailBean> response) {
                if (isDestroyed()) return;
                isLoadedData = true;
                if (response != null) {
                    setupView(response.body());
                }
            }
        });
    }

    /**
     * Stores the bean first, even a null one, then fills the page. From the exchange flow it
     * triggers checkChainStatus right away. Owned items show the number, collector, save time and
     * tx hash. Catalogue items show the price and a claim button whose look and action depend on
     * getStatus.
     */
    private void setupView(ChainDetailBean chainDetailBean) {
        this.mChainDetailBean = chainDetailBean;
        if (chainDetailBean == null || chainDetailBean.getData() == null) {
            return;
        }

        if (TextUtils.equals("ExchangeCardCouponActivity", mSource)) {
            checkChainStatus();
        }

        boolean hasSkinOrWallpaper = TextUtils.equals("0", chainDetailBean.getData().getSkinId())
                && TextUtils.equals("0", chainDetailBean.getData().getWallpaperId());
        // isUse is the inverse of hasSkinOrWallpaper and is forced to false while transferStatus
        // is 2. It only selects the certificate icon; the click handler checks the same conditions
        // itself.
        boolean isUse = hasSkinOrWallpaper ? false : true;

        boolean isTransfer = mChainDetailBean.getData().getCollectorVo() !=null && mChainDetailBean.getData().getCollectorVo().getTransferStatus() == 2;
        if(isTransfer){
            isUse = false;
        }

        mViewDataBinding.compoundIconTextView2Bg.setImageResource(isUse ?
                R.mipmap.ic_certificate_use : R.mipmap.ic_certificate_unuse);


        mViewDataBinding.chainMedalWb.loadUrl(chainDetailBean.getData().getWebUrl());
        mViewDataBinding.chainMedalWb.setWebViewHandlerOnTouch(2);

        mViewDataBinding.medalName.setText(chainDetailBean.getData().getTitle());

        if (TextUtils.isEmpty(chainDetailBean.getData().getMedalVo().getDesc())) {
            mViewDataBinding.digitalMedalDescRoot.setVisibility(View.GONE);
        } else {
            mViewDataBinding.digitalMedalDescRoot.setVisibility(View.VISIBLE);
            mViewDataBinding.digitalMedalDesc.setText(chainDetailBean.getData().getMedalVo().getDesc());
        }

        if (TextUtils.isEmpty(chainDetailBean.getData().getMedalVo().getMedalStory())) {
            mViewDataBinding.digitalMedalWebRoot.setVisibility(View.GONE);
        } else {
            mViewDataBinding.digitalMedalWebRoot.setVisibility(View.VISIBLE);
            // Detaches and destroys any earlier story view before building a new one, so repeated
            // loads do not stack WebViews in the root.
            if (mStoryWebView != null) {
                mViewDataBinding.digitalMedalWebRoot.removeView(mStoryWebView);
                mStoryWebView.destroy();
            }
            mStoryWebView = new SystemWebView(this);
            initWebView();
            mStoryWebView.setBackgroundColor(Color.TRANSPARENT);
            // The story HTML goes into the template's {html} placeholder. The asset file as base
            // URL makes relative references in the page resolve inside the app's html asset
            // folder.
            final String html = mHtmlString.replace("{html}", chainDetailBean.getData().getMedalVo().getMedalStory());
            mStoryWebView.loadDataWithBaseURL("file:///android_asset/html/html_for_digital_story.html", html, "text/html", "utf-8", null);
            // Index 1 places the WebView after the root's first child.
            mViewDataBinding.digitalMedalWebRoot.addView(mStoryWebView, 1);
        }


        mViewDataBinding.digitalMedalCreator.setText("创作者：" + chainDetailBean.getData().getPublishVo().getFramer());
        mViewDataBinding.digitalMedalCreator2.setText("发行方：" + chainDetailBean.getData().getPublishVo().getSource());

        // The creator and issuer labels are always set but hidden when their values are empty, so
        // no bare prefix text shows.
        mViewDataBinding.digitalMedalCreator.setVisibility(TextUtils.isEmpty(chainDetailBean.getData().getPublishVo().getFramer()) ? View.GONE : View.VISIBLE);
        mViewDataBinding.digitalMedalCreator2.setVisibility(TextUtils.isEmpty(chainDetailBean.getData().getPublishVo().getSource()) ? View.GONE : View.VISIBLE);


        // Owned mode shows the user number and collector block and hides the price and claim
        // block; the else branch does the reverse.
        if (StringUtil.isNotEmpty(mUserCollectionNumber)) {
            mViewDataBinding.medalNumber.setVisibility(View.VISIBLE);
            mViewDataBinding.medalNumber.setText(mUserCollectionNumber);
            mViewDataBinding.digitalMedalPriceRoot.setVisibility(View.GONE);
            mViewDataBinding.digitalMedalInfoRoot.setVisibility(View.VISIBLE);
            mViewDataBinding.collectorRoot.setVisibility(View.VISIBLE);

            mViewDataBinding.collector.setText(chainDetailBean.getData().getCollectorVo().getName());
            mViewDataBinding.collectTime.setText(chainDetailBean.getData().getCollectorVo().getSaveTime());
            // Appending "" turns the hash into text for setText, whatever its type.
            mViewDataBinding.collectNumber.setText(chainDetailBean.getData().getTxHash() + "");
        } else {
            mViewDataBinding.collectorRoot.setVisibility(View.GONE);
            mViewDataBinding.medalNumber.setVisibility(View.GONE);
            mViewDataBinding.digitalMedalPriceRoot.setVisibility(View.VISIBLE);
            mViewDataBinding.digitalMedalInfoRoot.setVisibility(View.GONE);

            // Currency 1 shows the money icon. Otherwise the price's left margin is set to 0, so
            // the price starts where the icon would be.
            if (chainDetailBean.getData().getMedalVo().getCurrency() == 1) {
                mViewDataBinding.moneyIc.setVisibility(View.VISIBLE);
            } else {
                ((FrameLayout.LayoutParams) mViewDataBinding.digitalMedalPrice.getLayoutParams()).leftMargin = 0;
            }

            mViewDataBinding.digitalMedalPrice.setText(chainDetailBean.getData().getMedalVo().getPrice());

            // Status 1 is claimable unless publishVo's end time has passed; in that case the
            // button gets the unget background and its listener is replaced with an "activity
            // ended" toast. Status 2 shows the publish time above an open label with a coming-soon
            // toast. Status 3 uses the over background. Anything else keeps the claim listener
            // from onCreate.
            if (chainDetailBean.getData().getGetStatus() == 1) {
                if (endTime(chainDetailBean.getData().getPublishVo().getEndTime())) {
                    mViewDataBinding.digitalMedalGet.setBackgroundResource(R.mipmap.digital_medal_unget);
                    mViewDataBinding.digitalMedalGet.setOnClickListener(v -> {
                        ToastUtils.show("活动已结束", this);
                    });
                } else {
                    mViewDataBinding.digitalMedalGet.setBackgroundResource(R.mipmap.digital_medal_get);
                }

            } else if (chainDetailBean.getData().getGetStatus() == 2) {

                mViewDataBinding.digitalMedalGet.setText(chainDetailBean.getData().getPublishVo().getPublishTime() + "\n 开放");
                mViewDataBinding.digitalMedalGet.setOnClickListener(v -> {
                    ToastUtils.show("敬请期待", this);
                });
            } else if (chainDetailBean.getData().getGetStatus() == 3) {
                mViewDataBinding.digitalMedalGet.setBackgroundResource(R.mipmap.digital_medal_over_get);
            } else {
                mViewDataBinding.digitalMedalGet.setBackgroundResource(R.mipmap.digital_medal_get);
            }
        }
    }

    /**
     * Returns true only when the end time is already past. Dots are replaced by slashes so
     * dot-separated values match the slash pattern. Parsing uses the device's default time zone,
     * and an unparsable string returns false, meaning not ended.
     */
    private boolean endTime(String endTimeStr) {
        try {
            String format = "yyyy/MM/dd HH:mm:ss";
            endTimeStr = endTimeStr.replace(".", "/");
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date endTime = sdf.parse(endTimeStr);
            if (endTime == null) {
                return false;
            }
            // A negative difference means the end time is before the current time.
            return endTime.getTime() - System.currentTimeMillis() < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mStoryWebView != null) {
            // Calls the page's pauseAllPlayer function so story media stops when the page closes.
            load("javascript:pauseAllPlayer()");
        }
        finish();
    }

    /**
     * Runs JavaScript in the story WebView and ignores the result; it does nothing before any
     * story view exists.
     */
    private void load(String url) {
        if (null == mStoryWebView) return;
        mStoryWebView.evaluateJavascript(url, null);
    }

    /**
     * Sets up the newly created story view: text zoom fixed at 100%, JavaScript on for the
     * template's player calls, a wide viewport with overview mode so the page fits the width, and
     * no caching.
     */
    public void initWebView() {
        WebSettings webSettings = mStoryWebView.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        };
        mStoryWebView.setWebViewClient(webViewClient);
        mStoryWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame replaces the default video loading view.
                FrameLayout frameLayout = new FrameLayout(UserChainDetailActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * Fullscreen state: the video view, its black holder on the decor view, and the callback that
     * is told when fullscreen ends. All three are set in showCustomView and cleared together in
     * hideCustomView.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent parameters for both the video view and its holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is already showing is refused at once through its
        // own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hides the status bar so the video covers the whole screen.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black backdrop that consumes every touch, so taps during fullscreen video do not reach the
     * page underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Undoes showCustomView: the status bar returns, the holder leaves the decor, the fields are
     * cleared, and the WebView's callback is told that fullscreen has ended.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mStoryWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask limits the change to FLAG_FULLSCREEN; flag 0 clears it and leaves the other
        // window flags as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Consumes the back key release in priority order: leave fullscreen video, otherwise go back
     * in the story history, otherwise finish directly.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (mStoryWebView != null && mStoryWebView.canGoBack()) {
                mStoryWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Cached result of the attestation and account checks; it starts false for every new activity
     * instance.
     */
    private boolean mAttestation;

    /**
     * Builds the skin and wallpaper menu from the loaded bean. Each row shows only when its id is
     * not "0", and the divider shows only when both rows do. The 90dp width is replaced by the
     * button's width when the popup is re-shown.
     */
    private PopupWindow makePopupWindow(Context context) {
        PopupWindow popupWindow = new PopupWindow(context);

        ActivityMedalDetailSkinBinding skinBinding = ActivityMedalDetailSkinBinding.inflate(getLayoutInflater());
        boolean hasSkin = !TextUtils.equals("0", mChainDetailBean.getData().getSkinId());
        if (hasSkin) {
            skinBinding.digitalMedalSkin.setVisibility(View.VISIBLE);
            skinBinding.digitalMedalSkin.setOnClickListener(v -> {
                // Each row dismisses the popup before navigating, so it does not stay over the
                // next screen.
                popupWindow.dismiss();
                ARouter.getInstance()
                        .build("/mine/theme_activity")
                        .navigation(this);
            });
        } else {
            skinBinding.digitalMedalSkin.setVisibility(View.GONE);
        }

        boolean hasWallpaper = !TextUtils.equals("0", mChainDetailBean.getData().getWallpaperId());
        if (hasWallpaper) {
            skinBinding.digitalMedalWallpaper.setVisibility(View.VISIBLE);
            skinBinding.digitalMedalWallpaper.setOnClickListener(v -> {
                popupWindow.dismiss();
                ARouter.getInstance()
                        .build("/interaction/wallpaper_activity")
                        .withString("id", mChainDetailBean.getData().getWallpaperId())
                        .navigation(this);
            });
        } else {
            skinBinding.digitalMedalWallpaper.setVisibility(View.GONE);
        }

        skinBinding.digitalMedalLineId.setVisibility(hasSkin && hasWallpaper ? View.VISIBLE : View.GONE);

        popupWindow.setContentView(skinBinding.getRoot());
        popupWindow.setWidth(DisplayUtil.dip2px(this, 90));
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        return popupWindow;
    }

}
