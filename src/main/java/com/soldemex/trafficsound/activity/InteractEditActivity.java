/*
 * Hosts a comment composer where the user types text with emoji and can attach a voice clip, a
 * video and pictures, each gathered by its own fragment stacked in one container. The fragments
 * report local file paths through listeners, which keep the hasVideo, hasVoice and hasPictures
 * flags. On commit the attachments are uploaded to OSS one kind at a time, video first, then
 * voice, then pictures, with each kind's success callback starting the next kind. Only after the
 * last kind finishes does submitComment post the JSON comment. The server's code decides whether
 * the activity finishes with result 2, sends the user to login, or stays open; cancel finishes
 * with result 3.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.ServiceException;
import com.simen.emojicon.view.EmojiconEditText;
import com.simen.emojicon.view.EmojiconGridFragment;
import com.simen.emojicon.view.EmojiconsFragment;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.EventBusManager;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.PictureFragment;
import com.soldemex.trafficsound.frag.RecordFragment;
import com.soldemex.trafficsound.frag.VideoShowFragment;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 交互编辑页
 */
public class InteractEditActivity extends FragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Static, so the value outlives this activity; initViews sets it true when a JCVideoPlayer
     * video is playing on entry, and nothing here sets it back to false.
     */
    public static boolean videoWasPlaying = false;
    @BindView(R.id.et_edit_showEmoji)
    EmojiconEditText etEditShowEmoji;
    @BindView(R.id.fl_record_replace)
    FrameLayout flRecordReplace;
    @BindView(R.id.tv_edit_cancel)
    TextView tvEditCancel;
    @BindView(R.id.tv_edit_commit)
    TextView tvEditCommit;
    @BindView(R.id.iv_record_item)
    ImageView ivRecordItem;
    @BindView(R.id.iv_picture_item)
    ImageView ivPictureItem;
    @BindView(R.id.iv_expression_item)
    ImageView ivExpressionItem;
    @BindView(R.id.iv_video_item)
    ImageView ivVideoItem;
    @BindView(R.id.iv_location_item)
    ImageView ivLocationItem;
    @BindView(R.id.rl_showBadgeview)
    LinearLayout rlShowBadgeview;
    @BindView(R.id.rl_showBadgeview0)
    LinearLayout rlShowBadgeview0;
    @BindView(R.id.rl_showBadgeview1)
    LinearLayout rlShowBadgeview1;
    @BindView(R.id.rl_showBadgeview2)
    LinearLayout rlShowBadgeview2;
    @BindView(R.id.rl_showBadgeview3)
    LinearLayout rlShowBadgeview3;
    /**
     * Built during construction on the main thread, so runnables posted to it run on the UI
     * thread; the upload failure callback uses it to show the toast and dismiss the dialog there.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * objectId and objectType come from the "id" and "type" intent extras, default 0, and are sent
     * as-is with the comment.
     */
    private int objectId;
    private int objectType;
    private EmojiconsFragment emojiconsFragment;  //表情
    private RecordFragment recordFragment;          //语音
    private VideoShowFragment videoFragment;        //视频
    private PictureFragment pictureFragment;        //图片
    /**
     * An empty string, never null, means no attachment: the path listeners turn null into "", so
     * the isEmpty checks elsewhere cannot throw.
     */
    private String videoPath = "";    //视频资源的本地路径
    private String voicePath = "";    //语音资源的本地路径
    private List<String> picturePaths = new ArrayList<>();    //图片资源的本地路径
    boolean hasVideo = false;   //有视频
    boolean hasVoice = false;   //有语音
    boolean hasPictures = false;   //有图片
    private LoadingDialog loadingDialog;
    /**
     * Prefix joined to each uploaded object key to form the URL that is sent with the comment.
     */
    private String ossBaseUrl = "http://media.oss.example/";
    /**
     * Filled by picture upload callbacks; when its size equals picturePaths.size() every picture
     * is done. It is cleared when commit starts and again when a server reply arrives.
     */
    List<String> uploadedPictureUrls = new ArrayList<>();   //已上传的图片url地址集合初始化
    String voiceUrl = "";   //上传成功的语音OSS服务器地址
    String videoUrl = "";   //上传成功的视频OSS服务器地址
    /**
     * Reused across submits; commit empties it with setLength(0) so URLs from an earlier attempt
     * are not joined again.
     */
    StringBuffer pictureUrlBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBusManager.getInstance().register(this);
        context = InteractEditActivity.this;
        setContentView(getLayoutId());
        // The first child of android.R.id.content is the root of the inflated layout;
        // fitsSystemWindows on it pads the content clear of the system bars, and the API level
        // check guards that call.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
        // Binding must come after setContentView so the views exist, and before initViews, which
        // uses them.
        ButterKnife.bind(this);
        initViews();
    }

    protected int getLayoutId() {
        return R.layout.activity_interact_edit;
    }


    protected void initViews() {
        //记录进入时视频是否正在播放
        try {
            // The player state is read through static managers; any exception is only logged, so
            // the editor still opens when no media player exists.
            if (fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager.getCurrentJcvd() != null) {
                if (fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    videoWasPlaying = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VoicePlayHelper.stop();
        // initFragments must run before initListeners, which registers callbacks on the fragment
        // instances it creates.
        initFragments();
        initListeners();
        etEditShowEmoji.setFocusable(true);
        etEditShowEmoji.setFocusableInTouchMode(true);
        etEditShowEmoji.requestFocus();
        // The keyboard is forced up and the attachment container hidden, so the editor opens ready
        // for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        flRecordReplace.setVisibility(View.GONE);

    }

    private void initListeners() {
        objectId = getIntent().getIntExtra("id", 0);
        objectType = getIntent().getIntExtra("type", 0);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each listener only writes fields that the commit branch reads later, so the latest path
        // reported by a fragment is the one uploaded.
        recordFragment.setRecordListener(new RecordFragment.OnVoiceSavedListener() {
            @Override
            public void onVoiceSaved(String mVoicePath) {
                // Null becomes "", so a fragment reporting null or "" (for example after its clip
                // is deleted) clears hasVoice and drops the voice from the next commit.
                voicePath = mVoicePath == null ? "" : mVoicePath;
                if (voicePath.isEmpty()) {
                    hasVoice = false;
                } else {
                    hasVoice = true;
                }
            }
        });
        videoFragment.setCallback(new VideoShowFragment.PathCallback() {
            @Override
            public void onPathChanged(String mVideoPath) {
                videoPath = mVideoPath == null ? "" : mVideoPath;

                if (videoPath.isEmpty()) {
                    hasVideo = false;
                } else {
                    hasVideo = true;
                }
            }
        });
        pictureFragment.setPathsListener(new PictureFragment.PathsListener() {

            @Override
            public void onPathsChanged(List<String> mPicturePaths) {

                // Only a non-empty list replaces the stored paths; a null or empty list leaves
                // picturePaths and hasPictures as they were.
                if (null != mPicturePaths && mPicturePaths.size() > 0) {
                    picturePaths.clear();
                    picturePaths.addAll(mPicturePaths);

                    if (null != picturePaths && picturePaths.size() > 0) {
                        hasPictures = true;
                    } else {
                        hasPictures = false;
                    }

                }

            }
        });

    }

    /**
     * All four fragments go into the same container in one transaction and stay attached;
     * switching tabs only changes which is visible, so each keeps its own state such as a
     * recording or picked pictures.
     */
    private void initFragments() {
        emojiconsFragment = new EmojiconsFragment();
        recordFragment = new RecordFragment();
        pictureFragment = new PictureFragment();
        videoFragment = new VideoShowFragment();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.fl_record_replace, emojiconsFragment);
        tx.add(R.id.fl_record_replace, pictureFragment);
        tx.add(R.id.fl_record_replace, videoFragment);
        tx.add(R.id.fl_record_replace, recordFragment);
        tx.commit();
        // showFragment commits a second transaction after the add, leaving only the emoji panel
        // visible at start.
        showFragment(emojiconsFragment);
        loadingDialog = new LoadingDialog(this);

    }

    /**
     * Hiding all four and then showing f leaves exactly one visible, whichever was shown before.
     */
    private void showFragment(Fragment f) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.hide(emojiconsFragment);
        tx.hide(pictureFragment);
        tx.hide(videoFragment);
        tx.hide(recordFragment);
        tx.show(f);
        tx.commit();
    }


    @OnClick({R.id.iv_expression_item, R.id.iv_picture_item, R.id.tv_edit_cancel,
            R.id.tv_edit_commit, R.id.iv_record_item, R.id.et_edit_showEmoji,
            R.id.iv_video_item, R.id.iv_location_item})
    public void onClick(View view) {
        // Every click first shows the panel and greys all five icons; the matching case then
        // highlights one icon, or for the text field hides the panel again so the keyboard takes
        // its place.
        flRecordReplace.setVisibility(View.VISIBLE);
        resetIcons();
        switch (view.getId()) {
            case R.id.et_edit_showEmoji:
                flRecordReplace.setVisibility(View.GONE);
                break;
            case R.id.iv_record_item:
                // The keyboard is hidden before the panel is shown so the two do not share the
                // screen.
                InputMethodManager f = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                f.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showFragment(recordFragment);
                ivRecordItem.setImageResource(R.drawable.icon_record);
                break;
            case R.id.iv_picture_item:
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showFragment(pictureFragment);
                ivPictureItem.setImageResource(R.drawable.icon_takephoto);
                break;
            case R.id.iv_expression_item:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showFragment(emojiconsFragment);
                ivExpressionItem.setImageResource(R.drawable.icon_expression);
                break;
            case R.id.iv_video_item:
                InputMethodManager im5 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im5.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showFragment(videoFragment);
                ivVideoItem.setImageResource(R.drawable.icon_video);
                break;
            case R.id.iv_location_item:
                InputMethodManager im6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im6.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                // Location only hides the keyboard and highlights its icon; no fragment is
                // switched, so the container shows whichever fragment was last visible.
                ivLocationItem.setImageResource(R.drawable.icon_location);
                break;
            case R.id.tv_edit_cancel:
                // Result code 3 separates a cancel from the success code 2 that submitComment
                // sets.
                setResult(3, new Intent());
                finish();
                break;
            case R.id.tv_edit_commit:
                // Both collections are reset first so the picture count check in the png callback
                // starts from zero.
                uploadedPictureUrls.clear();
                pictureUrlBuffer.setLength(0);
                // Only the first kind present is started here; each kind's success callback starts
                // the next. Example with a video and two pictures: the video uploads, the mp4 case
                // skips voice since hasVoice is false, both pictures upload, and the second to
                // finish calls submitComment.
                if (hasVideo) {
                    loadingDialog.show();
                    uploadFile(videoPath, "JT_VIDEOS/", ".mp4");   //上传视频
                } else if (hasVoice) {
                    loadingDialog.show();
                    uploadFile(voicePath, "JT_VOICES/", ".mp3");   //上传语音
                } else if (hasPictures) {
                    loadingDialog.show();
                    // One upload per picture, all started at once; completion is counted in the
                    // png case rather than by waiting here.
                    for (String picturePath : picturePaths) {
                        uploadFile(picturePath, "JT_PICS/", ".png");   //上传图片
                    }
                } else {
                    // With no attachments the comment is submitted directly, and submitComment
                    // rejects it if the text is blank too.
                    submitComment();
                }
                break;
        }
    }

    private void resetIcons() {
        ivRecordItem.setImageResource(R.drawable.icon_record1);
        ivPictureItem.setImageResource(R.drawable.icon_takephoto1);
        ivExpressionItem.setImageResource(R.drawable.icon_expression1);
        ivVideoItem.setImageResource(R.drawable.icon_video1);
        ivLocationItem.setImageResource(R.drawable.icon_location1);
    }

    @Override
    public void onEmojiconClicked(com.simen.emojicon.view.Emojicon emojicon) {
        EmojiconsFragment.input(etEditShowEmoji, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(etEditShowEmoji);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        // Requests tagged with this activity in OkHttpUtils are cancelled so none of their
        // callbacks run for it after it is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    //上传多媒体文件到服务器
    private void uploadFile(final String filePath, final String categoryPath, final String fileExtension) {
        // 构造上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest("jiaotong", categoryPath + getDateString() + "/" + generateUuid() + fileExtension, filePath);
        // The object key is the category folder, a folder named by today's date as yyyyMMdd, and a
        // random UUID file name with the extension; onSuccess later reads that extension to tell
        // which kind finished.
        putObjectRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 异步上传
        AppContext.ossClient.asyncPutObject(putObjectRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                StringBuffer urlBuffer = new StringBuffer();
                urlBuffer.append(ossBaseUrl + request.getObjectKey());
                // The last three characters of the URL are the extension without its dot, for
                // example a key ending ".mp4" gives "mp4"; this is how the callback tells the
                // kinds apart, so callers must pass ".mp4", ".mp3" or ".png".
                String fileType = urlBuffer.substring(urlBuffer.length() - 3, urlBuffer.length());
                switch (fileType) {
                    case "mp4":
                        //视频信息上传成功
                        videoUrl = urlBuffer.toString();
                        // After the video, the next kind present is uploaded, or the comment is
                        // submitted when none is left.
                        if (hasVoice) {
                            uploadFile(voicePath, "JT_VOICES/", ".mp3");
                        } else if (hasPictures) {
                            for (String picturePath : picturePaths) {
                                uploadFile(picturePath, "JT_PICS/", ".png");
                            }
                        } else {
                            submitComment();
                        }
                        break;
                    case "mp3":
                        //音频信息上传成功
                        voiceUrl = urlBuffer.toString();
                        if (hasPictures) {
                            for (String picturePath : picturePaths) {
                                uploadFile(picturePath, "JT_PICS/", ".png");
                            }
                        } else {
                            submitComment();
                        }
                        break;
                    case "png":
                        // Picture callbacks can run on background threads; the add and the size
                        // check share one lock, so only the callback that adds the last URL sees
                        // the counts match and submits.
                        synchronized (uploadedPictureUrls) {
                            uploadedPictureUrls.add(urlBuffer.toString());
                            if (uploadedPictureUrls.size() == picturePaths.size()) {
                                //图片全部上传成功,开始提交评论
                                submitComment();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException serviceException, ServiceException clientException) {
                // OSS callbacks run off the main thread, so the toast and the dialog dismissal are
                // posted to the handler created on it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "上传失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                });

            }
        });
    }

    private String getDateString() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    /**
     * Random UUID, so two files uploaded on the same day get distinct keys.
     */
    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    //提交评论
    private void submitComment() {
        // User id stored in SharedPrefs under "userid", sent with the comment.
        int userId = SharedPrefs.getInt("userid");
        final String url = ApiConfig.BASE_URL + "v1/news/comment";
        final RequestParams params = new RequestParams(url);
        JSONObject jsonObjectPost = new JSONObject();
        // The comment is refused only when the trimmed text is empty and no video, voice or
        // picture URL was uploaded; whitespace alone counts as empty.
        if (etEditShowEmoji.getText().toString().trim().isEmpty() && videoUrl.isEmpty() && voiceUrl.isEmpty() && uploadedPictureUrls.size() == 0) {
            ToastUtils.show(context, "评论不能为空");
            loadingDialog.dismiss();
        } else {
            try {
                jsonObjectPost.put("userId", userId);
                jsonObjectPost.put("objectId", objectId);
                // The trimmed text is sent even when empty, as long as an attachment exists.
                jsonObjectPost.put("content", etEditShowEmoji.getText().toString().trim());
                // The video and voice keys are left out of the JSON when their URLs are empty.
                if (!videoUrl.isEmpty()) {
                    jsonObjectPost.put("video", videoUrl);
                }
                if (!voiceUrl.isEmpty()) {
                    jsonObjectPost.put("voice", voiceUrl);
                }
                //图片，先拼接多张图片为一个字符串，以便于传递
                if (uploadedPictureUrls.size() > 0) {
                    for (String pictureUrl : uploadedPictureUrls) {
                        pictureUrlBuffer.append((pictureUrl + ","));
                    }
                    // Each URL gets a trailing comma and the last character is then cut off, so
                    // URLs a and b become "a,b".
                    String picture = pictureUrlBuffer.substring(0, pictureUrlBuffer.length() - 1);
                    jsonObjectPost.put("picture", picture);
                }
                jsonObjectPost.put("objectType", objectType);
                //写入JSON请求体
                ((org.xutils.http.BaseParams) params).setBodyContent(jsonObjectPost.toString());
                // Connection timeout in milliseconds, so 10000 is ten seconds before onError is
                // called.
                params.setConnectTimeout(10000);
                org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtils.show(context, "评论提交失败，请检查网络设置");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The picture URLs are cleared on any reply, so a later commit counts
                            // its uploads from zero.
                            uploadedPictureUrls.clear();
                            JSONObject jsonObject = new JSONObject(result);
                            // Codes 600 and 800 clear the session and open login. For any code,
                            // the result text is then shown. Only code 200 finishes the activity
                            // with result 2.
                            if (!jsonObject.getString("code").equals("200")) {
                                if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                                    ToastHelper.show(context, jsonObject.getString("result"));
                                    SessionUtils.clear();
                                    //重新登录
                                    LoginHelper.startLogin(context);
                                }
                                ToastUtils.show(context, jsonObject.getString("result"));
                                loadingDialog.dismiss();
                                return;
                            }
                            // On code 200 the server's result text is shown, and the activity
                            // finishes with result code 2 for its caller.
                            ToastUtils.show(context, jsonObject.getString("result"));
                            Intent intent = new Intent();
                            setResult(2, intent);
                            finish();
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
