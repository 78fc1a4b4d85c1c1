/*
 * Shows a full-width bottom dialog with report, unlike and back controls. Report and unlike taps
 * go to a ButtonClickListener that the host sets, and back dismisses the dialog. The window is
 * styled in onCreateView, sized and pinned to the bottom in onStart, and given its animation style
 * in onActivityCreated.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

public class UnLikeBottomDialogFragment extends DialogFragment {

    ImageView ivReport;
    ImageView ivUnlike;

    ButtonClickListener buttonClickListener;

    TextView rlGoBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed here because a window feature must be requested before the dialog's
        // content is installed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置没有标题
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated without a parent, so the root's layout params are not applied;
        // onStart sets the window size instead.
        View view = inflater.inflate(R.layout.kuaipai_unlike_bottom_popout, null);
        ivReport = (ImageView) view.findViewById(R.id.iv_report);
        ivUnlike = (ImageView) view.findViewById(R.id.iv_unlicke);
        rlGoBack = (TextView) view.findViewById(R.id.rl_exit_text_view);
        ARouter.getInstance().inject(this);

        initView();

        return view;
    }

    /**
     * Each handler reads the listener at tap time, so one set later still gets clicks, and with
     * none set a tap does nothing.
     */
    private void initView() {
        ivReport.setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.report(view);
            }
        });
        ivUnlike.setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.unlike();
            }
        });
        rlGoBack.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的宽度全屏
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's pixel width while the window keeps its current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes(); // 获取Dialog布局参数
        params.width = dm.widthPixels; // 宽度
        params.gravity = Gravity.BOTTOM; // 位于屏幕底部

        getDialog().getWindow().setAttributes(params); // 设置生效
    }

    /**
     * This runs after onCreateView, so the dialog window already exists when its animation style
     * is written.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //设置弹出动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void report(View view);

        void unlike();

    }
}
