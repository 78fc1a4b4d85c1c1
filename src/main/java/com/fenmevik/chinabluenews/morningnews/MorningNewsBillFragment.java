/*
 * Shows a full-width dialog that draws a shareable bill for a morning or evening news item. The
 * bill holds a background image with a blurred copy, the title, an optional extra text, up to two
 * headline titles, the calendar and lunar date, and a QR code of the share URL. onCreateView
 * injects fields, fills the bill in initView and builds the horizontal row of share icons in
 * initShareView. Tapping an icon draws billRoot into a bitmap. Once the background image has
 * loaded, that bitmap is sent to a share platform or saved to the album.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.zenbefen.android.chinablue.databinding.MorningActivityShareBillBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class MorningNewsBillFragment extends AppCompatDialogFragment {

    /**
     * Item drawn on the bill; initView reads it and its share info without null checks, so it must
     * be set before onCreateView runs.
     */
    CommonNewsDetail.DataBean mContentBean;

    /**
     * Chooses the morning or evening heading image shown in tvHistory.
     */
    boolean mIsMorningNews;

    MorningActivityShareBillBinding binding;

    /**
     * Drawable ids of the share icons in display order; the same ids become the adapter items and
     * the cases switched on in switchShareItem, so an icon added here needs a matching case there
     * or its clicks do nothing.
     */
    private int[] defaultShares = {
            R.mipmap.share_wechat_v2,
            R.mipmap.share_wechat_moment_v2,
            R.mipmap.share_weibo_v2,
            R.mipmap.ic_share_download,
            R.mipmap.share_dingding_v2,
            R.mipmap.share_qq_v2,
            R.mipmap.share_qqspace_v2
    };
    /**
     * Adapter data, filled from defaultShares in initShareView.
     */
    private ArrayList<Integer> mData = new ArrayList<>();

    /**
     * Set only when the background image finishes loading; until then switchShareItem ignores
     * every share and save click, so a failed load keeps sharing off for the life of the dialog.
     */
    boolean mImageLoaded;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set here, before onCreateDialog builds the dialog, for the no-title
        // light theme to apply to it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        // The window is given a transparent background and laid out under a transparent status
        // bar, so the bill's own views fill the screen from the very top.
        if (window != null) {
            View decorView;
            decorView = window.getDecorView();
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);

            window.setBackgroundDrawable(drawable);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MorningActivityShareBillBinding.inflate(getLayoutInflater());
        // Ties the binding to the view's lifecycle rather than the fragment's, so it stops
        // observing when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());


        // Injection must happen before initView, which dereferences mContentBean and its share
        // info straight away.
        ARouter.getInstance().inject(this);

        initView();
        initShareView();
        Utils.setGrayModel(binding.getRoot());

        return binding.getRoot();
    }


    private void initView() {
        // Loads the background URL into billImg; both callbacks return false, so the listener only
        // observes and Glide still sets the result or error drawable itself.
        GlideUtil.loadImageListener(getActivity(), mContentBean.getShareBackgroundUrl(),
                binding.billImg, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    // On success a second, blurred load of the same URL goes into billImgBlur,
                    // sized to the loaded drawable's intrinsic width and height.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        //画布高斯
                        GlideUtil.loadBlurImage(getActivity(),
                                mContentBean.getShareBackgroundUrl(),
                                binding.billImgBlur,
                                resource.getIntrinsicWidth(),
                                resource.getIntrinsicHeight());

                        // From here on, share clicks go through, and the snapshot they take
                        // includes the loaded background.
                        mImageLoaded = true;
                        // Clears any background set on billImg so that only the loaded image
                        // shows.
                        binding.billImg.setBackgroundDrawable(null);
                        return false;
                    }
                });

        binding.tvHistory.setImageResource(
                mIsMorningNews ? R.drawable.morning_text : R.drawable.evening_text);
        binding.billTitle.setText(mContentBean.getShareInfo().getShareTitle());

        // The extra block shows only for non-empty text. The pattern matches the literal
        // two-character text backslash-r or backslash-n, not real line breaks, and replaces each
        // with an HTML line-break tag that Html.fromHtml renders. A literal backslash-n followed
        // by backslash-r matches the single backslash-n alternative first, so it yields two
        // breaks.
        if (StringUtil.isNotEmpty(mContentBean.getShareInfo().getMorningPostExtField())) {
            binding.MorningPostExtFieldItem.setVisibility(View.VISIBLE);
            binding.MorningPostExtField.setText(Html.fromHtml(
                    mContentBean.getShareInfo().getMorningPostExtField().replaceAll(
                            "(\\\\r\\\\n|\\\\r|\\\\n|\\\\n\\\\r)",
                            "<br />")));
        } else {
            binding.MorningPostExtFieldItem.setVisibility(View.GONE);
        }

        // Zero headlines hide the whole middle block; one shows only data1; two or more show the
        // first two titles and ignore the rest.
        if (mContentBean.getContentDetailList() != null && mContentBean.getContentDetailList()
                .size() > 0) {
            binding.data1Item.setVisibility(View.VISIBLE);
            binding.data1Txt.setText(
                    mContentBean.getContentDetailList().get(0).getTitle());

            if (mContentBean.getContentDetailList().size() > 1) {
                binding.data2Item.setVisibility(View.VISIBLE);
                binding.data2Txt.setText(
                        mContentBean.getContentDetailList().get(1).getTitle());
            } else {
                binding.data2Item.setVisibility(View.GONE);
            }

        } else {
            binding.middleDataItem.setVisibility(View.GONE);
        }

        // Expected in yyyy-MM-dd HH:mm:ss form; the date part supplies year, month and day for the
        // library Calendar, and the full string is parsed into a Date for getGanzhiOfYear.
        String date = mContentBean.getShareInfo().getPublishTime();

        // Any failure is swallowed and leaves the date views not yet set as the layout defines
        // them. Causes include a null or malformed time, fewer than three date parts, a part that
        // is not a number, or a week index outside the array.
        try {
            String timeString = getDate(date);
            // A month part of "05" parses to 5, so tvMonth shows "5月" without a leading zero; the
            // day goes through parseInt for the same reason.
            String[] ymd = timeString.split("-");
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(ymd[0]));
            calendar.setMonth(Integer.parseInt(ymd[1]));
            calendar.setDay(Integer.parseInt(ymd[2]));

            // init is called with a context before setupLunarCalendar and getLunarText use the
            // library's lunar data.
            LunarCalendar.init(getContext());
            LunarCalendar.setupLunarCalendar(calendar);

            Date date1 = TimeUtil.stringToDate(date, "yyyy-MM-dd HH:mm:ss");

            // Indexed by calendar.getWeek() with Sunday at 0, so that value must fall in 0 to 6.
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

            binding.tvYear.setText(ymd[0] + "年");
            binding.tvWeek.setText(weeks[calendar.getWeek()]);
            binding.tvOldDate.setText("农历" + LunarCalendar.getGanzhiOfYear(date1) + "年" + LunarCalendar.getLunarText(calendar));
            binding.tvMonth.setText(calendar.getMonth() + "月" + Integer.parseInt(ymd[2]) + "日");

        } catch (Exception e) {

        }

        // Encodes the share URL as a 400 by 400 pixel QR code; a null result leaves imgQrBill as
        // it was.
        Bitmap codeBit = QRCodeParseUtils.createQRCodeByHuaWei(
                mContentBean.getShareInfo().getShareUrl(),
                400, 400
        );

        if (codeBit != null) {
            binding.imgQrBill.setImageBitmap(codeBit);
        }


        binding.rlExitTextView.setOnClickListener(v -> {
            MorningNewsBillFragment.this.dismiss();
        });

        binding.topItem.setOnClickListener(v -> {
            MorningNewsBillFragment.this.dismiss();
        });

        // An empty listener makes billRoot clickable, so taps on the bill itself are consumed
        // instead of passing to views beneath it.
        binding.billRoot.setOnClickListener(v -> {
        });
    }

    /**
     * Returns the text before the first space, for example the date part of yyyy-MM-dd HH:mm:ss; a
     * string with no space comes back whole, and a null date throws.
     */
    public String getDate(String date) {
        return date.split(" ")[0];
    }

    private void initShareView() {
        // Appends the icon ids to mData in the same order as defaultShares.
        for (int shareIcon : defaultShares) {
            mData.add(shareIcon);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.billRecycleView.setLayoutManager(layoutManager);
        NewShareDialogAdapter adapter = new NewShareDialogAdapter(getContext(), false,
                false, mData);
        binding.billRecycleView.setAdapter(adapter);

        // The billRoot snapshot is taken on each click, before switchShareItem checks
        // mImageLoaded, so it shows the bill as currently drawn.
        adapter.setOnItemClickListener((BaseRecycleQuickAdapter.OnItemClickListener<Integer>)
                (base, index, item) -> {
                    switchShareItem(
                            getBitmapByView(binding.billRoot),
                            item
                    );
                }
        );

    }

    /**
     * Maps the clicked icon id to a share platform name, or to saving the snapshot to the album
     * under the name share_bill_location_pic; an id with no case does nothing.
     */
    private void switchShareItem(Bitmap shareIconPic, Integer res) {
        if (!mImageLoaded) {
            return;
        }

        switch (res) {
            case R.mipmap.share_wechat_v2:
                sharedImage(shareIconPic, Wechat.NAME);
                break;
            case R.mipmap.share_wechat_moment_v2:
                sharedImage(shareIconPic, WechatMoments.NAME);
                break;
            case R.mipmap.share_weibo_v2:
                sharedImage(shareIconPic, SinaWeibo.NAME);
                break;
            case R.mipmap.share_dingding_v2:
                sharedImage(shareIconPic, Dingding.NAME);
                break;
            case R.mipmap.share_qq_v2:
                sharedImage(shareIconPic, QQ.NAME);
                break;
            case R.mipmap.share_qqspace_v2:
                sharedImage(shareIconPic, QZone.NAME);
                break;
            case R.mipmap.ic_share_download:
                NewFileSaveUtils.savePicToAlbumOnlyPic(getActivity(),
                        shareIconPic,
                        "share_bill_location_pic",
                        null);
                break;
        }
    }

    /**
     * Saves the bitmap asynchronously under the name share_bill, then hands the resulting path and
     * platform name to ShareUtils. A null or recycled bitmap, or an empty returned path, ends the
     * share silently.
     */
    private void sharedImage(Bitmap imagePic, String shareType) {
        if (imagePic == null || imagePic.isRecycled()) {
            return;
        }
        NewFileSaveUtils.saveBitmapForAsyn(getContext(), "share_bill", imagePic,
                new NewFileSaveUtils.OnCallBackListener() {
                    @Override
                    public void onCallBackImagePath(String shareImgPath) {
                        if (StringUtil.isEmpty(shareImgPath)) {
                            return;
                        }
                        new ShareUtils(getActivity(),
                                getChildFragmentManager()
                        ).doShareImage(shareImgPath,
                                shareType
                        );
                    }
                });
    }

    /**
     * view生成Bitmap
     *
     * @param v view
     * @return Bitmap
     */
    private Bitmap getBitmapByView(View v) {
        // Draws the view at its current laid-out size into a bitmap of 4 bytes per pixel; a 1080
        // by 1920 view needs about 8.3 MB. A view not yet measured has zero width or height, which
        // createBitmap rejects with an exception.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @OnClick({
            R.id.go_back_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the dialog window to the full display width while keeping its current height,
        // then sets the dim amount to 0 so the screen behind is not darkened.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = metrics.widthPixels;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

        //设置不变暗
        getDialog().getWindow().setDimAmount(0);


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when the fragment is already added, so a second show call on the same
        // instance does nothing instead of adding it twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Stores the item under "content" and the morning flag under "isMorningNews" in the arguments;
     * putSerializable requires the bean type to be Serializable.
     */
    public static MorningNewsBillFragment newInstance(CommonNewsDetail.DataBean bean, boolean isMorningNews) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bean);
        bundle.putBoolean("isMorningNews", isMorningNews);
        MorningNewsBillFragment fragment = new MorningNewsBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inserts a MediaStore image entry named invite and writes the bitmap into it as JPEG at
     * quality 100. When the write completes it shows a success toast and returns true. Otherwise
     * it logs the exception, shows a failure toast and returns false.
     */
    public boolean savePic(Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "invite");
        values.put(MediaStore.Images.Media.DESCRIPTION, "invite");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outputStream = getActivity().getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            ToastUtils.show("保存成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }

        return false;
    }

}
