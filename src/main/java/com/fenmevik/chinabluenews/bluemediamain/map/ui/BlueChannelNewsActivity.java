/*
 * Shows one media channel's news column and builds a header and actions around it: a logo, a name
 * and a publish count, open-in-app and QR buttons, a home-page toggle, TV live and replay
 * shortcuts, and a bottom sheet for subscribing, adding to the home page or creating a launcher
 * shortcut. onCreate reads the url, type and key_int1 extras and adds the list fragment. It then
 * wires listeners that read the fragment's loaded result only when a click happens, so they do
 * nothing until data has arrived. The header name, logo and count come from a type-13 RxBus event
 * on "LOGO_KEY", and TV info comes from the fragment's content-shown callback. The subscription
 * flag isSubscribe is set by an asynchronous query at start, passed into the bottom sheet, and
 * flipped by Subscribe after the server accepts a change.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.shortcut.ShortcutUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.BlueActivityBlueNewslistBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.Map;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class BlueChannelNewsActivity extends BaseActivity {
    private String mUrl;
    private NewsColumnListFragmentBlue mNewsColumnListFragmentBlue;
    private String mType;
    private Boolean hasInit = false;
    /**
     * Empty until the first type-13 logo event, which is always accepted; after that, only events
     * carrying the same name update the header. Shortcut creation does nothing while this is
     * empty.
     */
    private String mSiteName = "";
    private BlueActivityBlueNewslistBinding mBinding;
    private BottomDialogFragment bottomDialogFragment;
    private String mSiteId;
    private String channelId;
    /**
     * Stays false until the subscription query returns status "0", so a bottom sheet opened before
     * that reply shows the unsubscribed state.
     */
    private boolean isSubscribe;
    /**
     * Null until the fragment's content callback delivers TV info; the two TV buttons read it when
     * clicked.
     */
    private NewBlueNewsColumnListEntity.DataBean.ExtNodeBean.TvChannelInfo mTvChannelInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.blue_activity_blue_newslist, null, false);
        setContentView(mBinding.getRoot());
        // Must run after setContentView so that openImageView, qrImageView and onViewClicked are
        // bound; the RxBus handler below uses those two views.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes and returns before any listener is set, so the
        // fragment field stays null.
        if (bundle != null) {
            mUrl = bundle.getString("url");
            mType = bundle.getString("type");
            channelId = bundle.getString("key_int1");
            mNewsColumnListFragmentBlue = NewsColumnListFragmentBlue.newInstance(
                    mUrl, "",
                    mType, 1);
            getSupportFragmentManager().beginTransaction().add(R.id.discover_newslist, mNewsColumnListFragmentBlue).commit();

        } else {
            finishActivityWithAnim();
            return;
        }

        // Pulls blueChannelId and blueSiteId from the url's query and reports them; for
        // "...?blueChannelId=12&blueSiteId=7" it sends 12 and 7. mSiteId is reused by the home
        // toggle's unsubscribe call. A parse failure is swallowed so that the rest of the setup
        // still runs.
        try {
            if (!TextUtils.isEmpty(mUrl)) {
                Uri uri = Uri.parse(mUrl);
                //栏目id
                String blueChannelId = uri.getQueryParameter("blueChannelId");
                //媒体id
                mSiteId = uri.getQueryParameter("blueSiteId");
                CztvHttpRequest.sendChannelId(blueChannelId, mSiteId);
            }
        } catch (Exception e) {
        }
        // Reads the fragment's result at click time, so a tap before the list has loaded, or with
        // an empty schema, does nothing. A failure to parse or launch the schema is caught and
        // ignored.
        mBinding.blueCityNameLogo.setOnClickListener(v -> {
            if (mNewsColumnListFragmentBlue.getResultsBeans() != null
                    && mNewsColumnListFragmentBlue.getResultsBeans().getData() != null
                    && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode() != null) {
                String androidSchema = mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getAndroidSchema();
                if (!TextUtils.isEmpty(androidSchema)) {
                    try {
                        Uri uri = Uri.parse(androidSchema);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        //uri格式错误导致崩溃
                    }
                }
            }
        });
        // The home toggle is shown only when forbidSubNavigation is "0" and is never hidden again
        // here. Each TV button is shown or hidden by whether its online or replay entry exists; if
        // there is no TV info, both keep their layout visibility.
        mNewsColumnListFragmentBlue.setOnNewsListShowContent(blueNewsColumnListEntity -> {
            if ("0".equals(blueNewsColumnListEntity.getData().getExtNode().getForbidSubNavigation())) {
                mBinding.blueSetHeadOrCancel.setVisibility(View.VISIBLE);
            }
            if (blueNewsColumnListEntity.getData().getExtNode().getTvChannelInfo() != null) {
                mTvChannelInfo = blueNewsColumnListEntity.getData().getExtNode().getTvChannelInfo();
                if (mTvChannelInfo.getOnline() != null) {
                    mBinding.goTvDetail.setVisibility(View.VISIBLE);
                } else {
                    mBinding.goTvDetail.setVisibility(View.GONE);
                }
                if (mTvChannelInfo.getReplay() != null) {
                    mBinding.goTvDemand.setVisibility(View.VISIBLE);
                } else {
                    mBinding.goTvDemand.setVisibility(View.GONE);
                }
            }
        });

        // If this channel is the current home channel, the click removes it, clears the stored id,
        // resets the icon, broadcasts key_toggle_bluenews and unsubscribes. Otherwise it sends a
        // logged-out user to login first, and then adds the channel only if the presenter holds at
        // least one item.
        mBinding.blueSetHeadOrCancel.setOnClickListener(v -> {
            if (NewsApplication.getBlueNewsHomeChannelId().equals(channelId)) {
                NewsApplication.removeBlueMedia(true);
                NewsApplication.setBlueNewsHomeChannelId("");
                mBinding.blueSetHeadOrCancel.setImageResource(R.mipmap.ic_set_headpage);
                ToastUtils.show("设置成功");
                LiveEventBus.get("key_toggle_bluenews").post("nothing");
                NewsApplication.unSubscribleBlueMedia(mSiteId, channelId);
            } else {
                if (NewsApplication.getUser_info() == null) {
                    OneKeyLoginActivity.start();
                    return;
                }
                if (mNewsColumnListFragmentBlue.mPresenter.getData() != null && mNewsColumnListFragmentBlue.mPresenter.getData().size() > 0) {
                    mNewsColumnListFragmentBlue.AddToMainActivity();
                    mBinding.blueSetHeadOrCancel.setImageResource(R.mipmap.ic_cancel_headpage);
                } else {
                    ToastUtils.show("空数据暂不支持添加到首页");
                }
            }
        });

        // Sets the toggle's starting icon. A null channelId never equals the stored home id, so it
        // gets the "set" icon.
        if (NewsApplication.getBlueNewsHomeChannelId().equals(channelId)) {
            mBinding.blueSetHeadOrCancel.setImageResource(R.mipmap.ic_cancel_headpage);
        } else {
            mBinding.blueSetHeadOrCancel.setImageResource(R.mipmap.ic_set_headpage);
        }
        // A type-13 event carries a map with name, day (the logo url), androidSchema, qrCodeUrl
        // and num. With mSiteName "A", an event named "B" is ignored, while an event named "A"
        // refreshes the header. The open and QR buttons are hidden when their map value is empty.
        RxBus.getInstanceBus().registerRxBus("LOGO_KEY", MsgEvent.class, msgEvent -> {
            if (msgEvent.getType() == 13) {
                Map<String, Object> map = msgEvent.getData();
                String tip = (String) map.get("name");
                if (!TextUtils.isEmpty(mSiteName)) {
                    if (mSiteName.equals(tip)) {
                        GlideUtil.loadImage(mBinding.blueNewslistLogoId.getContext(), (String) map.get("day"), mBinding.blueNewslistLogoId);
                        mSiteName = (String) map.get("name");
                        openImageView.setVisibility((StringUtil.isEmpty((String) map.get("androidSchema"))) ? View.GONE : View.VISIBLE);
                        qrImageView.setVisibility((StringUtil.isEmpty((String) map.get("qrCodeUrl"))) ? View.GONE : View.VISIBLE);
                        mBinding.blueNewslistCountId.setText("发布 " + (String) map.get("num"));
                        mBinding.blueNewslistNameId.setText(mSiteName);
                    }
                } else {
                    GlideUtil.loadImage(mBinding.blueNewslistLogoId.getContext(), (String) map.get("day"), mBinding.blueNewslistLogoId);
                    mSiteName = (String) map.get("name");
                    openImageView.setVisibility((StringUtil.isEmpty((String) map.get("androidSchema"))) ? View.GONE : View.VISIBLE);
                    qrImageView.setVisibility((StringUtil.isEmpty((String) map.get("qrCodeUrl"))) ? View.GONE : View.VISIBLE);
                    mBinding.blueNewslistCountId.setText("发布 " + (String) map.get("num"));
                    mBinding.blueNewslistNameId.setText(mSiteName);
                }
            }
        });
        //查询是否订阅
        isSubscribe();
        // This button is only shown when getOnline() is non-null. If the floating player reports
        // not visible, it is removed and hidden before the live page opens with the online
        // channel's id and name.
        mBinding.goTvDetail.setOnClickListener(view -> {
            if (mTvChannelInfo != null) {
                if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
                    AppPlayerManager.getInstance().removePlayerFromFloating();
                    AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                }
                ARouter.getInstance().build("/news/tv_living_activity")
                        .withString("channel_id", mTvChannelInfo.getOnline().getId())
                        .withString("name", mTvChannelInfo.getOnline().getName())
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(view.getContext());
            }
        });
        // This button is only made visible when getReplay() is non-null. It builds a content item
        // typed as TV on demand, with the replay id and name, and hands it to the shared news
        // launcher.
        mBinding.goTvDemand.setOnClickListener(view -> {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            contentsBean.setNewsType(NewsType.MAIN_ACTIVITY_LOOK_TV_VOD.getType() + "");
            contentsBean.setTvChannelId(mTvChannelInfo.getReplay().getId());
            contentsBean.setChannelName(mTvChannelInfo.getReplay().getName());
            StartNewsActivityUtils.StartNewsActivity(view.getContext(), contentsBean);
        });
    }

    /**
     * Runs asynchronously. A status other than "0" leaves the flag unchanged, and with status "0"
     * only isPraise "1" counts as subscribed.
     */
    private void isSubscribe() {
        CztvHttpRequest.isSubscribe(channelId, new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                if ("0".equals(response.body().getStatus())) {
                    if ("1".equals(response.body().getData().getIsPraise())) {
                        isSubscribe = true;
                    } else {
                        isSubscribe = false;
                    }
                }
            }
        });
    }

    /**
     * Kept in a field so that openOtherApp can dismiss it after launching.
     */
    AlertDialog openDialog;
    /**
     * Created on the first QR tap and reused afterwards.
     */
    BlueChannelQrDialogFragment qrDialogFragment;
    @BindView(R.id.blue_newslist_openId)
    ImageView openImageView;
    @BindView(R.id.blue_newslist_qrId)
    ImageView qrImageView;

    @OnClick({R.id.fl_close, R.id.blue_newslist_qrId, R.id.blue_newslist_openId, R.id.fl_more, R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finishActivityWithAnim();
                break;
            case R.id.blue_newslist_openId:
                //使用其他应用打开
                openDialog = CommonDialogUtil.init(false, this, view1 -> {
                            openDialog.dismiss();
                        }, view1 -> {
                            openOtherApp();
                        }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
                TextView textView = openDialog.findViewById(R.id.setting_message);
                // Hides the divider view in the dialog layout, looked up by its id from the image
                // library's resources.
                openDialog.<View>findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                if (mNewsColumnListFragmentBlue != null && mNewsColumnListFragmentBlue.getResultsBeans() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getSiteName() != null)
                    textView.setText("“北高峰”想要打开\n“" + mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getSiteName() + "”");
                break;
            case R.id.blue_newslist_qrId:
                if (qrDialogFragment == null) {
                    qrDialogFragment = (BlueChannelQrDialogFragment) ARouter.getInstance().build("/news/blue_channel_qr_dialog_fragment").navigation();
                }
                // The url is set only when qrCodeUrl exists, so a reused dialog otherwise keeps
                // whatever url it was given before.
                if (mNewsColumnListFragmentBlue != null && mNewsColumnListFragmentBlue.getResultsBeans() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode() != null
                        && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getQrCodeUrl() != null)
                    qrDialogFragment.setImgUrl(mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getQrCodeUrl());
                qrDialogFragment.show(getSupportFragmentManager(), "BLUE_QR_DIALOG");
                break;
            case R.id.fl_more:
                // The sheet opens only after the fragment has a result, because its shortcut
                // action reads the site logo from that result.
                if (mNewsColumnListFragmentBlue.getResultsBeans() != null) {
                    if (!hasInit) {
                        hasInit = true;
                    }
                    // The sheet receives the current isSubscribe and type as arguments and gets
                    // its status again after show. Because a new sheet is built on each tap, the
                    // listener below always refers to the latest one.
                    bottomDialogFragment = (BottomDialogFragment) ARouter.getInstance().build("/media/blue_media_bottom_dialog_fragment").withBoolean("data", isSubscribe).withString("type", mType).navigation();
                    bottomDialogFragment.setButtonClickListener(new BottomDialogFragment.ButtonClickListener() {
                        @Override
                        public void SubscribeListener(View v) {
                            // The clicked view is the sheet's subscribe icon; Subscribe swaps its
                            // image once the server replies.
                            Subscribe((SkinCompatImageView) v);

                        }

                        @Override
                        public void AddToMainActivity() {
                            // Same rule as the header toggle: a channel can be added to the home
                            // page only if it has at least one loaded item.
                            if (mNewsColumnListFragmentBlue.mPresenter.getData() != null && mNewsColumnListFragmentBlue.mPresenter.getData().size() > 0) {
                                mNewsColumnListFragmentBlue.AddToMainActivity();
                                bottomDialogFragment.dismiss();
                            } else {
                                ToastUtils.show("空数据暂不支持添加到首页");
                            }
                        }

                        @Override
                        public void AddToShortCut() {
                            // Loads the site logo as a bitmap. On success or failure, the icon is
                            // scaled to 200x200 and a shortcut is added whose intent carries url,
                            // type and key_int1, the extras onCreate reads, plus the title, so
                            // launching the shortcut reopens this channel.
                            GlideUtil.loadImageForSimpleTargetBitmap(BlueChannelNewsActivity.this,
                                    mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getSiteLogo(),
                                    new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            // The load is asynchronous, so the activity may
                                            // already be destroyed, or the name may be unknown,
                                            // when it ends; in either case no shortcut is made.
                                            if (TextUtils.isEmpty(mSiteName) || isDestroyed()) {
                                                return;
                                            }
                                            //先对图标进行压缩
                                            Matrix matrix = new Matrix();
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            // Each axis is scaled on its own: a 400x300 logo gets
                                            // factors 0.5 and 0.667 and becomes 200x200,
                                            // stretching it if needed. A bitmap that is already
                                            // 200x200 keeps the identity matrix.
                                            if (width != 200 || height != 200) {
                                                matrix.setScale((float) 200 / width, (float) 200 / height);
                                            }
                                            Bitmap mBitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                                            ShortcutUtils.addShortcut(BlueChannelNewsActivity.this, mSiteName, mBitmap,
                                                    intent1 -> {
                                                        intent1.putExtra("url", mUrl);
                                                        intent1.putExtra("title", mSiteName);
                                                        intent1.putExtra("type", mType);
                                                        intent1.putExtra("key_int1", channelId);
                                                        return intent1;
                                                    });
                                            bottomDialogFragment.dismiss();

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // Same guard as the success path. The app launcher
                                            // icon then replaces the logo and goes through the
                                            // same scaling.
                                            if (TextUtils.isEmpty(mSiteName) || isDestroyed()) {
                                                return;
                                            }
                                            Bitmap bm =
                                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, null);
                                            //先对图标进行压缩
                                            Matrix matrix = new Matrix();
                                            int width = bm.getWidth();
                                            int height = bm.getHeight();
                                            if (width != 200 || height != 200) {
                                                matrix.setScale((float) 200 / width, (float) 200 / height);
                                            }
                                            Bitmap mBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
                                            ShortcutUtils.addShortcut(BlueChannelNewsActivity.this, mSiteName, mBitmap, intent1 -> {
                                                intent1.putExtra("url", mUrl);
                                                intent1.putExtra("title", mSiteName);
                                                intent1.putExtra("type", mType);
                                                intent1.putExtra("key_int1", channelId);
                                                return intent1;
                                            });
                                            bottomDialogFragment.dismiss();
                                        }
                                    });
                        }
                    });
                    bottomDialogFragment.show(getSupportFragmentManager(), "bottomDialogFragment");
                    bottomDialogFragment.setSubscribeStatus(isSubscribe);
                }
                break;
            case R.id.go_back_btn:
                finish();
                break;

        }
    }

    /**
     * With no loaded result or an empty schema, nothing happens and the dialog stays open. A
     * failed launch shows a toast asking the user to scan to download the client, and the dialog
     * is dismissed either way.
     */
    private void openOtherApp() {
        if (mNewsColumnListFragmentBlue != null && mNewsColumnListFragmentBlue.getResultsBeans() != null
                && mNewsColumnListFragmentBlue.getResultsBeans().getData() != null
                && mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode() != null) {
            String androidSchema = mNewsColumnListFragmentBlue.getResultsBeans().getData().getExtNode().getAndroidSchema();
            if (!TextUtils.isEmpty(androidSchema)) {
                try {
                    Uri uri = Uri.parse(androidSchema);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    //uri格式错误导致崩溃
                    ToastUtils.show("请先扫码下载客户端");
                }
                if (openDialog != null) {
                    openDialog.dismiss();
                }
            }
        }
    }

    /**
     * Single exit used by the close button, the back key and missing extras.
     */
    private void finishActivityWithAnim() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnim();
    }


    /**
     * 栏目订阅
     *
     * @param imageView
     */
    void Subscribe(SkinCompatImageView imageView) {
        // followStatus "1" subscribes when the flag is false and "2" unsubscribes when it is true.
        // ts is the current time in milliseconds, and userId is added only for a logged-in user.
        PostRequest<String> request = OkGo.<String>post(CztvHttpRequest.SEVER + "/portal/api/subscribe")
                .params("channelId", channelId)
                .params("ts", System.currentTimeMillis())
                //1：订阅 2：取消订阅
                .params("followStatus", isSubscribe == false ? "1" : "2");
        if (NewsApplication.getUser_info() != null)
            request.params("userId", NewsApplication.getUser_info().getUserId());
        request.params("uuid", NewsApplication.getUUID())
                .params("umid", NewsApplication.getUMID())
                .params("clientVersion", NewsApplication.getAppVersion())
                .params("siteId", CztvHttpRequest.SITE_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            // Only a non-empty body with status "0" counts as success. It then
                            // posts a type-2 RxBus event, flips the flag and updates the icon; a
                            // new subscription by a logged-in user also triggers action 34 for
                            // points. Any other reply, or a parse exception, leaves the flag and
                            // icon unchanged.
                            if (!TextUtils.isEmpty(body) && "0".equals(JSONObject.parseObject(body).getString("status"))) {
                                RxBus.getInstanceBus().post(new MsgEvent<>(2, ""));
                                isSubscribe = !isSubscribe;
                                if (isSubscribe) {
                                    imageView.setImageResource(R.mipmap.blue_media_subscribe_s);
                                    if (NewsApplication.getUser_info() != null) {
                                        UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), channelId,
                                                new IntegralAddCallback(34));

                                    }
                                } else {
                                    imageView.setImageResource(R.mipmap.blue_media_subscribe_n);
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }
}
