/*
 * Shows one record fetched by type and id, with its images, state and contact details, and lets
 * the user call the contact. initView reads the intent extras, sets up the header, starts
 * loadDetail and builds the image list. The response handler fills the text views, stores
 * detailData and state, and refreshes the adapter. When the screen is opened with fromMy=1, the
 * header gets a "结束" button; once the state is "进行中", that button asks for confirmation and then
 * calls finishLost. Tapping the phone line runs the CALL_PHONE permission check before
 * callContact.
 */
package com.soldemex.trafficsound.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ImageAdapter;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.FindDetailBean;
import com.soldemex.trafficsound.modle.MyFindEventBusBean;
import com.soldemex.trafficsound.view.ScrollGridLayoutManager;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FindDetailActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.hb_fdd)
    HeaderBar headerBar;
    @BindView(R.id.fdd_title)
    TextView mTitle;
    @BindView(R.id.fdd_time)
    TextView mTime;
    @BindView(R.id.fdd_type)
    TextView mType;
    @BindView(R.id.fdd_state)
    TextView mState;
    @BindView(R.id.fdd_name)
    TextView mName;
    @BindView(R.id.fdd_phone)
    TextView mPhone;
    @BindView(R.id.fdd_content)
    TextView mContent;
    @BindView(R.id.fdd_imglist)
    RecyclerView mImgView;

    /**
     * This list runs parallel to imageUrls, holding one LocalMedia per URL with its path set. It
     * is filled in loadDetail and passed to the preview screen as both the preview list and the
     * selection.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    /**
     * type and lostId come from the intent (0 when missing) and identify the record in both
     * loadDetail and finishLost.
     */
    int type;
    int lostId;
    int fromMyFlag;
    int userId;
    /**
     * This is the server's state text. It stays null until loadDetail succeeds, so before then the
     * end button always shows the "only in progress" toast.
     */
    String state;
    /**
     * Set only by a successful loadDetail; callContact returns early while it is null.
     */
    FindDetailBean.DataBean detailData;
    ImageAdapter imageAdapter;

    /**
     * This default-built config is passed to the preview screen as "function_config".
     */
    FunctionConfig functionConfig = new FunctionConfig();
    int maxSelectNum = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPhone.setOnClickListener(this);

        Intent intent = getIntent();
        type=intent.getIntExtra("type",0);
        lostId=intent.getIntExtra("id",0);
        fromMyFlag = intent.getIntExtra("fromMy", 0);
        userId = SharedPrefs.getInt("userid");

        headerBar.setTitle("详情");
        // Any fromMy value other than 1, including a missing extra, leaves the header without the
        // end button.
        if(fromMyFlag == 1){
            headerBar.setBackground();
            headerBar.setRightTextSize("结束", 13.0F);
            headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    // The literal comes first, so a null state (detail not yet loaded) falls
                    // through to the toast instead of throwing.
                    if ("进行中".equals(state)) {
                        showFinishDialog();
                    } else {
                        ToastHelper.show(context, "只有处于进行中状态才能够结束");
                    }
                }
            });
        }
        // The request is asynchronous. The adapter below is built after the request is issued, and
        // the response handler calls notifyDataSetChanged on it, so the adapter must exist before
        // a response is handled.
        loadDetail();

        imageAdapter = new ImageAdapter(context, imageUrls);
        imageAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                System.out.println("findDetail----");
                Intent intent = new Intent();
                // The same list is passed as the preview list and the selection, and position
                // picks the starting image. For example, tapping the second of images a and b
                // opens the preview at b.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);

                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", functionConfig);
                intent.putExtra("hide_bottom", true);

                intent.putExtra("save_image", true);

                intent.setClass(context, PicturePreviewActivity.class);
                FindDetailActivity.this.context.startActivity(intent);
            }
        });
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(context, 1);
        mImgView.setLayoutManager(manager);
        mImgView.setAdapter(imageAdapter);
    }

    /**
     * Sends userId, type and id. Only code 200 has an effect: a toast, a
     * MyFindEventBusBean("over") posted on the default EventBus, then finish. Other codes and
     * network errors leave the screen unchanged.
     */
    private void finishLost() {

        String uri = ApiConfig.baseUrl + "v1/found/finishLost";
        RequestParams params = new RequestParams(uri);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("id", lostId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        ToastHelper.show(context, "结束成功");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MyFindEventBusBean("over"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void showFinishDialog() {
        // Only the positive button calls finishLost; the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定结束搜寻吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishLost();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Posts type and id. On code 200 the whole response text is parsed again with Gson into
     * FindDetailBean, which supplies every displayed field.
     */
    private void loadDetail() {
        String uri = ApiConfig.baseUrl + "v1/found/getLostInfo";
        RequestParams params = new RequestParams(uri);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", lostId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        FindDetailBean findDetailBean = new Gson().fromJson(result, FindDetailBean.class);
                        detailData = findDetailBean.getData();
                        List<String> images = findDetailBean.getData().getImage();
                        imageUrls.addAll(images);

                        // URLs are wrapped in order, so index i of localMediaList matches index i
                        // of imageUrls, which the preview position relies on. For example, 3 URLs
                        // give 3 LocalMedia entries at positions 0 to 2.
                        for (int i = 0; i < imageUrls.size(); i++) {
                            String path = imageUrls.get(i);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(path);
                            localMediaList.add(localMedia);
                        }
                        mTitle.setText(detailData.getTitle());
                        mTime.setText(detailData.getCreateTime());
                        mType.setText(detailData.getInfo());
                        state = detailData.getState();
                        // The state "进行中" is shown in blue (#038def); any other state keeps the
                        // TextView's default colour.
                        if (detailData.getState().equals("进行中")) {
                            mState.setText(detailData.getState());
                            mState.setTextColor(Color.parseColor("#038def"));
                        } else {
                            mState.setText(detailData.getState());
                        }

                        mContent.setText(detailData.getContent());
                        mName.setText("联系人:" + detailData.getContactName());
                        mPhone.setText("联系方式:" + detailData.getContactPhone());
                        imageAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                // Only a failed load shows a toast; a cancelled request is just printed.
                ToastHelper.show(context, "加载失败，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the phone line is registered with this listener (in initView), so clicks on other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.fdd_phone:
                checkCallPermission();
                break;
        }
    }

    private void checkCallPermission() {
        // Runtime permission requests apply from API 23 (Android 6.0). Below that, CALL_PHONE is
        // granted at install, so the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查是否有拨打电话权限
            int hasReadPhonePermission = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE);
            // Request code 100 must match the case handled in onRequestPermissionsResult.
            if (hasReadPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，向用户请求权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100);
            } else {
                // 已有权限，
                callContact();
            }
        } else {
            callContact();
        }
    }

    /**
     * 权限请求结果，系统会自动回调该方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 100 is handled here; every other code goes to the superclass.
        switch (requestCode) {
            case 100:
                // 一个权限对应一个回调结果，这里一个权限。index=0的则表示返回第一个权限的结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已允许拨打电话权限
                    callContact();
                } else {
                    // On denial, or when the result array is empty, a toast is shown and no call
                    // is made.
                    Toast.makeText(getBaseContext(), "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Uses ACTION_CALL, which places the call directly and needs CALL_PHONE. Does nothing until
     * detailData is loaded, since it is set only by a successful loadDetail.
     */
    private void callContact() {
        if (detailData == null) {
            return;
        }
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_CALL);
        //调用系统的拨号服务实现电话拨打功能
        intent.setData(Uri.parse("tel:" + detailData.getContactPhone()));
        startActivity(intent);
    }
}
