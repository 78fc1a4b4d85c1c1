/*
 * Turns text that grows over time into streamed speech. Callers pass the cumulative text through
 * loadContent. A main-thread handler polls every 500 ms, sends only the part not yet sent to the
 * NativeNui stream-input TTS session, and the PCM chunks the engine returns are queued into
 * AudioPlayer. startTts opens a session on an io thread, after waiting for any earlier stop to
 * finish, and then starts the polling loop. stopTts closes the session on an io thread. The
 * volatile flags coordinate the io workers, the engine callbacks and the main thread.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeStreamInputTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.fenmevik.chinabluenews.ai.AudioPlayer;
import com.fenmevik.chinabluenews.ai.AudioPlayerCallback;
import com.fenmevik.chinabluenews.ai.Auth;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import top.onecity.lxh.baselibrary.utils.KVUtils;

public class AliStreamTtsUtils {

    /**
     * True only while a native session is open: set from the result of startStreamInputTts, and
     * cleared on the complete or failed event, in onDestroy, or when a start races with destroy.
     */
    private volatile boolean isStarted = false;
    /**
     * Set while startTts's worker runs, so repeated calls are ignored until its observer clears
     * it.
     */
    public volatile boolean isStartThreading;
    /**
     * Set while stopTts's background stop is in flight; startTts's wait loop sleeps while it is
     * true.
     */
    public volatile boolean isThreadStopping;
    /**
     * Set by onDestroy and checked by the start worker, so a start that finishes after destroy is
     * abandoned or its session closed.
     */
    private volatile boolean isDestroyed;

    /**
     * genTicket passes this to Auth when non-empty, and uses the in-client ticket method only when
     * both this and the token are non-empty.
     */
    private String g_appkey = "YOUR_APP_KEY";
    /**
     * Filled lazily from the "ALI_AUDIO_TOKEN" key-value entry; genTicket reloads it from that
     * store on every start, replacing any value given through setG_token.
     */
    private String g_token = "";
    /**
     * Stays empty until the first genTicket, which fills in the default gateway address.
     */
    private String g_url = "";

    /**
     * Weak, so a pending worker does not keep the Activity alive; used only for toasts and
     * runOnUiThread.
     */
    private WeakReference<Activity> activityWeakReference;

    OnStartCallBack mCallBack;
    OnPlayerCallBack mPlayerCallBack;

    public boolean isStarted() {
        return isStarted;
    }

    public void setG_token(String g_token) {
        this.g_token = g_token;
    }

    private VoiceHandler mHandler;
    NativeNui stream_input_tts_instance;
    private AudioPlayer mAudioTrack;
    public static final String VOICE_NAME = "AI_VOICE_NAME";
    /**
     * When true, process sends the final delta, closes the session and stops rescheduling itself.
     */
    boolean mIsStreamGroupEnd;
    /**
     * Full text received so far, not a delta.
     */
    private String aiContent;
    /**
     * Text already sent to the engine; its length marks where the next delta starts.
     */
    private String recordVoiceContent;

    public void setOnPlayerCallBack(OnPlayerCallBack mPlayerCallBack) {
        this.mPlayerCallBack = mPlayerCallBack;
    }

    /**
     * Builds the handler, engine instance and player once per instance; the handler binds to the
     * Looper of the constructing thread.
     */
    public AliStreamTtsUtils(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        if (mHandler == null) {
            mHandler = new VoiceHandler(this);
        }
        if (stream_input_tts_instance == null) {
            stream_input_tts_instance = new NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS);
        }
        if (mAudioTrack == null) {
            mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
                @Override
                public void playStart() {

                }

                @Override
                public void playOver() {
                    // End of playback is forwarded to the listener, if one was set.
                    if (mPlayerCallBack != null) {
                        mPlayerCallBack.complete();
                    }
                }

                @Override
                public void playSoundLevel(int level) {
                }
            });
        }
    }

    public void startTts(OnStartCallBack callback) {
        // Without a token it returns silently, so the callback never sees showLoading or
        // hideLoading.
        if (StringUtil.isEmpty(g_token)) {
            g_token = KVUtils.get().getString("ALI_AUDIO_TOKEN");
            if (StringUtil.isEmpty(g_token)) {
                return;
            }
        }
        mCallBack = callback;
        // mCallBack is already replaced above, so a call ignored here still redirects the pending
        // start's callbacks.
        if (isStartThreading) return;
        isStartThreading = true;
        if (mCallBack != null) {
            mCallBack.showLoading();
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                isStartThreading = true;
                // wait up to ~4.5s for a previous session to stop
                for (int i = 0; i < 10; i++) {
                    if (i == 9) {
                        emitter.onError(null);
                        return;
                    } else if (isThreadStopping || isStarted) {
                        Thread.sleep(500);
                    } else {
                        break;
                    }
                }
                // Nothing is emitted here, so neither observer branch runs after a destroy.
                if (isDestroyed) {
                    return;
                }
                int startRet = initStartTts();
                // The session opened just as the instance was destroyed, so it is closed at once
                // rather than left running.
                if (startRet == 0 && isDestroyed) {
                    stream_input_tts_instance.stopStreamInputTts();
                    isStarted = false;
                    return;
                }
                if (startRet == 0) {
                    emitter.onNext("");
                } else {
                    emitter.onError(null);
                }
                emitter.onNext("");
            } catch (Exception e) {
                emitter.onError(null);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String aBoolean) {
                        // Runs on the main thread; removing a pending poll first keeps only one
                        // polling loop alive.
                        isStartThreading = false;
                        if (mHandler != null) {
                            mHandler.removeMessages(CIRCLE_MSG);
                            mHandler.sendEmptyMessage(CIRCLE_MSG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the player and shows a failure toast ("voice init failed, try
                        // later"); hideLoading runs only while the Activity is still reachable.
                        isStartThreading = false;
                        if (mAudioTrack != null) {
                            mAudioTrack.isFinishSend(true);
                            mAudioTrack.stop();
                        }
                        if (activityWeakReference != null && activityWeakReference.get() != null) {
                            ToastUtils.show("语音初始化失败,请稍后再试", activityWeakReference.get());
                            if (mCallBack != null) {
                                mCallBack.hideLoading();
                            }
                        }
                    }
                });

    }
    /**
     * isRelease false is a full reset: it clears both text buffers, stops playback and clears the
     * group-end flag. isRelease true, used by process at group end, leaves the player and text
     * alone.
     */
    public void stopTts(boolean isRelease) {
        if (StringUtil.isEmpty(g_token)) {
            g_token = KVUtils.get().getString("ALI_AUDIO_TOKEN");
            if (StringUtil.isEmpty(g_token)) {
                return;
            }
        }
        if (!isRelease) {
            this.aiContent = null;
            this.recordVoiceContent = null;
            if (mAudioTrack != null) {
                mAudioTrack.stop();
            }
            mIsStreamGroupEnd = false;
        }
        // Polling stops in both modes, before the busy check, so even a skipped stop cancels it.
        if (mHandler != null) {
            mHandler.removeMessages(CIRCLE_MSG);
        }
        // Only one stop runs at a time; the observer clears the flag on success and on error.
        if (isThreadStopping) return;
        isThreadStopping = true;
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // If the session is open and stops with code 0, or if none is open, onNext fires.
                // A non-zero code or an exception falls through to onError. The emitted strings
                // are not read.
                if (isStarted) {
                    int ret = stream_input_tts_instance.stopStreamInputTts();
                    if(ret == 0){
                        emitter.onNext("stream_loading");
                        return;
                    }
                } else {
                    emitter.onNext("stream_complete");
                }
            } catch (Exception e) {
            }
            emitter.onError(null);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String aBoolean) {
                        isThreadStopping = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isThreadStopping = false;
                    }
                });

    }
    /**
     * Expects the whole text so far; the next poll computes what is new.
     */
    public void loadContent(String content, boolean isStreamGroupEnd) {
        this.aiContent = content;
        this.mIsStreamGroupEnd = isStreamGroupEnd;
    }
    private void process() {
        try {
            // With no open session or no text, nothing is sent, but polling still reschedules
            // below.
            if (isStarted && StringUtil.isNotEmpty(this.aiContent)) {
                String content = null;
                if (recordVoiceContent == null) { //第一次推送
                    content = this.aiContent;
                } else {
                    // Example: recorded "Hello", now "Hello world" gives a length of 5 and sends "
                    // world". Text that is no longer than the record sends nothing, but the record
                    // is still overwritten.
                    int recordLen = recordVoiceContent.length();
                    if (this.aiContent.length() > recordLen) {
                        content = this.aiContent.subSequence(recordLen, this.aiContent.length()).toString();
                    }
                }
                if (StringUtil.isNotEmpty(content)) {
                    stream_input_tts_instance.sendStreamInputTts(content);
                }
                recordVoiceContent = this.aiContent;
                // After the last delta, stopTts(true) asks the engine to finish synthesis while
                // audio keeps draining.
                if (mIsStreamGroupEnd) {
                    stopTts(true);
                }
            }
            // The group-end check skips rescheduling. An exception above skips this line too,
            // which also ends the loop.
            if (mHandler != null && !mIsStreamGroupEnd) {
                mHandler.sendEmptyMessageDelayed(CIRCLE_MSG, 500);
            }
        } catch (Exception e) {

        }
    }
    public static final int CIRCLE_MSG = 111;

    /**
     * Runs on the io worker. It posts a player reset to the UI thread, then opens the engine
     * session with a fresh ticket and parameters, and returns 0 on success.
     */
    private int initStartTts() {
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            activityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAudioTrack != null) { // 无论失败与否，都直接先停止音频发送
                        mAudioTrack.isFinishSend(true);
                        mAudioTrack.stop();
                    }
                }
            });
        }
        int ret = stream_input_tts_instance.startStreamInputTts(new INativeStreamInputTtsCallback() {
            @Override
            public void onStreamInputTtsEventCallback(StreamInputTtsEvent event, String task_id, String session_id, int ret_code, String error_msg, String timestamp, String all_response) {
                if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED) {
                    // Playback starts as soon as synthesis starts, before any audio chunk arrives.
                    mAudioTrack.play();
                } else if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS) {
                } else if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE || event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED) {
                    // Completion and failure are handled the same way: the session is marked
                    // closed, the audio feed is marked finished, polling stops and the loading
                    // view is hidden.
                    isStarted = false;
                    mAudioTrack.isFinishSend(true);
                    if (mHandler != null) {
                        mHandler.removeMessages(CIRCLE_MSG);
                    }
                    if (mCallBack != null) {
                        mCallBack.hideLoading();
                    }
                } else if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN) {
                    // The loading view is hidden once the first sentence begins, not when the
                    // start succeeds.
                    if (mCallBack != null) {
                        mCallBack.hideLoading();
                    }
                } else if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_END) {
                }
            }

            @Override
            public void onStreamInputTtsDataCallback(byte[] data) {
                // Empty chunks are skipped; the others are passed to the player as they arrive.
                if (data.length > 0) {
                    mAudioTrack.setAudioData(data);
                }
            }
        }, genTicket(), genParameters(), "", Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_VERBOSE), false);

        isStarted = (ret == 0);
        return ret;
    }
    public interface OnPlayerCallBack {
        void complete();
    }

    public interface OnStartCallBack {
        void showLoading();

        void hideLoading();
    }
    /**
     * Builds the JSON ticket through Auth and chooses the server-side method when the app key or
     * the token is empty. If the result has neither "token" nor "sts_token", it shows a toast but
     * continues. It adds "url" and returns "" on a JSONException.
     */
    private String genTicket() {
        this.g_token = KVUtils.get().getString("ALI_AUDIO_TOKEN");
        String ticket = "";
        try {
            Auth.GetTicketMethod method;
            if (!g_appkey.isEmpty()) {
                Auth.setAppKey(g_appkey);
            }
            if (!g_token.isEmpty()) {
                Auth.setToken(g_token);
            }
            if (g_appkey.isEmpty() || g_token.isEmpty()) {
                method = Auth.GetTicketMethod.GET_TOKEN_FROM_SERVER_FOR_ONLINE_FEATURES;
            } else {
                method = Auth.GetTicketMethod.GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES;
            }
            JSONObject object = Auth.getTicket(method);
            if (!object.containsKey("token") && !object.containsKey("sts_token")) {
                activityWeakReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activityWeakReference.get(), "未获得有效临时凭证！", Toast.LENGTH_LONG).show();
                    }
                });
            }
            // 客户可在genTicket时设置切换url，默认走线上默认值
            if (g_url.isEmpty()) {
                g_url = "wss://nls-gateway-cn-beijing.aliyuncs.com/ws/v1";
            }
            object.put("url", g_url);
            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Uses the voice stored under VOICE_NAME, or "sijia" when none is stored, with 16 kHz PCM,
     * volume 50 and zero speech and pitch rate; it returns "" on a JSONException.
     */
    private String genParameters() {
        String parameters = "";
        try {
            String voice = KVUtils.get().getString(VOICE_NAME);
            if (TextUtils.isEmpty(voice)) {
                voice = "sijia";
            }
            JSONObject object = new JSONObject();
            object.put("enable_subtitle", true);
            object.put("voice", voice);
            object.put("format", "pcm");
            object.put("sample_rate", 16000);
            object.put("volume", 50);
            object.put("speech_rate", 0);
            object.put("pitch_rate", 0);
            parameters = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameters;
    }

    public void onDestroy() {
        // Set first so a start worker that is still running sees it.
        isDestroyed = true;
        isStartThreading = false;
        isThreadStopping = false;
        this.aiContent = null;
        this.recordVoiceContent = null;
        mAudioTrack.stop();
        mAudioTrack.releaseAudioTrack();
        if (mHandler != null) {
            mHandler.removeMessages(CIRCLE_MSG);
        }
        if (isStarted) {
            stream_input_tts_instance.stopStreamInputTts();
            isStarted = false;
        }
    }

    public boolean isPlaying() {
        // Reads the player's state, so it reflects audio output rather than whether the session is
        // open.
        return mAudioTrack != null && mAudioTrack.getPlayState() == AudioPlayer.PlayState.playing;
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep the utility alive;
     * CIRCLE_MSG runs process while the utility is still reachable, and other messages are
     * ignored.
     */
    public static class VoiceHandler extends Handler {
        WeakReference<AliStreamTtsUtils> weakReference;

        public VoiceHandler(AliStreamTtsUtils ttsUtils) {
            this.weakReference = new WeakReference<>(ttsUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference != null) {
                if (weakReference.get() != null && msg.what == CIRCLE_MSG) {
                    weakReference.get().process();
                }
            }
        }
    }
}
