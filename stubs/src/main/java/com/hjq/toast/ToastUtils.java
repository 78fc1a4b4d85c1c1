// Stand-in for Toast by getActivity/hjq (com.hjq.toast), which no registry here serves: only the members this app calls, written from its callers.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

/** Shows one android.widget.Toast at a time, drawn in the current style, on the main thread. */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;

    public static void init(Application application) {
        init(application, new BaseToastStyle(application) {
            @Override
            public int getCornerRadius() {
                return dp2px(6);
            }

            @Override
            public int getBackgroundColor() {
                return 0xB3000000;
            }

            @Override
            public int getTextColor() {
                return 0xEEFFFFFF;
            }

            @Override
            public float getTextSize() {
                return sp2px(14);
            }

            @Override
            public int getPaddingStart() {
                return dp2px(24);
            }

            @Override
            public int getPaddingTop() {
                return dp2px(16);
            }
        });
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        initStyle(style);
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static void show(int id) {
        checkToastState();
        try {
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(CharSequence text) {
        checkToastState();
        if (TextUtils.isEmpty(text)) return;
        HANDLER.post(() -> {
            if (sToast != null) sToast.cancel();
            TextView view = new TextView(sApplication);
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(sStyle.getCornerRadius());
            view.setBackground(background);
            view.setTextColor(sStyle.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
            view.setPaddingRelative(sStyle.getPaddingStart(), sStyle.getPaddingTop(), sStyle.getPaddingEnd(), sStyle.getPaddingBottom());
            view.setText(text);
            sToast = new Toast(sApplication);
            sToast.setView(view);
            sToast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
            sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    private static void checkToastState() {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
    }
}
