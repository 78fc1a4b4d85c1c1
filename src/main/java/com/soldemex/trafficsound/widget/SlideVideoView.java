/*
 * Frame layout that inflates a media card with a cover image, a play/pause button, a GIF and a
 * background image, and toggles audio playback for one programme. A tap on the play button checks
 * the programme state and canPlay, then starts DirectPlayService with an "open" or "close"
 * command, stores the type and voice id in SharedPrefs and posts EventBus events when playback
 * starts. The URL, voice id, canPlay flag and programme data must be set before a tap has any
 * effect. While the view is playing, tapping the card shows the button and a handler hides it
 * again after hideDelayMs.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.PMActivity;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MEDIATYPE;
import com.soldemex.trafficsound.modle.PMInfoBean;
import com.soldemex.trafficsound.modle.PMeventBusBean;
import com.soldemex.trafficsound.modle.SlideToTravelEventBusBean;
import com.soldemex.trafficsound.modle.VIDEOSTATE;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SlideVideoView extends FrameLayout{
    Context context;
    Handler hideHandler;
    final byte defaultState=1;
    /**
     * Delay in milliseconds before the play button hides again after a tap during playback.
     */
    final int hideDelayMs=2000;
    @BindView(R.id.slide_video_play)
     ImageView slideVideoPlay;
    @BindView(R.id.slide_video_corver)
     RoundImageView slideVideoCorver;
    @BindView(R.id.slide_video_gif)
    RoundImageView slideVideoGif;
    @BindView(R.id.slide_video_back)
    RoundImageView slideVideoback;
    String voiceUrl;
    //视频状态
    VIDEOSTATE videoState;
    //播放视频类型
    MEDIATYPE mediaType;
    //播放声音id
    int voiceId;
    //是否可以播放
    boolean canPlay;
    //播放节目类型
    int playType;
    //节目信息
    PMInfoBean.DataBean pmInfoBean;
    //图片url
    String coverUrl;

    private OnFullScreenClickListener fullScreenListener;

    public VIDEOSTATE getVideostate() {
        return videoState;
    }

    public SlideVideoView(Context context) {
        this(context,null);
        this.context=context;
           }

    public SlideVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SlideVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // 播放中延时隐藏播放按钮
        hideHandler=new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==1)
                {
                    slideVideoPlay.setVisibility(View.GONE);
                }
            }
        };
        LayoutInflater.from(context).inflate(R.layout.widget_pmcorver,this);
        // Binding must follow the inflate so that the @BindView fields find their views; the
        // handler and every later call use them.
        ButterKnife.bind(this,this);
        videoState=VIDEOSTATE.PAUSE;
        mediaType=MEDIATYPE.VOICE;
        // applyMediaType marks the view as playing and hides the button, and resetToPaused then
        // restores PAUSE with the play icon visible, so a new view starts paused with its cover
        // shown.
        applyMediaType(mediaType);
        resetToPaused();
        // Each tap during playback cancels any pending hide before scheduling a new one, so the
        // button stays visible for 2000 ms after the last tap.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoState==VIDEOSTATE.PLAY)
                {
                    hideHandler.removeMessages(1);
                    showPlayButton();
                    hideHandler.sendEmptyMessageDelayed(1,hideDelayMs);
                }

            }
        });

    }
    public void setVoiceId(int voiceId)
    {
        this.voiceId=voiceId;
    }
    public int getVoiceId()
    {
        return voiceId;
    }
    public void setCanPlay(boolean canPlay)
    {
        this.canPlay=canPlay;
    }
    public void setPmInfoBean(PMInfoBean.DataBean bean)
    {
        this.pmInfoBean=bean;
    }
    public void setVoiceData(String url)
    {
        this.voiceUrl=url;

    }
    public void setImageUrl(String url)
    {
        Glide.with(context).load(url).into(slideVideoCorver);
        this.coverUrl=url;
    }
    @OnClick(R.id.slide_video_play)
    public void playOrPauseMedia()
    {
        // The stored "position" selects the programme, so it must be a valid index into the
        // programme list whenever pmInfoBean is set.
        int itemPostion= SharedPrefs.getInt("position");
        if(pmInfoBean!=null)
        {
            int type=pmInfoBean.getPrograms().get(itemPostion).getVideoType();
            // Type 1 (ended) and type 3 (not started) stop the tap with a toast; any other type
            // goes on to the playback checks.
            if(type==1)
            {
                ToastUtils.show(context,"该节目已结束");
                return;
            }else if(type==3)
            {
                ToastUtils.show(context,"该节目未开播");
                return;
            }
        }

        // canPlay is false until setCanPlay(true) is called, so by default every tap only shows
        // the "cannot play" message.
        if(!canPlay)
        {
            ToastHelper.show(getContext(),getResources().getString(R.string.canotplay));
            return;
        }
        // A pending hide is dropped first so that a stale message cannot hide the button after the
        // state changes.
        hideHandler.removeMessages(1);
        playType=PMActivity.pmType;
        if(videoState==VIDEOSTATE.PLAY)
        {
            resetToPaused();
            videoState=VIDEOSTATE.PAUSE;
            slideVideoGif.setVisibility(View.GONE);
            slideVideoback.setVisibility(View.GONE);
            // Pausing sends "close" to the service and stores voice id 0 in SharedPrefs, so the
            // stored id means nothing is playing.
            Intent intent=new Intent(context,DirectPlayService.class);
           intent.putExtra("state","close");
           context.startService(intent);
            SharedPrefs.putInt("voiceid",0);
        }else {
            // Starting sends "open" with the current voiceUrl, which may still be null if
            // setVoiceData was never called.
            Intent intent=new Intent(context,DirectPlayService.class);
            intent.putExtra("state","open");
            intent.putExtra("url",voiceUrl);
            context.startService(intent);
            // The programme type is read from the static PMActivity.pmType at tap time and is not
            // passed in.
            SharedPrefs.putInt("type",playType);
            SharedPrefs.putInt("voiceid",voiceId);

            videoState=VIDEOSTATE.PLAY;
            slideVideoPlay.setImageResource(R.drawable.icon_pause);
            slideVideoPlay.setVisibility(View.GONE);
            slideVideoGif.setVisibility(View.VISIBLE);
            slideVideoback.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.play_back_vedio).into(slideVideoback);
            Glide.with(context).asGif().load(R.drawable.timg).diskCacheStrategy(DiskCacheStrategy.DATA).into(slideVideoGif);
            // Listeners learn of the start through two events, and the second carries the URL and
            // voice id of the new audio.
            EventBus.getDefault().post(new PMeventBusBean("open"));
            EventBus.getDefault().post(new SlideToTravelEventBusBean("newVoiceUrl",voiceUrl,voiceId));
        }
    }
    /**
     * Restores the idle look and reloads the cover from the last URL given to setImageUrl.
     */
    void resetToPaused()
    {
        videoState=VIDEOSTATE.PAUSE;
        slideVideoPlay.setImageResource(R.drawable.video_play);
        slideVideoPlay.setVisibility(View.VISIBLE);
        slideVideoGif.setVisibility(View.GONE);
        slideVideoback.setVisibility(View.GONE);
        Glide.with(context).load(coverUrl).into(slideVideoCorver);
    }
    void showPlayButton()
    {
        slideVideoPlay.setVisibility(View.VISIBLE);
    }
    /**
     * VIDEO hides the cover and VOICE shows it; for either type the view is then marked as playing
     * and the button is hidden, but the playback service is not started.
     */
    public void applyMediaType(MEDIATYPE type)
    {
        mediaType=type;
        if(type==MEDIATYPE.VIDEO)
        {
            hideCover();
        }else if(type==MEDIATYPE.VOICE)
        {
            showCover();
        }

        hideHandler.removeMessages(1);
        videoState= VIDEOSTATE.PLAY;
        slideVideoPlay.setImageResource(R.drawable.icon_pause);
        slideVideoPlay.setVisibility(View.GONE);
    }
    public void showCover()
    {
        slideVideoCorver.setVisibility(View.VISIBLE);
    }
    public void hideCover()
    {
        slideVideoCorver.setVisibility(View.GONE);
    }
    public interface OnFullScreenClickListener
    {
    }
    public MEDIATYPE getMediatype()
    {
        return mediaType;
    }
    public void setOnFullScreenClickListsner(OnFullScreenClickListener listsner)
    {
        this.fullScreenListener=listsner;
    }

}
