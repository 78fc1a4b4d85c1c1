/*
 * Shows a bottom sheet with five share targets and leaves the sharing itself to the caller. The
 * position of a tapped entry goes to the ShareSelectOtherBackListener given at construction. The
 * dialog stays open after a tap, and the caller closes it through dismiss.
 */
package com.soldemex.trafficsound.ui.share;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.share.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareOtherDialog {
    private final AlertDialog dialog;
    /**
     * Called on every tap without a null check, so the constructor's back argument must not be
     * null.
     */
    public final ShareSelectOtherBackListener selectBackListener;
    private final int[] image = {
            R.drawable.ic_share_wechat,
            R.drawable.ic_share_friend,
            R.drawable.ic_share_webo,
            R.drawable.ic_share_qq,
            R.drawable.ic_share_zone,
    };
    /**
     * Positions run from 0 for WeChat to 4 for QQ space. Each is one lower than in
     * ShareNewsDialog, whose first entry is the card.
     */
    private final String[] nameList = {"微信", "朋友圈", "微博", "QQ", "QQ空间"};


    public ShareOtherDialog(Context context, ShareSelectOtherBackListener back) {
        this.selectBackListener = back;
        List<ShareModel> list = addData();
        dialog = new AlertDialog.Builder(context, R.style.myDialog)
                .create();

        // Uses the same setup order as ShareNewsDialog: the feature is requested before show and
        // the content view is set after it, here with share_dialog_normal and the myDialog style.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();

        dialog.setContentView(R.layout.share_dialog_normal);

        dialog.setCanceledOnTouchOutside(true);

        Window window1 = dialog.getWindow();

        WindowManager.LayoutParams attributes = window1.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.alpha = 1f;
        attributes.dimAmount = 0.5f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window1.setAttributes(attributes);
        RecyclerView rv_share = window1.findViewById(R.id.rv_share);
        RelativeLayout shareCancel = window1.findViewById(R.id.share_cancel);
        ShareAdapter shareAdapter = new ShareAdapter(list);
        rv_share.setAdapter(shareAdapter);
        //分享逻辑由调用方通过回调处理
        shareAdapter.setOnItemClickListener((adapter, view, position) -> selectBackListener.sendBack(position));
        shareCancel.setOnClickListener(v -> dialog.dismiss());


    }

    /**
     * Pairs nameList and image by index, so both arrays must keep the same length and order.
     */
    private List<ShareModel> addData() {
        List<ShareModel> list = new ArrayList<>();
        ShareModel shareModel;
        for (int i = 0; i < nameList.length; i++) {
            shareModel = new ShareModel();
            shareModel.setName(nameList[i]);
            shareModel.setRes(image[i]);
            list.add(shareModel);
        }
        return list;
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * position is the raw adapter index into the five entries.
     */
    public interface ShareSelectOtherBackListener {
        void sendBack(int position);
    }

}
