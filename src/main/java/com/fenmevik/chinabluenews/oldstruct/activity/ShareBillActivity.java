/*
 * Shows a shareable poster for a news item and shares it as an image. onCreate binds views and
 * injects the router extras, then takes one of two paths. When type equals the JUST_PIC_BILL type,
 * it shows one picture, whose URL may come from DataHolder. Otherwise it fills a card with a
 * thumbnail, title, date, type icon and a QR code for url. initShareView then builds a horizontal
 * list of platform icons. A tap turns the loaded picture or a drawing of the card into a bitmap,
 * which is saved to a file and passed to ShareUtils, or saved to the album for the download icon.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.web.DataHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import skin.support.widget.SkinCompatRelativeLayout;

@Route(path = "/app/shareBillActivity")
public class ShareBillActivity extends BaseActivity {
    @BindView(R.id.ll_top)
    SkinCompatRelativeLayout topView;
    @BindView(R.id.tv_title)
    TextView toptitleTextView;

    @BindView(R.id.activity_share_bill_thumbId)
    ImageView thumbImageView;
    @BindView(R.id.activity_share_bill_titleId)
    TextView titleTextView;
    @BindView(R.id.activity_share_bill_timeId)
    TextView timeTextView;
    @BindView(R.id.activity_share_bill_sourceId)
    TextView sourceTextView;
    @BindView(R.id.activity_share_bill_qrId)
    ImageView qrImageView;
    @BindView(R.id.activity_share_bill_recycleViewId)
    RecyclerView recyclerView;
    @BindView(R.id.activity_share_bill_iconId)
    ImageView videoIconView;
    @BindView(R.id.activity_share_bill_scrollerId)
    NestedScrollView scrollView;
    @BindView(R.id.activity_share_bill_childId)
    LinearLayout scrollerChildView;

    @BindView(R.id.activity_share_bill_justimgId)
    ImageView justImageView;
    @BindView(R.id.activity_share_bill_justimg_scrollerId)
    NestedScrollView justScroller;
    @BindView(R.id.activity_share_bill_lookId)
    TextView changAnText;

    @Autowired(name = "type")
    String type;// 等于 NewsType.JUST_PIC_BILL 时为纯图片账单

    @Autowired(name = "display_type")
    String displayType;// 展示样式，如 CUSTOM_PERSONAL_AUDIO

    @Autowired(name = "title")
    String title;
    @Autowired(name = "text")
    String shareText;


    @Autowired(name = "time")
    String time;
    @Autowired(name = "image")
    String imageUrl;
    @Autowired(name = "url")
    String url;
    /**
     * Defaults to true when the extra is absent; in initView it picks the live logo over a play
     * icon for live rooms and other non-image types.
     */
    @Autowired(name = "is_boolead")
    boolean isLive = true;

    @Autowired(name = "top_title")
    String topTitle;

    /**
     * Raw platform list, read only for picture-only posters; brackets and quotes are stripped and
     * the rest is split on commas, so ["QQ","Weibo"] yields QQ and Weibo.
     */
    @Autowired(name = "shareType")
    String shareTypes;

    @Autowired(name = "pub_id")
    String mPubId;

    @Autowired(name = "news_type")
    String mNewsType;

    @Autowired(name = "channel_id")
    String mChannelId;

    @Autowired(name = "site_id")
    String mSiteId;

    /**
     * Icon resource ids used when no configured list applies; the same ids serve as the action
     * keys in switchShareItem.
     */
    private int[] defaultShares = {R.mipmap.share_wechat_v2, R.mipmap.share_wechat_moment_v2,
            R.mipmap.share_weibo_v2, R.mipmap.ic_share_download};
    /**
     * Icon ids shown in the share list, in display order; filled once by initShareView before the
     * adapter is created.
     */
    private ArrayList<Integer> mData = new ArrayList<>();

    /**
     * Passed to ShareUtils together with pub id, news type, channel and site as share statistics.
     */
    @Autowired(name = "source")
    String mSource;

    @Autowired(name = "comment_uuid")
    String mCommentUuid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bill);
        ButterKnife.bind(this);
        // Injection must run before the branch below, because type, image and the other extras are
        // read right after it.
        ARouter.getInstance().inject(this);
        // The numeric type is turned into a string for the comparison, so a missing type extra
        // (null) takes the card path.
        if (TextUtils.equals("" + NewsType.JUST_PIC_BILL.getType(), type)) {
            try {
                // A stored DataHolder image replaces the image extra and is cleared after reading,
                // so a later poster does not pick it up.
                if (DataHolder.getInstance().getData2("image") != null) {
                    imageUrl = (String) DataHolder.getInstance().getData2("image");
                    DataHolder.getInstance().clearData2("image");
                }
            } catch (Exception e) {
                // On an exception the method returns before building either view or the share
                // list.
                return;
            }
            initJustView();
        } else {
            initView();
        }
        // Runs on both paths and reads type to decide which platform list and which bitmap source
        // to use.
        initShareView();
    }

    private void initJustView() {
        scrollView.setVisibility(View.GONE);
        justScroller.setVisibility(View.VISIBLE);
        toptitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        toptitleTextView.setText(topTitle);
        topView.setBackgroundResource(R.color.trans);
        // With no image URL, justImgBitmap stays null, so share taps on this poster do nothing.
        if (StringUtil.isEmpty(imageUrl))
            return;
        // A base64 data URL goes through the base64 loader; any other value is loaded as an
        // ordinary image URL.
        if (imageUrl.startsWith("data:image/") && imageUrl.contains("base64")) {
            GlideUtil.loadImageBase64(this, imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The load can finish after the activity is gone, and this check keeps it from
                    // touching a destroyed screen. The stored bitmap is what share taps use.
                    if (null != justImageView && !isDestroyed()) {
                        justImgBitmap = resource;
                        justImageView.setImageBitmap(justImgBitmap);
                    }
                }
            });
        } else {
            GlideUtil.loadImageForSimpleTargetBitmap(this, imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (null != justImageView && !isDestroyed()) {
                        justImgBitmap = resource;
                        justImageView.setImageBitmap(justImgBitmap);
                    }
                }
            });
        }
    }

    /**
     * Picture-only poster bitmap, set when loading finishes; taps are ignored while it is null or
     * recycled.
     */
    Bitmap justImgBitmap;

    private void initView() {
        scrollView.setVisibility(View.VISIBLE);
        justScroller.setVisibility(View.GONE);
        toptitleTextView.setText("卡片分享");
        topView.setBackgroundResource(R.color.trans);
        titleTextView.setText("" + title);
        // Keeps only the text before the first space; for example, a time of "day hour" shows as
        // "day".
        if (StringUtil.isNotEmpty(time) && time.split(" ") != null && time.split(" ").length > 0)
            timeTextView.setText(time.split(" ")[0]);
        GlideUtil.loadImage(this, imageUrl, thumbImageView);
        // 音频封面显示为正方形
        if (TextUtils.equals(displayType, "CUSTOM_PERSONAL_AUDIO") || TextUtils.equals(type, String.valueOf(NewsType.AUDIO.getType())))
            thumbImageView.post(() -> {
                ViewGroup.LayoutParams lp = thumbImageView.getLayoutParams();
                lp.height = thumbImageView.getWidth();
                thumbImageView.requestLayout();
            });
        // Image-text, big-image, audio and multi-image posters show no overlay icon. Votes swap
        // the call-to-action text. Live rooms and all other types show the live logo or a play
        // icon chosen by isLive.
        if (TextUtils.equals(type, String.valueOf(NewsType.IMAGE_TEXT.getType()))
                || TextUtils.equals(displayType, "CUSTOM_PERSONAL_BIG_IMG") || TextUtils.equals(displayType, "CUSTOM_PERSONAL_AUDIO")
                || TextUtils.equals(displayType, "CUSTOM_PERSONAL_MUL_IMG") || TextUtils.equals(type, String.valueOf(NewsType.AUDIO.getType()))) {
            videoIconView.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, String.valueOf(NewsType.VOTE_SUBJECT.getType()))) {
            changAnText.setText("长按二维码 参与活动吧");
            videoIconView.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, String.valueOf(NewsType.LIVING_ROOM.getType()))) {
            if (isLive)
                videoIconView.setImageResource(R.mipmap.share_bill_livinglogo);
            else
                videoIconView.setImageResource(R.mipmap.news_play_icon_bill);
        } else {
            if (isLive)
                videoIconView.setImageResource(R.mipmap.share_bill_livinglogo);
            else
                videoIconView.setImageResource(R.mipmap.news_play_icon);
        }

        // Encodes url into a 400x400 bitmap; if that returns null, the QR view keeps whatever its
        // layout sets.
        Bitmap qrBitmap = QRCodeParseUtils.createQRCodeByHuaWei(url, 400, 400);
        if (qrBitmap != null)
            qrImageView.setImageBitmap(qrBitmap);
    }


    private void initShareView() {
        // The configured list applies only to picture-only posters with a non-empty shareTypes;
        // every other case uses defaultShares.
        if (StringUtil.isNotEmpty(shareTypes) && TextUtils.equals("" + NewsType.JUST_PIC_BILL.getType(), type)) {
            //后台配置分享方式
            shareTypes = shareTypes.replace("[", "").replace("]", "").replace("\"", "");
            String[] shareTypesArray = shareTypes.split(",");
            int shareVisibleCount = 0;
            // Unknown keys are skipped, and a key listed twice adds its icon twice.
            for (String s : shareTypesArray) {
                switch (s) {
                    case "QQ":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_qq_v2);
                        break;
                    case "WeChat":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_wechat_v2);
                        break;
                    case "WeChatMoment":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_wechat_moment_v2);
                        break;
                    case "Weibo":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_weibo_v2);
                        break;
                    case "DingTalk":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_dingding_v2);
                        break;
                    case "Qzone":
                        shareVisibleCount++;
                        mData.add(R.mipmap.share_qqspace_v2);
                        break;
                }
            }
            // When no key matched, the list gets no layout manager or adapter, so nothing can be
            // shared.
            if (shareVisibleCount == 0) {
                return;
            }
        } else {
            //默认分享方式
            for (Integer defaultShare : defaultShares) {
                mData.add(defaultShare);
            }
        }

        LinearLayoutManager ms = new LinearLayoutManager(this);

        ms.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(ms);

        NewShareDialogAdapter adapter = new NewShareDialogAdapter(this, false, false, mData);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int viewType, Integer data) {
                // Picture posters share the loaded bitmap. Cards are drawn at tap time, and only
                // once the scroll view has a height and is visible.
                if (TextUtils.equals("" + NewsType.JUST_PIC_BILL.getType(), type)) {
                    if (null != justImgBitmap && !justImgBitmap.isRecycled())
                        switchShareItem(justImgBitmap, data);
                } else {
                    //卡片区域已布局且可见时才截图
                    if (scrollView.getHeight() > 0 && scrollView.getVisibility() == View.VISIBLE) {
                        Bitmap shareBitmap = getBitmapByView(scrollView);
                        switchShareItem(shareBitmap, data);
                    }
                }
            }
        });
    }

    /**
     * 分享项目点击处理
     */
    private void switchShareItem(Bitmap shareBitmap, Integer data) {

        // Dispatches on the icon id from mData, so each shown icon maps to one action; an id with
        // no case does nothing. Download saves to the album directly, without sharedImage's null
        // check.
        switch (data) {

            case R.mipmap.share_wechat_v2:// 微信
                sharedImage(shareBitmap, Wechat.NAME);
                break;
            case R.mipmap.share_wechat_moment_v2:// 微信朋友圈
                sharedImage(shareBitmap, WechatMoments.NAME);
                break;
            case R.mipmap.share_qqspace_v2:// qq 空间
                sharedImage(shareBitmap, QZone.NAME);
                break;
            case R.mipmap.share_qq_v2: //qq
                sharedImage(shareBitmap, QQ.NAME);
                break;

            case R.mipmap.share_weibo_v2:// 微博
                sharedImage(shareBitmap, SinaWeibo.NAME);
                break;

            case R.mipmap.ic_share_download:// 保存
                NewFileSaveUtils.savePicToAlbumOnlyPic(this, shareBitmap, "share_bill_location_pic", null);
                break;

            case R.mipmap.share_dingding_v2:// 钉钉
                sharedImage(shareBitmap, Dingding.NAME);
                break;


        }
    }


    //分享 图片
    private void sharedImage(Bitmap shareBitmap, String platform) {

        // A null or recycled bitmap stops here, before any file is written.
        if (shareBitmap == null || shareBitmap.isRecycled())
            return;

        // Saving runs asynchronously, and the share starts only from the callback, once a file
        // path exists. The statistics fields from the extras are set before doShareImage.
        NewFileSaveUtils.saveBitmapForAsyn(this, "share_bill", shareBitmap, new NewFileSaveUtils.OnCallBackListener() {
            @Override
            public void onCallBackImagePath(String path) {
                ShareUtils shareUtils = new ShareUtils(ShareBillActivity.this, getSupportFragmentManager());
                shareUtils.setmSource(mSource);
                shareUtils.setObjectId(mCommentUuid);
                shareUtils.setPubId(mPubId);
                shareUtils.addShareStatisParam(mPubId, mNewsType, mChannelId, mSiteId);
                shareUtils.doShareImage(path, platform);
            }
        });
    }

    //获取截屏图片
    private Bitmap getBitmapByView(NestedScrollView scrollView) {
        // The height is the sum of all children, so the bitmap covers the whole scrollable card
        // and not just the visible part; for example, one 2000 px child in a 1200 px view gives a
        // 2000 px bitmap.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap shotBitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shotBitmap);
        scrollView.draw(canvas);
        return shotBitmap;
    }

    @OnClick({R.id.go_back_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.go_back_btn)
            onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Only drops the reference here; the bitmap itself is not recycled.
        if (null != justImgBitmap && !justImgBitmap.isRecycled())
            justImgBitmap = null;
        super.onDestroy();
    }
}
