/*
 * Runs the screen where a user writes a news tip, attaches up to nine photos or one video, and
 * submits it through BangBangUploadPresenter, which calls back into the View methods here. Picked
 * media comes back in onActivityResult and goes to post(). Photos are uploaded at once. A video is
 * first transcoded, and dismissing the transcode HUD starts its upload. A Handler polls upload
 * progress with message 0 and loops message 1 to recolor the post button while input is
 * incomplete. Shared flags mPhotoType and isUpLoadSuccess, plus the shared list mResultPaths, tie
 * the picker, upload callbacks and HUD dismiss listeners together.
 */
package com.fenmevik.chinabluenews.baoliao;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.baoliao.presenter.BangBangUploadActivityContract;
import com.fenmevik.chinabluenews.baoliao.presenter.BangBangUploadPresenter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.preview.MySelectedPreviewActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.preview.PreViewItem;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.WebActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.LoadingDialog;
import com.fenmevik.chinabluenews.user.UserMobileUtils;
import com.fenmevik.chinabluenews.utils.RuleUtils;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.camera.CameraActivity;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.hjq.toast.ToastUtils;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.framelibrary.photolayout.SortableNinePhotoLayout2;

public class BaoLiaoUploadActivity extends BaseActivity implements BangBangUploadActivityContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.snpl_moment_add_photos)
    SortableNinePhotoLayout2 snplMomentAddPhotos;
    @BindView(R.id.snpl_moment_add_video)
    SortableNinePhotoLayout2 snplMomentAddVideo;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.input_phone)
    EditText etPhoneContent;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.im_agreement_checkbox)
    ImageView agreement_checkbox;
    /**
     * Collection type passed to the preview screen in getDataWithBundle when an image in the grid
     * is tapped.
     */
    public static final int COLLECTION_IMAGE = 1;
    @BindView(R.id.show_rules)
    TextView mShowRulesTv;
    /**
     * Working lists for the two grids; uploadSuccess rebuilds them from the grid's data plus the
     * new batch, then hands them back to the grid.
     */
    public ArrayList<String> mTempPhotoPaths, mTempVideoPaths;

    private PhotoDialogFragment mPhotoDialogFragment;
    private Consumer<Integer> consumer;

    @Autowired(name = "channelList")
    String mChanneList;
    @Autowired(name = "channelId")
    String mChanneId;

    LoadingDialog loadingDialog;
    BangBangUploadPresenter presenter;

    private SVProgressHUD mSVProgressHUD, mProgressSVProgressHUD, mEncoderProgressSVProgressHUD;
    public boolean JUMP = true;
    /**
     * Paths of the batch currently being uploaded. post() sets it, handlerFile swaps the
     * transcoded file into this same list object, the encoder HUD's dismiss listener uploads it,
     * and uploadSuccess and uploadFailed clear it.
     */
    private List<String> mResultPaths;
    /**
     * True when the last add tap came from the photo grid. It decides the picker limits, whether
     * post() transcodes, and which grid uploadSuccess fills.
     */
    public boolean mPhotoType;

    @Autowired(name = "channelName")
    String mChannelName;
    private String image_category_id;
    /**
     * Camera captures recorded in onActivityResult; removeLocFiles deletes them when the tip is
     * committed or the user confirms leaving.
     */
    public ArrayList<String> mNeedDelPaths = new ArrayList<>();
    private SVProgressHUD mPostProgressSVProgressHUD;
    private List<CategoryBean> listClassify = new ArrayList<>();

    ImagePreviewHelper imagePreviewHelper;
    @Autowired(name="type")
    String type;

    /**
     * Shows the chosen category's name and keeps its id in image_category_id.
     */
    public void getDataFromDialogFragment(CategoryBean categoryBean) {
        tv_category.setText(categoryBean.getName());
        image_category_id = categoryBean.getId();
    }

    public static class CategoryBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the bound views exist; the presenter
        // and path lists are created before any click handler can reach them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoliaobang_upload);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        FinalStatusBarUtil.setColor(this, Color.WHITE, 0);
        FinalStatusBarUtil.setLightMode(this);
        presenter = new BangBangUploadPresenter(this);
        mTempPhotoPaths = new ArrayList<>();
        mTempVideoPaths = new ArrayList<>();
        tv_category.setText("" + mChannelName);

        mSVProgressHUD = new SVProgressHUD(this);
        mSVProgressHUD.setOnDismissListener(hud -> {
        });

        mProgressSVProgressHUD = new SVProgressHUD(this);
        // uploadFailed sets isUpLoadSuccess to false before dismissing this HUD, so the dismiss
        // that follows a failed upload shows the error HUD instead of passing silently.
        mProgressSVProgressHUD.setOnDismissListener(hud -> {
            if (!isUpLoadSuccess) {
                mSVProgressHUD.showErrorWithStatus("上传失败");
            }
        });

        mEncoderProgressSVProgressHUD = new SVProgressHUD(this);
        // Upload for videos starts here rather than in post(), so it runs only after transcoding
        // ends, whether the encode succeeded or failed.
        mEncoderProgressSVProgressHUD.setOnDismissListener(hud -> {
            presenter.upLoadFile(mResultPaths);
        });
        initView(snplMomentAddPhotos, true);
        initView(snplMomentAddVideo, false);

        imagePreviewHelper = ImagePreviewHelper.getNewsInstance();

        // Built once through the router and reused; the post click and the commit callbacks show
        // and dismiss it.
        loadingDialog = (LoadingDialog) ARouter.getInstance().build("/app/common_loading_dialog_fragment").navigation();

        etPhoneContent.setText(NewsApplication.getMobile() + "");
        // Created here because onResume immediately sends message 1 to it.
        mHandler = new MyHandler(this);

        // Pauses the app's shared player so it does not keep playing while the user records or
        // previews video.
        if (AppPlayerManager.NEED_SHOW) {
            AppPlayerManager.getInstance().pause();
        }

    }

    /**
     * Wires one grid: sorting is off, and the delegate routes add, delete and tap events.
     * isPhotoType tags the grid so later taps can tell photos from video.
     */
    private void initView(SortableNinePhotoLayout2 snplMoment, boolean isPhotoType) {
        snplMoment.setSortable(false);
        snplMoment.setDelegate(isPhotoType, new SortableNinePhotoLayout2.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout2 sortableNinePhotoLayout, int oldPosition, int newPosition, ArrayList<String> models) {
            }

            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The limit is checked against the presenter's count of uploaded files, not
                // against the grid sizes.
                boolean selectEnthusiasm = presenter.getUploadFilesSize() == 9;

                if (selectEnthusiasm) {
                    ToastUtils.show("最多选择9个文件");
                    return;
                }
                if (sortableNinePhotoLayout.isPhoto()) {
                    mPhotoType = true;
                } else {
                    mPhotoType = false;
                }
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removing from the presenter first keeps its file count, which gates the
                // nine-file limit, matching the grid.
                presenter.delUploadFiles(models.get(position));
                if (sortableNinePhotoLayout.getItemCount() == 0) {
                    sortableNinePhotoLayout.setMaxItemCount(9);
                }
                sortableNinePhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The kind is taken from the suffix of the first entry, not the tapped one. A grid
                // holds only one kind, so the first entry decides for all of them.
                String type = MyOssUtils.getSuffix(models.get(0));
                if (PhotoPickUtils.IMAGE_TYPE.contains(type)) {
                    ArrayList<PreViewItem> items = new ArrayList<>(models.size());
                    for (String path : models) {
                        items.add(new PreViewItem(path));
                    }

                    Intent intent = new Intent(BaoLiaoUploadActivity.this, MySelectedPreviewActivity.class);
                    intent.putExtra("extra_default_bundle", getDataWithBundle(position, items));
                    startActivity(intent);
                } else {
                    try {
                        // The intent is used only to turn the path into a Uri data string for the
                        // video entity; it is never started.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(model), "video/*");

                        LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                        entity.setImgWidth(ScreemUtils.getWidthInPx());
                        entity.setImgHeight(ScreemUtils.getHeightInPx());
                        entity.setVideo(true);
                        entity.setVideoUrl(intent.getDataString());
                        ARouter.getInstance()
                                .build("/news/preview_play_video_activity")
                                .withSerializable("data", entity)
                                .navigation(BaoLiaoUploadActivity.this);
                    } catch (Exception e) {
                        // Any failure while building or routing the video preview ends here as a
                        // short toast.
                        Toast.makeText(BaoLiaoUploadActivity.this, "不支持该视频播放", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Packs the image list, the collection type and the tapped index under the keys the preview
     * activity reads.
     */
    public Bundle getDataWithBundle(int imgPosition, ArrayList<PreViewItem> items) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", items);
        bundle.putInt("state_collection_type", COLLECTION_IMAGE);
        bundle.putInt("collection_position", imgPosition);
        return bundle;
    }

    /**
     * Opens the shared picker dialog and sets its limits from mPhotoType. The dialog is built once
     * and reused on later taps.
     */
    private void choicePhotoWrapper() {
        if (mPhotoDialogFragment == null) {
            mPhotoDialogFragment = (PhotoDialogFragment) ARouter.getInstance().build("/interaction/photo_select_fragment").withBoolean("jump", false).navigation();
            mPhotoDialogFragment.setSelectBoth(false);
        }
        // Reset here so a failure from an earlier upload does not make the next progress HUD
        // dismiss show the error.
        isUpLoadSuccess = true;
        mPhotoDialogFragment.show(getSupportFragmentManager(), "1");
        int otherSize = snplMomentAddPhotos.getItemCount() + snplMomentAddVideo.getItemCount();
        if (mPhotoType) {
            mPhotoDialogFragment.setCameraButtonState(CameraActivity.BUTTON_STATE_ONLY_CAPTURE);
            // Photos may fill what both grids leave free; for example, with 3 photos and 0 videos
            // already added, at most 9 - 3 = 6 more images can be picked.
            mPhotoDialogFragment.setMaxImageSelectable(9 - otherSize);
            mPhotoDialogFragment.setMaxVideoSelectable(0);
        } else {
            mPhotoDialogFragment.setCameraButtonState(CameraActivity.BUTTON_STATE_ONLY_RECORDER);
            mPhotoDialogFragment.setMaxImageSelectable(0);
            mPhotoDialogFragment.setMaxVideoSelectable(1);
        }
        updateMaxItemCount();
    }

    private void updateMaxItemCount() {
        // Each grid's cap is ten minus the other grid's count; for example, with 3 photos and no
        // video, the video grid is capped at 7 and the photo grid at 10.
        snplMomentAddVideo.setMaxItemCount(10 - snplMomentAddPhotos.getItemCount());
        snplMomentAddPhotos.setMaxItemCount(10 - snplMomentAddVideo.getItemCount());
    }

    @OnClick({R.id.iv_cancel, R.id.tv_category, R.id.tv_addr, R.id.tv_post, R.id.show_rules, R.id.im_agreement_checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                // Request code 300 sends the reply to the category branch of onActivityResult.
                Intent intent = new Intent(this, SelectReporterActivity.class);
                intent.putExtra("channeList", mChanneList);
                intent.putExtra("channeId", mChanneId);

                startActivityForResult(intent, 300);
                break;
            case R.id.iv_cancel:
                onBackPressed();
                break;
            case R.id.tv_addr:
                Intent intent2 = new Intent(BaoLiaoUploadActivity.this, EditLocationActivity.class);
                // An existing address is passed on so the location screen can start from it.
                if (!TextUtils.isEmpty(getLoca())) {
                    intent2.putExtra("oldLocal", getLoca());
                }
                // Request code 100 sends the reply to the address branch of onActivityResult.
                startActivityForResult(intent2, 100);
                break;
            case R.id.tv_post:
                // Checks run in a fixed order, and the first one that fails shows its toast and
                // stops: double tap, content, location, phone, phone format, agreement.
                if (BtnClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(getEditText())) {
                    ToastUtils.show("请输入报料内容");
                    return;
                }
                if (TextUtils.isEmpty(getLoca())) {
                    ToastUtils.show("请输入位置");
                    return;
                }
                if (TextUtils.isEmpty(getNumber())) {
                    ToastUtils.show("请输入号码");
                    return;
                }
                if (!RuleUtils.checkIsMobileFromServer(getNumber())) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                // Only the exact tag "uncheck" blocks posting; any other tag value counts as
                // agreed.
                if ("uncheck".equals((String) agreement_checkbox.getTag())) {
                    ToastUtils.show("请阅读并同意报料条款");
                    return;
                }
                HideKeyBoard();
                if (isDestroyed()) {
                    return;
                }
                if (null == presenter) return;
                if (null == loadingDialog) return;
                // The presenter gathers the fields itself through the View getters below. The
                // loading dialog stays up until commitSuccess or commitFail dismisses it.
                presenter.postToServer();
                loadingDialog.show(getSupportFragmentManager(), "LOADING_DIALOG");
                break;
            case R.id.im_agreement_checkbox:
                // The tag doubles as the checkbox state and is read by both the post check and
                // checkInput.
                if ("uncheck".equals((String) agreement_checkbox.getTag())) {
                    agreement_checkbox.setImageResource(R.mipmap.ic_bang_checked);
                    agreement_checkbox.setTag("check");
                } else {
                    agreement_checkbox.setImageResource(R.mipmap.ic_bang_unchecked);
                    agreement_checkbox.setTag("uncheck");
                }
                break;
            case R.id.show_rules:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", "http://agreement.example/protocol/bgf/revelations");
                startActivity(intent1);
                break;
        }
    }

    private void HideKeyBoard() {
        // Hides the soft keyboard using the decor view's window token, so it works whichever field
        // has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Gate before uploading picked media: requires login, ignores double taps and needs a network.
     * Photos upload at once, while video goes through handlerFile first.
     */
    private void post(List<String> resultPaths) {
        if (!LoginInterceptor.loginCheck()) {
            return;
        }
        if (BtnClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtil.show(this, "请检查网络环境", Toast.LENGTH_SHORT);
            return;
        }
        // Stored before branching because the video path relies on the encoder HUD's dismiss
        // listener, which reads this field rather than a parameter.
        mResultPaths = resultPaths;
        if (mPhotoType) {
            presenter.upLoadFile(resultPaths);
        } else {
            handlerFile(resultPaths);
        }
    }

    /**
     * Message 0 polls the upload progress, any other message refreshes the post button state.
     */
    static class MyHandler extends Handler {

        /**
         * Holding the activity weakly lets pending delayed messages run without keeping a finished
         * activity alive; each branch skips the work once it is gone.
         */
        WeakReference<BaoLiaoUploadActivity> activityRef;

        public MyHandler(BaoLiaoUploadActivity baoLiaoUploadActivity) {
            activityRef = new WeakReference<>(baoLiaoUploadActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaoLiaoUploadActivity activity = activityRef.get();
            if (msg.what == 0) {
                if (activity != null) {
                    activity.updateProgress();
                }
            } else {
                if (activity != null) {
                    activity.checkInput();
                    // Sending message 1 again right away keeps checkInput running in a loop until
                    // onBackPressed removes message 1 or updateProgress clears the queue.
                    sendEmptyMessage(1);
                }
            }
        }
    }

    private MyHandler mHandler;


    @Override
    protected void onResume() {
        super.onResume();
        etContent.clearFocus();
        HideKeyBoard();
        // Starts the message-1 loop that keeps the post button color in step with the input.
        mHandler.sendEmptyMessage(1);


        // With no mobile number on record, the user is sent to bind one, since posting requires a
        // phone number.
        if (TextUtils.isEmpty(NewsApplication.getMobile())) {
            UserMobileUtils.Companion.goBandMobile(this, true, "");
        }
    }

    /**
     * 视频编码
     */
    private void handlerFile(final List<String> paths) {
        // Only the first path is transcoded; the video picker allows a single video. The output
        // goes into the source file's folder, named from the thread time in milliseconds followed
        // by video_out.mp4.
        mEncoderProgressSVProgressHUD.getProgressBar().setProgress(0);
        mEncoderProgressSVProgressHUD.showWithProgress("转码中", SVProgressHUD.SVProgressHUDMaskType.Black);
        String srcPath = paths.get(0);
        EpVideo epVideo = new EpVideo(srcPath);
        File file = new File(srcPath);
        File parentFile = file.getParentFile();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        final File finalOutFile = new File(parentFile, currentThreadTimeMillis + "video_out.mp4");
        boolean exists = finalOutFile.exists();
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(finalOutFile.getAbsolutePath());
        outputOption.frameRate = 30;//输出视频帧率
        outputOption.bitRate = 2;//输出视频码率
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Callbacks are posted through a view so HUD and list changes run on the UI
                // thread. Replacing the list contents in place swaps the transcoded file into
                // mResultPaths, which is the same list object, before the dismiss listener uploads
                // it.
                etContent.post(() -> {
                    paths.clear();
                    paths.add(finalOutFile.getAbsolutePath());
                    mEncoderProgressSVProgressHUD.dismiss();
                });
            }

            @Override
            public void onFailure() {
                // On failure the list keeps the original path, so the dismiss listener uploads the
                // untranscoded video.
                etContent.post(() -> {
                    mEncoderProgressSVProgressHUD.dismiss();
                });
            }

            @Override
            public void onProgress(float progress) {
                // Progress arrives as a fraction; for example, 0.42 becomes 42 on the bar.
                etContent.post(() -> mEncoderProgressSVProgressHUD.getProgressBar().setProgress((int) (progress * 100)));
            }
        });
    }

    private boolean mFromCamera = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFromCamera = false;
        if (resultCode != 200 && requestCode != 100) {
            if (resultCode != 300 && requestCode != 300) {
                List<String> resultPaths;
                // Checked first, so a camera without permission only shows a toast and never
                // reaches the upload.
                if (resultCode == CameraActivity.RESULT_NO_PERMISSION) {
                    Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (resultCode == RESULT_OK && requestCode == PhotoPickUtils.REQUEST_CODE_CHOOSE) {
                    resultPaths = Matisse.obtainPathResult(data);
                } else if (resultCode == CameraActivity.RESULT_CAMERA) {
                    mFromCamera = true;
                    // Camera results carry their file list under the key camera_path; the first
                    // file is marked for deletion later.
                    resultPaths = data.getStringArrayListExtra("camera_path");
                } else {
                    resultPaths = null;
                }

                // An empty or missing list, such as a cancelled pick, does nothing.
                if (resultPaths != null && resultPaths.size() > 0) {
                    if (mFromCamera) {
                        mNeedDelPaths.add(resultPaths.get(0));
                    }
                    post(resultPaths);
                }


            } else {
                if (data == null) {
                    return;
                }
                // The chosen category replaces the channel id that getBoundColumnId sends with the
                // post.
                BangBangCategory.DataBean.ReportingCategoryListBean items = (BangBangCategory.DataBean.ReportingCategoryListBean) data.getSerializableExtra("addrCategory");
                if(items != null) {
                    tv_category.setText(items.getName());
                    mChanneId = items.getId();
                }
            }
        } else {
            if (data == null) {
                return;
            }
            // An empty address name leaves the current address unchanged.
            String addrName = data.getStringExtra("addrName");
            if (!TextUtils.isEmpty(addrName)) {
                tv_addr.setText(addrName);
            }
        }
    }

    @Override
    public void onBackPressed() {

        String editText = getEditText();
        String loca = getLoca();
        String number = getNumber();

        // With no text, no uploaded files, no address and no phone, the screen closes at once.
        // Otherwise a confirmation dialog is shown. Both exits remove message 1 so the input-check
        // loop stops.
        if (TextUtils.isEmpty(editText) && presenter.getUploadFilesSize() <= 0 && TextUtils.isEmpty(loca) && TextUtils.isEmpty(number)) {
            overridePendingTransition(0, R.anim.push_bottom_out);
            mHandler.removeMessages(1);
            super.onBackPressed();
        } else {
            mConfigDialog = CommonDialogUtil.init(false, BaoLiaoUploadActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overridePendingTransition(0, R.anim.push_bottom_out);
                    mHandler.removeMessages(1);

                    // Leaving after confirmation deletes camera captures, since the tip will not
                    // be submitted.
                    removeLocFiles();
                    BaoLiaoUploadActivity.super.onBackPressed();
                }
            }, cancelView -> {
                mConfigDialog.dismiss();
            }, getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
            // The dialog layout is reused from another prompt, so its texts, padding and divider
            // are adjusted here for the leave prompt.
            TextView settingMessage = mConfigDialog.findViewById(R.id.setting_message);
            settingMessage.setPadding(0, DimenUtil.dp2px(this, 12), 0, DimenUtil.dp2px(this, 12));
            TextView right = mConfigDialog.findViewById(R.id.setting_right);
            right.setText("取消");

            TextView left = mConfigDialog.findViewById(R.id.setting_left);
            left.setText("离开");

            mConfigDialog.findViewById(R.id.line).setVisibility(View.GONE);
            settingMessage.setText("您的报料未提交，是否离开");
        }
    }

    AlertDialog mConfigDialog;

    @Override
    public void uploadSuccess() {
        // After a one-second delay, the new batch in mResultPaths is appended to the grid that
        // mPhotoType selects. After a further 500 ms the grid scrolls to its end.
        snplMomentAddPhotos.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPhotoType) {
                    if (snplMomentAddPhotos.getData().size() == 0) {
                        mTempPhotoPaths.clear();
                    } else {
                        // The grid's own list is taken and appended to, so the new items follow
                        // the ones already shown.
                        mTempPhotoPaths = snplMomentAddPhotos.getData();
                    }
                    mTempPhotoPaths.addAll(mResultPaths);
                    snplMomentAddPhotos.setData(mTempPhotoPaths);
                    snplMomentAddPhotos.notifyDataSetChanged();
                    snplMomentAddPhotos.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            snplMomentAddPhotos.smoothScrollToPosition(snplMomentAddPhotos.getItemCount() + 1);
                        }
                    }, 500);
                } else {
                    if (snplMomentAddVideo.getData().size() == 0) {
                        mTempVideoPaths.clear();
                    } else {
                        mTempVideoPaths = snplMomentAddVideo.getData();
                    }
                    mTempVideoPaths.addAll(mResultPaths);
                    snplMomentAddVideo.setData(mTempVideoPaths);
                    snplMomentAddVideo.notifyDataSetChanged();

                    snplMomentAddPhotos.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            snplMomentAddVideo.smoothScrollToPosition(snplMomentAddVideo.getItemCount() + 1);
                        }
                    }, 500);
                }
                // Cleared because the same list object is reused as the next batch, and
                // uploadFailed also clears it.
                mResultPaths.clear();
            }
        }, 1000);
    }

    @Override
    public void commitSuccess() {
        // Camera captures are deleted before finishing because the submitted tip no longer needs
        // the local copies.
        removeLocFiles();

        ToastUtils.show("提交成功");
        loadingDialog.dismiss();

        finish();
    }

    /**
     * Only paths containing the package name are touched. They are deleted right away. Any
     * exception is ignored.
     */
    private void removeLocFiles() {
        try {
            if (mNeedDelPaths.size() > 0) {
                for (String path : mNeedDelPaths) {
                    if (path.contains(getPackageName())) {
                        new File(path).delete();
                    }
                }
                // Cleared so later calls, such as leaving after a commit, find nothing more to
                // delete.
                mNeedDelPaths.clear();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void commitFail() {
        ToastUtils.show("提交失败");
        loadingDialog.dismiss();
    }

    @Override
    public String getEditText() {
        return etContent.getText().toString();
    }

    @Override
    public String getEditTitle() {
        return "";
    }

    @Override
    public String getBoundColumnId() {
        // Appending an empty string makes this return a String even when mChanneId holds no value.
        return mChanneId + "";
    }

    @Override
    public String getLabe() {
        return "";
    }

    @Override
    public ArrayList<String> getFilePath() {
        return null;
    }

    @Override
    public String getRemark() {
        return "";
    }

    @Override
    public String getNumber() {
        return etPhoneContent.getText().toString();
    }

    @Override
    public String getCategory() {
        // Guards against the view not being bound yet, returning an empty string in that case.
        return tv_category != null ? tv_category.getText().toString() : "";
    }

    @Override
    public String getLoca() {
        // Returns the address text shown, or an empty string when none has been set.
        return TextUtils.isEmpty(tv_addr.getText().toString()) ? "" : tv_addr.getText().toString();
    }

    @Override
    public void setView(OpenLoadingItem item) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Called by the message-1 loop. It sets the post button to grey first and switches it to the
     * active color only when content, address and phone are filled in and the agreement is ticked.
     */
    private void checkInput() {
        tv_post.setTextColor(Color.parseColor("#A9B3BB"));

        if (TextUtils.isEmpty(getEditText())) {
            return;
        }
        if (TextUtils.isEmpty(getLoca())) {
            return;
        }
        if (TextUtils.isEmpty(getNumber())) {
            return;
        }

        if ("uncheck".equals((String) agreement_checkbox.getTag())) {
            return;
        }

        tv_post.setTextColor(Color.parseColor("#E9B20A"));
    }

    /**
     * Reset to true in choicePhotoWrapper and set to false by uploadFailed. Both updateProgress
     * and the progress HUD's dismiss listener read it.
     */
    private boolean isUpLoadSuccess = true;
    int progress = 0;

    @Override
    public void updateProgress() {
        // After a failure, every pending message is dropped, including the message-1 input-check
        // loop, and the progress HUD is closed.
        if (!isUpLoadSuccess) {
            mHandler.removeCallbacksAndMessages(null);
            mProgressSVProgressHUD.dismiss();
            return;
        }
        // While the presenter reports unfinished work, the bar is refreshed and message 0 is sent
        // again after 100 ms. For example, a progress of 57.8 shows as 57.
        if (!presenter.finishUpload()) {
            mProgressSVProgressHUD.getProgressBar().setProgress((int) presenter.getUploadProgress());
            mHandler.sendEmptyMessageDelayed(0, 100);
        } else {
            mProgressSVProgressHUD.dismiss();
        }
    }

    @Override
    public void showWithProgress() {
        // Starts from 0 and sends the first message 0 after 100 ms; updateProgress then keeps the
        // polling going.
        progress = 0;
        mProgressSVProgressHUD.getProgressBar().setProgress(progress);
        mProgressSVProgressHUD.showWithProgress("上传中", SVProgressHUD.SVProgressHUDMaskType.Black);
        mHandler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void uploadFailed() {
        // The flag is set before dismissing so the HUD's dismiss listener shows the error.
        // Clearing the list discards the batch that failed.
        isUpLoadSuccess = false;
        mResultPaths.clear();
        mProgressSVProgressHUD.dismiss();

    }
}
