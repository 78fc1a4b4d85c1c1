/*
 * Shows a shareable card for one collected chain item and shares a snapshot of it to a chosen
 * platform. onCreate styles the top bar, then initVeiw fills the card from mChainDetailBean: the
 * web view, title, collection number, collector name and save time, a QR code of the share URL,
 * and a button that opens a larger preview. initShareView lists the platform icons. Tapping an
 * icon renders medalShareRoot into a bitmap, switchShareItem maps the icon to a platform name, and
 * sharedImage saves the bitmap asynchronously before handing the file path to ShareUtils.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.msgchain.bean.ChainDetailBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoShareBinding;
import com.lvbing.calligraphyview.ViewPumpContextWrapper;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class UserChainShareActivity extends FragmentActivity {


    /**
     * Read in initVeiw and in the preview click with no null checks, so it must hold a non-null
     * getData(), getCollectorVo() and getMedalVo() by the time onCreate calls initVeiw.
     */
    ChainDetailBean mChainDetailBean;


    String shareTypes;


    /**
     * Icon resources in display order. Each value is also the key that switchShareItem switches
     * on, so an icon added here needs a matching case there, or tapping it does nothing.
     */
    private int[] defaultShares = new int[]{
            R.mipmap.share_wechat_v2,
            R.mipmap.share_wechat_moment_v2,
            R.mipmap.share_weibo_v2,
            R.mipmap.share_dingding_v2,
            R.mipmap.share_qq_v2,
            R.mipmap.share_qqspace_v2,
    };

    private ArrayList<Integer> mData = new ArrayList<>();

    ActivityMedalChaininfoShareBinding mViewDataBinding;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initVeiw, which is the first code that reads mChainDetailBean.
        ARouter.getInstance().inject(this);

        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_chaininfo_share);
        FinalStatusBarUtil.setColor(this, 0xFF17172E, 0);
        FinalStatusBarUtil.setDarkMode(this);
        ((ImageView) findViewById(R.id.go_back_btn)).setImageResource(R.mipmap.back_white);
        ((TextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setTextColor(getResources().getColor(com.rich.oauth.R.color.white));
        findViewById(R.id.top_layout).setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        ((ImageView) findViewById(R.id.go_back_btn)).setOnClickListener(v -> {
            onBackPressed();
        });


        initVeiw();
    }


    private void initVeiw() {
        // Each line below dereferences getData(); a null data object throws here, before any other
        // view is filled.
        mViewDataBinding.chainMedalWb.loadUrl(mChainDetailBean.getData().getWebUrl());

        mViewDataBinding.medalName.setText(mChainDetailBean.getData().getTitle());

        mViewDataBinding.medalNumber.setText(mChainDetailBean.getData().getCollectionNumber());

        ((TextView) mViewDataBinding.getRoot().findViewById(R.id.medal_from)).setText(mChainDetailBean.getData().getCollectorVo().getName());
        ((TextView) mViewDataBinding.getRoot().findViewById(R.id.medal_from_label)).setText("收藏者");

        ((TextView) mViewDataBinding.getRoot().findViewById(R.id.medal_getTime)).setText(mChainDetailBean.getData().getCollectorVo().getSaveTime());
        initShareView();

        // Makes a 400 x 400 px QR code of the share URL. When the result is null, the image view
        // keeps whatever the layout gave it.
        Bitmap bitmap = QRCodeParseUtils.createQRCodeByHuaWei(mChainDetailBean.getData().getShareUrl(), 400, 400);
        if (bitmap != null) {
            mViewDataBinding.medalShareQr.setImageBitmap(bitmap);
        }

        // Opens the medal design picture in a dialog fragment tagged digitalDialog.
        mViewDataBinding.toBig.setOnClickListener(v -> {

            DigitalMedalPreviewFragment.newInstance(mChainDetailBean.getData().getMedalVo().getMedalDesignPicture()).show(getSupportFragmentManager(), "digitalDialog");
        });

    }

    private void initShareView() {

        // This appends rather than replaces. It is safe only because initShareView runs once per
        // onCreate, so the list holds each of the six icons once.
        for (Integer mDefaultShare : defaultShares) {
            mData.add(mDefaultShare);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewDataBinding.activityShareBillRecycleViewId.setLayoutManager(layoutManager);


        NewShareDialogAdapter adapter = new NewShareDialogAdapter(this, false, false, mData);
        mViewDataBinding.activityShareBillRecycleViewId.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer iconId) {
                // The card is captured at tap time, after layout, so its width and child heights
                // are final.
                Bitmap mBitmap = getBitmapByView(mViewDataBinding.medalShareRoot);
                switchShareItem(mBitmap, iconId);

            }
        });

    }


    /**
     * Draws the layout into a bitmap that is as wide as the layout and as tall as the sum of its
     * direct children's heights. For example, children of 200, 300 and 100 px give a 600 px high
     * bitmap. Bitmap.createBitmap throws IllegalArgumentException when the width or that sum is 0,
     * so this only works on a view that has been laid out.
     */
    private Bitmap getBitmapByView(LinearLayout scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 按分享图标选择分享平台
     */
    private void switchShareItem(Bitmap bitmap, Integer sharedIconRes) {

        // The icon id is unboxed here, so a null id throws NullPointerException. An id with no
        // case shares nothing.
        switch (sharedIconRes) {
            case R.mipmap.share_wechat_moment_v2://微信朋友圈
                sharedImage(bitmap, WechatMoments.NAME);
                break;

            case R.mipmap.share_wechat_v2://微信
                sharedImage(bitmap, Wechat.NAME);
                break;

            case R.mipmap.share_qq_v2://qq
                sharedImage(bitmap, QQ.NAME);
                break;

            case R.mipmap.share_qqspace_v2://qq空间
                sharedImage(bitmap, QZone.NAME);
                break;

            case R.mipmap.share_weibo_v2://微博
                sharedImage(bitmap, SinaWeibo.NAME);
                break;

            case R.mipmap.share_dingding_v2://钉钉
                sharedImage(bitmap, Dingding.NAME);
                break;
        }
    }


    /**
     * Skips null or recycled bitmaps. The bitmap is saved asynchronously under share_bill. The
     * callback shares only if a non-empty path came back and the activity was not destroyed in the
     * meantime, because ShareUtils is built from this activity and its fragment manager.
     */
    private void sharedImage(Bitmap webBitmap, String bitmapName) {

        if (webBitmap != null && !webBitmap.isRecycled()) {

            NewFileSaveUtils.saveBitmapForAsyn(this, "share_bill", webBitmap, new NewFileSaveUtils.OnCallBackListener() {//分享图片
                @Override
                public void onCallBackImagePath(String imagePath) {
                    if (!StringUtil.isEmpty(imagePath) && !isDestroyed()) {
                        ShareUtils shareUtils = new ShareUtils(UserChainShareActivity.this, getSupportFragmentManager());
                        shareUtils.doShareImage(imagePath, bitmapName);
                    }
                }
            });

        }

    }


}
