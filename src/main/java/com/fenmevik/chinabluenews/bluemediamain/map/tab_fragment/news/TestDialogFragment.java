/*
 * Shows a dialog with two text fields and a title view; tapping the title hands both texts to the
 * registered OnClickListener and dismisses the dialog. onCreateView removes the title bar, allows
 * cancelling by an outside touch, makes the window background transparent and binds the views.
 * onActivityCreated sets the window animation, and onStart stretches the dialog to the full screen
 * width. onDestroyView releases the binding created in onCreateView.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldemex.trafficsound.R;

public class TestDialogFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_city)
    EditText tvCity;
    @BindView(R.id.tv_distinct)
    EditText tvDistince;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating with a null root drops the layout's own root layout params, so the window size
        // is applied in onStart.
        View view = inflater.inflate(R.layout.select_location_test, null);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The animation style is put on the window attributes before super runs.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.LocationDialog;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //更改dialog的宽高：如果想要设置宽、高，必须在onStart中修改
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height keeps the window's current attribute value, so only the width changes, to the
        // screen width in pixels.
        int window_height = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(metrics.widthPixels, window_height);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = metrics.widthPixels;
        getDialog().getWindow().setAttributes(p);
    }

    public interface OnClickListener {
        void onClick(String city, String distince);
    }

    OnClickListener onClickListener;

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            // With no listener set, a tap does nothing and the dialog stays open.
            if (onClickListener != null) {
                onClickListener.onClick(tvCity.getText().toString(), tvDistince.getText().toString());
                dismiss();
            }
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
