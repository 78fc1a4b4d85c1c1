/*
 * Builds a bottom sheet at a fixed fraction of screen height. It dismisses itself at once when no
 * route data arrived; otherwise it shows today's date line, the background image and a confirm
 * label that depends on ownership. For an owned badge, confirm chains a skin download into a
 * submit request and then applies the theme according to the current gray, dark or light mode. For
 * a badge not owned, it dismisses and routes to the detail page. A loading overlay covers the
 * wait, and each async callback checks isCustomDestroy before touching views.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean;
import com.fenmevik.chinabluenews.config.ThemeType;
import com.fenmevik.chinabluenews.oldstruct.datamodel.SolarTermsBean;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Bottom sheet for the day's solar term. When the badge is owned, confirm applies its skin;
 * otherwise it opens the badge detail page. solar and mData come from the route's name and data.
 */
public class SolarTermsDialogFragment extends BaseBottomSheetDialogFragment {
    @BindView(R.id.dialog_fragment_solar_close)
    ImageView closeView;
    @BindView(R.id.dialog_fragment_solar_img)
    ImageView imageView;
    @BindView(R.id.dialog_fragment_solar_terms_time)
    TextView timeTextView;
    @BindView(R.id.dialog_fragment_solar_terms_confirm)
    TextView confirmTextView;

    @BindView(R.id.dialog_fragment_solar_terms_loading)
    IosLoadingLayout loadingLayout;

    /**
     * Supplies the term name placed at the start of the date line.
     */
    @Autowired(name = "name")
    String solar;
    boolean isOnResumeRefresh;
    @Autowired(name = "data")
    SolarTermsBean.DataDTO mData;

    @Override
    public int getLayout() {
        return R.layout.dialog_fragment_solar_terms;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Dims the content behind the sheet to 30%. Together with the touch-outside setting above,
        // it keeps the sheet modal until it is closed or confirmed.
        dialog.getWindow().setDimAmount(0.3f);
        return dialog;
    }

    @Override
    public int getPeekHeight() {
        // Uses 398/667 of the screen height, truncated to int. For example, a 1334 px screen gives
        // 1334*398/667 = 796.
        return (int) ((float) ScreenNewUtils.getScreenHeight(getActivity()) * 398f / 667f);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        // Everything below reads mData, so without data the sheet closes and builds no content.
        if (mData == null) {
            dismiss();
            return;
        }

        Calendar nowCalendar = LunarCalendar.getSystemTimeCalendar(getActivity());
        String lunar = LunarCalendar.getLunarText(nowCalendar);
        String time = TimeUtil.TimeFormat13(nowCalendar.getTimeInMillis(), "yyyy/MM/dd");
        // The line is "今日", the term name, a space, the lunar text, "·", and the date formatted as
        // yyyy/MM/dd.
        timeTextView.setText("今日" + solar + " " + lunar + "·" + time);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeView.getLayoutParams();
        // Scales the close button's top margin with the peek height. A 796 px peek gives a margin
        // of 796*0.07537688 = 60 px.
        layoutParams.topMargin = (int) (0.07537688f * (float) getPeekHeight());
        closeView.setLayoutParams(layoutParams);

        loadView();
    }

    private void loadView() {
        // Hides the loading state so the content is visible before the image request starts.
        loadingLayout.showContent();
        GlideUtil.loadImage(getActivity(), mData.getBackgroundUrl(), imageView);
        // Only the exact string "1" counts as owned. Any other value, including null, gets the
        // claim label, and the click handler uses the same test.
        if (TextUtils.equals("1", mData.getIsHave())) {
            confirmTextView.setText("设置为APP主题皮肤");
        } else {
            confirmTextView.setText("领取节气数字徽章");
        }
    }

    @OnClick({R.id.dialog_fragment_solar_close, R.id.dialog_fragment_solar_terms_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_fragment_solar_close:
                dismiss();
                break;
            case R.id.dialog_fragment_solar_terms_confirm:
                if (mData == null) {
                    return;
                }
                if (TextUtils.equals("1", mData.getIsHave())) {
                    // In night mode, skin setting is refused with a toast and nothing is
                    // downloaded.
                    if (ThemeManager.getInstance().isShowingNightMode()) {
                        ToastUtil.showShort(getActivity(), "深色模式下皮肤设置不起效");
                    } else {
                        // The overlay stays up until a callback restores the content or submit
                        // finishes.
                        loadingLayout.showOnlyLoading();
                        SkinDownloadManager.getInstance().downloadSkin(true, mData.getAppSkins(), new SkinDownloadManager.SkinDownListener() {
                            @Override
                            public void downFinish(SkinManagerBean skinManagerBean) {
                                // The download can finish after the sheet is gone, so each
                                // callback stops here rather than touch views or the activity.
                                if (isCustomDestroy()) {
                                    return;
                                }
                                // A finished download is only a first step: the skin is applied
                                // after the submit request succeeds.
                                submit(skinManagerBean);
                            }

                            @Override
                            public void downError() {
                                if (isCustomDestroy()) {
                                    return;
                                }
                                loadingLayout.showContent();
                                ToastUtil.showShort(getActivity(), "下载失败，请稍后再试");
                            }

                            @Override
                            public void downRepeat() {
                                if (isCustomDestroy()) {
                                    return;
                                }
                                loadingLayout.showContent();
                                ToastUtil.showShort(getActivity(), "设置成功");
                            }
                        }, 1);
                    }
                } else {
                    // Closes the sheet before navigating, and passes the badge id as a string
                    // built by concatenation.
                    dismiss();
                    ARouter.getInstance().build("/interaction/chain_detail__activity")
                            .withString("id", mData.getBadgeId() + "")
                            .withBoolean("needUser", false)
                            .navigation(getActivity());
                }
                break;
        }
    }


    private void submit(SkinManagerBean skinManagerBean) {
        SkinDownloadManager.getInstance().submitRequest(skinManagerBean.getId(), skinManagerBean,
                new SkinDownloadManager.SkinDownListener() {
                    @Override
                    public void submitSuccess() {
                        if (isCustomDestroy()) {
                            return;
                        }
                        loadingLayout.showContent();
                        int currentThemeModel = ThemeManager.getInstance().getThemeType();
                        // True when the current theme is any of the four system-colour variants.
                        // The flag is handed to openLightTheme.
                        boolean pastOpenTheme =
                                (currentThemeModel == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.getType()
                                        || currentThemeModel == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType()
                                        || currentThemeModel == ThemeType.LIGHT_SYSTEM_COLOR.getType()
                                        || currentThemeModel == ThemeType.DEEP_SYSTEM_COLOR.getType());

                        // In gray mode the skin is not applied now. Deep gray themes keep the
                        // sheet open with a toast, while the other gray themes dismiss it.
                        if (ThemeManager.getInstance().isShowingGrayMode()) {
                            // 深色模式下皮肤设置不起效
                            if (currentThemeModel == ThemeType.DEEP_COLOR_WITH_GRAY.getType()
                                    || currentThemeModel == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.getType()) {
                                ToastUtil.showShort(getActivity(), "深色模式下皮肤设置不起效");
                            } else {
                                // 灰色模式下，在下次启动App时设置生效
                                dismiss();
                                ToastUtil.showShort(getActivity(), "设置成功，将在下次启动APP时生效");
                            }
                        } else {
                            // When the mode is neither gray nor light, only the overlay is
                            // cleared, and the sheet stays open without applying the skin.
                            if (ThemeManager.getInstance().isShowingLightMode()) {
                                ThemeManager.getInstance().openLightTheme(pastOpenTheme);
                                dismiss();
                                ToastUtil.showShort(getActivity(), "设置成功");
                                // The clear or refresh runs after dismiss and the toast, using the
                                // id returned with the downloaded skin.
                                if (TextUtils.equals("-1", skinManagerBean.getId())) {
                                    // id为 -1 时清空皮肤
                                    SkinDownloadManager.getInstance().clearSkin();
                                } else {
                                    SkinDownloadManager.getInstance().refreshSkin();
                                }
                            }
                        }
                    }

                    @Override
                    public void submitError() {
                        if (isCustomDestroy()) {
                            return;
                        }
                        loadingLayout.showContent();
                        ToastUtil.showShort(getActivity(), "设置失败");
                    }
                });

    }

    /**
     * True once the fragment is detached, has lost its activity or context, or its activity is
     * destroyed. Every download and submit callback uses it to return early.
     */
    private boolean isCustomDestroy() {
        return isDetached() || getActivity() == null || getContext() == null || getActivity().isDestroyed();
    }
}
