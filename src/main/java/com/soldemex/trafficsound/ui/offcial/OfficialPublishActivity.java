/*
 * Lets the user write a post, attach pictures through a picker given a limit of nine, and
 * optionally include the current address, then publishes the post for the host id passed in the
 * bundle. Picked images live in parallel lists: localMediaList feeds the picker,
 * selectImgEntityList drives the grid (with an add tile at the end), and picList holds file paths.
 * Submitting uploads each picture asynchronously, collects the object keys in paths, and calls
 * upDynamic once every key has arrived; a post without pictures goes straight to upDynamic. On
 * success it posts an EventBus event, which the feed fragment listens for, and then closes.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.UpDynamicRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.SelectImgEntity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldemex.trafficsound.MainApplication;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.KeyBoardUtil;
import com.soldemex.trafficsound.tool.PhotoManager;
import com.soldemex.trafficsound.ui.offcial.adapter.ImageAdapter;
import com.soldemex.trafficsound.ui.offcial.listener.UpDynamicListener;
import com.soldemex.trafficsound.ui.offcial.presenter.UpDynamicPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 官方发布动态
 */
public class OfficialPublishActivity extends MutualBaseActivity implements UpDynamicListener {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.imgList)
    RecyclerView rvImage;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    ImageAdapter imageMaterialAdapter;
    Unbinder unbinder;
    /**
     * Object keys of finished uploads. The list is cleared before each upload round, and the
     * callbacks lock it while adding.
     */
    final List<String> paths = new ArrayList<>();

    final private List<SelectImgEntity> selectImgEntityList = new ArrayList<>();
    /**
     * Passed back to the picker so that earlier choices stay selected. It is replaced on each
     * non-empty picker result and stays index-aligned with the image entries.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * 当前选择的图片集合
     */
    private final List<String> picList = new ArrayList<>();
    /**
     * Full image URLs built from paths for the request.
     */
    private final List<String> upLoadPicList = new ArrayList<>();

    private UpDynamicPresenter upDynamicPresenter;

    /**
     * Host id from the bundle, or 0 when none is given.
     */
    private int officialId;

    //是否发送当前位置
    private boolean sendLocalAddress = true;

    /**
     * Callers pass a bundle with an "id" entry, which getBundle reads.
     */
    public static void openActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context,
                OfficialPublishActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_official_publish);
        unbinder = ButterKnife.bind(this);
        // The adapter must exist before initImgData adds the first add tile to it.
        initImgRv();
        initImgData();

        // The location text comes from a static field on the application. It is sent only while
        // sendLocalAddress is true.
        String currentAddress = MainApplication.currentAddress;
        tvLocation.setText(currentAddress);

        getBundle();
        etContent.requestFocus();
    }

    private void getBundle() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }

        // A missing key gives 0.
        officialId = bundle.getInt("id");
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        upDynamicPresenter = new UpDynamicPresenter(this);
    }

    private void initImgRv() {

        imageMaterialAdapter = new ImageAdapter(selectImgEntityList);
        rvImage.setAdapter(imageMaterialAdapter);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageMaterialAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {

            // Only the add tile has an empty path, so only that tile opens the picker, with the
            // current selection passed back in; tapping a picture does nothing here.
            if (TextUtils.isEmpty(selectImgEntityList.get(position).getPath())) {
                KeyBoardUtil.closeKeyboard(etContent, OfficialPublishActivity.this);
                PhotoManager.openWithPhotoLib(OfficialPublishActivity.this, 9, false, localMediaList);
            }
        });

        imageMaterialAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Removing a picture deletes the same index from selectImgEntityList and
            // localMediaList, which relies on the two lists staying aligned.
            if (!TextUtils.isEmpty(selectImgEntityList.get(position).getPath())) {
                selectImgEntityList.remove(position);
                localMediaList.remove(position);
                // If the last entry is now a picture, there was no add tile (nine were chosen), so
                // one is appended. Removing one of nine leaves eight pictures plus the tile.
                if (!TextUtils.isEmpty(selectImgEntityList.get(selectImgEntityList.size() - 1).getPath())) {
                    SelectImgEntity selectImgEntity = new SelectImgEntity();
                    selectImgEntity.setRes(R.drawable.img_mine_company_add_n);
                    selectImgEntityList.add(selectImgEntity);
                }
                imageMaterialAdapter.notifyDataSetChanged();
                controlVisible();
            }

        });
    }

    private void controlVisible() {

        // isEmpty is true when the first entry has a path, meaning at least one picture is chosen,
        // and then the grid is shown. With only the add tile left, the grid is hidden.
        boolean isEmpty = selectImgEntityList.get(0).getPath() != null ? true : false;

        if (isEmpty) {
            rvImage.setVisibility(View.VISIBLE);
        } else {
            rvImage.setVisibility(View.GONE);
        }
    }

    private void initImgData() {
        SelectImgEntity selectImgEntity = new SelectImgEntity();
        selectImgEntity.setRes(R.drawable.img_mine_company_add_n);
        // The grid starts with just the add tile.
        selectImgEntityList.add(selectImgEntity);
        imageMaterialAdapter.setList(selectImgEntityList);
        imageMaterialAdapter.notifyDataSetChanged();
    }

    /**
     * 监听点击事件
     */
    @OnClick({R.id.rl_back, R.id.blankspace, R.id.picture, R.id.tv_right, R.id.et_content, R.id.tv_location})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.tv_right://确定
                //若输入框没有内容，则返回
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("请输入发布内容");
                    return;
                }

                // Paths are rebuilt from localMediaList at submit time.
                picList.clear();
                for (int i = 0; i < localMediaList.size(); i++) {
                    String path = PhotoManager.getPhotoPath(localMediaList.get(i));
                    picList.add(path);
                }

                // 判断是否有图片需要上传
                if (picList.size() == 0) {
                    upDynamic();
                } else {
                    // Reset so the count in uploadPic starts from zero for this round.
                    paths.clear();
                    for (int i = 0; i < picList.size(); i++) {
                        // Each upload gets the total so its callback can tell when it is the last.
                        // With three pictures, upDynamic runs in the callback that brings paths to
                        // size 3.
                        uploadPic(picList.get(i), picList.size());
                    }
                }
                break;
            case R.id.picture://点击图片
                KeyBoardUtil.closeKeyboard(etContent, OfficialPublishActivity.this);
                // Same picker as the add tile, also with a limit of nine and the current
                // selection.
                PhotoManager.openWithPhotoLib(OfficialPublishActivity.this, 9, false, localMediaList);
                break;
            case R.id.et_content:
            case R.id.blankspace:
                KeyBoardUtil.openKeyboard(etContent, OfficialPublishActivity.this);
                break;
            case R.id.tv_location:
                // Toggles whether the address is sent. The text colour shows the state: grey when
                // off, blue when on.
                if (sendLocalAddress) {
                    tvLocation.setTextColor(Color.parseColor("#929292"));
                    sendLocalAddress = false;
                } else {
                    tvLocation.setTextColor(Color.parseColor("#4273FF"));
                    sendLocalAddress = true;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current selection untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 多选图片返回
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // The picker result replaces the whole selection, and the grid entries and
                        // picList are rebuilt from it.
                        localMediaList = selectList;
                        selectImgEntityList.clear();
                        picList.clear();
                        for (int i = 0; i < localMediaList.size(); i++) {
                            SelectImgEntity selectImgEntity = new SelectImgEntity();
                            String path = PhotoManager.getPhotoPath(localMediaList.get(i));
                            selectImgEntity.setPath(path);
                            selectImgEntityList.add(selectImgEntity);
                            picList.add(path);
                        }

                        // The add tile is kept only while fewer than nine pictures are chosen; at
                        // nine, the grid holds pictures only.
                        if (selectImgEntityList.size() < 9) {
                            SelectImgEntity selectImgEntity = new SelectImgEntity();
                            selectImgEntity.setRes(R.drawable.img_mine_company_add_n);
                            selectImgEntityList.add(selectImgEntity);
                        }
                        imageMaterialAdapter.notifyDataSetChanged();

                        controlVisible();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    private void uploadPic(String filePath, final int size) {
        // The object key is a date folder plus a random UUID with a .png suffix, so uploads on the
        // same day get distinct keys.
        PutObjectRequest put = new PutObjectRequest("jiaotong", "JT_PICS/" + getImageObjectKey() + "/" + getUUID() + ".png", filePath);
        MainApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                // Uploads finish on background threads, so the add and the count hold the lock.
                synchronized (paths) {
                    paths.add(objectKey);

                    if (paths.size() == size) {
                        // Only the upload that brings the count up to size triggers the post, and
                        // it does so while still holding the lock.
                        upDynamic();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The failure is shown on the UI thread because the callback runs on another
                // thread.
                runOnUiThread(() -> basicFailure("上传失败，请检查网络设置"));
            }
        });

    }

    private void upDynamic() {

        // Each key becomes a full URL under a fixed base. With no uploads, the image list is sent
        // empty.
        upLoadPicList.clear();
        for (int i = 0; i < paths.size(); i++) {
            upLoadPicList.add("http://media-bucket.example/" + paths.get(i));
        }

        UpDynamicRequest upDynamicRequest = new UpDynamicRequest();
        upDynamicRequest.setContent(etContent.getText().toString());
        upDynamicRequest.setHostId(officialId);
        // The location is sent as an empty string when it is turned off.
        if (sendLocalAddress) {
            upDynamicRequest.setLocation(tvLocation.getText().toString());
        } else {
            upDynamicRequest.setLocation("");
        }

        upDynamicRequest.setImage(upLoadPicList);
        upDynamicRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        upDynamicPresenter.upDynamic(upDynamicRequest);
    }

    private String getImageObjectKey() {
        Date date = new Date();
        // Eight-digit year-month-day folder name, formatted in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void upDynamicSuccess(NormalResponse response) {
        showToast(response.getResult());
        KeyBoardUtil.closeKeyboard(etContent, OfficialPublishActivity.this);
        // Notifies subscribers such as the feed fragment, which refreshes on this message, before
        // this screen closes.
        EventBus.getDefault().post(new EventResponse("upDynamicSuccess"));
        finish();
    }

    @Override
    public void basicFailure(String message) {
        showToast(message);
    }
}
