/*
 * A full-width dialog pinned to the bottom of the screen that reports a detected location and
 * offers to switch to it or to cancel. Callers set the public type, city and district fields
 * before showing it. onCreateView inflates the layout, binds the views through ButterKnife and
 * writes the title from those fields. onStart then stretches the window across the screen and
 * anchors it to the bottom, and onDestroyView releases the bindings. A tap on the manual button
 * goes to the OnClickListener given to setOnClickListener, while cancel only dismisses.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

public class LocationDialogFragment extends DialogFragment {

    /**
     * initView compares type against MISS_LOCATION only, so any other value, including
     * FIND_LOCATION or null, gets the welcome-and-switch wording.
     */
    public static final String MISS_LOCATION = "MISS_LOCATION";
    public static final String FIND_LOCATION = "FIND_LOCATION";

    /**
     * These are read once, in initView during onCreateView, so they must be assigned before the
     * dialog is shown. City and district are joined with no separator, and a null one is
     * concatenated as the text "null".
     */
    public String type;
    public String city;
    public String district;

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    Unbinder unbinder;

    private onLocationSelect LocationSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);//设置无标题
        getDialog().setCanceledOnTouchOutside(true);//设置点击外部可消失
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
        View view = inflater.inflate(R.layout.select_location_popout, null);

        ARouter.getInstance().inject(this);
        // Binding happens right after inflation so that tvTitle and tvManual are set before
        // initView writes to them. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // In the missing-location case the title says city plus district has not joined yet and
        // suggests switching manually. Otherwise it welcomes the user there and asks whether to
        // switch to the district.
        if (MISS_LOCATION.equals(type)) {
            tvTitle.setText(city + district + "还未入驻蓝媒号\n可手动切换其他城市");
            tvManual.setText("手动切换");
        } else {
            tvTitle.setText("欢迎来到" + city + district + "\n是否将蓝媒号切换至" + district);
            tvManual.setText("切换");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The animation style is placed on the window attributes here, before onStart shows the
        // dialog, so that the enter animation uses it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.LocationDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and removes the click listeners, and it throws if called a
        // second time, so it belongs only in this one-shot teardown.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This gives the window the screen's pixel width and keeps its current height. The
        // attributes set below then override width, height and gravity anyway.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        //在设置view的尺寸之前需要获得屏幕的宽和高，然后根据比例调整宽度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // With a dim amount of 0 the activity behind the dialog is not shaded.
        params.dimAmount = 0.0f; //去掉后，背景类似于透明状态
        params.width = metrics.widthPixels; // 设置宽度铺满全屏
        params.gravity = Gravity.BOTTOM;//设置底部显示
        // Wrap-content height together with bottom gravity makes the dialog only as tall as its
        // layout, sitting on the bottom edge.
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//设置高度自适应，能上下滑动弹出效果
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick({R.id.tv_manual, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manual:
                // When no listener is set the tap does nothing, and even with one set this branch
                // never dismisses the dialog itself.
                if (onClickListener != null)
                    onClickListener.onClick();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setLocationSelectListener(onLocationSelect listener) {
        LocationSelectListener = listener;
    }

    public interface onLocationSelect {
        void onSelect(String city, String district);
    }

    /**
     * Receives taps on the manual button. It stays null until setOnClickListener is called.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
