/*
 * Shows live-stream gifts in a paged grid inside a 260 dp bottom sheet and reports the chosen gift
 * to the caller. The caller's list is shared with the adapter: tapping an item leaves only that
 * gift checked, and the send button passes the first checked gift's id, type and index to
 * SelectBackListener. Closing the dialog by any route notifies IDialogCancelListener through
 * onDismiss. A dialog the system recreates has no list and closes itself in onCreate.
 */
package com.soldemex.trafficsound.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.network.model.response.LiveGiftResponse;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.IDialogCancelListener;
import com.soldemex.trafficsound.ui.interact.adapter.LiveGiftAdapter;
import com.soldemex.trafficsound.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.soldemex.trafficsound.widget.pagerlayoutmanager.PagerGridSnapHelper;

import java.util.List;

public class LiveGiftDialog extends DialogFragment {
    public final List<LiveGiftResponse.DataBean.GiftsBean> giftList;
    public final SelectBackListener selectBackListener;
    public final IDialogCancelListener iDialogCancelListener;

    // Used when the system recreates the dialog; the caller's gift list and listeners are gone
    // then, so onCreate closes the recreated dialog.
    public LiveGiftDialog() {
        this(null, (id, type, giftPosition) -> { }, () -> { });
    }

    public LiveGiftDialog(List<LiveGiftResponse.DataBean.GiftsBean> giftList, SelectBackListener selectBackListener, IDialogCancelListener iDialogCancelListener) {
        this.giftList = giftList;
        this.selectBackListener = selectBackListener;
        this.iDialogCancelListener = iDialogCancelListener;
        // Runs before the fragment is attached, when getActivity() is still null, so this call
        // ends in the swallowed NullPointerException inside hideSoftKeyboard.
        hideSoftKeyboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (giftList == null) {
            // The no-arg constructor leaves the list null; closing here keeps onCreateDialog from
            // building an adapter and loops over a null list.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View contentView = View.inflate(getActivity(), R.layout.dialog_live_gift, null);
        dialog.setContentView(contentView);
        //点击空白处消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DimensionUtil.dp2px(260f);//这里为dialog设置高度
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_gift);
        LiveGiftAdapter giftAdapter = new LiveGiftAdapter(giftList);
        recyclerView.setAdapter(giftAdapter);
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(
                2, 4, 1);
        recyclerView.setLayoutManager(pagerGridLayoutManager);
        // The snap helper is attached after the layout manager is set on the same RecyclerView.
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: each gift's flag is set only when its index equals the tapped
            // position, then the whole grid is redrawn.
            for (int i = 0; i < giftList.size(); i++) {
                giftList.get(i).setCheck(i == position);
            }
            giftAdapter.notifyDataSetChanged();
        });
        contentView.findViewById(R.id.rl_send_gift).setOnClickListener((view) -> {
            int id = 0;
            int type = 0;
            int giftPosition = -1;
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).isCheck()) {
                    id = giftList.get(i).getId();
                    type = giftList.get(i).getType();
                    giftPosition = i;
                    // The break makes the first checked gift win. If none is checked the listener
                    // gets id 0, type 0 and position -1. Sending leaves the dialog open.
                    break;
                }
            }
            selectBackListener.sendBack(id, type, giftPosition);
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for dismiss calls, cancels and outside touches alike, so every way of
        // closing notifies the caller, after the fragment's own handling.
        iDialogCancelListener.onDialogCancelSuccess();
    }

    /**
     * Hides the keyboard for the activity's focused view. A missing activity or focus raises a
     * NullPointerException that is swallowed, making the call a no-op.
     */
    public void hideSoftKeyboard() {
        //隐藏软键盘
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }

    public interface SelectBackListener {
        void sendBack(int id, int type, int giftPosition);
    }
}
