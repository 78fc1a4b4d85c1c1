/*
 * Binds one row of a RecyclerView list of QuestionAllBean.DataBean items and shows one of four
 * layouts chosen by the item's type: picture, audio, video or text. The constructor binds the
 * views and keeps the list and Context it shares with its caller. bindData reads the item at the
 * holder's current layout position, shows the views that type uses, hides the rest, fills titles,
 * times and images through Glide, and attaches click listeners. Those listeners open a web view, a
 * picture preview or a video player, or start voice playback. Voice playback works with static
 * state in VoicePlayHelper, DirectPlayService and the jcvideoplayer singletons, and pauses a
 * playing video first.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.StartWebviewActivity;
import com.soldemex.trafficsound.activity.VideoPlayActivity;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.QuestionAllBean;
import com.soldemex.trafficsound.services.DirectPlayService;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HDContentHolder extends RecyclerView.ViewHolder {

    /**
     * Shared item list, indexed by the layout position read in bindData.
     */
    private List<QuestionAllBean.DataBean> dataList;
    private Context context;
    /**
     * Passed unchanged to the picture preview screen as its "function_config" extra.
     */
    FunctionConfig functionConfig = new FunctionConfig();
    /**
     * Set on every bindData and read when a voice row is clicked, so it always refers to the row
     * last bound.
     */
    int position;
    /**
     * Created once per holder and reused across binds; it holds at most the one picture of the
     * current item.
     */
    List<LocalMedia> previewList;
    @BindView(R.id.iv_voice_play_2)
    ImageView ivVoicePlay;
    @BindView(R.id.tv_content_ttile)
    LinearLayout tvContentTtile;
    @BindView(R.id.tv_image_default)
    ImageView tv_image_default;
    @BindView(R.id.tv_image_text)
    TextView tv_image_text;
    @BindView(R.id.tv_image_url)
    ImageView tv_image_url;
    @BindView(R.id.tv_content_title_time)
    TextView tvContentTitleTime;
    @BindView(R.id.tv_content_image)
    ImageView tvContentImage;
    @BindView(R.id.tv_content_vedio_time)
    TextView tv_content_vedio_time;
    @BindView(R.id.tv_content_voice_time)
    TextView tv_content_voice_time;
    @BindView(R.id.tv_content_image_time)
    TextView tvContentImageTime;
    @BindView(R.id.voice_play2)
    FrameLayout voice_play2;
    @BindView(R.id.image_content_vedio)
    ImageView imageContentVedio;
    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;

    public HDContentHolder(View itemView, List<QuestionAllBean.DataBean> dataList, Context context) {
        super(itemView);
        // ButterKnife.bind finds HDContentHolder_ViewBinding by name and fills the @BindView
        // fields, so it must run before bindData touches any view.
        ButterKnife.bind(this, itemView);
        this.dataList = dataList;
        this.context = context;
        previewList = new ArrayList<>();
    }

    public void bindData() {
        // The holder must have a valid layout position when this runs, because List.get throws
        // IndexOutOfBoundsException for -1 or any index past the end.
        position = this.getLayoutPosition();
        final QuestionAllBean.DataBean data = dataList.get(position);
        int type = data.getType();

        // Cleared first so a recycled holder never previews the picture of an earlier item; for
        // types other than 1 the list stays empty.
        previewList.clear();
        // Holders are recycled, so each branch sets the visibility of every view itself; a view
        // left visible by a previous item of another type would otherwise stay shown. A type
        // outside 1 to 4 changes no view and keeps the old content.
        if (type == 1) {// 圖片
            tvContentImage.setVisibility(View.VISIBLE);
            tvContentImageTime.setVisibility(View.VISIBLE);
            tv_image_text.setVisibility(View.VISIBLE);
            voice_play2.setVisibility(View.GONE);
            tv_content_voice_time.setVisibility(View.GONE);
            relativeContent.setVisibility(View.GONE);
            tv_content_vedio_time.setVisibility(View.GONE);
            tvContentTtile.setVisibility(View.VISIBLE);
            tvContentTitleTime.setVisibility(View.GONE);
            tv_image_default.setVisibility(View.GONE);
            tv_image_url.setVisibility(View.GONE);
            // The picture URL is wrapped as a LocalMedia path so the preview screen opened by
            // tvContentImage can show it.
            LocalMedia media = new LocalMedia();
            media.setPath(data.getUrl());
            previewList.add(media);
            String title = data.getTitle();
            if (title == null) {
                title = "";
            }
            tv_image_text.setText(title);
            // Glide loads asynchronously, so the image may appear after bindData has returned.
            Glide.with(context).load(data.getUrl()).into(tvContentImage);

            String seedTime = data.getSendTime();
            if (seedTime == null) {
                seedTime = "";
            }
            tvContentImageTime.setText(seedTime);

        } else if (type == 2) {// 音频
            voice_play2.setVisibility(View.VISIBLE);
            tv_content_voice_time.setVisibility(View.VISIBLE);
            tvContentImage.setVisibility(View.GONE);
            tvContentImageTime.setVisibility(View.GONE);
            relativeContent.setVisibility(View.GONE);
            tv_content_vedio_time.setVisibility(View.GONE);
            tvContentTtile.setVisibility(View.VISIBLE);
            tv_image_text.setVisibility(View.VISIBLE);
            tv_image_default.setVisibility(View.GONE);
            tvContentTitleTime.setVisibility(View.GONE);
            tv_image_url.setVisibility(View.GONE);
            String title = data.getTitle();
            if (title == null) {
                title = "";
            }
            tv_image_text.setText(title);

            String seedTime = data.getSendTime();
            if (seedTime == null) {
                seedTime = "";
            }
            tv_content_voice_time.setText(seedTime);
        } else if (type == 3) {//视频
            relativeContent.setVisibility(View.VISIBLE);
            tv_content_vedio_time.setVisibility(View.VISIBLE);

            tvContentImage.setVisibility(View.GONE);
            tvContentImageTime.setVisibility(View.GONE);
            voice_play2.setVisibility(View.GONE);
            tv_content_voice_time.setVisibility(View.GONE);
            tvContentTtile.setVisibility(View.VISIBLE);
            tv_image_text.setVisibility(View.VISIBLE);
            tv_image_default.setVisibility(View.GONE);
            tvContentTitleTime.setVisibility(View.GONE);
            tv_image_url.setVisibility(View.GONE);
            String title = data.getTitle();
            if (title == null) {
                title = "";
            }
            tv_image_text.setText(title);

            // Kept as Object so Glide.load accepts either the item's image value or a drawable
            // resource id.
            Object image = data.getImage();
            if (image == null) {
                // With no cover image, the banner drawable is shown instead.
                image = R.drawable.banner;
            }
            Glide.with(context).load(image).into(imageContentVedio);

            String sendTime = data.getSendTime();
            if (sendTime == null) {
                sendTime = "";
            }
            tv_content_vedio_time.setText(sendTime);

        } else if (type == 4) {  // 文本
            tvContentTtile.setVisibility(View.VISIBLE);
            tvContentTitleTime.setVisibility(View.VISIBLE);
            relativeContent.setVisibility(View.GONE);
            tv_content_vedio_time.setVisibility(View.GONE);
            tvContentImage.setVisibility(View.GONE);
            tvContentImageTime.setVisibility(View.GONE);
            voice_play2.setVisibility(View.GONE);
            tv_image_default.setVisibility(View.GONE);
            tv_image_text.setVisibility(View.VISIBLE);
            tv_image_url.setVisibility(View.VISIBLE);
            tv_content_voice_time.setVisibility(View.GONE);

            String url = data.getFmImage();
            if (url == null) {
                url = "";
            }
            String title = data.getTitle();
            if (title == null) {
                title = "";
            }
            tv_image_text.setText(title);
            // Glide is called only for a non-empty cover URL; with an empty one tv_image_url is
            // left as it is.
            if (!url.equals("")) {
                Glide.with(context).load(url).into(tv_image_url);
            }

            String sendTime = data.getSendTime();
            if (sendTime == null) {
                sendTime = "";
            }
            tvContentTitleTime.setText(sendTime);
        }

        // Listeners are replaced on every bind, and each captures this bind's data, so a click
        // always acts on the item now shown. The title and the text cover both open
        // StartWebviewActivity with the item URL in the "url" extra.
        tvContentTtile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, StartWebviewActivity.class);
                intent.putExtra("url", data.getUrl());
                context.startActivity(intent);
            }
        });
        tv_image_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, StartWebviewActivity.class);
                intent.putExtra("url", data.getUrl());
                context.startActivity(intent);

            }
        });
        tvContentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // previewList is passed as both the preview list and the selected list; position 0
                // is used because it holds a single picture.
                intent.putExtra("previewList", (Serializable) previewList);
                intent.putExtra("previewSelectList", (Serializable) previewList);
                intent.putExtra("position", 0);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);
            }
        });

        //语音播放
        voice_play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL is passed to VoicePlayHelper as an empty string.
                String url = data.getUrl();
                if (url == null) {
                    url = "";
                }
                //关闭视频播放，播放语音
                try {
                    // If a video player is current and its media player is playing, the video is
                    // paused and its UI state updated before voice starts.
                    // VoicePlayHelper.videoPausedByVoice records that voice interrupted it.
                    if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                        if (fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.isPlaying()) {
                            VoicePlayHelper.videoPausedByVoice = true;
                            JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
                            fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                            JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reaching the video player is printed, and voice playback
                    // still goes ahead.
                    e.printStackTrace();
                }
                AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
                // Transient audio focus is requested only when no voice is playing yet, so taps
                // during playback do not request it again.
                if (VoicePlayHelper.mediaPlayer == null || !VoicePlayHelper.mediaPlayer.isPlaying()) {
                    am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                // DirectPlayService keeps the position of the row whose voice was played last. For
                // a different row, playVoice is called, twice when a voice is already playing, and
                // this row's position is stored. For the same row it is called once.
                if (DirectPlayService.getVoiceId() != position) {
                    if (VoicePlayHelper.isVoicePlaying()) {
                        VoicePlayHelper.playVoice(url, ivVoicePlay);
                    }
                    VoicePlayHelper.playVoice(url, ivVoicePlay);
                    DirectPlayService.setVoiceId(position);
                } else {
                    VoicePlayHelper.playVoice(url, ivVoicePlay);
                }
            }
        });
        relativeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL is replaced by a fixed fallback address before VideoPlayActivity is
                // started with it in the "uri" extra.
                String url = data.getUrl();
                if (url == null) {
                    url = "http://www.baidu.com";
                }
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("uri", url);
                context.startActivity(intent);
            }
        });
    }
}
