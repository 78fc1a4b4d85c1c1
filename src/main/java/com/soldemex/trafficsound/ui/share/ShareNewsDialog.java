/*
 * Shows a bottom sheet for sharing a news item. It holds a row of six share targets and a hidden
 * card with the item's title, time, HTML content and a QR code for its URL. The constructor builds
 * and shows everything at once. Tapping the card entry switches the dialog into picture mode, and
 * from then on every target shares a snapshot of the card instead of the item's link. The mode
 * lives in the type field and in the first entry's name, and all clicks share it.
 */
package com.soldemex.trafficsound.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.util.BitmapUtil;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.BuildQCodeUtil;
import com.soldemex.trafficsound.ui.share.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareNewsDialog {
    private final AlertDialog dialog;
    private final Context mContext;
    /**
     * Stays 0 until the card entry is first tapped, then stays 1 for the life of the dialog. At 1,
     * every target shares the card snapshot instead of the title, text and link.
     */
    private int type;
    /**
     * Logo bitmap used as the thumbnail for link shares to WeChat and Moments.
     */
    final Bitmap shareBitmap;
    /**
     * Runs parallel to nameList: index i of both arrays describes share entry i. The click handler
     * relies on this order, with 0 as the card entry.
     */
    private final int[] image = {
            R.drawable.ic_share_save,
            R.drawable.ic_share_wechat,
            R.drawable.ic_share_friend,
            R.drawable.ic_share_webo,
            R.drawable.ic_share_qq,
            R.drawable.ic_share_zone,
    };
    private final String[] nameList = {"生成卡片", "微信", "朋友圈", "微博", "QQ", "QQ空间"};
    /**
     * The item's HTML content reduced to plain text, used as the description of link shares.
     */
    private final String contentTxt;

    public ShareNewsDialog(Context context, ShareNewsInfo infoBean) {
        mContext = context;
        List<ShareModel> list = addData();
        dialog = new AlertDialog.Builder(context, R.style.AdDialog)
                .create();

        // The feature is requested before show, because window features cannot be requested once
        // content has been added. The content view set after show then replaces the alert's
        // default layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.show();

        dialog.setContentView(R.layout.share_dialog);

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
        LinearLayout llBottomShare = window1.findViewById(R.id.ll_bottom_share);
        LinearLayout llAddCard = window1.findViewById(R.id.ll_add_card);
        View cardView = View.inflate(context, R.layout.layout_share_card, null);
        ImageView iv_share = cardView.findViewById(R.id.iv_share);
        ImageView iv_sound = cardView.findViewById(R.id.iv_sound);
        ImageView iv_delete = cardView.findViewById(R.id.iv_delete);
        TextView tv_time = cardView.findViewById(R.id.tv_time);
        TextView tv_title = cardView.findViewById(R.id.tv_title);
        TextView tv_see_more = cardView.findViewById(R.id.tv_see_more);
        TextView tv_content = cardView.findViewById(R.id.tv_content);
        ImageView iv_qcode_se = cardView.findViewById(R.id.iv_qcode);
        llAddCard.addView(cardView);
        tv_title.setText(infoBean.getTitle());
        tv_time.setText(infoBean.getTime());
        contentTxt = Html.fromHtml(infoBean.getContent()).toString();
        tv_content.setText(Html.fromHtml(infoBean.getContent()));
        iv_sound.setVisibility(View.GONE);
        tv_see_more.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_download_logo);
        // The QR code encodes the item's URL at 60 dp, converted to pixels, with the download logo
        // drawn into it.
        iv_qcode_se.setImageBitmap(BuildQCodeUtil.createQRCodeWithLogo(infoBean.getUrl(), DimensionUtil.dp2px(60f), bitmap));
        // INVISIBLE, unlike GONE, keeps the card measured and laid out while it is hidden. The QR
        // code stays hidden until the card is generated.
        llAddCard.setVisibility(View.INVISIBLE);
        iv_share.setVisibility(View.GONE);
        iv_qcode_se.setVisibility(View.GONE);
        llBottomShare.setVisibility(View.VISIBLE);
        shareBitmap = BitmapUtil.drawable2Bitmap(context, R.drawable.icon_share_logo);

        ShareAdapter shareAdapter = new ShareAdapter(list);
        rv_share.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Takes a snapshot of the card's rl_content area on every click, before the branch, so
            // each share uses the card as it looks at that moment.
            Bitmap bitmap1 = BitmapUtil.view2Bitmap(cardView.findViewById(R.id.rl_content));
            if (position == 0) {//生成或保存卡片

                // The mode is tracked by the entry's label. The first tap renames the entry to the
                // save label, sets type to 1 and reveals the card with its QR code. Any later tap
                // on it saves the snapshot taken above through bitmap2File.
                if ("生成卡片".equals(list.get(0).getName())) {
                    type = 1;
                    list.get(0).setName("保存卡片");
                    iv_qcode_se.setVisibility(View.VISIBLE);
                    llAddCard.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    BitmapUtil.bitmap2File(context, bitmap1);
                }

            } else if (position == 1) {//微信
                // With type 0, the WeChat entry shares a link card built from the title, the plain
                // text, the URL and the logo; with type 1, it shares the snapshot.
                if (type == 1) {
                    ShareUtil.shareToWechatPic(mContext, bitmap1, null);
                } else {
                    ShareUtil.shareToWechat(context, infoBean.getTitle(), contentTxt, infoBean.getUrl(), shareBitmap, null);

                }

            } else if (position == 2) {//朋友圈
                if (type == 1) {
                    ShareUtil.shareToWechatMomentPic(mContext, bitmap1, null);
                } else {
                    ShareUtil.shareToWechatMoment(context, infoBean.getTitle(), contentTxt, infoBean.getUrl(), shareBitmap, null);
                }
            } else if (position == 3) {//微博
                if (type == 1) {
                    ShareUtil.sharePicToWeb(bitmap1, null);
                } else {
                    ShareUtil.shareToWeibo(infoBean.getUrl(), null);
                }

            } else if (position == 4) {//QQ
                if (type == 1) {
                    // QQ picture sharing takes a file path, so the snapshot is first written to a
                    // file and the returned path is passed on.
                    String s = BitmapUtil.bitmap2File(context, bitmap1);
                    ShareUtil.shareQQPic(mContext, s, null);
                } else {
                    ShareUtil.shareQQ(context, infoBean.getTitle(), contentTxt, infoBean.getUrl(), "http://assets.example/share/logo.png", null);
                }
            } else if (position == 5) {//QQ空间
                if (type == 1) {
                    String s = BitmapUtil.bitmap2File(context, bitmap1);
                    ShareUtil.shareQQZonePic(mContext, s, null);
                } else {
                    ShareUtil.shareQQZone(context, infoBean.getTitle(), contentTxt, infoBean.getUrl(), infoBean.getUrl(), "http://assets.example/share/logo.png", null);
                }

            }


        });
        // Both the cancel row and the card's delete icon close the dialog.
        shareCancel.setOnClickListener(v -> dialog.dismiss());
        iv_delete.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Builds one ShareModel per entry from nameList and image at the same index. Each dialog gets
     * a fresh list, so renaming the card entry does not affect other dialogs.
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

}
