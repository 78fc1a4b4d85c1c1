/*
 * Builds a post of up to nine images or one video with text. The "type" route extra picks the
 * form: "2" shows title, category, tags and remarks, "2_draft" also fills them from a saved draft,
 * and any other value shows only the content field. Posting checks the input and compresses a
 * video with EpEditor before the presenter uploads and publishes. The presenter reports back
 * through the View methods: it clears isUpLoadSuccess or isPublishSuccess on failure, and a
 * handler polls progress every 100 ms. When the progress HUD is dismissed, the listener reads
 * those two flags to choose the success or error message, deletes temporary files under the
 * package path and leaves the screen.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.binioter.guideview.DimenUtil;
import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.preview.MySelectedPreviewActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.preview.PreViewItem;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.talkword.TalkWords;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.user.UserMobileUtils;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.chinabluenews.utils.camera.CameraActivity;
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.utovr.gson.Gson;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.framelibrary.photolayout.SortableNinePhotoLayout;

/**
 * 交互--抓拍--编辑页
 */
public class SnapShotUploadActivity extends BaseActivity implements SnapShotUploadActivityContract.View, SnapClassifyDialogFragment.SnapClassifyDialogFragmentListener {
    /**
     * Holds the current selection of local paths. Its getData is what gets uploaded, and the
     * suffix of the first item decides whether the grid is in image mode (up to 9) or video mode
     * (1).
     */
    @BindView(R.id.snpl_moment_add_photos)
    SortableNinePhotoLayout snapMomentAddPhotos;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iosLoading)
    IosLoadingLayout iosLoadingLayout;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_tag)
    EditText et_tag;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;

    @BindView(R.id.view1)
    ImageView view1;
    @BindView(R.id.view2)
    ImageView view2;
    @BindView(R.id.view3)
    ImageView view3;
    @BindView(R.id.view4)
    ImageView view4;

    //    是否进出场动画
    boolean JUMP = true;
    /**
     * Read only in onBackPressed, where it must be true together with isSuccess before RESULT_OK
     * is returned.
     */
    boolean isRESULT_OK;//标记是否返回了数据
    /**
     * HUD used for error messages; its dismiss listener always leaves the screen, so an error ends
     * the session.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * When non-null, getRemark serializes it into the "extra" part of the remark string.
     */
    TalkWords mTalkWords;

    /**
     * Created in onCreate with the injected type; it uploads and publishes, then calls back into
     * the View methods below.
     */
    SnapShotUploadPresenter presenter;

    /**
     * Created on the first tap of the plus cell and reused after that.
     */
    private PhotoDialogFragment mPhotoDialogFragment;

    /**
     * Injected by ARouter, so it is only usable after inject in onCreate; the values compared are
     * "2", "2_draft" and anything else.
     */
    @Autowired(name = "type")
    String type;

    /**
     * When set, the matching entry in the loaded category list is selected once the list arrives.
     */
    @Autowired(name = "categoryId")
    String categoryId;
    /**
     * Set by the classify dialog, by a loaded draft or by the categoryId preselection; posting
     * with type "2" is refused while it is empty.
     */
    private String image_category_id;/*分类id*/

    /**
     * Used to fetch the draft in "2_draft" mode and handed to the presenter through
     * getUserDraftId.
     */
    @Autowired(name = "id")
    String userDraftId;

    @Override
    public void getDataFromDialogFragment(CategoryBean categoryBean) {
        tv_category.setText(categoryBean.getName());
        image_category_id = categoryBean.getId();
    }

    /**
     * Shape of the category response parsed with fastjson: status, msg and data.categoryList.
     */
    public static class Category implements Serializable {

        private String status;
        private String msg;
        private DataBean data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<CategoryBean> categoryList;

            public List<CategoryBean> getCategoryList() {
                return categoryList;
            }

            public void setCategoryList(List<CategoryBean> categoryList) {
                this.categoryList = categoryList;
            }


        }
    }

    /**
     * Serializable so the whole list can be put into the classify dialog's Bundle.
     */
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snap_shot_upload);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        presenter = new SnapShotUploadPresenter(this, type);

        if (TextUtils.equals(type, "2")) {
            etTitle.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "2_draft")) {
            etTitle.setVisibility(View.VISIBLE);
            iosLoadingLayout.showOnlyLoading();
            // In draft mode the draft is fetched on an io thread. Each image is downloaded through
            // Glide and saved to a local file, so the grid and the uploader work with local paths
            // just as they do for picked media.
            Observable
                    .create((ObservableOnSubscribe<MyUgcDraftBean.DataDTO>) emitter -> {
                        try {
                            MyUgcDraftBean myUgcDraftBean = CztvHttpRequest.myUgcDraftForMain(userDraftId);
                            Log.i("小明", "myUgcDraftBean=" + new Gson().toJson(myUgcDraftBean));
                            // Only status "0" with non-null data counts as a usable draft; any
                            // other result takes the error path.
                            if (myUgcDraftBean == null || !TextUtils.equals(myUgcDraftBean.getStatus(), "0") || myUgcDraftBean.getData() == null) {
                                Log.i("小明", "onError=");
                                emitter.onError(null);
                                return;
                            }

                            MyUgcDraftBean.DataDTO data = myUgcDraftBean.getData();

                            if (data.getImageList() != null) {
                                for (int i = 0; i < data.getImageList().size(); i++) {
                                    MyUgcDraftBean.DataDTO.ImageListDTO imageListDTO = data.getImageList().get(i);
                                    // The blocking submit().get() is allowed here because the work
                                    // runs on Schedulers.io.
                                    imageListDTO.setCustomLocationImagePath(NewFileSaveUtils.saveBitmap(this, "snap_draft", Glide.with(this).asBitmap().load(imageListDTO.getPath()).submit().get()));
                                }
                            }

                            emitter.onNext(data);
                        } catch (Exception ignored) {
                            Log.i("小明", "ignored=" + ignored.getMessage());
                            emitter.onError(null);
                        }
                    }).
                    subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MyUgcDraftBean.DataDTO>() {
                        @Override
                        public void onNext(MyUgcDraftBean.DataDTO data) {
                            // The result can arrive after the user has closed the screen, so views
                            // are touched only while the activity is alive.
                            if (isDestroyed()) return;
                            iosLoadingLayout.showContent();
                            etTitle.setText(data.getTitle());
                            etContent.setText(data.getIntro());
                            tv_category.setText(data.getCategoryName());
                            et_tag.setText(data.getTags());
                            etRemarks.setText(data.getMemo());

                            image_category_id = String.valueOf(data.getCategoryId());

                            if (data.getImageList() != null) {
                                for (MyUgcDraftBean.DataDTO.ImageListDTO imageListDTO : data.getImageList()) {
                                    // Each saved draft image is shown and also queued for
                                    // deletion, because it was written under app storage. onNext
                                    // runs on a later main-thread pass, after onCreate has already
                                    // assigned paths.
                                    paths.add(imageListDTO.getCustomLocationImagePath());
                                    mNeedDelPaths.add(imageListDTO.getCustomLocationImagePath());
                                }
                            }

                            // Re-runs initView so the downloaded images reach the grid.
                            initView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form is simply revealed with empty fields.
                            if (isDestroyed()) return;
                            iosLoadingLayout.showContent();
                        }
                    });
        } else {
            // Short form: title, category, tags, location and their dividers are hidden, and the
            // content hint marks the text as required.
            etTitle.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            tv_category.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            tv_addr.setVisibility(View.GONE);
            et_tag.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            ll_location.setVisibility(View.GONE);
            etContent.setHint("这一刻想说的...(必填)");
        }

        //初始化
        paths = getIntent().getStringArrayListExtra("data");
        // A missing "data" extra becomes an empty list so later size checks and addAll are safe.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Every initial path is queued, but the cleanup below deletes only those whose path
        // contains the package name.
        mNeedDelPaths.addAll(paths);

        mSVProgressHUD = new SVProgressHUD(this);
        // Dismissing this HUD after an error message closes the screen.
        mSVProgressHUD.setOnDismissListener(svProgressHUD -> {
            onBackPressed();
            overridePendingTransition(0, R.anim.push_bottom_out);
        });
        mProgressSVProgressHUD = new SVProgressHUD(this);
        // Success needs both flags still true. The success toast is shown and the screen closes
        // after 1000 ms; otherwise the error HUD shows a message and its own dismissal closes the
        // screen.
        mProgressSVProgressHUD.setOnDismissListener(svProgressHUD -> {
            // Both flags start true and are only cleared by uploadFailed or publishFailed, so no
            // failure report means success.
            if (isUpLoadSuccess && isPublishSuccess) {
                isSuccess = true;
                CustomViewToastUtils.showSnapUploadSuccessToast(this);
                iosLoadingLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                        overridePendingTransition(0, R.anim.push_bottom_out);
                    }
                }, 1000);
            } else {
                // When both failed, the publish message wins because it is checked first.
                if (!isPublishSuccess) {
                    mSVProgressHUD.showErrorWithStatus("发布失败");
                } else {
                    mSVProgressHUD.showErrorWithStatus("上传失败");
                }
            }

            //删除缓存的临时文件
            try {
                // Temporary files are cleaned up whether the post succeeded or not. Paths outside
                // the package name, such as gallery files, are never touched. Each matching file
                // is deleted right away, and the list is then cleared.
                if (mNeedDelPaths.size() > 0) {
                    for (String string : mNeedDelPaths) {
                        if (string.contains(getPackageName())) {
                            new File(string).delete();
                        }
                    }
                    mNeedDelPaths.clear();
                }
            } catch (Exception ignored) {

            }

        });
        mEncoderProgressSVProgressHUD = new SVProgressHUD(this);
        // Upload starts when the transcode HUD is dismissed. A successful transcode uploads the
        // transcoded output; a failed one uploads the layout's current paths.
        mEncoderProgressSVProgressHUD.setOnDismissListener(svProgressHUD -> {
            // mEncodedVideoPath is reset to null at the start of handlerFile and set only on a
            // successful transcode.
            if (mEncodedVideoPath != null) {
                ArrayList<String> encodedPaths = new ArrayList<>();
                encodedPaths.add(mEncodedVideoPath);
                presenter.upLoadFile(encodedPaths);
            } else {
                presenter.upLoadFile(snapMomentAddPhotos.getData());
            }
        });

        // Fills the grid with the intent paths right away; draft images arrive later through the
        // subscriber.
        initView();
        imagePreviewHelper = ImagePreviewHelper.getNewsInstance();
        // Fonts come from the shared OverallConfig: a bold face for the title and another face for
        // all input fields.
        tv_title.setTypeface(OverallConfig.getInstance().getFzCu());//设置粗体字体
        Typeface biaoTypeface = OverallConfig.getInstance().getFzBiao();
        etContent.setTypeface(biaoTypeface);
        etTitle.setTypeface(biaoTypeface);
        et_tag.setTypeface(biaoTypeface);
        etRemarks.setTypeface(biaoTypeface);
        tv_category.setTypeface(biaoTypeface);

        // The category list loads asynchronously, so tapping the category before it arrives opens
        // the dialog with an empty list.
        presenter.getCategoryData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String code = CommonResponse.getResponseCode(response, null);
                    // Only code "0" is used; a parse error or missing data is caught and leaves
                    // the list empty.
                    if ("0".equals(code)) {
                        Category categoryBean = JSON.parseObject(response.body(), Category.class);
                        if (categoryBean.getData().getCategoryList() != null && categoryBean.getData().getCategoryList().size() > 0) {
                            listClassify.addAll(categoryBean.getData().getCategoryList());

                            if (!TextUtils.isEmpty(categoryId)) {
                                // Takes the first entry whose id equals categoryId; for example,
                                // categoryId "5" selects the bean with id "5" and shows its name.
                                Optional<CategoryBean> first = listClassify.stream().filter(new Predicate<CategoryBean>() {
                                    @Override
                                    public boolean test(CategoryBean categoryBean) {
                                        return categoryId.equals(categoryBean.id);
                                    }
                                }).findFirst();

                                if (first != null && first.isPresent()) {
                                    CategoryBean bean = first.get();
                                    if (bean != null) {
                                        tv_category.setText(bean.name);
                                        image_category_id = bean.getId();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });

    }

    /**
     * The grid is either all images or one video. If the first path's suffix is in
     * PhotoPickUtils.IMAGE_TYPE the limit is 9, otherwise 1. The delegate sends the plus cell to
     * the picker, and item taps to a video player or an image preview.
     */
    private void initView() {
        snapMomentAddPhotos.setPlusDrawableResId(R.mipmap.bga_pp_ic_plus);
        if (paths != null && paths.size() > 0) {
            String suffix = MyOssUtils.getSuffix(paths.get(0));
            if (PhotoPickUtils.IMAGE_TYPE.contains(suffix)) {
                snapMomentAddPhotos.setMaxItemCount(9);
            } else {
                snapMomentAddPhotos.setMaxItemCount(1);
            }
            snapMomentAddPhotos.addMoreData(paths);
        }
        snapMomentAddPhotos.setDelegate(new SortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                snapMomentAddPhotos.removeItem(position);
                // Once the grid is empty the limit goes back to 9, so the next pick may again be
                // images or a video.
                if (snapMomentAddPhotos.getItemCount() == 0) {
                    snapMomentAddPhotos.setMaxItemCount(9);
                }
            }

            @Override
            public void onClickNinePhotoItem(SortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The first item decides the mode of the whole grid, because images and a video
                // never share it.
                String suffix = MyOssUtils.getSuffix(models.get(0));
                if (!PhotoPickUtils.IMAGE_TYPE.contains(suffix)) {
                    // 播放视频
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The intent is never started; it only turns the path into the URI string
                        // handed to the preview-video route.
                        intent.setDataAndType(Uri.parse(model), "video/*");

                        LiveLineVideoAndImageEntity videoAndImageEntity = new LiveLineVideoAndImageEntity();
                        // The screen size is passed as the media size for the preview.
                        videoAndImageEntity.setImgWidth(ScreemUtils.getWidthInPx());
                        videoAndImageEntity.setImgHeight(ScreemUtils.getHeightInPx());
                        videoAndImageEntity.setVideo(true);
                        videoAndImageEntity.setVideoUrl(intent.getDataString());
                        ARouter.getInstance().build("/news/preview_play_video_activity").withSerializable("data", videoAndImageEntity).navigation(SnapShotUploadActivity.this);
                    } catch (Exception e) {
                        Toast.makeText(SnapShotUploadActivity.this, "不支持该视频播放", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Every path is wrapped as a PreViewItem, and the preview opens at the tapped
                    // position.
                    ArrayList<PreViewItem> arrayList = new ArrayList<>(models.size());
                    for (String s : models) {
                        arrayList.add(new PreViewItem(s));
                    }
                    Intent intent = new Intent(SnapShotUploadActivity.this, MySelectedPreviewActivity.class);
                    intent.putExtra("extra_default_bundle", getDataWithBundle(position, arrayList));
                    startActivity(intent);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(SortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
    }

    /**
     * Packs the items, a fixed collection type of 1 and the start position under the keys handed
     * to MySelectedPreviewActivity as "extra_default_bundle".
     */
    public Bundle getDataWithBundle(int position, ArrayList<PreViewItem> preViewItems) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", preViewItems);
        bundle.putInt("state_collection_type", 1);
        bundle.putInt("collection_position", position);
        return bundle;
    }

    /**
     * If the grid already has items, only more photos can be added: camera capture only, no video,
     * and 9 minus the current count. For example, 4 items allow 5 more. An empty grid allows
     * either 9 images or 1 video.
     */
    private void choicePhotoWrapper() {
        if (mPhotoDialogFragment == null) {
            mPhotoDialogFragment = (PhotoDialogFragment) ARouter.getInstance().build("/interaction/photo_select_fragment").withBoolean("jump", false).navigation();
        }
        mPhotoDialogFragment.show(getSupportFragmentManager(), "1");
        if (snapMomentAddPhotos.getItemCount() > 0) {
            mPhotoDialogFragment.setCameraButtonState(CameraActivity.BUTTON_STATE_ONLY_CAPTURE);
            mPhotoDialogFragment.setMaxImageSelectable(9 - snapMomentAddPhotos.getItemCount());
            mPhotoDialogFragment.setMaxVideoSelectable(0);
            mPhotoDialogFragment.setSelectBoth(false);
        } else {
            mPhotoDialogFragment.setSelectBoth(true);
            mPhotoDialogFragment.setCameraButtonState(CameraActivity.BUTTON_STATE_BOTH);
            mPhotoDialogFragment.setMaxImageSelectable(9);
            mPhotoDialogFragment.setMaxVideoSelectable(1);
        }

    }


    @OnClick({R.id.tv_category, R.id.iv_cancel, R.id.tv_post, R.id.tv_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                onBackPressed();
                overridePendingTransition(0, R.anim.push_bottom_out);
                break;
            case R.id.tv_category: {
                SnapClassifyDialogFragment classifyDialogFragment = new SnapClassifyDialogFragment();
                Bundle bundle = new Bundle();
                // listClassify is an ArrayList, which makes the cast to Serializable valid.
                bundle.putSerializable("data", (Serializable) listClassify);
                classifyDialogFragment.setArguments(bundle);
                classifyDialogFragment.show(getSupportFragmentManager(), "snapClassifyDialogFragment");
            }
            break;
            case R.id.tv_post:
                // Posting is ignored while the draft is still loading.
                if (iosLoadingLayout.isLoading()) return;

                // Only exactly "2" requires a title, an intro and a category; "2_draft" and every
                // other type need only the content text here.
                if (type.equals("2")) {
                    if (getEditTitle().isEmpty()) {
                        ToastUtils.show("请填写标题");
                        return;
                    }
                    if (getEditText().isEmpty()) {
                        ToastUtils.show("请填写作品简介");
                        return;
                    }
                } else {
                    if (getEditText().isEmpty()) {
                        ToastUtils.show("请填写报料内容");
                        return;
                    }
                }

                if (type.equals("2") && TextUtils.isEmpty(image_category_id)) {
                    ToastUtils.show("请选择分类");
                    return;
                }
                post();
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void HideKeyBoard() {
        // The keyboard is closed through the decor view's window token, so it works whichever
        // field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 提交舆情报料
     */
    private void post() {
        // Checks run in order: login, fast double-click, at least one item, at most 450 characters
        // of content, and a network connection. Then a video goes through handlerFile first, while
        // images are uploaded directly.
        if (!LoginInterceptor.loginCheck()) {
            return;
        }
        if (!BtnClickUtils.isFastDoubleClick()) {
            if (snapMomentAddPhotos.getData().size() == 0) {
                ToastUtil.show(this, "请选择上传至少一张图片或者一个视频", Toast.LENGTH_SHORT);
                return;
            }
            // length() counts UTF-16 units, so 450 Chinese characters reach the limit exactly.
            if (etContent.getText().toString().length() > 450) {
                ToastUtil.show(this, "文字长度不能超过450", Toast.LENGTH_SHORT);
                return;
            }
            if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                ToastUtil.show(this, "请检查网络环境", Toast.LENGTH_SHORT);
                return;
            }
            HideKeyBoard();
            if (snapMomentAddPhotos.getData() != null && snapMomentAddPhotos.getData().size() > 0 && (presenter != null)) {
                String suffix = MyOssUtils.getSuffix(snapMomentAddPhotos.getData().get(0));

                // The upload path is chosen from the first item's suffix, just as in initView.
                if (!PhotoPickUtils.IMAGE_TYPE.contains(suffix)) {
                    handlerFile(snapMomentAddPhotos.getData());
                } else {
                    presenter.upLoadFile(snapMomentAddPhotos.getData());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning from the phone-binding screen or another app repeats
        // the mute check and the phone check.
        super.onResume();
        etContent.clearFocus();
        showBanReportTip();
        HideKeyBoard();


        //没绑定手机
        if (TextUtils.isEmpty(NewsApplication.getMobile())) {
            // Without a bound phone number the user is sent to bind one.
            UserMobileUtils.Companion.goBandMobile(this, true, "");
        }
    }

    /**
     * Kept as a field so the dialog's own button listener can dismiss it.
     */
    AlertDialog mConfigDialog;
    ImagePreviewHelper imagePreviewHelper;

    /**
     * 添加黑名单用户评论提示
     */
    private void showBanReportTip() {
        // A response with data.isMute equal to "1" shows a notice with the server's msg, or a
        // default text when msg is empty. The right button and the divider are hidden, leaving a
        // single "确定" button. A missing body or missing data fields throw and are swallowed, so no
        // dialog appears.
        CztvHttpRequest.checkIsBlackUser(NewsApplication.getmUserID(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || response.body() == null) return;
                    JSONObject jsonObject = JSONObject.parseObject(response.body()).getJSONObject("data");
                    String isPublish = jsonObject.getString("isMute");
                    if ("1".equals(isPublish)) {
                        //禁言了
                        String message = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(message)) {
                            message = "您已被管理员禁止发布内容";
                        }
                        final String finalMessage = message;
                        mConfigDialog = CommonDialogUtil.init(false, SnapShotUploadActivity.this
                                , view -> {
                                    overridePendingTransition(0, R.anim.push_bottom_out);
                                    onBackPressed();
                                }
                                , view -> mConfigDialog.dismiss()
                                , getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));

                        TextView messageTv = mConfigDialog.findViewById(R.id.setting_message);
                        messageTv.setPadding(0, DimenUtil.dp2px(SnapShotUploadActivity.this, 12), 0, DimenUtil.dp2px(SnapShotUploadActivity.this, 12));
                        TextView rightTv = mConfigDialog.findViewById(R.id.setting_right);
                        rightTv.setText("");
                        rightTv.setVisibility(View.GONE);
                        TextView leftTv = mConfigDialog.findViewById(R.id.setting_left);
                        leftTv.setText("确定");
                        View line = mConfigDialog.findViewById(com.fenmevik.loadimage.R.id.line);
                        line.setVisibility(View.GONE);
                        messageTv.setText(finalMessage);
                        mConfigDialog.show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Upload progress HUD; its dismiss listener decides the final outcome.
     */
    private SVProgressHUD mProgressSVProgressHUD;
    /**
     * Transcode progress HUD; its dismiss listener starts the upload.
     */
    private SVProgressHUD mEncoderProgressSVProgressHUD;
    /**
     * Null means the transcode failed or has not finished, and the original paths are uploaded
     * instead.
     */
    private String mEncodedVideoPath;

    /**
     * 对视频转码压缩
     */
    private void handlerFile(ArrayList<String> paths) {
        // Writes "video_out.mp4" next to the source video and deletes an old copy first. EpEditor
        // callbacks are posted to the main thread through etContent, because they touch the HUD
        // and the activity's fields.
        mEncodedVideoPath = null;
        mEncoderProgressSVProgressHUD.getProgressBar().setProgress(0);
        mEncoderProgressSVProgressHUD.showWithProgress("转码中", SVProgressHUD.SVProgressHUDMaskType.Black);
        String path = paths.get(0);

        EpVideo epVideo = new EpVideo(path);
        File file = new File(path);
        File parentFile = file.getParentFile();
        File parentBk = new File(parentFile, "video_out.mp4");
        if (parentBk.exists()) {
            parentBk.delete();
        }
        File mmmt = new File(parentFile, "video_out.mp4");
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(mmmt.getAbsolutePath());
        // A frame rate of 30 and the bit rate value below are both passed to EpEditor unchanged.
        outputOption.frameRate = 30; //输出视频帧率
        outputOption.bitRate = 2; //输出视频码率
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                etContent.post(() -> {
                    // The path is set before dismiss so the HUD's dismiss listener sees it and
                    // uploads the output.
                    mEncodedVideoPath = mmmt.getAbsolutePath();
                    mEncoderProgressSVProgressHUD.dismiss();
                });
            }

            @Override
            public void onFailure() {
                etContent.post(() -> {
                    mEncoderProgressSVProgressHUD.dismiss();
                });
            }

            @Override
            public void onProgress(float progress) {
                etContent.post(() -> {
                    // The float is scaled by 100 and truncated; for example, 0.257 becomes 25.
                    mEncoderProgressSVProgressHUD.getProgressBar().setProgress((int) (progress * 100));
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reset on every result so an earlier camera pick does not mark later gallery paths for
        // deletion.
        mFromCamera = false;
        if (resultCode == 200 || requestCode == 100) {
            if (intent == null) return;
            tv_addr.setText(intent.getStringExtra("addrName"));
        } else {
            List<String> result = null;
            if (resultCode == Activity.RESULT_OK && requestCode == PhotoPickUtils.REQUEST_CODE_CHOOSE) {
                //从图库中选取
                result = Matisse.obtainPathResult(intent);
            } else if (resultCode == CameraActivity.RESULT_CAMERA) {
                mFromCamera = true;
                //拍摄的
                result = intent.getStringArrayListExtra("camera_path");
            }
            if (result != null && result.size() > 0) {
                if (mFromCamera) {
                    // Only the first camera path is queued for deletion; gallery files are never
                    // queued.
                    mNeedDelPaths.add(result.get(0));
                }
                String suffix = MyOssUtils.getSuffix(result.get(0));
                if (!PhotoPickUtils.IMAGE_TYPE.contains(suffix)) {
                    snapMomentAddPhotos.setMaxItemCount(1);
                }
                snapMomentAddPhotos.addMoreData((ArrayList<String>) result);
            }

            // Checked on its own, because a missing permission yields no paths.
            if (resultCode == CameraActivity.RESULT_NO_PERMISSION) {
                Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private boolean isSuccess;

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only when isRESULT_OK and a successful post (isSuccess) are both
        // true; otherwise normal back handling applies.
        if (isRESULT_OK && isSuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Starting paths from the intent and the draft; later picks and deletions live only in the
     * grid.
     */
    public ArrayList<String> paths;
    /**
     * Files to delete after the progress HUD closes; only entries containing the package name are
     * actually removed.
     */
    public ArrayList<String> mNeedDelPaths = new ArrayList<>();

    @Override
    public ArrayList<String> getFilePath() {
        return snapMomentAddPhotos.getData();
    }

    @Override
    public void uploadFailed() {
        // The next updateProgress tick sees the cleared flag, stops polling and dismisses the HUD.
        isUpLoadSuccess = false;
    }

    @Override
    public void uploadSuccess() {
    }

    @Override
    public void publishFailed() {
        isPublishSuccess = false;
    }

    @Override
    public String getEditText() {
        return etContent.getText().toString();
    }

    @Override
    public String getEditTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getCategory() {
        // Returns an empty string while the view is not bound.
        return tv_category != null ? tv_category.getText().toString() : "";
    }

    @Override
    public String getLoca() {
        // The location text goes out as-is, with an empty string when none was chosen.
        return TextUtils.isEmpty(tv_addr.getText().toString()) ? "" : tv_addr.getText().toString();
    }

    @Override
    public String getLabe() {
        return TextUtils.isEmpty(et_tag.getText().toString()) ? "" : et_tag.getText().toString();
    }

    @Override
    public String getRemark() {
        String remark = TextUtils.isEmpty(etRemarks.getText().toString()) ? "" : etRemarks.getText().toString();

        String extra = "";
        if (mTalkWords != null) {
            ExtraData extraData = new ExtraData();
            List<TalkWords> talkWords = new ArrayList<>();
            talkWords.add(mTalkWords);
            extraData.setTalkWords(talkWords);
            try {
                extra = URLEncoder.encode(JSON.toJSONString(extraData), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return remark + "&extra=" + extra;
    }

    @Override
    public String getUserDraftId() {
        return userDraftId;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setView(final OpenLoadingItem openLoadingItem) {
    }

    /**
     * Wrapper that fastjson serializes into the talkWords list carried in the remark's extra part.
     */
    static class ExtraData {
        List<TalkWords> talkWords;

        public List<TalkWords> getTalkWords() {
            return talkWords;
        }

        public void setTalkWords(List<TalkWords> talkWords) {
            this.talkWords = talkWords;
        }
    }

    public static final int COLLECTION_IMAGE = 0x0001;

    /**
     * Filled once by the category request and passed as-is to the classify dialog.
     */
    private List<CategoryBean> listClassify = new ArrayList<>();

    /**
     * Both flags start true and are only ever cleared by the presenter's failure callbacks during
     * the session.
     */
    private boolean isUpLoadSuccess = true;
    private boolean isPublishSuccess = true;
    private boolean mFromCamera = false;

    /**
     * Only reset to 0 when an upload starts; the progress shown later comes from the presenter.
     */
    int progress = 0;

    @Override
    public void updateProgress() {
        if (!isUpLoadSuccess || !isPublishSuccess) {//上传有一次返回false就取消了
            // Removes any tick still queued so polling stops for good.
            mHandler.removeCallbacksAndMessages(null);
            mProgressSVProgressHUD.dismiss();
            return;
        }
        if (presenter.finishUpload()) {
            mProgressSVProgressHUD.dismiss();
        } else {
            // The presenter's progress is truncated to an int before it is shown.
            mProgressSVProgressHUD.getProgressBar().setProgress((int) presenter.getUploadProgress());
            mHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    //上传进度调用 showWithProgress 开始
    @Override
    public void showWithProgress() {
        // Called by the presenter when an upload begins; the first poll follows 100 ms later.
        progress = 0;
        mProgressSVProgressHUD.getProgressBar().setProgress(progress);
        mProgressSVProgressHUD.showWithProgress("上传中", SVProgressHUD.SVProgressHUDMaskType.Black);
        mHandler.sendEmptyMessageDelayed(0, 100);
    }


    /**
     * Holds the activity weakly so queued ticks do not keep a closed screen alive; every message
     * triggers updateProgress while the activity is still reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<SnapShotUploadActivity> snapShotUploadActivityWeakReference;

        public MyHandler(SnapShotUploadActivity activity) {
            snapShotUploadActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            SnapShotUploadActivity snapShotUploadActivity = snapShotUploadActivityWeakReference.get();
            if (snapShotUploadActivity != null) {
                snapShotUploadActivity.updateProgress();
            }
        }
    }

    /**
     * Created during field initialization on the main thread, so the no-argument Handler runs its
     * ticks on the main looper.
     */
    private SnapShotUploadActivity.MyHandler mHandler = new SnapShotUploadActivity.MyHandler(this);
}
