/*
 * Builds one interactive comment entry by inflating a layout and filling it from a comment bean:
 * author, avatar, text, time, praise state, and optional voice and video areas. It also holds a
 * three-column image grid and a list of child comments. The constructor first creates the two
 * backing lists, then inflates the views and wires click handling, then builds the two adapters
 * around those same list objects. setImageUrls and setCommentBean refill those lists in place and
 * notify the adapters. setDataBean re-binds the visible fields. Clicks are passed to a
 * CommentActionListener together with the position given through setPosition. The voice button
 * also pauses any playing video and toggles voice playback through VoicePlayHelper, keyed by that
 * position.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound._interface.CommentActionListener;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.OpinionBean;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so a single onClick method handles every clickable child view
 * and tells them apart by view id.
 */
public class BaseCommentHuDongView extends FrameLayout implements View.OnClickListener {
    private Context context;
    TextView peopleText, timeText, anchorText, introText;
    /**
     * Backs the image grid adapter. It is created once in c() and only ever cleared and refilled,
     * so the adapter always points at the same list.
     */
    List<LocalMedia> imageList;   //图片列表
    List<OpinionBean.DataBean.CommentBean.ChildCommentBean> childCommentList;
    RecyclerView commentRecycler;
    RecyclerView imageRecycler;
    FrameLayout voiceLayout;
    ImageView voicePlayIcon;

    RelativeLayout videoLayout;
    ImageView videoBackground;
    ImageView zanIcon;
    ImageView commentIcon;
    ImageView userPicIcon;
    LinearLayout userPicLayout;
    LinearLayout allCommentLayout;
    private CommonAdapter<LocalMedia> imageAdapter;
    private CommonAdapter<OpinionBean.DataBean.CommentBean.ChildCommentBean> commentAdapter;
    View rootView;
    CommentActionListener listener;
    OpinionBean.DataBean.CommentBean dataBean;
    LinearLayout commentAllLayout;
    View divider;

    /**
     * A default FunctionConfig that is passed unchanged to the picture preview screen on every
     * image tap.
     */
    FunctionConfig functionConfig = new FunctionConfig();

    public BaseCommentHuDongView(Context context) {
        this(context, null);
    }

    public BaseCommentHuDongView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommentHuDongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // c() must come before the adapters are built, because the adapters are constructed around
        // imageList and childCommentList. b() must come before them too, because they need the
        // inflated RecyclerViews.
        c();
        b();

        setImageRecyc();
        setCommentRecyc();
    }

    /**
     * The index reported to the listener and used as the voice id. It stays 0 until setPosition is
     * called, so callers should set it for each bound item.
     */
    int position;

    /**
     * 设置位置
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 设置点击事件接口回调
     *
     * @param listener
     */
    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置bean类
     *
     * @param dataBean
     */
    public void setDataBean(OpinionBean.DataBean.CommentBean dataBean) {
        this.dataBean = dataBean;
        // Nothing is shown until a bean is set. A null bean leaves the views as they were.
        a();
    }

    /**
     * 评论图片列表
     *
     * @param list
     */
    public void setImageUrls(List<LocalMedia> list) {
        // The list is refilled in place rather than replaced, because the adapter keeps a
        // reference to this exact list object.
        imageList.clear();
        imageList.addAll(list);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 二级评论
     *
     * @param list
     */
    public void setCommentBean(List<OpinionBean.DataBean.CommentBean.ChildCommentBean> list) {
        childCommentList.clear();
        childCommentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }


    /**
     * 布局view显示bean对象
     */
    private void a() {
        if (dataBean != null) {
            // Null text fields are turned into empty strings so that the isEmpty checks below
            // decide visibility and nothing null reaches the loaders.
            String userImg = dataBean.getUserImg() == null ? "" : dataBean.getUserImg();
            String userName = dataBean.getUserName() == null ? "" : dataBean.getUserName();
            String content = dataBean.getContent() == null ? "" : dataBean.getContent();
            String createTime = dataBean.getCreateTime() == null ? "" : dataBean.getCreateTime();
            String voice = dataBean.getVoice() == null ? "" : dataBean.getVoice();
            String video = dataBean.getVideo() == null ? "" : dataBean.getVideo();
            String videoPic = dataBean.getVideoPic() == null ? "" : dataBean.getVideoPic();
            int isPraise = dataBean.getIsPraise();
            int praiseCount = dataBean.getPraiseCount();

            /*视频背景*/
            Glide.with(context)
                    .load(videoPic.isEmpty() ? R.drawable.img : videoPic)
                    .into(videoBackground);

            if (video.isEmpty())
                videoLayout.setVisibility(GONE);
            else videoLayout.setVisibility(VISIBLE);

            if (voice.isEmpty())
                voiceLayout.setVisibility(GONE);
            else voiceLayout.setVisibility(VISIBLE);

            /*点赞*/
            zanIcon.setImageResource(isPraise == 1 ? R.drawable.dz4 : R.drawable.dz8);
            String praiseUsers = dataBean.getPraiseUsers();
            /*点赞用户列表*/
            peopleText.setText(praiseUsers);
            anchorText.setText(userName);

            if (content.isEmpty())
                introText.setVisibility(GONE);
            else introText.setVisibility(VISIBLE);
            introText.setText(content);
            timeText.setText(createTime);
            /*用户头像*/
            Glide.with(context)
                    .load(userImg.isEmpty() ? R.drawable.img_user_header : userImg)
                    .placeholder(R.drawable.img_user_header)
                    .into(userPicIcon);

            // Having any child comments shows the comment area, its summary row and the divider
            // together. Having none hides all three.
            if (dataBean.getChildComment().size() > 0) {
                allCommentLayout.setVisibility(VISIBLE);
                commentAllLayout.setVisibility(VISIBLE);
                divider.setVisibility(VISIBLE);
            } else {
                allCommentLayout.setVisibility(GONE);
                commentAllLayout.setVisibility(GONE);
                divider.setVisibility(GONE);
            }

            // Praise can override the block above. For example, with 3 praises and no child
            // comments, allCommentLayout and the divider stay hidden but commentAllLayout becomes
            // visible again. With no praises, not praised by the user and no child comments,
            // commentAllLayout stays hidden.
            if ((praiseCount < 1) && (isPraise != 1)) {

                if (dataBean.getChildComment().size() == 0) {
                    commentAllLayout.setVisibility(GONE);
                }
            } else {
                commentAllLayout.setVisibility(VISIBLE);
            }

        }
    }

    private void b() {

        // Passing this as the parent attaches the inflated layout to this FrameLayout, so rootView
        // is this view and the lookups below search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_hudong, this);

        imageRecycler = (RecyclerView) rootView.findViewById(R.id.recycle_images);
        commentRecycler = (RecyclerView) rootView.findViewById(R.id.recycle_comment_list);
        allCommentLayout = (LinearLayout) rootView.findViewById(R.id.ll_all_comment);
        commentAllLayout = (LinearLayout) rootView.findViewById(R.id.ll_comment_all);
        divider = rootView.findViewById(R.id.divider);
        peopleText = (TextView) rootView.findViewById(R.id.tv_people);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        anchorText = (TextView) rootView.findViewById(R.id.tv_anchor);
        introText = (TextView) rootView.findViewById(R.id.tv_introduce);
        videoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_play_video);
        commentIcon = (ImageView) rootView.findViewById(R.id.iv_comment);
        videoBackground = (ImageView) rootView.findViewById(R.id.image_vedio_background);
        zanIcon = (ImageView) rootView.findViewById(R.id.iv_zan);
        userPicIcon = (ImageView) rootView.findViewById(R.id.iv_user_pic);
        userPicLayout = (LinearLayout) rootView.findViewById(R.id.user_pic);
        voiceLayout = (FrameLayout) rootView.findViewById(R.id.voice_play2);
        voicePlayIcon = (ImageView) rootView.findViewById(R.id.iv_voice_play_2);


        // Only these six views route to onClick. Each id they carry has a matching case there.
        allCommentLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        userPicLayout.setOnClickListener(this);
        zanIcon.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);

    }

    private void c() {
        imageList = new ArrayList<>();
        childCommentList = new ArrayList<>();
    }


    public void setImageRecyc() {

        // Each cell loads the media path into the cell's image view. The adapter reads imageList
        // live, so cells reflect whatever setImageUrls last put in it.
        imageAdapter = new CommonAdapter<LocalMedia>(context, R.layout.item_girdview, imageList) {
            @Override
            protected void convert(ViewHolder holder, LocalMedia localMedia, int i) {

                localMedia.getPath();
                Glide.with(context)
                        .load(localMedia.getPath())
                        .into((ImageView) holder.getView(R.id.image_view));

            }
        };


        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {

                Intent intent = new Intent();
                // imageList is always the ArrayList from c(), so the Serializable cast holds. The
                // same list is sent as both the preview list and the selection, with the tapped
                // index as the starting position.
                intent.putExtra("previewList", (Serializable) imageList);
                intent.putExtra("previewSelectList", (Serializable) imageList);
                intent.putExtra("position", i);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(context, PicturePreviewActivity.class);
                context.startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        // Three columns that fill vertically.
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        imageRecycler.setAdapter(imageAdapter);
    }


    public void setCommentRecyc() {
        commentAdapter = new CommonAdapter<OpinionBean.DataBean.CommentBean.ChildCommentBean>(context, R.layout.item_recyclerview_item, childCommentList) {
            @Override
            protected void convert(ViewHolder holder, OpinionBean.DataBean.CommentBean.ChildCommentBean childCommentBean, int i) {
                String userName = childCommentBean.getUserName();
                String content = childCommentBean.getContent();


                // The author name and a colon are wrapped in a coloured font tag, then two spaces
                // and the content follow, and Html.fromHtml turns the tags into styled text.
                String comment = "<font color='#038def'>" + userName + ":" + "</font>" + "  " + content;
                TextView textView = (TextView) holder.getView(R.id.tv_content);
                textView.setText(Html.fromHtml(comment));


            }
        };

        commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        commentRecycler.setAdapter(commentAdapter);


    }


    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, including the voice button, which does not
        // go through the listener.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_all_comment:
                listener.onAllCommentClick(v, position);/*全部评论*/

                break;
            case R.id.iv_comment:
                listener.onCommentClick(v, position);/*评论*/

                break;
            case R.id.iv_zan:
                listener.onPraiseClick(v, position);/*点赞*/

                break;
            case R.id.rl_play_video:
                listener.onVideoClick(v, position);/*视频播放*/

                break;
            case R.id.user_pic:
                listener.onUserPicClick(v, position);/*用户头像*/

                break;
            case R.id.voice_play2:

                // Voice playback is driven here rather than by the listener. A null voice path
                // becomes an empty string before it is handed to VoicePlayHelper.
                String voice = dataBean.getVoice() == null ? "" : dataBean.getVoice();
                try {
                    // 播放语音前先暂停正在播放的视频
                    if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                        // Only pauses when the shared media player is actually playing, and it
                        // records in VoicePlayHelper.videoPaused that the video was paused for
                        // voice.
                        boolean playing = fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.isPlaying();
                        if (playing) {
                            VoicePlayHelper.videoPaused = true;
                            JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
                            fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
                            JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                int id = DirectPlayService.getVoiceId();
                // The service remembers which position last started voice. A different position
                // calls toggleVoice once more first if VoicePlayHelper reports something playing,
                // then toggles this item's voice and stores this position. The same position
                // toggles only once.
                if (id != position) {
                    id = position;
                    if (VoicePlayHelper.isPlaying()) {
                        VoicePlayHelper.toggleVoice(voice, voicePlayIcon);
                    }
                    VoicePlayHelper.toggleVoice(voice, voicePlayIcon);
                    DirectPlayService.setVoiceId(id);

                } else {
                    VoicePlayHelper.toggleVoice(voice, voicePlayIcon);

                }

                break;

            default:
                break;
        }

    }
}
