/*
 * Shows short custom toasts. One group uses Android Toast objects kept in static fields, and
 * another uses XToast windows attached to an Activity. The first group shares mToast: each of
 * those methods cancels the toast it holds before building and showing a new one, so a newer
 * message replaces an older one at once. The integral warning has its own field, so it never
 * cancels the other toasts. The XToast methods keep no state and dim the screen behind the message
 * by the given amount.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.hjq.xtoast.XToast;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * @Description: 自定义View
 */
public class CustomViewToastUtils {
    /**
     * Shared by showBlackGrayBg, showCollectResult, ToastMessage and showToastWithImage; whichever
     * of them runs last owns it.
     */
    private static Toast        mToast;

    /**
     * Kept apart from mToast so an integral warning and another message can be on screen together.
     */
    private static Toast mIntegraToast;

    /**
     * Shows text centered in the item_xtoast_redeem layout. Empty text or a missing or destroyed
     * activity returns without cancelling the current toast.
     */
    public static void showBlackGrayBg(String text, Activity activity) {
        if (StringUtil.isEmpty(text) || activity == null || activity.isDestroyed()) {
            return;
        }
        if (mToast != null) mToast.cancel();
        mToast = new Toast(activity);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        View view = activity.getLayoutInflater().inflate(R.layout.item_xtoast_redeem, null);
        mToast.setView(view);
        // The layout must contain a TextView with the android.R.id.message id, or setText fails.
        TextView tv_mes = mToast.getView().findViewById(android.R.id.message);
        tv_mes.setText(text);
        mToast.show();
    }
    /**
     * Shows the vote toast for one second with a 30% dim behind it and outside touches blocked.
     * There is no check on the activity or the text.
     */
    public static void showVote(Activity activity,String text){
        new XToast<>(activity)
                .setDuration(1000)
                .setGravity(Gravity.CENTER)
                .setContentView(R.layout.item_vote_subject_toast)
                .setBackgroundDimAmount(0.3f)//外层透明度
                .setOutsideTouchable(false)
                .setText(android.R.id.message, text)
                .show();
    }

    /**
     * Uses the application context, so it works without an Activity; empty text is ignored.
     */
    public static void showIntegralWarn(String text) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        if (mIntegraToast != null) mIntegraToast.cancel();
        mIntegraToast = new Toast(NewsApplication.getAppContext());
        mIntegraToast.setDuration(Toast.LENGTH_SHORT);
        // A negative y offset moves the toast 30dp above the center.
        mIntegraToast.setGravity(Gravity.CENTER, 0, -1 * DisplayUtil.dip2px(NewsApplication.getAppContext(), 30));
        LayoutInflater inflater = (LayoutInflater) NewsApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialogfragment_integral_warn, null);
        /*最后一个+之前的文字为白色，+及之后的文字为#F7C74A*/
        int index = text.lastIndexOf("+");
        SpannableStringBuilder textSspand = new SpannableStringBuilder(text);
        // With no "+", the text keeps the layout's default color. For example, "Sign in +5" has
        // its "+" at index 8, so indexes 0 to 7 are white and "+5" is colored.
        if (index >= 0) {
            textSspand.setSpan(new ForegroundColorSpan(Color.WHITE), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSspand.setSpan(new ForegroundColorSpan(Color.parseColor("#F7C74A")), index, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        TextView tv_integral = layout.findViewById(R.id.integralContent);
        tv_integral.setText(textSspand);
        mIntegraToast.setView(layout);
        mIntegraToast.show();
    }

    /**
     * Resolves the Activity behind the context. If none is found, showCollectResult receives null
     * and returns.
     */
    public static void showSubscribeResult(Context context, String result) {
        CustomViewToastUtils.showCollectResult(ViewUtils.findActivity(context), result);
    }

    public static void showCollectResult(Activity activity, String result) {
        if (StringUtil.isEmpty(result) || activity == null || activity.isDestroyed()) {
            return;
        }
        if (mToast != null) mToast.cancel();
        mToast = new Toast(activity);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        View view = activity.getLayoutInflater().inflate(R.layout.collect_status_toast_view, null);
        mToast.setView(view);
        TextView tv_mes = mToast.getView().findViewById(android.R.id.message);
        tv_mes.setText(result);
        mToast.show();//显示自定义的Toast
    }

    /**
     * Unlike the Activity-based methods, this one has no empty-text check and uses the application
     * context.
     */
    public static void ToastMessage(String result) {
        if (mToast != null) mToast.cancel();
        mToast = new Toast(NewsApplication.getAppContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) NewsApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout, null);
        mToast.setView(view);
        TextView textView = mToast.getView().findViewById(R.id.toast_text);
        textView.setText(result);
        mToast.show();//显示自定义的Toast
    }

    /** 显示带图片的Toast */
    public static void showToastWithImage(int imageResId, String message) {
        if (mToast != null) mToast.cancel();
        mToast = new Toast(NewsApplication.getAppContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) NewsApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_with_image, null);
        mToast.setView(view);

        ImageView imageView = view.findViewById(R.id.toast_image);
        TextView textView = view.findViewById(R.id.toast_text);

        imageView.setImageResource(imageResId);
        textView.setText(message);
        mToast.show();
    }

    /**
     * Turns the two-character sequence backslash-n into a real line break; for example,
     * "Done\nBonus" written with a literal backslash shows on two lines. Null text is passed
     * through unchanged.
     */
    public static void showSupplementarySuccessSignToast(Activity activity, String text) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (StringUtil.isNotEmpty(text)) {
            text = text.replace("\\n", "\n");
        }
        new XToast<>(activity)
                .setDuration(1500)
                .setGravity(Gravity.CENTER)
                .setContentView(R.layout.supplementary_sign_toast_view)
                .setBackgroundDimAmount(0.3f)//外层透明度
                .setOutsideTouchable(false)
                .setText(android.R.id.message, text)
                .show();
    }

    /**
     * Shows the same kind of message as the method above, using the sign_tip layout.
     */
    public static void showWhiteRoundToast(Activity activity, String text) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (StringUtil.isNotEmpty(text)) {
            text = text.replace("\\n", "\n");
        }
        new XToast<>(activity)
                .setDuration(1500)
                .setGravity(Gravity.CENTER)
                .setContentView(R.layout.sign_tip_toast_view)
                .setBackgroundDimAmount(0.3f)//外层透明度
                .setOutsideTouchable(false)
                .setText(android.R.id.message, text)
                .show();
    }

    /**
     * 文字选中限制提示
     **/
    public static void showWebTextSelectLimit(Activity activity) {
        // Zero dim leaves the screen behind undimmed, and outside touches pass through while it
        // shows.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        new XToast<>(activity)
                .setDuration(1500)
                .setGravity(Gravity.CENTER)
                .setContentView(R.layout.toast_web_text_select_limit)
                .setBackgroundDimAmount(0.0f)//外层透明度 为0，透明
                .setOutsideTouchable(true)
                .show();
    }

    /**
     * 拍照上传成功提示
     */
    public static void showSnapUploadSuccessToast(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        new XToast<>(activity)
                .setDuration(1500)
                .setGravity(Gravity.CENTER)
                .setContentView(R.layout.toast_snap_upload_success)
                .setBackgroundDimAmount(0.0f)//外层透明度 为0，透明
                .setOutsideTouchable(true)
                .show();
    }

}
