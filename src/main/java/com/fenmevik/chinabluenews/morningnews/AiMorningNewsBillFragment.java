/*
 * Shows a full-width, transparent dialog holding a shareable poster for a news item: a cover
 * image, two icons fetched from the network, the publish date with its weekday, and a QR code of
 * the share link. mContentBean must be set before onCreateView, which fills the poster in initView
 * and then builds a horizontal row of share channel icons in initShareView. Tapping a channel
 * captures the poster view as a bitmap at that moment. The bitmap is then either saved to the
 * album or written to a file whose path goes to ShareUtils for the chosen channel. onStart
 * stretches the window to the screen width.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.AiMorningActivityShareBillBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.OutputStream;
import java.util.ArrayList;

public class AiMorningNewsBillFragment extends AppCompatDialogFragment {

    boolean mIsMorningNews;
    CommonNewsDetail.DataBean mContentBean;
    boolean mImageLoaded;//图片加载完成

    AiMorningActivityShareBillBinding binding;

    private String mPaperLeftIcon = ""; //左边图标
    private String mPaperRightIcon = "";//右边图标

    /**
     * Icon resources in display order. Each value is also the channel key that switchShareItem
     * matches on, so a new entry needs a matching case there or tapping it does nothing.
     */
    private int[] defaultShares = new int[]{
            R.mipmap.share_wechat_v2,  //---微信好友
            R.mipmap.share_wechat_moment_v2,  //---微信朋友圈
            R.mipmap.share_weibo_v2,
            R.mipmap.ic_share_download,
            R.mipmap.share_dingding_v2,
            R.mipmap.share_qq_v2,
            R.mipmap.share_qqspace_v2   //--qq空间
    };

    private ArrayList<Integer> mData = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // The transparent background lets the layout's own backgrounds show. The fullscreen
            // and stable flags let content draw under the status bar, which the transparent status
            // bar colour then leaves visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //布局延伸到状态栏下方
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // on the window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = AiMorningActivityShareBillBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Runs before initView and initShareView because both read fields; initView dereferences
        // mContentBean without a null check.
        ARouter.getInstance().inject(this);

        initView();
        initShareView();

        Utils.setGrayModel(binding.getRoot());

        return binding.getRoot();
    }


    private void initView() {

        GlideUtil.loadImageNoHolder(getActivity(), mContentBean.getShareInfo().getAiPostCoverUrl(), binding.billImg);

        //左右logo
        CztvHttpRequest.getMorningWallPaper(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Expects a body with a morningWallPaperIcon object holding left and right image
                // URLs. Any parse failure or missing key is swallowed, leaving both icon views
                // without an image.
                try {
                    JSONObject iconObject = JSON.parseObject(response.body()).getJSONObject("morningWallPaperIcon");
                    mPaperLeftIcon = iconObject.getString("left");
                    mPaperRightIcon = iconObject.getString("right");

                    GlideUtil.loadImageNoHolder(getActivity(), mPaperLeftIcon, binding.icPaperLeft);
                    GlideUtil.loadImageNoHolder(getActivity(), mPaperRightIcon, binding.icPaperRight);

                } catch (Exception e) {
                }
            }
        });


        //时间
        String publishTime = mContentBean.getShareInfo().getPublishTime();
        try {
            // getDate keeps the part before the first space, so a yyyy-MM-dd HH:mm:ss value
            // becomes yyyy-MM-dd and splits into year, month and day strings. A malformed value
            // throws, and the catch below leaves all date views unset.
            String[] times = getDate(publishTime).split("-");
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(times[0]));
            calendar.setMonth(Integer.parseInt(times[1]));
            calendar.setDay(Integer.parseInt(times[2]));
            // The lunar tables are initialised before setupLunarCalendar processes the calendar,
            // and the week is read only after that processing.
            LunarCalendar.init(getContext());   //初始化
            LunarCalendar.setupLunarCalendar(calendar);

            TimeUtil.stringToDate(publishTime, "yyyy-MM-dd HH:mm:ss");

            int week = calendar.getWeek();
            // Sunday sits at index 0, so the value from getWeek picks its label directly. An index
            // outside 0 to 6 throws and is swallowed like the parse errors.
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            String strWeek = weeks[week];

            binding.tvYear.setText(times[0] + "年" + calendar.getMonth() + "月");
            binding.tvWeek.setText(strWeek);
            // Parsing the day as an int drops a leading zero, so "05" shows as "5". The month
            // above is also printed from an int.
            binding.tvMonth.setText(Integer.parseInt(times[2]) + "");
        } catch (Exception e) {
        }


        //二维码
        Bitmap qrBitmap = QRCodeParseUtils.createQRCodeByHuaWei(mContentBean.getShareInfo().getShareUrl(), 400, 400);
        // A null bitmap leaves the QR view with whatever the layout supplied.
        if (qrBitmap != null) {
            binding.imgQrBill.setImageBitmap(qrBitmap);
        }


        binding.rlExitTextView.setOnClickListener(view -> dismiss());

        // Tapping either the exit view or the top item closes the dialog.
        binding.topItem.setOnClickListener(view -> {
            dismiss();
        });

        // These empty listeners make the poster and bottom bar clickable, so taps on them end
        // there instead of reaching views beneath that may dismiss the dialog.
        binding.billImg.setOnClickListener(view -> {
            //消费点击事件
        });

        binding.bottomView.setOnClickListener(view -> {
            //消费点击事件
        });

    }


    /**
     * String → string[] → stringDate（yyyy-mm-dd）
     *
     * @param s 发布时间（yyyy-MM-dd HH:mm:ss）
     * @return 日期部分
     */
    public String getDate(String s) {
        // If s contains no space, the whole string comes back; a null s throws.
        String[] ss = s.split(" ");
        return ss[0];
    }


    /**
     * 分享
     */
    private void initShareView() {
        for (int item : defaultShares) {
            mData.add(item);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.billRecycleView.setLayoutManager(layoutManager);

        NewShareDialogAdapter adapter = new NewShareDialogAdapter(getContext(), false, false, mData);
        binding.billRecycleView.setAdapter(adapter);

        // The bitmap is captured when an item is tapped, not when the list is built, so it
        // includes whatever images have loaded by then. The tapped item's resource id is the bean
        // handed to switchShareItem.
        adapter.setOnItemClickListener((BaseRecycleQuickAdapter.OnItemClickListener<Integer>) (view, position, bean) -> switchShareItem(getBitmapByView(binding.billImgItem), bean));
    }

    private void switchShareItem(Bitmap bitmap, int shareChannel) {
        // The download entry saves straight to the album, while every other channel first goes
        // through sharedImage's file write. An id with no case is ignored.
        switch (shareChannel) {
            case R.mipmap.share_wechat_v2 :
                sharedImage(bitmap, Wechat.NAME);
                break;
            case R.mipmap.share_wechat_moment_v2:
                sharedImage(bitmap, WechatMoments.NAME);
                break;
            case R.mipmap.share_weibo_v2:
                sharedImage(bitmap, SinaWeibo.NAME);
                break;
            case R.mipmap.ic_share_download:
                NewFileSaveUtils.savePicToAlbumOnlyPic(getActivity(), bitmap, "share_bill_location_pic", null);
                break;
            case R.mipmap.share_dingding_v2:
                sharedImage(bitmap, Dingding.NAME);
                break;
            case R.mipmap.share_qq_v2:
                sharedImage(bitmap, QQ.NAME);
                break;
            case R.mipmap.share_qqspace_v2:
                sharedImage(bitmap, QZone.NAME);
                break;
        }
    }

    private void sharedImage(Bitmap bitmap, String channelName) {
        // A missing or recycled bitmap is dropped without any feedback.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The share works from a saved file: the callback receives its path, and an empty path
        // stops the share.
        NewFileSaveUtils.saveBitmapForAsyn(getContext(), "share_bill", bitmap, new NewFileSaveUtils.OnCallBackListener() {
            @Override
            public void onCallBackImagePath(String path) {
                if (StringUtil.isEmpty(path)) {
                    return;
                }
                new ShareUtils(getActivity(), getChildFragmentManager())
                        .doShareImage(path, channelName);
            }
        });
    }

    private Bitmap getBitmapByView(View view) {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw. The bitmap matches the view's current pixel size, and
        // view.draw renders the whole view hierarchy into it.
        int h = view.getHeight();
        int w = view.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.go_back_btn})
    public void onClick(View view) {
        // This is the target of the debounced listener that AiMorningNewsBillFragment_ViewBinding
        // attaches to go_back_btn.
        switch (view.getId()) {
            case R.id.go_back_btn:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is widened to the screen width in pixels while its height keeps the current
        // attribute value. This runs in onStart because the dialog window exists by then, so it is
        // applied each time the fragment starts.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        //或者下面这种方式
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the same width a second time through the window's layout params.
        WindowManager.LayoutParams param = getDialog().getWindow().getAttributes();
        param.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(param);

        getDialog().getWindow().setDimAmount(0f);//关闭dialog的灰色背景
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing a fragment that is already added would make the FragmentManager throw, so a
        // repeat call is ignored.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }


    public static AiMorningNewsBillFragment newInstance(CommonNewsDetail.DataBean contentBean, boolean isMorningNews) {
        // The bean is stored as a Serializable under "content" and the flag under "isMorningNews".
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", contentBean);
        bundle.putBoolean("isMorningNews", isMorningNews);
        AiMorningNewsBillFragment fragment = new AiMorningNewsBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public boolean savePic(Bitmap pic) {
        // Inserts a MediaStore image row named "invite" as a JPEG, then writes the bitmap at
        // quality 100 to that row's stream. It returns true only if opening, compressing and
        // closing all finish without an exception; any exception shows the failure toast and
        // returns false.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "invite");
        values.put(MediaStore.Images.Media.DESCRIPTION, "invite");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        boolean saved = false;

        // 插入图片信息
        Uri extenal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = getActivity().getContentResolver().insert(extenal, values);
        try {
            // 保存图片
            OutputStream os = getActivity().getContentResolver().openOutputStream(uri);
            pic.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            saved = true;

            ToastUtils.show("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }

        return saved;
    }
}
