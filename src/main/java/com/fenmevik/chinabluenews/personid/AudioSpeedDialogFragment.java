/*
 * Shows a bottom sheet that lists six playback speeds, from "2.0" down to "0.5", and records the
 * tapped one in a static index shared by every instance. Because the index is static, getSpeed
 * keeps reporting the last choice, initially "1.0", after the sheet is dismissed and before any
 * sheet is created. A host registers a listener with setCallback, and each tap then stores the
 * index, puts it on the tapped view's tag, calls the listener, redraws the list and dismisses the
 * sheet. Dialog setup removes the dim and background, onStart stops the sheet from resting
 * collapsed, and onViewCreated binds views before filling the list.
 */
package com.fenmevik.chinabluenews.personid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.List;

public class AudioSpeedDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.speed_list_container)
    RecyclerView speed_list_container;
    View.OnClickListener mOnClickListener;

    private static final List<String> SPEED_LIST = Arrays.asList("2.0", "1.5", "1.2", "1.0", "0.7", "0.5");
    /**
     * Index into SPEED_LIST, so the default 3 selects "1.0"; it only changes through a row tap.
     */
    private static int mIndex = 3;

    public static String getSpeed() {
        return SPEED_LIST.get(mIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The sheet container is found by the material design_bottom_sheet id; if the cast or
            // lookup throws, the sheet keeps its default behaviour.
            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(com.galrimex.data.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // With collapsing skipped, dragging the expanded sheet down hides it outright
                // instead of stopping at a peek height.
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps a soft keyboard from resizing or moving the sheet's window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        // A zero dim amount and null background leave the content behind fully visible and
        // undarkened.
        window.setDimAmount(0f);
        window.setBackgroundDrawable(null);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_audio_speed_list, null);
        Utils.setGrayModel(view);
        // The dim flag is cleared again on the created dialog window, alongside the zero dim
        // amount set in onCreateDialog.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().setCanceledOnTouchOutside(true);
        int height = (int) (ScreenNewUtils.getScreenHeight(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - DisplayUtil.dip2px(getContext(), 48) - ScreenUtils.getScreenWidth(getContext()) * 210 / 375f);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        // Binding must happen before speed_list_container is used below, or the field is still
        // null.
        ButterKnife.bind(this, view);

        int selColor = Color.parseColor("#E9B20A");
        int defaultColor = Color.parseColor("#3B434E");

        speed_list_container.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.audio_play_speed_item, SPEED_LIST) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each row shows the speed with an "X" suffix, e.g. "1.5" becomes "1.5X".
                helper.setText(R.id.speed_detail, item + "X");

                // The row whose position equals the shared index gets the highlight colour; with
                // the default 3 that is the "1.0X" row.
                if (mIndex == helper.getLayoutPosition()) {
                    helper.setTextColor(R.id.speed_detail, selColor);
                } else {
                    helper.setTextColor(R.id.speed_detail, defaultColor);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered callback, a tap changes nothing and the sheet stays
                        // open.
                        if (mOnClickListener != null) {
                            mIndex = helper.getLayoutPosition();
                            // The tag holds the new index as an Integer, so the listener can read
                            // which speed was picked, e.g. 1 for "1.5".
                            v.setTag(mIndex);
                            mOnClickListener.onClick(v);
                            // Redrawing moves the highlight to the new row before the sheet
                            // closes.
                            notifyDataSetChanged();
                            dismiss();
                        }
                    }
                });
            }
        });
    }


    @OnClick({R.id.close_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setCallback(View.OnClickListener callback) {
        mOnClickListener = callback;
    }
}
