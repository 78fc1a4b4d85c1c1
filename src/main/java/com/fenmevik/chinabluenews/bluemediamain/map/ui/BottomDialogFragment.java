/*
 * Shows a full-width sheet pinned to the bottom of the screen, with a subscribe icon, an optional
 * add-to-desktop row and an exit row. ARouter fills mType and isSubscribe from the "type" and
 * "data" arguments. initView then sends clicks to a ButtonClickListener supplied by the host
 * through setButtonClickListener. onActivityCreated sets the window animation, and onStart
 * stretches the window to the screen width and anchors it at the bottom.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

public class BottomDialogFragment extends DialogFragment {

    /**
     * A null or empty value hides the add-to-desktop row.
     */
    @Autowired(name = "type")
    String mType;
    ButtonClickListener buttonClickListener;
    ImageView ivSubscribe;
    LinearLayout llAddTShortCut;
    /**
     * This must be non-null when initView runs, because setSubscribeStatus unboxes it for the
     * ternary.
     */
    @Autowired(name = "data")
    Boolean isSubscribe;
    RelativeLayout rlGoBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The view is inflated with no parent, so the layout's root size is not applied; onStart
        // sets the window width instead.
        dialogView = inflater.inflate(R.layout.blue_media_share_bottom_popout, null);

        ivSubscribe = dialogView.findViewById(R.id.iv_subscribe);
        rlGoBack = dialogView.findViewById(R.id.rl_exit_text_view);
        llAddTShortCut = dialogView.findViewById(R.id.ll_add_to_desktop);
        // Injection must come before initView, because initView reads mType and isSubscribe.
        ARouter.getInstance().inject(this);
        initView();

        Utils.setGrayModel(dialogView);

        return dialogView;
    }
    private void initView(){
        ivSubscribe.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                // A click goes to the listener only when a listener is set and the login check
                // passes; otherwise it is dropped.
                if (!LoginInterceptor.loginCheck()) return;
                buttonClickListener.SubscribeListener(v);
            }
        });

        if (TextUtils.isEmpty(mType)){
            llAddTShortCut.setVisibility(View.GONE);
        }else {
            llAddTShortCut.setVisibility(View.VISIBLE);
            llAddTShortCut.setOnClickListener(v -> {
                if (buttonClickListener != null) {
                    buttonClickListener.AddToShortCut();
                }
            });
        }
        rlGoBack.setOnClickListener(v -> dismiss());
        setSubscribeStatus(isSubscribe);
    }

    /**
     * 获取手机屏幕宽度
     * 显示底层弹窗
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽、高用
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to the screen's pixel width and keeps the window's current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        //获取屏幕宽、高用
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        // Anchoring at the bottom and using the full width make the dialog show as a bottom sheet.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 设置dialog的显示动画
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The BottomDialog style is set as the window's animation before the superclass call.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public interface ButtonClickListener {
        void SubscribeListener(View view);

        void AddToMainActivity();

        void AddToShortCut();
    }

    /**
     * Before onCreateView has found ivSubscribe, the call does nothing and the value is not
     * stored. Afterwards, true shows blue_media_subscribe_s and false shows
     * blue_media_subscribe_n.
     */
    public void setSubscribeStatus(Boolean isSubscribe) {
        if (ivSubscribe != null) {
            this.isSubscribe = isSubscribe;

            ivSubscribe.setImageResource(isSubscribe ? R.mipmap.blue_media_subscribe_s : R.mipmap.blue_media_subscribe_n);
        }
    }

    /**
     * Until this is called, subscribe and add-to-desktop clicks are ignored.
     */
    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
