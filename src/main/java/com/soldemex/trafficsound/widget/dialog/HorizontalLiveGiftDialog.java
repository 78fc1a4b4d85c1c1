/*
 * Shows a row of live-stream gifts in a short bottom sheet and reports the chosen gift to the
 * caller. The caller passes in the gift list and two listeners: one gets the send action, and the
 * other learns that the dialog closed. Taps mark exactly one gift as checked in the shared list,
 * and the send button reads that flag back out. A dialog recreated by the system has no list and
 * closes itself in onCreate.
 */
package com.soldemex.trafficsound.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.network.model.response.LiveGiftResponse;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.IDialogCancelListener;
import com.soldemex.trafficsound.ui.interact.adapter.LiveGiftAdapter;

import java.util.List;

public class HorizontalLiveGiftDialog extends DialogFragment {
    /**
     * Shared with the adapter, which draws the checked flags; both click handlers mutate and read
     * this same list.
     */
    public List<LiveGiftResponse.DataBean.GiftsBean> giftList;
    public SelectBackListener selectBackListener;
    /**
     * Called from both dismiss and onCancel, so explicit closes and back or outside-touch cancels
     * both reach the caller.
     */
    private IDialogCancelListener iDialogCancelListener;

    // Used when the system recreates the dialog; the caller's gift list and listeners are gone
    // then, so onCreate closes the recreated dialog.
    public HorizontalLiveGiftDialog() {
        this(null, (id, type, giftPosition) -> { }, () -> { });
    }

    public HorizontalLiveGiftDialog(List<LiveGiftResponse.DataBean.GiftsBean> giftList, SelectBackListener selectBackListener, IDialogCancelListener iDialogCancelListener) {
        this.giftList = giftList;
        this.selectBackListener = selectBackListener;
        this.iDialogCancelListener = iDialogCancelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (giftList == null) {
            // Closing here, before onCreateDialog can run with a null list, avoids a null adapter
            // list and null loops; state loss is allowed since the recreated dialog has nothing to
            // save.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_horizontal_live_gift, null);
        dialog.setContentView(contentView);
        //点击空白处消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 160 dp height, enough for a single horizontal row of gifts.
        layoutParams.height = DimensionUtil.dp2px(160f);//这里为dialog设置高度
        window.setAttributes(layoutParams);

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_gift);
        LiveGiftAdapter giftAdapter = new LiveGiftAdapter(giftList);
        recyclerView.setAdapter(giftAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: only the tapped index is set checked and all others are cleared,
            // e.g. tapping position 2 of 5 leaves only index 2 checked. The full refresh redraws
            // every item's state.
            for (int i = 0; i < giftList.size(); i++) {
                giftList.get(i).setCheck(i == position);
            }
            giftAdapter.notifyDataSetChanged();
        });
        contentView.findViewById(R.id.rl_send_gift).setOnClickListener((view) -> {
            int id = 0;
            int type = 0;
            int giftPosition = -1;
            // There is no break, so the last checked gift wins. With nothing checked the listener
            // receives id 0, type 0, position -1. Sending does not close the dialog.
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).isCheck()) {
                    id = giftList.get(i).getId();
                    type = giftList.get(i).getType();
                    giftPosition = i;
                }
            }
            selectBackListener.sendBack(id, type, giftPosition);
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs only for code calling dismiss() on the fragment; back presses and outside touches
        // arrive through onCancel.
        iDialogCancelListener.onDialogCancelSuccess();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (iDialogCancelListener != null) {
            iDialogCancelListener.onDialogCancelSuccess();
        }
    }

    public interface SelectBackListener {
        void sendBack(int id, int type, int giftPosition);
    }
}
