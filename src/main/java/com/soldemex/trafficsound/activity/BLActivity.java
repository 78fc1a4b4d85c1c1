/*
 * Builds and sends a report made of text, up to nine pictures, one video, one recorded voice clip
 * and a location, under one of three report types picked with a radio group. Voice is recorded
 * while the record button is held; a Handler ticking every 100 ms drives a progress circle and
 * ends the recording at 60 seconds. On send, attached media are uploaded to object storage in a
 * chain: voice first, then video, then all pictures started together, with each success callback
 * choosing the next step from a sign code. The last step, postMapData, posts a JSON body that
 * lists the stored keys prefixed with baseUrl. The fields voiceUrl, videoUrl, uploadedPicUrls and
 * pendingKeys carry upload results between the asynchronous callbacks and postMapData. The
 * location comes from EventBus events until a place picked through onActivityResult switches
 * automatic location off.
 */
package com.soldemex.trafficsound.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ServiceException;
import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.FileOssPath;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ShowImgAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.DensityUtils;
import com.soldemex.trafficsound.utils.ImageOptions;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.PathUtils;
import com.soldemex.trafficsound.utils.StorageUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.CircleRecyclieView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class BLActivity extends BaseActivity {

    /**
     * Copied from the launching intent's "url" extra in initView.
     */
    String url;

    @BindView(R.id.bl_pic)
    ImageView blPic;

    @BindView(R.id.bl_video)
    ImageView blVideo;

    @BindView(R.id.bl_voice)
    ImageView blVoice;

    //发布内容
    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.bl_loc)
    ImageView blLoc;

    /**
     * Static, so the value is shared by every instance; initView overwrites it from the "baol_key"
     * extra, and the type radio listener keeps it in step with typeCode (1, 2 or 3).
     */
    public static byte blType=1;//报料类型

    @BindView(R.id.imgsList)
    RecyclerView imgList;
    ShowImgAdapter imgAdapter;
    /**
     * Created in initImgList and handed to ShowImgAdapter; its size feeds the send checks in
     * OnClickSend and submitContent and the completion count in uploadPicture.
     */
    List<LocalMedia> selectedPics;

    @BindView(R.id.voice_panel)
    FrameLayout voicePanel;

    @BindView(R.id.iv_voice_play)
    ImageView ivVoicePlay;

    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;

    @BindView(R.id.video_panel)
    FrameLayout videoPanel;

    @BindView(R.id.video_cover)
    ImageView videoCover;

    @BindView(R.id.video_play)
    ImageView videoPlay;

    @BindView(R.id.video_delete)
    ImageView videoDelete;

    /**
     * At most one chosen video; null means none, and onResume then puts the video button back to
     * its inactive icon.
     */
    private LocalMedia selectedVideo;
    private String baseUrl = "http://oss-bucket.example/";


    @BindView(R.id.voice_record_panel)
    FrameLayout voiceRecordPanel;
    @BindView(R.id.voice_record)
    ImageView voiceRecord;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the record button;
     * RecordTimerHandler advances the timer only while it is true.
     */
    boolean recording;
    @BindView(R.id.fl_voice_len_panel)
    FrameLayout flVoiceLenPanel;
    /**
     * Measured once by the global layout listener; updateVoiceLength scales the length bar between
     * these two widths.
     */
    int lenPanelWidth, voicePanelWidth;
    /**
     * Makes the global layout listener act only once, on the first pass where both widths are
     * positive.
     */
    boolean layoutReady;
    //region 录音相关
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File voiceFile;//录音文件
    private int recordSeconds;//录音时长
    /**
     * Grows by tickMillis on each timer message; recordSeconds is derived from it with integer
     * division, so 1,900 ms counts as 1 second.
     */
    private int recordMillis;
    /**
     * Blocks a second startRecorder call until the finally block in stopRecorder sets it back to
     * true.
     */
    private boolean readyToRecord = true;
    private final int maxVoiceSeconds = 60;//最大录音时长（秒）
    private final int tickMillis = 100;//进度圈跳动间隔，达到平滑效果
    /**
     * Set to true each time the MediaPlayer is stopped.
     */
    private boolean playerStopped = true;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity; the OSS
     * failure callbacks use it for their toasts and for hiding the dialog.
     */
    protected Handler mainHandler = new Handler();
    /**
     * Added by addCircleView after the first layout, so it is null before then;
     * showVoiceRecordPanel calls setProgress on it and needs it to exist.
     */
    private CircleRecyclieView recordProgressView;//显示录音时进度
    // #end

    //loading dialog
    private LoadingDialog loadingDialog;

    // 上传文件后返回的路径
    private String voiceUrl;
    /**
     * voiceUrl and videoUrl hold object keys from successful uploads; postMapData prefixes them
     * with baseUrl and then sets both back to null.
     */
    private String videoUrl;

    @BindView(R.id.loc_panel)
    LinearLayout locPanel;

    @BindView(R.id.loc_place)
    TextView locPlace;

    @BindView(R.id.loc_delete)
    ImageView locDelete;

    //发布数据
    private String typeCode="2";
    private String logTag="BLActivity";

    //地图类型
    private String mapType;

    //地址
    private String address;
    //发布的文字内容
    private String content;

    private String locationText;

    /**
     * Object keys of finished picture uploads; the upload callback adds to it inside a
     * synchronized block, and it is cleared when the server replies or the post fails.
     */
    List<String> uploadedPicUrls=new ArrayList<>();

    //单选按钮组
    @BindView(R.id.bl_type)
    RadioGroup rgBlType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bl;
    }

    /**
     * EventBus registration comes first so that onLocationChanged receives location events.
     * getExtras() returns null when the intent has no extras, so the launching intent must carry
     * "baol_key" in a Bundle for the getByte call not to throw.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);

        blType=getIntent().getExtras().getByte("baol_key");

        voiceId = getIntent().getIntExtra("voiceid", 0);
        url = getIntent().getStringExtra("url");

        // initTypeSelector runs before initImgList; this works because the radio listener, which
        // calls selectedPics.clear(), is attached only after the initial check() and runs only on
        // later user taps.
        initTypeSelector();
        initImgList();
        initVoiceRecord();
        InputUtils.setup(editText);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // resumePlayback is set when video picking or recording paused the listening service, so
        // coming back from the picker restarts playback once and clears the flag.
        if (resumePlayback) {
            DirectPlayService.resumePlay();
            resumePlayback = false;
        }
        // selectPic and selectVideo switch the buttons to their active icons before opening the
        // picker; a cancelled pick leaves nothing selected, and these checks restore the inactive
        // icons.
        if (selectedVideo == null) {
            blVideo.setImageResource(R.drawable.bl_shipin);
        }
        if (selectedPics == null || (selectedPics != null && selectedPics.isEmpty())) {
            blPic.setImageResource(R.drawable.bl_pic);
        }
    }

    @OnClick(R.id.img_close)
    public void onClosePage() {
        finish();
        clearTransition();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_delete_voice)
    public void onDeleteVoice() {
        // Acts only when a recorded file exists. voiceFile is set to null before
        // showVoiceRecordPanel because that method shows the record button only when there is no
        // file, and submitContent then treats the report as having no voice.
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
            voiceFile = null;
            voicePanel.setVisibility(View.GONE);
            blVoice.setImageResource(R.drawable.bl_yuyin);
            showVoiceRecordPanel();

            if (player != null && player.isPlaying()) {
                player.stop();
                playerStopped = true;
            }
        }
    }
    /**
     * 报料类型选择
     */
    void initTypeSelector(){

        // check() is called before the listener is attached, so the initial selection does not run
        // the reset below, which would fail with selectedPics still null. A blType other than 1, 2
        // or 3 leaves nothing checked and typeCode at "2".
        if (blType == 1) {
            rgBlType.check(R.id.bl_lk);
            typeCode="1";
        } else if (blType == 2) {
            rgBlType.check(R.id.bl_xw);
            typeCode="2";
        } else if (blType == 3) {
            rgBlType.check(R.id.bl_vq);
            typeCode="3";
        }

        rgBlType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // All three branches apply the same reset: clear the text, delete any recorded
                // voice file and show the record panel, clear the pictures and drop the video.
                // Switching type therefore always starts from an empty report.
                if (checkedId == R.id.bl_lk) {
                    blType = 1;
                    typeCode="1";
                    editText.setText("");
                    if (voiceFile != null && voiceFile.exists()) {
                        voiceFile.delete();
                        voicePanel.setVisibility(View.GONE);
                        blVoice.setImageResource(R.drawable.bl_yuyin_on);
                        showVoiceRecordPanel();

                        if (player != null && player.isPlaying()) {
                            player.stop();
                            playerStopped = true;
                        }
                    }

                    selectedPics.clear();
                    imgList.setVisibility(View.GONE);
                    blPic.setImageResource(R.drawable.bl_pic);
                    selectedVideo = null;
                    videoPanel.setVisibility(View.GONE);
                    blVideo.setImageResource(R.drawable.bl_shipin);

                } else if (checkedId == R.id.bl_xw) {
                    blType = 2;
                    typeCode="2";
                    editText.setText("");
                    if (voiceFile != null && voiceFile.exists()) {
                        voiceFile.delete();
                        voicePanel.setVisibility(View.GONE);
                        blVoice.setImageResource(R.drawable.bl_yuyin_on);
                        showVoiceRecordPanel();

                        if (player != null && player.isPlaying()) {
                            player.stop();
                            playerStopped = true;
                        }
                    }
                    selectedPics.clear();
                    imgList.setVisibility(View.GONE);
                    blPic.setImageResource(R.drawable.bl_pic);
                    selectedVideo = null;
                    videoPanel.setVisibility(View.GONE);
                    blVideo.setImageResource(R.drawable.bl_shipin);

                } else if (checkedId == R.id.bl_vq) {
                    blType = 3;
                    typeCode="3";
                    editText.setText("");
                    //录音相关
                    if (voiceFile != null && voiceFile.exists()) {
                        voiceFile.delete();
                        voicePanel.setVisibility(View.GONE);
                        blVoice.setImageResource(R.drawable.bl_yuyin_on);
                        showVoiceRecordPanel();

                        if (player != null && player.isPlaying()) {
                            player.stop();
                            playerStopped = true;
                        }
                    }
                    // 其它
                    selectedPics.clear();
                    imgList.setVisibility(View.GONE);
                    blPic.setImageResource(R.drawable.bl_pic);
                    selectedVideo = null;
                    videoPanel.setVisibility(View.GONE);
                    blVideo.setImageResource(R.drawable.bl_shipin);
                }
            }
        });
    }

    @OnClick(R.id.bl_voice)
    public void onResVoice() {
        prepareVoice();
    }

    @OnClick(R.id.bl_pic)
    public void onResPic() {
        selectPic();
    }
    @OnClick(R.id.bl_loc)
    public void onResLoc() {

    }
    /**
     * The "playState" preference is read before the service is paused, so onResume restarts
     * playback only if it had been playing.
     */
    @OnClick(R.id.bl_video)
    public void onResVideo() {
        // 停止听音服务
        resumePlayback = SharedPrefs.getBoolean("playState");
        DirectPlayService.pausePlay();
        // 选择视频
        selectVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode 1 with resultCode 2 is a picked place carrying "lng", "lat" and "address"
        // (coordinates default to 0 when missing). Setting autoLocate to false stops later
        // location events from overwriting the picked place.
        if (requestCode==1&&resultCode==2){
            autoLocate = false;
            longitude = data.getDoubleExtra("lng", 0);
            latitude = data.getDoubleExtra("lat", 0);
            String addressName = data.getStringExtra("address");
            locPlace.setText(data.getStringExtra("address"));
            address = addressName;
        }
    }
    View.OnClickListener picClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks the adapter how many of the 9 picture slots remain; when none are left only a
            // hint is shown and the picker is not opened.
            if (imgAdapter.getRemainCount(9) == 0) {
                ToastHelper.show(context, getString(R.string.bl_pic_max_hint));
            } else {
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(4);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setShowCamera(true);//拍照选图
                config.setEnablePreview(true);//预览图片
                config.setEnableCrop(false);
                // Hands the current selection to the picker so the pictures already chosen start
                // out checked.
                config.setSelectMedia(selectedPics);//已选择图片、视频数
                config.setCompress(true);//压缩
                config.setCompressFlag(2); //压缩方式
                config.setCompressQuality(50);//图片压缩质量
                config.setCheckedBoxDrawable(R.drawable.selector_choose);//选择框样式
                config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));//主题颜色

                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(context, selectCallback);

                // Both pickers share selectCallback, which branches on mediaType: 1 for pictures,
                // 2 for video.
                mediaType = 1;
            }
        }
    };


    View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A visible video panel means a video is already chosen, and only one is allowed.
            if (videoPanel.getVisibility() == View.VISIBLE) {
                ToastHelper.show(context, getString(R.string.bl_video_exit));
            } else {
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(4);
                config.setType(2);
                config.setSelectMode(1);
                config.setMaxSelectNum(1);
                config.setShowCamera(true);//拍照选图
                config.setPreviewVideo(true);//预览视频
                config.setRecordVideoDefinition(1);//视频质量
                // The 15-second recording cap matches the check in selectCallback, which rejects
                // any chosen video longer than 15 seconds.
                config.setRecordVideoSecond(15);// 最大录像时间为15s

                config.setCheckedBoxDrawable(R.drawable.selector_choose);//选择框样式
                config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));//主题颜色

                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(context, selectCallback);

                mediaType = 2;
            }
        }
    };
    /**
     * 1-图片 2-视频
     */
    int mediaType;//媒体标识

    /**
     * 初始化图片列表
     */
    void initImgList() {

        // The adapter is built on this same list object, so removals made here in the delete
        // listener change what the adapter shows.
        selectedPics = new ArrayList<>();
        imgAdapter = new ShowImgAdapter(context, selectedPics);
        imgList.setLayoutManager(new GridLayoutManager(context, 3));
        imgList.setAdapter(imgAdapter);

        imgList.post(new Runnable() {
            @Override
            public void run() {
                imgList.setVisibility(View.GONE);
            }
        });
        imgAdapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {

                // After the removal, notifyItemRangeChanged refreshes the rows that moved up.
                // Deleting index 1 of three shifts the old index 2 to 1, and its delete button
                // must then report 1.
                selectedPics.remove(position);
                imgAdapter.notifyItemRemoved(position);
                imgAdapter.notifyItemRangeChanged(position, selectedPics.size());

                // When the last picture is removed, the grid is hidden and the picture button goes
                // back to its inactive icon.
                if (selectedPics.isEmpty()) {
                    imgList.setVisibility(View.GONE);
                    blPic.setImageResource(R.drawable.bl_pic);
                }
            }
        });
    }

    /**
     * Records whether this press actually began a recording; ACTION_UP stops and resumes only in
     * that case, so a press rejected because a clip already exists does nothing on release.
     */
    boolean recordingStarted;//是否已开始录音
    boolean resumePlayback;//录音或选视频后是否恢复听音服务
    /**
     * 初始化语音录音
     */
    void initVoiceRecord() {
        player = new MediaPlayer();

        voiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        recording = true;
                        // In effect this is true only when a clip file exists: one clip at a time,
                        // so it must be deleted before a new one is recorded.
                        if (voiceFile != null && (voiceFile == null || voiceFile.exists())) {
                            recordingStarted = false;
                            ToastHelper.show(context, R.string.bl_voice_exit);
                        } else {
                            recordingStarted = true;

                            // 判断是否需要暂停
                            resumePlayback = SharedPrefs.getBoolean("playState");
                            // 停止听音服务
                            DirectPlayService.pausePlay();

                            startRecord();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        recording = false;
                        if (recordingStarted) {
                            if (resumePlayback) {
                                DirectPlayService.resumePlay();
                            }
                            stopRecord();
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP and
                // ACTION_CANCEL arrive at this listener.
                return true;
            }
        });

        // Widths are 0 until layout, and the listener fires on every layout pass. The voice panel
        // has to be visible to be measured, so it is hidden only after both widths are known, and
        // the progress circle is added at that point.
        voicePanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!layoutReady) {
                    lenPanelWidth = flVoiceLenPanel.getWidth();
                    voicePanelWidth = voicePanel.getWidth();
                    if (lenPanelWidth > 0 && voicePanelWidth > 0) {
                        layoutReady = true;
                        voicePanel.setVisibility(View.GONE);

                        addCircleView();
                        prepareVoice();
                    }
                }
            }
        });
    }



    /**
     * 添加等待进度圈
     */
    void addCircleView() {

        // Builds a 75 dp square progress circle, 14 dp from the top and centered horizontally in
        // the record panel.
        int width = DensityUtils.dp2px(context, 75);
        int marginTop = DensityUtils.dp2px(context, 14);

        recordProgressView = new CircleRecyclieView(context);
        FrameLayout.LayoutParams lllp = new FrameLayout.LayoutParams(width, width);
        lllp.topMargin = marginTop;
        lllp.gravity = Gravity.CENTER_HORIZONTAL;
        recordProgressView.setLayoutParams(lllp);
        voiceRecordPanel.addView(recordProgressView);
    }
    //选择视频
    public void pickVideo() {
        // The listener ignores its View argument, so null is passed.
        videoClickListener.onClick(null);

    }

    @OnClick(R.id.loc_delete)
    public void onLocDelete() {
        locPanel.setVisibility(View.GONE);
        blLoc.setImageResource(R.drawable.bl_ad);
    }

    //选择图片
    public void pickPic() {
        picClickListener.onClick(null);
    }




    /**
     * 重置录音面板和按钮
     */
    void resetVoiceRecord() {
        // Hides the record panel once a recording ends; showVoiceRecordPanel brings it back when
        // the clip is deleted.
        voiceRecordPanel.setVisibility(View.GONE);
        blVoice.setImageResource(R.drawable.bl_yuyin_on);
    }

    /**
     * 显示语音录音视图
     */
    void showVoiceRecordPanel() {

        // 只有文件不存在时，才显示录音按钮
        if (voiceFile == null || (voiceFile != null && !voiceFile.exists())) {
            voiceRecordPanel.setVisibility(View.VISIBLE);
            recordProgressView.setProgress(0);
            // 重置动画播放
            AnimationDrawable frameAnimation = (AnimationDrawable) ivVoicePlay.getDrawable();
            frameAnimation.stop();
            frameAnimation.selectDrawable(0);
        }
    }

    private void startRecord() {
        // readyToRecord makes repeated presses start at most one recorder at a time.
        if (readyToRecord) {
            readyToRecord = false;
            startRecorder();
        }
    }

    private void stopRecord() {
        stopRecorder();
    }

    private void startRecorder() {
        // #如果音频文件为空
        if (voiceFile == null) {
            // ## 判断是否存在SD卡
            if (!StorageUtils.isSdCardAvailable()) {
                ToastHelper.show(context, getString(R.string.sdexit));
                return;
            }
            voiceFile = new File(StorageUtils.getSdCardPath() + FileOssPath.voiceFilePath);
            // mkdirs creates the parent directories and also turns the path itself into an empty
            // directory; the exists() check just below removes it so MediaRecorder can create the
            // output file.
            voiceFile.deleteOnExit();
            voiceFile.mkdirs();
        }

        // Each new recording replaces any earlier file at the same path.
        if (voiceFile.exists()) {
            voiceFile.delete();
        }

        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Records AAC audio in an ADTS stream from the microphone. MediaRecorder needs this
            // order: source, then format, then encoder and output file, then prepare and start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();

            // The progress timer starts only after start() has succeeded.
            startProgressTimer();
        } catch (IOException e) {
            // If prepare fails, the recorder is released, the partial file is deleted and
            // voiceFile is reset to null, so a later press builds the path again.
            recorder.release();
            recorder = null;
            e.printStackTrace();
            LogUtil.d(e.getMessage());
            ToastHelper.show(context, R.string.bl_voice_short);

            if (voiceFile.exists()) {
                voiceFile.delete();
                voiceFile = null;
            }
        }
    }


    void startProgressTimer() {
        // The counters are reset for each recording, and the first tick arrives tickMillis (100
        // ms) later.
        recordSeconds = 0;
        recordMillis = 0;

        recordHandler.sendEmptyMessageDelayed(1, tickMillis);
    }




    private void stopRecorder() {
        try {
            if (recorder != null) {
                // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
                // for example after a very short press. The catch block then releases the
                // recorder, deletes the file, zeroes the counters and shows the too-short toast.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }

            // The timer is stopped and the panel reset first; the length bar is then sized from
            // the final recordSeconds.
            stopProgressTimer();

            updateVoiceLength();
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (voiceFile != null && voiceFile.exists()) {
                voiceFile.delete();
                voiceFile = null;
            }
            recordSeconds = 0;
            recordMillis = 0;
            ToastHelper.show(context, R.string.bl_voice_short);
        } finally {
            // The finally block runs on success, failure and the no-recorder path alike, so the
            // next press can record.
            readyToRecord = true;
        }
    }

    void stopProgressTimer() {
        // 录制完成后，将恢复为未录音状态
        resetVoiceRecord();

        // Removing the pending tick message ends the self-posting timer loop.
        recordHandler.removeMessages(1);
    }


    void updateVoiceLength() {
        if (voiceFile != null && voiceFile.exists()) {
            voicePanel.setVisibility(View.VISIBLE);

            // 根据录音时长，显示不同进度效果
            int width = lenPanelWidth + (voicePanelWidth - lenPanelWidth) * recordSeconds / maxVoiceSeconds;
            ViewGroup.LayoutParams llp = flVoiceLenPanel.getLayoutParams();
            llp.width = width;
            flVoiceLenPanel.setLayoutParams(llp);
            flVoiceLenPanel.requestLayout();
        }
    }



    void selectPic() {
        // The icon switches to active before the picker opens; onResume reverts it if nothing was
        // chosen.
        blPic.setImageResource(R.drawable.bl_pic_on);

        pickPic();
    }
    int voiceId;
    void prepareVoice() {
    }
    void selectVideo() {
        blVideo.setImageResource(R.drawable.bl_shipin_on);

        pickVideo();
    }

    /**
     * Plays the clip through VoicePlayHelper, which is given ivVoicePlay along with the path; when
     * there is no clip file a toast is shown instead.
     */
    @OnClick(2131297556)
    public void onPlayVoice() {
        String path = null;

        try {
            if (voiceFile != null && voiceFile.exists()) {
                path = voiceFile.getAbsolutePath();
            }

            if (TextUtils.isEmpty(path)) {
                ToastHelper.show(context, "音频不存在");
            } else {
                VoicePlayHelper.play(path, ivVoicePlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
            playerStopped = true;
        }
    }

    @OnClick(R.id.video_delete)
    public void onDeleteVideo() {
        // Dropping the selection also keeps submitContent from uploading a video.
        selectedVideo = null;
        videoPanel.setVisibility(View.GONE);
        blVideo.setImageResource(R.drawable.bl_shipin);
    }

    @OnClick(R.id.video_play)
    public void onVideoPlay() {

        Intent intent = new Intent();

        // Hands the player the video's original path, not a cut or compressed one, and asks it not
        // to cache.
        intent.putExtra("uri", selectedVideo.getPath());
        intent.putExtra("needCache", false);
        intent.setClass(this, VideoPlayActivity.class);

        startActivity(intent);
    }

    //回调监听
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection.
            if (resultList == null)
                resultList = new ArrayList<>();

            // 如果是视频
            if (mediaType == 2) {
                // Only the first item counts for video. Duration is in milliseconds and divided by
                // 1000d, so 15,200 ms (15.2 s) is rejected and exactly 15,000 ms passes.
                if (!resultList.isEmpty()) {
                    selectedVideo = resultList.get(0);

                    if (selectedVideo.getDuration() / 1000d > 15) {
                        ToastHelper.show(context, "视频时长必须小于15秒");
                        selectedVideo = null;
                        blVideo.setImageResource(R.drawable.bl_shipin);
                    } else {
                        // The cover source is the cut path when the video is cut and not
                        // compressed, the compressed path whenever it is compressed, and otherwise
                        // the original path. For example, cut true and compressed false picks
                        // getCutPath().
                        String picUrl = selectedVideo.isCut() && !selectedVideo.isCompressed() ? selectedVideo.getCutPath() :
                                (selectedVideo.isCompressed() || (selectedVideo.isCut() && selectedVideo.isCompressed())) ?
                                        selectedVideo.getCompressPath() :
                                        selectedVideo.getPath();//原图

                        ImageLoader.getInstance().displayImage(PathUtils.toUri(picUrl),
                                videoCover, ImageOptions.defaultOptions);
                        videoPanel.setVisibility(View.VISIBLE);
                    }
                }
            } else {// 如果是图片
                // The picture branch passes the picker's list to the adapter and shows the grid,
                // even when the list is empty.
                imgAdapter.setData(resultList, 2);
                imgList.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(2131297170)
    public void OnClickSend() {
        // Type "1" with no road type yet: the report needs text or some media, then the road-type
        // dialog opens. Type "2" needs the same content and submits directly. Type "3" requires
        // text. Any other case, such as type "1" with mapType already set, submits directly.
        if (typeCode.equals("1") && mapType == null) {
            if (editText.getText().toString().trim().isEmpty() && selectedPics.size() == 0
                    && voiceFile == null && selectedVideo == null) {
                ToastUtils.show(context, "路况报料不能为空");
            } else {
                showMapTypeDialog();
            }
        } else if (typeCode.equals("2") && mapType == null) {
            if (editText.getText().toString().trim().isEmpty() && selectedPics.size() == 0
                    && voiceFile == null && selectedVideo == null) {
                ToastUtils.show(context, "新闻报料不能为空");
            } else {
                submitContent();
            }
        } else if (typeCode.equals("3")) {
            if (editText.getText().toString().trim().isEmpty()) {
                ToastHelper.show(context, "文字内容不能为空");
            } else {
                submitContent();
            }
        } else {
            submitContent();
        }

    }

    /**
     * Text-only reports need non-empty text and a known address. With media attached, the first
     * upload is chosen by combination: voice goes first, video second and pictures last, and the
     * sign tells each success callback what comes next. Voice signs: 1 is all three, 2 voice and
     * video, 3 voice and pictures, 4 voice only. Video signs: 1 is then pictures, 2 is then post.
     */
    private void submitContent() {
        //未选中照片，音频，视频的发布
        if (selectedPics.size() == 0 && voiceFile == null && selectedVideo == null) {
            content = editText.getText().toString();
            if (!"".equals(content)) {
                if (address != null) {
                    postMapData();
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else {
                ToastHelper.show(context, "文字内容不能为空");
            }

        } else {
            // The loading dialog is shown only when an address is known, so the no-location
            // branches do not leave a spinner on screen.
            if (address != null) {
                loadingDialog.showLoading();
            }
            if (voiceFile != null && selectedVideo != null && selectedPics.size() > 0) {//录音、视频、图片
                String voicePath = voiceFile.getAbsolutePath();
                if (address != null) {
                    uploadMedia(voicePath, "JT_VOICES/", ".mp3", 1);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }

            } else if (voiceFile != null && selectedVideo != null && selectedPics.size() == 0) {//录音、视频
                String voicePath = voiceFile.getAbsolutePath();
                if (address != null) {
                    uploadMedia(voicePath, "JT_VOICES/", ".mp3", 2);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else if (voiceFile != null && selectedVideo == null && selectedPics.size() > 0) {//录音、图片
                String voicePath = voiceFile.getAbsolutePath();
                if (address != null) {
                    uploadMedia(voicePath, "JT_VOICES/", ".mp3", 3);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else if (voiceFile == null && selectedVideo != null && selectedPics.size() > 0) {//视频、图片
                String videoPath = selectedVideo.getPath();
                if (address != null) {
                    uploadVideo(videoPath, "JT_VIDEOS/", ".mp4", 1);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else if (voiceFile != null && selectedVideo == null && selectedPics.size() == 0) {//录音
                String voicePath = voiceFile.getAbsolutePath();
                if (address != null) {
                    uploadMedia(voicePath, "JT_VOICES/", ".mp3", 4);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else if (voiceFile == null && selectedVideo != null && selectedPics.size() == 0) {//视频
                String videoPath = selectedVideo.getPath();
                if (address != null) {
                    uploadVideo(videoPath, "JT_VIDEOS/", ".mp4", 2);
                } else {
                    ToastUtils.show("未定位到当前位置!");
                }
            } else if (voiceFile == null && selectedVideo == null && selectedPics.size() > 0) {//图片
                // Each picture is uploaded separately; uploadPicture's callback counts finished
                // uploads and posts after the last one.
                for (int i = 0; i < selectedPics.size(); i++) {
                    String picPath = selectedPics.get(i).getPath();
                    if (address != null) {
                        uploadPicture(picPath, "JT_PICS/", ".png");
                    } else {
                        ToastUtils.show("未定位到当前位置!");
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so RecordTimerHandler stops touching views of a destroyed
        // activity; the player is released, and a clip that was never sent is deleted.
        recordHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }

        // 退出时，删除未发布的语音文件
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 停止播放
        if (player != null && player.isPlaying()) {
            player.stop();
            playerStopped = true;

            // 重置动画播放
            AnimationDrawable frameAnimation = (AnimationDrawable) ivVoicePlay.getDrawable();
            frameAnimation.stop();
            frameAnimation.selectDrawable(0);
        }
    }
    //region 上传图片-视频-音频
    //上传语音，完成后按 sign 继续上传其它文件或提交
    private void uploadMedia(String path, String pros, final String pic, final int sign) {
        // Object key is prefix + yyyyMMdd + "/" + random UUID + suffix, for example
        // JT_VOICES/yyyyMMdd/<uuid>.mp3, so each upload gets a distinct key.
        com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", pros + getDateString() + "/" + randomUuid() + pic, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        AppContext.ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                // The stored key, not a full URL, goes into voiceUrl; postMapData adds baseUrl
                // when it builds the body.
                Log.d("path", request.getObjectKey());
                final String path = request.getObjectKey();
                voiceUrl = path;
                if (voiceUrl != null) {
                    String videoSign = null;
                    if (selectedVideo != null) {
                        videoSign = selectedVideo.getPath();
                    }
                    // sign was fixed by submitContent when this upload started, and picks the next
                    // step from the table described there.
                    switch (sign) {
                        case 1://图片-视频-语音
                            uploadVideo(videoSign, "JT_VIDEOS/", ".mp4", 1);
                            break;
                        case 2://视频-语音
                            uploadVideo(videoSign, "JT_VIDEOS/", ".mp4", 2);
                            break;
                        case 3://图片-语音
                            for (int i = 0; i < selectedPics.size(); i++) {
                                String picSign = selectedPics.get(i).getPath();
                                uploadPicture(picSign, "JT_PICS/", ".png");
                            }
                            break;

                        case 4://语音
                            postMapData();
                            break;
                    }

                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BLActivity.this, "上传失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                        loadingDialog.hideLoading();
                    }
                });
            }
        });
    }

    //上传视频
    private void uploadVideo(String path, String pros, final String pic, final int sign) {
        com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", pros + getDateString() + "/" + randomUuid() + pic, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        AppContext.ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                // onSuccess continues the chain directly, while onFailure posts its UI work
                // through mainHandler.
                Log.d("path", request.getObjectKey());
                final String path = request.getObjectKey();
                videoUrl = path;
                if (videoUrl != null) {
                    // Sign 1 goes on to the pictures and sign 2 posts the report.
                    switch (sign) {
                        case 1:
                            for (int i = 0; i < selectedPics.size(); i++) {
                                String picSign = selectedPics.get(i).getPath();
                                uploadPicture(picSign, "JT_PICS/", ".png");
                            }
                            break;
                        case 2:
                            postMapData();
                            break;
                        case 3:
                            for (int i = 0; i < selectedPics.size(); i++) {
                                String picSign = selectedPics.get(i).getPath();
                                uploadPicture(picSign, "JT_PICS/", ".png");
                            }
                            break;

                    }

                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BLActivity.this, "上传失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                        loadingDialog.hideLoading();
                    }
                });
            }
        });
    }

    //上传图片
    private void uploadPicture(String path, String pros, final String pic) {
        // The UUID name is kept in pendingKeys so that postMapData can find this picture's key in
        // uploadedPicUrls by substring match.
        final String name = randomUuid();

        //缓存key值
        pendingKeys.add(name);

        com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", pros + getDateString() + "/" + name + pic, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        AppContext.ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                final String path = request.getObjectKey();
                // postMapData runs only when the number of finished pictures equals
                // selectedPics.size(). A failed picture shows a toast and hides the loading, so the
                // count never reaches the total and nothing is posted for that attempt. With three
                // pictures, the third success triggers the post.
                synchronized (uploadedPicUrls) {
                    uploadedPicUrls.add(path);
                    //收到服务端返回数据，存入列表并检测上传是否完成
                    if (uploadedPicUrls.size() == selectedPics.size()) {
                        postMapData();
                    }
                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BLActivity.this, "上传失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                        loadingDialog.hideLoading();
                    }
                });
            }
        });
    }
    /**
     * A new SimpleDateFormat is built on each call, using the default time zone, to give the
     * yyyyMMdd folder name.
     */
    private String getDateString() {
        Date pdt = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        return sf.format(pdt);
    }

    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    //上传媒体数据给服务器
    //放键的列表
    private List<String> pendingKeys=new ArrayList<>();
    /**
     * Text and place label are read again at send time, so edits made during the uploads are
     * included. The body goes to ApiConfig.serverUrl + "v1/map/add".
     */
    private void postMapData() {
        //页面数据获取
        content = editText.getText().toString();
        locationText = locPlace.getText().toString();
        //处理接口
        String url = ApiConfig.serverUrl + "v1/map/add";

        RequestParams requestParams = new RequestParams(url);//获取Xutils请求接口的对象

        JSONObject jsData = new JSONObject();//拼装的JSON数据对象

        JSONArray jsonPicUrls = new JSONArray();//图片路径拼装的JSON数组

        try {
            //将图片的url包装成JSONArray数组
            for (String key : pendingKeys) {
                for (int i = 0; i < uploadedPicUrls.size(); i++) {
                    if (uploadedPicUrls.get(i).contains(key)) {
                        jsonPicUrls.put(baseUrl+uploadedPicUrls.get(i));
                    }
                }
            }
            // Keys are cleared as soon as the body is built. The uploaded paths are cleared when a
            // reply or an error arrives.
            pendingKeys.clear();

            // userId is sent as a string built from the stored int.
            jsData.put("userId",""+ SharedPrefs.getInt("userid"));
            jsData.put("userToken", SharedPrefs.getString("token"));
            jsData.put("type", typeCode);//报料类型
            if (mapType != null) {
                jsData.put("mapType", mapType);//路况类型
            } else {
                jsData.put("mapType", "");//路况类型
            }
            jsData.put("content", content);

            if (jsonPicUrls != null) {
                // picFiles is always an array, empty when no pictures were sent.
                jsData.put("picFiles", jsonPicUrls);
            } else {
                jsData.put("picFiles", "");
            }
            if (voiceUrl != null) {
                jsData.put("voiceFile", baseUrl+voiceUrl);   //语音，可为空
            } else {
                jsData.put("voiceFile", "");   //语音，可为空
            }
            if (videoUrl != null) {
                jsData.put("videoFile", baseUrl+videoUrl);//视频，可为空
            } else {
                jsData.put("videoFile", "");   //视频，可为空
            }
            jsData.put("videoPicFile", "");
            jsData.put("location", address);
            // Coordinates are sent as strings and are 0.0 when no location has arrived yet.
            jsData.put("lon", String.valueOf(longitude));
            jsData.put("lat", String.valueOf(latitude));
            // Resetting the keys here keeps a later report from reusing this report's media.
            voiceUrl = null;
            videoUrl = null;

        } catch (JSONException e) {
            e.printStackTrace();
        }


        ((org.xutils.http.BaseParams) requestParams).setBodyContent(jsData.toString());
        //设置请求超时
        requestParams.setConnectTimeout(10000);

        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //清空已上传的url列表
                    uploadedPicUrls.clear();

                    // The reply must carry "result" (a message that is shown) and "code"; "200"
                    // closes the screen, and "400" shows the message a second time.
                    JSONObject jObj = new JSONObject(result);

                    String info = jObj.getString("result");

                    ToastHelper.show(context, info);

                    switch (jObj.getString("code")) {
                        case "200": {//成功，关闭页面
                            finish();
                            break;
                        }
                        case "400": {//失败
                            ToastHelper.show(context, info);
                            break;
                        }
                    }
                    // mapType is reset so the next road report asks for the type again.
                    mapType = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hideLoading();
                }
                loadingDialog.hideLoading();
            }
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // Clearing the finished URLs means a retry uploads every picture again and counts
                // from zero.
                Log.d(logTag, "onError: " + e.getMessage());
                uploadedPicUrls.clear();
                loadingDialog.hideLoading();

            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
                loadingDialog.hideLoading();
            }
            @Override
            public void onFinished() {
                // 结束回调中取消loading效果
                loadingDialog.hideLoading();
            }
        });
    }
    //endregion

    /**
     * 选择路况类型对话框，仅对路况
     */
    private void showMapTypeDialog() {
        // mapType defaults to "1" (rb_city) before the user touches the radios. Confirm submits
        // with the current value; cancel sets it back to null so OnClickSend will show the dialog
        // again.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_about_bl, null);
        final Dialog dialog = new Dialog(context, R.style.dialogActivity);
        RadioGroup lkRadio = (RadioGroup) view.findViewById(R.id.lk_rg);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        Button btCancel = (Button) view.findViewById(R.id.btn_cancel);

        mapType = "1";

        lkRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_city) {
                    mapType = "1";
                } else if (checkedId == R.id.rb_expy) {
                    mapType = "2";
                }

            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitContent();
                dialog.dismiss();

            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mapType = null;
            }
        });
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        dialog.show();
    }

    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Stays true until a place is picked through onActivityResult.
     */
    boolean autoLocate=true;
    /**
     * Delivered on the main thread, so views can be updated here. Only successful fixes are used,
     * and each one overwrites the coordinates and address while autoLocate is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && autoLocate) {
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度

                address= amapLocation.getAddress();
                locPlace.setText(address);
            }
        }
    }

    //region 录音进度圈显示用消息处理类
    private static final class RecordTimerHandler extends Handler {

        /**
         * A weak reference lets the activity be collected even while a tick message is still
         * queued.
         */
        private WeakReference<BLActivity> activityRef;
        BLActivity activity;

        public RecordTimerHandler(BLActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message if the activity has already been collected.
            BLActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Each tick adds 100 ms and turns the circle by 360 / 60,000 degrees per
                    // millisecond; at 30,000 ms that is 180 degrees. When recording is false no
                    // new tick is posted, so releasing the button ends the loop.
                    if (activity.recording) {
                        activity.recordMillis += activity.tickMillis;
                        activity.recordSeconds = activity.recordMillis / 1000;
                        activity.recordProgressView.setProgress((360 / (float) (activity.maxVoiceSeconds * 1000)) * activity.recordMillis);
                        LogUtil.d("录音时间：" + activity.recordSeconds);

                        // After 600 ticks recordSeconds reaches 60: the max-length hint is shown,
                        // the recording is stopped and the loop ends. Otherwise the next tick is
                        // posted.
                        if (activity.recordSeconds >= activity.maxVoiceSeconds) {
                            ToastHelper.show(activity.context, R.string.bl_voice_max_len_hint);

                            activity.stopRecord();
                            activity.recordHandler.removeMessages(1);
                        } else {
                            activity.recordHandler.sendEmptyMessageDelayed(1, activity.tickMillis);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    // 定时器，用于录音时同步进度
    final RecordTimerHandler recordHandler = new RecordTimerHandler(this);
    //endregion
}
