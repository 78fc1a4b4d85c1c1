/*
 * Shows a full-screen promotion popup for one promotion item, using only the item's first
 * material. The material type picks the display path: an alpha video in videoGiftView, a normal
 * video in previewPlayerView with a mute button, or otherwise an image file loaded from the
 * promotion download folder. Before any display, onViewCreated stores mPubId in the shared
 * promotion record and reports it through CztvHttpRequest. The click text appears once the image
 * loads or a video ends, and tapping it opens the item's link. onDestroyView releases whichever
 * player that material type started, and every dismissal calls the listener's onNoClick.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionRecordBean;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.model.utils.VoiceWatcher;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.File;

/**
 * 首页弹框
 */
public class HomeCommandDialogFragment extends AppCompatDialogFragment {

    /**
     * ButterKnife fills these views in onCreateView, so they are null until the view has been
     * inflated and bound.
     */
    @BindView(R.id.dialog_home_command_imgId)
    AppCompatImageView imageView;
    @BindView(R.id.dialog_home_command_gifId)
    VideoGiftView videoGiftView;
    @BindView(R.id.dialog_home_command_gif_containerId)
    FrameLayout containerView;
    @BindView(R.id.dialog_home_command_playerId)
    PreviewPlayerView previewPlayerView;
    @BindView(R.id.dialog_home_command_muteId)
    AppCompatImageView muteView;
    @BindView(R.id.dialog_home_command_closeId)
    View closeView;
    @BindView(R.id.dialog_home_command_clickId)
    View clickView;
    @BindView(R.id.dialog_home_command_click_txtd)
    TextView clicktextView;
    /**
     * This class calls only onNoClick, from onDismiss; it never calls onYesClick.
     */
    YesClickListener listener;
    /**
     * The mute button and playVideo both fetch this lazily and share it, so the system service is
     * looked up at most once.
     */
    AudioManager audioManager;
    /**
     * Created only on the "video" path and released in onDestroyView for that same type.
     */
    VoiceWatcher mVoiceWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate because onCreateDialog, which runs later, builds the dialog
        // with this style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OnlyDimForDialogFragment);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before any content is set on the dialog. super.onCreateDialog returns a dialog
        // that has no content yet.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // A transparent background and layout behind the system bars let the popup content
            // reach the screen edges instead of sitting in a framed dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }

        return dialog;
    }


    /**
     * Key written into the promotion record map and the id sent in the report. It is not assigned
     * in this class.
     */
    String mPubId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialog_home_command, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);


        Utils.setGrayModel(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no item or no material there is nothing to show, so it dismisses before recording
        // or reporting. That dismissal still reaches onNoClick through onDismiss.
        if (item == null || item.getMaterialList() == null || item.getMaterialList().size() == 0) {
            dismiss();
            return;
        }


        PromotionPostsBean.DataDTO.ExtraDTO.MaterialDTO mMaterialDTO = item.getMaterialList().get(0);


        // getmPromotionRecordBean must return a bean with a non-null map, or this throws
        // NullPointerException. The bean is passed back through the setter after the put.
        PromotionRecordBean bean = OverallConfig.getInstance().getmPromotionRecordBean();
        bean.getMap().put(mPubId, "1");
        OverallConfig.getInstance().setmPromotionRecordBean(bean);

        CztvHttpRequest.reportCommentAndPraise("recommendation", mPubId, null, "1");


        // Switching on a null String throws NullPointerException, so getMaterialType must be
        // non-null here. onDestroyView switches on it the same way.
        switch (item.getMaterialType()) {
            case "channelVideo":
                playAlphaVideo();
                break;
            case "video":
                playVideo();
                break;
            default:
                // If the file has not been downloaded, nothing is loaded and the click text keeps
                // its layout state.
                File file = new File(CustomDownloadManager.getInstance()
                        .getPromotionPostsVideoFolder(), item.getMaterialList().get(0).getCustomFileName());
                if (file.exists()) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    // A value that fails to parse (null or not numeric) stays 0, and each keeps
                    // its own result. For example, "1080" and "abc" give width 1080 and height 0.
                    float width = 0;
                    float height = 0;
                    try {
                        width = Float.parseFloat(mMaterialDTO.getWidth());
                        height = Float.parseFloat(mMaterialDTO.getHeight());
                    } catch (Exception e) {
                    }

                    GlideUtil.loadLargeImageBaseWidth(getActivity(), file, imageView, ScreenNewUtils.getScreenWidth(getActivity()), width, height);
                    showClickText();
                }
                break;
        }

        // Reached for every material type once display has started, but not when the guard above
        // dismisses.
        initClickListener();

    }


    private void initClickListener() {
        closeView.setOnClickListener((view) -> {
            dismiss();
        });
        muteView.setOnClickListener((view) -> {
            if(audioManager == null){
                audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }

            // Passes the opposite of the current global mute flag. If isIsMute() is true,
            // muteVolume receives false.
            CloudPlayerMuteUtils.muteVolume(audioManager, view, !SuperPlayerGlobalConfig.isIsMute());
        });
        clickView.setOnClickListener((view) -> {
            // Without a link URL, tapping does nothing and the dialog stays open.
            if (StringUtil.isNotEmpty(item.getLink_url())) {
                UrlUtil.decodeUrl(getActivity(), item.getLink_url());
                dismiss();
            }
        });
    }


    /**
     * 播放视频
     */
    private void playVideo() {
        if (mVoiceWatcher == null) {
            mVoiceWatcher = new VoiceWatcher(getActivity(), muteView);
        }

        // Only the normal player stays visible on this path. muteView is shown because only this
        // path has sound to toggle.
        videoGiftView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        muteView.setVisibility(View.VISIBLE);
        previewPlayerView.playNoMute(CustomDownloadManager.getInstance().getPromotionPostsVideoFolder() + item.getMaterialList().get(0).getCustomFileName());

        previewPlayerView.setOnCompleteListenner(() -> {
            showClickText();
        });

        if(audioManager == null){
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        // Applies the current global mute state as it is; the mute button passes the negated state
        // instead.
        CloudPlayerMuteUtils.muteVolume(audioManager, muteView, SuperPlayerGlobalConfig.isIsMute());
        mVoiceWatcher.start();

        previewPlayerView.setOnPlayBeginListenner(new PreviewPlayerView.OnPlayBeginListenner() {
            @Override
            public void onPlayBegin(String pullUrl) {
                // The callback may arrive after the fragment is detached or the activity
                // destroyed. It returns early so no view is touched then.
                if (getContext() == null || isDetached() || getActivity() == null || getActivity().isDestroyed() || previewPlayerView == null) {
                    return;
                }
                int videoHeight = previewPlayerView.getVideoHeight();
                int videoWidth = previewPlayerView.getVideoWidth();
                // Uses ADJUST when the video size is not yet known. Otherwise it compares
                // height/width ratios: a 1080x1920 video (1.78) in a 1000x1500 view (1.5) gets
                // FILL, while a 1280x720 video (0.56) gets ADJUST.
                if(videoHeight == 0 || videoWidth == 0){
                    previewPlayerView.setScaleType("SCALETYPE_ADJUST");

                }else if ((videoHeight * 1.0f / videoWidth) > (previewPlayerView.getHeight() * 1.0f / previewPlayerView.getWidth())) {
                    //撑满模式
                    previewPlayerView.setScaleType("SCALETYPE_FILL");
                } else {
                    previewPlayerView.setScaleType("SCALETYPE_ADJUST");

                }
            }
        });
    }


    /**
     * 播放透明视频
     */
    private void playAlphaVideo() {
        // The still-frame image is loaded now but kept hidden. endAction reveals it after the
        // alpha video finishes.
        previewPlayerView.setVisibility(View.GONE);

        if (item.getQuietFrameImgList() != null && item.getQuietFrameImgList().size() > 0) {
            float width = 0;
            float height = 0;
            try {
                // Same parse rule as the image path: a value that fails to parse stays 0.
                width = Float.parseFloat(item.getQuietFrameImgList().get(0).getWidth());
                height = Float.parseFloat(item.getQuietFrameImgList().get(0).getHeight());
            } catch (Exception e) {
            }
            GlideUtil.loadLargeImageBaseWidth(getActivity(),
                    item.getQuietFrameImgList().get(0).getPath(), imageView, ScreenNewUtils.getScreenWidth(getActivity()), width, height);
        }
        // INVISIBLE rather than GONE, so imageView is still laid out and endAction can read its
        // real height and width.
        imageView.setVisibility(View.INVISIBLE);


        // endAction alone drives what happens after playback. startAction, onVideoSizeChanged and
        // monitor are left empty.
        videoGiftView.initPlayerController(getActivity(), this, new IPlayerAction() {
            @Override
            public void startAction() {
            }

            @Override
            public void endAction() {
                // Runs first, whether or not a still frame follows.
                showClickText();


                //加判断  优先展示视频  关闭后 显示图片
                if ((item == null || item.getQuietFrameImgList() == null || item.getQuietFrameImgList().size() == 0)
                        && isAdded()) {
                    dismiss();
                    return;
                }

                if (imageView != null && isAdded()) {
                    try {
                        // A frame taller than the view gets CENTER_CROP, otherwise FIT_CENTER. For
                        // example, 1080x1920 (1.78) against a 1000x1500 view (1.5) gives
                        // CENTER_CROP. A parse failure lands in the catch, and the image stays
                        // invisible.
                        float height = Float.parseFloat(item.getQuietFrameImgList().get(0).getHeight());
                        float width = Float.parseFloat(item.getQuietFrameImgList().get(0).getWidth());
                        float imgShape = height / width;

                        float imageShape = imageView.getHeight() * 1.0f / imageView.getWidth();
                        ImageView.ScaleType type = ImageView.ScaleType.FIT_CENTER;
                        if (imgShape > imageShape) {
                            type = ImageView.ScaleType.CENTER_CROP;
                        }
                        imageView.setScaleType(type);

                        imageView.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int mVideoWidth, int mVideoHeight, @NonNull ScaleType scaleType) {

            }
        }, new IMonitor() {
            @Override
            public void monitor(boolean b, String s, int i, int i1, String s1) {

            }
        });


        // Attached before startVideoGift below. If the folder or file name is null, the view is
        // attached but no playback starts.
        videoGiftView.attachView();

        if (CustomDownloadManager.getInstance().getPromotionPostsVideoFolder() != null &&
                item.getMaterialList() != null && item.getMaterialList().size() > 0
                && item.getMaterialList().get(0).getCustomFileName() != null) {
            videoGiftView.startVideoGift(CustomDownloadManager.getInstance().getPromotionPostsVideoFolder(), item.getMaterialList().get(0).getCustomFileName());
        }

    }

    /**
     * The click text is shown only when there is a link. The guide text replaces the layout's text
     * only when it is non-empty.
     */
    private void showClickText() {

        if (item != null && StringUtil.isNotEmpty(item.getLink_url())) {
            if (StringUtil.isNotEmpty(item.getDetailGuideDoc())) {
                clicktextView.setText(item.getDetailGuideDoc());
            }
            clicktextView.setVisibility(View.VISIBLE);
        } else {
            clicktextView.setVisibility(View.GONE);

        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows only when this fragment is not added and no fragment holds the tag. This instance
        // is removed first, and any exception from the transaction or show is caught, leaving the
        // dialog unshown.
        if (!this.isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The image path started no player, so only the two video types have something to release.
        if (item == null) {
            return;
        }
        switch (item.getMaterialType()) {
            case "channelVideo":
                if (videoGiftView != null) {
                    videoGiftView.releasePlayerController();
                }
                break;
            case "video":
                if (previewPlayerView != null) {
                    previewPlayerView.ondestroy();

                }

                if(mVoiceWatcher != null) {
                    mVoiceWatcher.release();
                }
                break;

                default:
                    break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Covers the close button, the click-through, the empty-item guard and the alpha-video
        // end, since each of them ends in dismiss.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onNoClick();
        }
    }

    /**
     * The promotion to display. It is package-private and not assigned here, so it must be set
     * before the view is created, or the popup dismisses itself at once.
     */
    PromotionPostsBean.DataDTO.ExtraDTO item;

    public void setmYesClickListener(YesClickListener listener) {
        this.listener = listener;
    }


    public interface YesClickListener {
        void onYesClick();

        void onNoClick();
    }
}
