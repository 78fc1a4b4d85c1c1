/*
 * Lets the user pick or record one video of at most 15 seconds and reports its file path to a
 * PathCallback. Tapping the record button opens the picker for a single video. It also pauses
 * DirectPlayService audio and any player flagged in InteractEditActivity, and remembers whether
 * audio had been playing. When a video is picked, selectCallback chooses its cut, compressed or
 * original path, shows the cover, swaps the record button for the video panel and passes the path
 * on. Delete reverses this and passes an empty path. Playback paused for the picker resumes in
 * selectCallback or onResume.
 */
package com.soldemex.trafficsound.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.InteractEditActivity;
import com.soldemex.trafficsound.activity.VideoPlayActivity;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.widget.RoundImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VideoShowFragment extends BaseFragment {

    @BindView(R.id.iv_record_start)
    ImageView ivRecordStart;
    @BindView(R.id.video_cover)
    RoundImageView videoCover;
    @BindView(R.id.video_delete)
    ImageView videoDelete;
    @BindView(R.id.video_panel)
    FrameLayout videoPanel;
    @BindView(R.id.video_play)
    ImageView videoPlay;

    /**
     * Set on a successful pick and cleared on delete; onVideoPlay reads its original path.
     */
    LocalMedia selectedMedia;
    /**
     * Selection and delete both call this, so setCallback has to run before either.
     */
    public PathCallback callback;

    /**
     * onClick sets this to 2 after opening the picker, and selectCallback acts only when it is 2.
     */
    int pickMode;
    /**
     * Holds the "playState" preference as it was read just before the picker paused the audio.
     */
    boolean playing;
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result counts as an empty list, so the playback-resume steps below still run.
            if (resultList == null)
                resultList = new ArrayList<>();
            if (pickMode == 2) {
                if (!resultList.isEmpty()) {
                    LocalMedia localMedia = resultList.get(0);
                    selectedMedia = localMedia;
                    // Milliseconds converted to seconds. Example: 15500 becomes 15.5 and is
                    // rejected, while 15000 becomes 15.0 and is accepted. The return also skips
                    // the playback resume in this callback.
                    double duration = selectedMedia.getDuration() / 1000.0;
                    if (duration > 15) {
                        ToastHelper.show(context, "视频时长必须小于15秒");
                        return;
                    }
                    String path;
                    // A clip that is cut but not compressed uses the cut path, any compressed clip
                    // uses the compress path, and every other clip uses the original path.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    ImageLoader.getInstance().displayImage(PathUtils.toFileUri(path), videoCover, ImageOptions.DEFAULT);
                    videoPanel.setVisibility(View.VISIBLE);
                    ivRecordStart.setVisibility(View.GONE);
                    // The path passed on is the cut or compressed one chosen above, which can
                    // differ from the path onVideoPlay plays.
                    callback.onPathChanged(path);
                }
                // `playing` is not cleared here; onResume clears it after resuming.
                if (playing) DirectPlayService.resumePlay();
                if (InteractEditActivity.videoWasPlaying) {
                    JCVideoPlayerManager.getCurrentJcvd().onEvent(4);
                    fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.start();
                    JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(2);
                }
            }
        }
    };


    public interface PathCallback {
        void onPathChanged(String path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_video;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.video_delete)
    public void onDeleteVideo() {
        // Resets to the no-video state and reports an empty path so the owner drops the previous
        // one.
        selectedMedia = null;
        videoPanel.setVisibility(View.GONE);
        ivRecordStart.setVisibility(View.VISIBLE);
        callback.onPathChanged("");
    }

    @OnClick(R.id.video_play)
    public void onVideoPlay() {

        // Pauses the other player before the full-screen player starts.
        if (InteractEditActivity.videoWasPlaying) {
            JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
            fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
            JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
        }

        Intent intent = new Intent();
        // Always plays the original file path of the selection.
        intent.putExtra("uri", selectedMedia.getPath());
        intent.putExtra("needCache", false);
        VideoPlayActivity.start((Activity) context, VideoPlayActivity.class, intent);
    }

    @OnClick(R.id.iv_record_start)
    public void onClick() {
        // Only one video is allowed: while the panel is showing, a toast appears and the picker
        // stays closed.
        if (videoPanel.getVisibility() == View.VISIBLE) {
            ToastHelper.show(context, getString(R.string.bl_video_exit));
            return;
        }

        FunctionConfig config = new FunctionConfig();
        config.setImageSpanCount(4);
        config.setType(2);
        config.setSelectMode(1);
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(15);
        config.setCheckedBoxDrawable(R.drawable.selector_choose);
        config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
        // Set after openPhoto returns, so selectCallback acts only once the picker has been opened
        // from here.
        pickMode = 2;

        // Read before pausePlay so it records whether audio was playing before the picker paused
        // it.
        playing = SharedPrefs.getBoolean("playState");
        DirectPlayService.pausePlay();

        if (InteractEditActivity.videoWasPlaying) {
            JCVideoPlayerManager.getCurrentJcvd().onEvent(3);
            fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.pause();
            JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(5);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the layout view that the base class
        // inflates.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setCallback(PathCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // Resumes the audio once and clears the flag, so a later resume does not restart it.
        if (playing) {
            DirectPlayService.resumePlay();
            playing = false;
        }
        if (InteractEditActivity.videoWasPlaying) {
            JCVideoPlayerManager.getCurrentJcvd().onEvent(4);
            fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.start();
            JCVideoPlayerManager.getCurrentJcvd().setUiWitStateAndScreen(2);
        }
        super.onResume();
    }
}
