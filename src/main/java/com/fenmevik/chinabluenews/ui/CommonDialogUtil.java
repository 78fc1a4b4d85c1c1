/*
 * Builds and shows app dialogs in two ways: the init overloads put a dialog layout into an
 * AlertDialog obtained from DialogUtils.showDialog, size its window and attach click listeners to
 * the views with ids setting_left and setting_right. The warn helpers instead fetch a dialog
 * fragment from ARouter by route path, pass the texts as string extras, relay its confirm and
 * cancel callbacks to the caller, and show it on the activity's support fragment manager. The
 * methods share no state.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.oldstruct.view.NightWarnDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener;
import com.fenmevik.chinabluenews.oldstruct.view.WarnDialogFragment;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.DialogUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class CommonDialogUtil {

    /**
     * Inflates dialog_setting through getDialogView, gets the dialog, then styles its window
     * before filling the texts, so the returned dialog is already laid out at two thirds of the
     * screen width with a transparent background.
     */
    public static AlertDialog init(boolean cancelable, Activity activity, String leftTxt, String rightTxt, String dialogText,
                                   View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
        View dialogView = getDialogView(activity);
        AlertDialog alertDialog = DialogUtils.showDialog(activity, dialogView, cancelable);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The multiplication comes before the integer division, so a 1080-pixel-wide screen gives
        // 1080 * 2 / 3 = 720 pixels.
        lp.width = ScreenUtils.getScreenWidth(activity) * 2 / 3;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView tv_left = dialogView.findViewById(R.id.setting_left);
        tv_left.setText(leftTxt + "");
        tv_left.setOnClickListener(leftOnClickListener);
        TextView tv_right = dialogView.findViewById(R.id.setting_right);
        tv_right.setText(rightTxt + "");
        tv_right.setOnClickListener(rightOnClickListener);
        TextView tv_message =  dialogView.findViewById(R.id.setting_message);
        tv_message.setText(dialogText);
        // With only one label given, the view with id line is hidden and the empty button is
        // removed, leaving a single button; with both labels non-empty, all three views keep their
        // layout visibility.
        if (StringUtil.isEmpty(leftTxt) || StringUtil.isEmpty(rightTxt)){
            TextView line = (TextView) dialogView.findViewById(com.fenmevik.loadimage.R.id.line);
            line.setVisibility(View.GONE);
            tv_left.setVisibility(StringUtil.isEmpty(leftTxt) ? View.GONE :View.VISIBLE);
            tv_right.setVisibility(StringUtil.isEmpty(rightTxt) ? View.GONE :View.VISIBLE);
        }
        return alertDialog;
    }

    /**
     * The caller supplies the whole layout, so dialogView must contain views with ids setting_left
     * and setting_right, or findViewById returns null and setting the listener throws. No texts
     * are set here.
     */
    public static AlertDialog init(boolean cancelable, Activity activity,
                                   View.OnClickListener leftOnClickListener,
                                   View.OnClickListener rightOnClickListener,View dialogView) {
        AlertDialog alertDialog = DialogUtils.showDialog(activity, dialogView, cancelable);
        View tv_left = dialogView.findViewById(R.id.setting_left);
        tv_left.setOnClickListener(leftOnClickListener);
        View tv_right = dialogView.findViewById(R.id.setting_right);
        tv_right.setOnClickListener(rightOnClickListener);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = DisplayUtil.dip2px(activity, 282);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        // A null background drops the window's default dialog frame, so only the caller's layout
        // is drawn at the width set from 282 through DisplayUtil.dip2px.
        alertDialog.getWindow().setBackgroundDrawable(null);
        return alertDialog;
    }

    private static View getDialogView(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_setting, null);
        return dialogView;
    }

    /**
     * 传入父界面时使用此方法
     *
     * @param context
     * @param content
     * @param confirm
     * @param cancel
     * @param confirmAndCancelListener
     */
    public static void showWarnDialogFragment(AppCompatActivity context, String content, String confirm, String cancel, final OnConfirmAndCancelListener confirmAndCancelListener) {
        // A null activity makes the call do nothing, since the fragment manager comes from it.
        if (context == null) {
            return;
        }
        // The cast only holds if the route is registered to a WarnDialogFragment; content is
        // passed under the key title.
        final WarnDialogFragment warnDialog = (WarnDialogFragment) ARouter.getInstance()
                .build("/mine/setting_warn_dialogfragment")
                .withString("title", content)
                .withString("confirm", confirm)
                .withString("cancel", cancel)
                .navigation();
        // Each callback is wrapped so a null caller listener is tolerated and the fragment's
        // events are simply dropped.
        warnDialog.setOnConfirmListenner(new OnConfirmAndCancelListener() {
            @Override
            public void OnConfirm(DialogFragment dialogFragment) {
                if (confirmAndCancelListener != null) {
                    confirmAndCancelListener.OnConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel(DialogFragment dialogFragment) {
                if (confirmAndCancelListener != null) {
                    confirmAndCancelListener.onCancel(dialogFragment);
                }
            }
        });
        warnDialog.show(context.getSupportFragmentManager(), "WARN_DIALOG");

    }

    /**
     * Same flow as showWarnDialogFragment, but the route must resolve to a NightWarnDialogFragment
     * and the fragment tag is NIGHT_WARN_DIALOG.
     */
    public static void showNightWarnDialogFragment(AppCompatActivity context, String content, String confirm, String cancel, final OnConfirmAndCancelListener confirmAndCancelListener) {
        if (context == null) {
            return;
        }
        final NightWarnDialogFragment warnDialog = (NightWarnDialogFragment) ARouter.getInstance()
                .build("/mine/night_setting_warn_dialogfragment")
                .withString("title", content)
                .withString("confirm", confirm)
                .withString("cancel", cancel)
                .navigation();
        warnDialog.setOnConfirmListenner(new OnConfirmAndCancelListener() {
            @Override
            public void OnConfirm(DialogFragment dialogFragment) {
                if (confirmAndCancelListener != null) {
                    confirmAndCancelListener.OnConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel(DialogFragment dialogFragment) {
                if (confirmAndCancelListener != null) {
                    confirmAndCancelListener.onCancel(dialogFragment);
                }
            }
        });
        warnDialog.show(context.getSupportFragmentManager(), "NIGHT_WARN_DIALOG");

    }
}
