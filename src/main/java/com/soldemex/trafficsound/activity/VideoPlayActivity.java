/*
 * Plays a video while voice playback is stopped and the direct-play service is paused, asking
 * first when the network type is reported as 0. initView picks the source URL and cache mode from
 * Intent extras and builds a confirmation dialog that cannot be cancelled. It then wires the
 * controller, queues loadVideo and registers a connectivity receiver that repeats the same check
 * on each network change. allowedOnce, set from the dialog, silences both checks for the rest of
 * the activity's life. seekPosition carries the playback point across pauses, the dialog and saved
 * instance state.
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.LogUtil;
import com.soldemex.trafficsound.utils.StorageUtils;

public class VideoPlayActivity extends BaseActivity implements UniversalMediaController.OnTrueBackClickListener, UniversalVideoView.VideoViewCallback {
private String videoUrl="http://media.example/videos/sample.mp4";

    @BindView(R.id.media_controller)
    UniversalMediaController mediaController;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    ConnectivityReceiver networkReceiver;
    boolean servicePlaying;
    private boolean needCache;
    /**
     * Launches cls with a copy of intent's extras (none when intent is null) and applies the
     * fade/hold transition.
     */
    public static void start(Activity activity, Class<?> cls, Intent intent) {
        Intent starter = new Intent(activity, cls);
        if (intent != null) {
            starter.putExtras(intent);
        }
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    private int seekPosition;      //弹出使用流量播放弹出框时记录播放进度
    private boolean fullscreen;
    AlertDialog wifiDialog;
    boolean allowedOnce; //移动网络/无网络下是否允许播放(一次)

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_playvideo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        VoicePlayHelper.stop();
        servicePlaying = SharedPrefs.getBoolean("playState");
        DirectPlayService.pausePlay();
        // needCache defaults to true, so without the extra the video goes through the caching
        // proxy.
        needCache=getIntent().getBooleanExtra("needCache",true);
        // A missing "uri" extra falls back to a built-in sample URL, so only an explicitly empty
        // string reaches the check below.
        videoUrl=getIntent().getStringExtra("uri")==null? "http://120.52.72.59/clips.vorwaerts-gmbh.de/c3pr90ntc0td/big_buck_bunny.mp4":getIntent().getStringExtra("uri");
        // An empty path closes the screen and skips the rest of the setup.
        if(TextUtils.isEmpty(videoUrl)){   //无效路径，关闭页面
            ToastHelper.show(context,"视频不存在");
            finish();
            return;
        }
        // Cannot be cancelled, so the user must choose: "allow once" resumes from seekPosition,
        // and cancel closes the screen.
        wifiDialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("非WIFI环境播放会产生一定费用，是否仍要播放？")
                .setPositiveButton("允许一次", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before playing, so loadVideo and the receiver stop asking for the
                        // rest of this activity's life.
                        allowedOnce = true;
                        videoView.seekTo(seekPosition);   //跳到记录播放的时间进度
                        videoView.start();
                        videoView.requestFocus();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create();

        mediaController.setOnTrueBackClickListener(this);   //控制返回键的点击事件
        videoView.setMediaController(mediaController);//videoview 绑定控制器
        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.log("onCompletion");
            }
        });

        loadVideo();
        // Registered last. The early return above skips it, which is why onDestroy checks
        // networkReceiver for null.
        registerNetworkReceiver();
    }

    private void loadVideo() {
        // Queued on the layout view's UI thread, so the path, title and network check run there
        // after initView finishes.
        videoLayout.post(new Runnable() {
            public void run() {
                if(needCache) {
                    String videoPath = AppContext.getProxy(getApplicationContext()).getProxyUrl(videoUrl); //使用网络视频
                    videoView.setVideoPath(videoPath);//设置url
                }else{
                    videoView.setVideoPath(videoUrl);//设置url
                }
                mediaController.setTitle(StorageUtils.getFileName(videoUrl));//设置标题
                int networkTypes = NetworkTypeHelper.getNetworkType();
                LogUtil.log("当前网络类型"+networkTypes);
                // Playback is held only when the type is 0, the WATCHVIDEO_NOWIFI preference is
                // off and the user has not yet allowed once; otherwise it starts at once.
                if(networkTypes == 0 && !SharedPrefs.getBoolean("WATCHVIDEO_NOWIFI") && !allowedOnce){
                    // The position is saved so that "allow once" resumes from it.
                    seekPosition = videoView.getCurrentPosition();
                    videoView.pause();
                    wifiDialog.show();
                }else {
                    videoView.start();//开始播放视频
                    videoView.requestFocus();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This position feeds onSaveInstanceState and the dialog's seek.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            LogUtil.log("onPause mSeekPosition=" + seekPosition);
            videoView.pause();  //暂停，不释放资源
        }
    }

    @Override
    protected void onDestroy() {
        // The service resumes only if it was playing when this screen opened.
        if(servicePlaying){
            DirectPlayService.resumePlay();
        }
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {   //保存播放进度
        super.onSaveInstanceState(outState);
        LogUtil.log("onSaveInstanceState Position=" + videoView.getCurrentPosition());
        // Stores seekPosition, last set by onPause or a network check, rather than the live
        // position logged above.
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {  //取值播放进度
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, leaving seekPosition at 0.
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        LogUtil.log("onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    public void onScaleChange(boolean fullscreen) {
        this.fullscreen = fullscreen;
        LogUtil.log("onScaleChange:" + this.fullscreen);
    }

    @Override
    public void onPause(MediaPlayer mp) {
        LogUtil.log("onPause");
    }

    @Override
    public void onStart(MediaPlayer mp) {
        LogUtil.log("onStart");
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        LogUtil.log("onBufferingStart");
    }
    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        LogUtil.log("onBufferingEnd");
    }


    @Override
    public void onTrueBack(View view) {
        finish();
    }

    private void registerNetworkReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.setPriority(1000);
        networkReceiver = new ConnectivityReceiver();
        registerReceiver(networkReceiver, intent);
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context _context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                int networkTypes = NetworkTypeHelper.getNetworkType();
                //判断网络类型
                LogUtil.log("当前网络类型111"+networkTypes);
                // Same condition as loadVideo. Repeated broadcasts while the dialog is up only
                // record the position again and pause, without showing the dialog twice.
                if(networkTypes == 0 && !SharedPrefs.getBoolean("WATCHVIDEO_NOWIFI") && !allowedOnce){
                    seekPosition = videoView.getCurrentPosition();
                    videoView.pause();
                    if (!wifiDialog.isShowing()) {
                        wifiDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Binds the annotated fields after the base onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
