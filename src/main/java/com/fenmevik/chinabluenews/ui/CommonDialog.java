/*
 * Wraps a MyDialog built from an inflated layout and wires its buttons. The two-button constructor
 * and the styled OK-only constructor call their callbacks only when the dialog was opened through
 * showWithCallBack, which sets the callBack flag; show clears that flag, so the buttons then just
 * dismiss. The title/content constructor shows the dialog at once and always calls ok_click. Every
 * button dismisses the dialog before invoking any callback.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

public class CommonDialog {

    private MyDialog mDialog;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_negative;
    private TextView tv_positive;
    private TextView tv_ok;
    /**
     * Cleared by show and after one button callback, so each showWithCallBack allows at most one
     * callback.
     */
    private boolean callBack = false;
    //回调的接口

    private ButtonCallback buttonCallback;
    private DialogCallback mDialogInterface;

    /**
     * Builds the two-button layout; the content text is set later by show or showWithCallBack.
     */
    public CommonDialog(Context context, final ButtonCallback buttonCallback, String message, int style) {
        this.buttonCallback = buttonCallback;
        View view = View.inflate(context, R.layout.progress_dialog_multiple_layout, null);
        mDialog = new MyDialog(context, view, R.style.dialog, style);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_positive = (TextView) view.findViewById(R.id.tv_positive);
        tv_negative = (TextView) view.findViewById(R.id.tv_negative);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (callBack) {
                    if (buttonCallback != null)
                        buttonCallback.onPositive(mDialog);
                    callBack = false;
                }
            }
        });
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (callBack) {
                    if (buttonCallback != null)
                        buttonCallback.onNegative(mDialog);
                    callBack = false;
                }
            }
        });
    }

    //只有确定按钮
    public CommonDialog(Context context, DialogCallback mDialogInterface, int style) {
        // OK-only variant; ok_click receives the clicked OK view.
        this.mDialogInterface = mDialogInterface;
        View view = View.inflate(context, R.layout.progress_dialog_layout, null);
        mDialog = new MyDialog(context, view, R.style.dialog, style);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (callBack) {
                    if (mDialogInterface != null)
                        mDialogInterface.ok_click(view);
                    callBack = false;
                }
            }
        });
    }

    /**
     * 构造方法
     */
    public CommonDialog(Context context, String title, String content,
                        DialogCallback mDialogInterface) {
        // Shows the dialog immediately and calls ok_click on every OK tap, whatever the callBack
        // flag holds.
        this.mDialogInterface = mDialogInterface;
        View view = View.inflate(context, R.layout.progress_dialog_layout, null);

        mDialog = new MyDialog(context, view, R.style.dialog);

        tv_title = (TextView) view
                .findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_title.setText(title);
        tv_content.setText(content);

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mDialogInterface != null)
                    mDialogInterface.ok_click(v);
            }
        });

        mDialog.show();
    }

    /**
     * Arms the callback flag before showing; every constructor here assigns tv_content, so it is
     * set by this point.
     */
    public void showWithCallBack(String content) {
        /**设置此弹窗的回调标识*/
        callBack = true;
        tv_content.setText(content);
        mDialog.show();
    }

    /**
     * Disarms callbacks; any exception from show is caught and dropped, so the caller carries on.
     */
    public void show(String content) {
        /**设置此弹窗的回调标识*/
        callBack = false;
        if (tv_content != null) {
            tv_content.setText(content);
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }

    }

    //回调接口
    public static abstract class ButtonCallback {
        public void onPositive(MyDialog dialog) {

        }

        public void onNegative(MyDialog dialog) {

        }
    }
}
