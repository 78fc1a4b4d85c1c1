/*
 * Shows a bottom-anchored share sheet that renders a news item as a card and sends a snapshot of
 * that card to one of six targets. The constructor does all the work: it fills the card from
 * ShareNewsInfo, wires a six-column grid of targets, and prepares a speech synthesizer that reads
 * the content aloud. A tapped target renders the card into a bitmap and hands it to ShareUtil
 * along with platformActionListener, so a successful share closes the dialog. Each close path ends
 * in dismiss(), which stops and destroys the synthesizer; no new synthesizer is created
 * afterwards.
 */
package com.soldemex.trafficsound.ui.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenvifen.util.BitmapUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.BuildQCodeUtil;
import com.soldemex.trafficsound.ui.share.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareReviewersDialog {

    private final Context mContext;
    /**
     * Parallel to name: entry i of both arrays becomes grid item i, and the click handler maps
     * positions 0 to 5 to fixed actions. Reordering one array without the other, or without the
     * handler, sends taps to the wrong target.
     */
    private final int[] image = {R.drawable.ic_share_save, R.drawable.ic_share_wechat,
            R.drawable.ic_share_friend, R.drawable.ic_share_webo,
            R.drawable.ic_share_qq, R.drawable.ic_share_zone};

    /**
     * The first label also acts as state. The click handler compares it to "生成卡片" to decide
     * whether position 0 reveals the card or saves it, so the two literals must match exactly.
     */
    private final String[] name = {"生成卡片", "微信", "朋友圈", "微博", "QQ", "QQ空间"};
    /**
     * Close it through dismiss() rather than dialog.dismiss(), since only dismiss() stops and
     * destroys the synthesizer.
     */
    public final AlertDialog dialog;
    private final SpeechSynthesizer mTts;
    /**
     * Kept as a field because setSeeMoreOnClickListener attaches its handler after construction.
     */
    private final TextView tvSeeMore;


    /**
     * Shows the dialog immediately, so callers do not call show() themselves.
     */
    public ShareReviewersDialog(Context context, ShareNewsInfo shareNewsInfo) {
        mContext = context;
        final List<ShareModel> data = addData();
        dialog = new AlertDialog.Builder(context, R.style.myDialog)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shown before setContentView because AlertDialog installs its own content on first show,
        // which would replace a layout set earlier.
        dialog.show();
        dialog.setContentView(R.layout.share_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Pins the window to the bottom edge at full width and content height, and dims what lies
        // behind it by half.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //        语音合成
        mTts = SpeechSynthesizer.createSynthesizer(mContext, null);
        set_mTts();

        RecyclerView rvShare = window.findViewById(R.id.rv_share);
        RelativeLayout share_cancel = window.findViewById(R.id.share_cancel);
        LinearLayout ll_bottom_share = window.findViewById(R.id.ll_bottom_share);
        LinearLayout ll_add_card = window.findViewById(R.id.ll_add_card);

        @SuppressLint("InflateParams")
        View addView = View.inflate(mContext, R.layout.layout_share_card, null);
        tvSeeMore = addView.findViewById(R.id.tv_see_more);
        ImageView iv_share = addView.findViewById(R.id.iv_share);
        ImageView iv_delete = addView.findViewById(R.id.iv_delete);
        TextView tv_time = addView.findViewById(R.id.tv_time);
        TextView tv_title = addView.findViewById(R.id.tv_title);
        TextView tv_content = addView.findViewById(R.id.tv_content);
        ImageView iv_qcode = addView.findViewById(R.id.iv_qcode);
        TextView tv_read_all = addView.findViewById(R.id.tv_read_all);
        ImageView iv_sound = addView.findViewById(R.id.iv_sound);

        ll_add_card.addView(addView);

        tv_title.setText(shareNewsInfo.getTitle());
        tv_time.setText(shareNewsInfo.getTime());
        tv_content.setText(shareNewsInfo.getContent());

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_download_logo);
        // Encodes the news URL as a 60 dp QR code with the logo decoded above it.
        iv_qcode.setImageBitmap(BuildQCodeUtil.createQRCodeWithLogo(shareNewsInfo.getUrl(), DimensionUtil.dp2px(60), bitmap));
        // The QR code and the read-all line start hidden. Only the first tap on position 0 reveals
        // them.
        iv_qcode.setVisibility(View.GONE);
        tv_read_all.setVisibility(View.GONE);

        final ShareAdapter shareAdapter = new ShareAdapter(data);
        // A span count of 6 matches the six targets, so they sit in a single row.
        rvShare.setLayoutManager(new GridLayoutManager(mContext, 6));
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Renders rl_content at tap time, so the snapshot shows whatever is visible at that
            // moment. On the first position-0 tap the QR code is still hidden, but that bitmap
            // goes unused.
            Bitmap imageBitmap = BitmapUtil.view2Bitmap(addView.findViewById(R.id.rl_content));
            if (position == 0) {
                // The first tap switches the label to "保存卡片", reveals the card and its QR code,
                // and refreshes the grid so the new label appears. Each later tap on position 0
                // saves the current snapshot instead.
                if ("生成卡片".equals(data.get(0).getName())) {
                    data.get(0).setName("保存卡片");
                    ll_add_card.setVisibility(View.VISIBLE);
                    iv_qcode.setVisibility(View.VISIBLE);
                    tv_read_all.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
//                            保存图片
                    BitmapUtil.bitmap2File(mContext, imageBitmap);

                }
            } else if (position == 1) {
                // If the client is missing, ShareUtil only shows a toast and returns. The listener
                // is then never called and the dialog stays open.
                ShareUtil.shareToWechatPic(mContext, imageBitmap, platformActionListener);
            } else if (position == 2) {
                ShareUtil.shareToWechatMomentPic(mContext, imageBitmap, platformActionListener);
            } else if (position == 3) {
                ShareUtil.sharePicToWeb(imageBitmap, platformActionListener);
            } else if (position == 4) {
                // The QQ targets take a file path rather than a bitmap, so the snapshot is written
                // to a file first and the returned path is passed on.
                final String imagePath = BitmapUtil.bitmap2File(mContext, imageBitmap);
                ShareUtil.shareQQPic(mContext, imagePath, platformActionListener);
            } else if (position == 5) {
                final String imagePath = BitmapUtil.bitmap2File(mContext, imageBitmap);
                ShareUtil.shareQQZonePic(mContext, imagePath, platformActionListener);
            }
        });

        // Outside taps and back presses cancel the dialog, and the cancel listener routes them
        // through dismiss() so speech stops on every close.
        share_cancel.setOnClickListener(v -> dismiss());
        dialog.setOnCancelListener(d -> dismiss());

        iv_sound.setOnClickListener(v -> {
            // A tap while speech is playing does nothing.
            if (mTts.isSpeaking())
                return;
            mTts.startSpeaking(shareNewsInfo.getContent(), mTtsListener);
        });


        /*分享*/
        iv_share.setOnClickListener(v -> {
            // Share mode shows the bottom target bar and hides the card's share, see-more and
            // delete controls.
            ll_bottom_share.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.GONE);
            tvSeeMore.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        });
        iv_delete.setOnClickListener(v -> dismiss());

    }

    /**
     * Every callback is empty, so speech progress and errors are not acted on.
     */
    private final SynthesizerListener mTtsListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * On success, shows a toast and closes the dialog through dismiss(), so the synthesizer is
     * stopped and destroyed. Errors and cancels close nothing and show nothing.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtil.show(mContext, "分享成功");
            ShareReviewersDialog.this.dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };


    /**
     * name.length drives the loop, so image must be at least as long as name.
     */
    private List<ShareModel> addData() {
        List<ShareModel> data = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            ShareModel shareModel = new ShareModel();
            shareModel.setName(name[i]);
            shareModel.setRes(image[i]);
            data.add(shareModel);
        }
        return data;
    }

    private void set_mTts() {
//        设置在线合成发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
//        设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
//        设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "60");
//        设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "100");
        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
    }


    /*查看更多点击*/
    public void setSeeMoreOnClickListener(View.OnClickListener onClickListener) {
        tvSeeMore.setOnClickListener(onClickListener);
    }


    /**
     * Closes the window first, then stops and destroys the synthesizer. The null check matters
     * only if creation yielded no synthesizer.
     */
    public void dismiss() {
        dialog.dismiss();
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

}
