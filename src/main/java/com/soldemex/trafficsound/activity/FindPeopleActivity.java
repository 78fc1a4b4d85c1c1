/*
 * Collects a lost-person or lost-item post (type, title, contact name, phone, text and at least
 * one picture), uploads every picked picture to object storage in parallel, then posts the form
 * with the resulting picture URLs to the server. initView wires the header's publish action, fills
 * the type list, asks the server for the user's name and phone to prefill, and sets up the picture
 * grid. Picked pictures flow from the picker callback into selectedPaths. Publishing starts one
 * upload per path, and the upload callback that completes the batch calls publish. Server codes
 * 600 or 800 log the user out and open the login screen.
 */
package com.soldemex.trafficsound.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.ShowImgAdapter;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.dialog.LoadingDialog;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FindPeopleActivity extends BaseActivity {
    @BindView(R.id.hb_fdd2people)
    HeaderBar headerBar;
    @BindView(R.id.fddpeople_type)
    TextView tvType;
    @BindView(R.id.fddpeople_title)
    EditText etTitle;
    @BindView(R.id.fddpeople_name)
    EditText etName;
    @BindView(R.id.fddpeople_phone)
    EditText etPhone;
    @BindView(R.id.fddpeople_content)
    EditText etContent;
    @BindView(R.id.fddpeople_img)
    RecyclerView image;

    private LoadingDialog loadingDialog;
    private ListView typeListView;
    private PopupWindow typePopup;
    private ArrayAdapter<String> typeAdapter;
    private List<String> typeNames;
    /**
     * One-based type sent as "type": list position 0 becomes 1 and position 1 becomes 2; it stays
     * 1 if the popup is never used.
     */
    int typeIndex = 1;

    private String token;
    List<LocalMedia> selectedMedia;
    ShowImgAdapter adapter;
    /**
     * Replaced with a fresh list on each publish attempt; each upload keeps the list that was
     * current when it started.
     */
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * Prefix joined with each uploaded object key to form the picture URL sent to the server.
     */
    private String ossBaseUrl = "http://media-bucket.example/";
    /**
     * Local file paths in the same order as selectedMedia, so a delete can remove the same index
     * from both.
     */
    List<String> selectedPaths = new ArrayList<>();
    // true until the first selection result arrives after creation
    boolean keepSelection;
    /**
     * Filled from the user-info response and copied into the name and phone fields.
     */
    String userName,userPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepSelection = true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(context);
        headerBar.setTitle("寻人寻物");

        headerBar.setRightTextSize("发布", 12);
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // Checks run in order and only the first empty field is reported; a field of
                // spaces is not empty here.
                if(etTitle.getText().toString().equals("")){
                    ToastHelper.show(context,"请输入标题");
                }else if(etName.getText().toString().equals("")){
                    ToastHelper.show(context,"请输入联系人");
                }else if(etPhone.getText().toString().equals("")){
                    ToastHelper.show(context,"请输入联系方式");

                }else if(etContent.getText().toString().equals("")){
                    ToastHelper.show(context,"请输入内容");

                }else if( selectedPaths.size() == 0){
                    ToastHelper.show(context,"请至少添加一张图片");

                } else {
                    loadingDialog.show();
                    // A new list ensures URLs from an earlier, unfinished attempt don't count
                    // toward this batch's total.
                    uploadedUrls = new ArrayList<>();
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        String imagePath = selectedPaths.get(i);
                        // Uploads run asynchronously; passing the total lets the last completing
                        // callback detect the end, e.g. with three paths publish fires when the
                        // third URL is added.
                        uploadImage(imagePath, "JT_PICS/", ".png", selectedPaths.size());
                    }
                }

            }
        });

        InputUtils.setupInput(etTitle);
        InputUtils.setupInput(etName);
        InputUtils.setupInput(etContent);

        initData();


        requestUserInfo();
        initAdapter();

    }


    /**
     * Receives the picker result, shows it in the grid and appends its paths; paths are cleared
     * first except on the first result after creation.
     */
    private PictureConfig.OnSelectResultCallback selectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // A null result is treated as an empty selection, so the adapter and loop still run.
            if (resultList== null){
                resultList = new ArrayList<>();
            }
            if (!keepSelection){
                selectedPaths.clear();
            }
            keepSelection = false;
            adapter.setData(resultList,2);
            for (int i = 0; i< resultList.size(); i++){
                LocalMedia item = resultList.get(i);
                String imagePath = item.getPath();
                selectedPaths.add(imagePath);
            }
        }
    };

    /**
     * Rebuilt on every type click; the popup takes tvType's current width and lists typeNames.
     */
    private void initPopup() {
        /**
         * @des实例化listview
         */
        typeListView = new ListView(this);
        typeAdapter = new ArrayAdapter<>(FindPeopleActivity.this, R.layout.popup_text_item, typeNames);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 设置条目的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the zero-based list position into the one-based type code.
                typeIndex = position + 1;
                tvType.setText(typeNames.get(position));
                typePopup.dismiss();
            }
        });

        /**
         * 实例化PopupWindow
         */
        typePopup = new PopupWindow(typeListView, tvType.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable floor = ContextCompat.getDrawable(this, R.drawable.floor);
        typePopup.setBackgroundDrawable(floor);
        typePopup.setFocusable(true);//可不可以获得焦点
        typePopup.setOutsideTouchable(true);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typePopup.dismiss();
            }
        });
    }

    /**
     * The adapter shares selectedMedia, the same list handed to the picker config and edited by
     * deletes.
     */
    private void initAdapter() {
        adapter = new ShowImgAdapter(context,selectedMedia,true);
        image.setLayoutManager(new GridLayoutManager(context,3));
        // Setting the adapter is deferred to a task posted on the RecyclerView rather than done
        // immediately.
        image.post(new Runnable() {
            @Override
            public void run() {
                image.setAdapter(adapter);
            }
        });

        adapter.setOnAddClickListener(new ShowImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int curntCount) {
                // Picker settings: up to 9 images, 4 per row, camera shown, preview on, no crop,
                // compression quality 50, starting from the current selectedMedia.
                FunctionConfig config = new FunctionConfig();
                config.setImageSpanCount(4);
                config.setType(1);
                config.setSelectMode(1);
                config.setMaxSelectNum(9);
                config.setShowCamera(true);
                config.setEnablePreview(true);
                config.setEnableCrop(false);
                config.setSelectMedia(selectedMedia);
                config.setCompress(true);
                config.setCompressFlag(2);
                config.setCompressQuality(50);
                config.setCheckedBoxDrawable(R.drawable.selector_choose);
                config.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));
                PictureConfig.init(config);

                PictureConfig.getPictureConfig().openPhoto(context, selectCallback);
            }
        });
        adapter.setOnItemClickListener(new ShowImgAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
            }
        });

        adapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int poistion) {
                // Removes the same index from both lists, which relies on them staying in step;
                // the range notification rebinds later items so their positions refresh.
                selectedMedia.remove(poistion);
                selectedPaths.remove(poistion);
                adapter.notifyItemRemoved(poistion);
                adapter.notifyItemRangeChanged(poistion,selectedMedia.size());
            }
        });
    }

    private void initData() {
        typeNames = new ArrayList<>();
        typeNames.add("寻人");
        typeNames.add("寻物");

        // Token is read from preferences once, when the screen is set up.
        token = SharedPrefs.getString("token");

        selectedMedia = new ArrayList<>();
    }

    /**
     * Builds a new popup on each click and shows it 10 px below tvType unless it is already
     * showing.
     */
    @OnClick(R.id.fddpeople_type)
    public void toSendType() {
        initPopup();
        if (typePopup != null && !typePopup.isShowing()) {
            typePopup.showAsDropDown(tvType, 0, 10);
        }
    }

    /**
     * Object key is remoteFilePath, the current yyyyMMdd date, a slash, a random UUID and the
     * format, e.g. "JT_PICS/<yyyyMMdd>/<uuid>.png", so uploads on the same day share a folder.
     */
    private void uploadImage(String path, String remoteFilePath, String format, final int size) {
        // 构造上传请求。
        com.alibaba.sdk.android.oss.model.PutObjectRequest put = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", remoteFilePath + getCurrentDate() + "/" + generateUuid() + format, path);
        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

        });
        // 异步上传
        final List<String> batchUrls = uploadedUrls;
        AppContext.ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                final String remoteFilePath = request.getObjectKey();
                StringBuffer url = new StringBuffer().append(ossBaseUrl).append(remoteFilePath);
                boolean complete;
                // Adding and checking the count under one lock means only one callback can see the
                // size reach the total, so publish runs once per batch.
                synchronized (batchUrls) {
                    batchUrls.add(url.toString());
                    complete = batchUrls.size() == size;
                }
                if (complete) {
                    // Text fields are read when the last upload completes, not when publish was
                    // pressed.
                    publish(typeIndex,etTitle.getText().toString(),etName.getText().toString(),etPhone.getText().toString(),
                            etContent.getText().toString(),batchUrls);
                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                // A failed upload adds no URL, so the batch never reaches its total and publish is
                // not called for it.
                Log.e( "", "onFailure: ");
                loadingDialog.dismiss();
            }

        });
    }

    /**
     * Formats today's date in the device's default time zone for the object key folder.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Posts the form as a JSON body with userId from preferences and the URLs as a JSON array
     * under "image".
     */
    private void publish(int tindex, String title, String name, String phone, String content, List<String> uploadedUrls) {
        String moduleUrl = "v1/found/addLost";
        String requestUrl = ApiConfig.baseUrl + moduleUrl;
        int userId = SharedPrefs.getInt("userid");

        org.xutils.http.RequestParams params = new RequestParams(requestUrl);
        JSONObject requestData = new JSONObject();
        JSONArray images = new JSONArray();
        for (int i = 0; i <uploadedUrls.size(); i++){
            images.put(uploadedUrls.get(i));
        }

        try {
            requestData.put("userId",userId);
            requestData.put("type",tindex);
            requestData.put("title",title);
            requestData.put("name",name);
            requestData.put("phone",phone);
            requestData.put("content",content);
            requestData.put("image",images);
        } catch (JSONException e) {
            // A JSON error is only printed; the request still goes out with whatever keys were
            // added.
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(requestData.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Clears the activity's current list, which is the same object as this batch's
                    // list unless another publish has started.
                    FindPeopleActivity.this.uploadedUrls.clear();
                    JSONObject jRet = new JSONObject(result);
                    // The code is compared as text; org.json's getString also returns numeric
                    // values in text form.
                    if (jRet.getString("code").equals("200")) {
                        ToastHelper.show(context,"发布成功");
                        loadingDialog.dismiss();
                        finish();
                    } else if (jRet.getString("code").equals("400")) {
                        // Code 400 shows the server's "result" message and leaves the screen open
                        // for another try.
                        ToastHelper.show(context,""+jRet.getString("result"));
                        loadingDialog.dismiss();
                    } else if (jRet.getString("code").equals("600") || jRet.getString("code").equals("800")) {
                        ToastHelper.show(context, "请先登录");
                        loadingDialog.dismiss();
                        SessionUtils.logout();
                        // Assumes context is a BaseActivity.
                        LoginHelper.toLogin((BaseActivity) context);
                    } else {
                        ToastHelper.show(context, "发布失败");
                        loadingDialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastHelper.show(context, "发布失败");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                // Any network or HTTP error reports failure and hides the loading dialog.
                FindPeopleActivity.this.uploadedUrls.clear();
                ToastHelper.show(context, "发布失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {
                System.out.println("---");
            }
        });
    }

    /**
     * Asks the server for the user's contact details and, on code 200, writes them into the name
     * and phone fields.
     */
    private void requestUserInfo() {
        String moduleUrl = "v1/found/getCSZ";
        String requestUrl = ApiConfig.baseUrl + moduleUrl;

        org.xutils.http.RequestParams params = new RequestParams(requestUrl);
        JSONObject requestData = new JSONObject();
        int userId = SharedPrefs.getInt("userid");
        try {
            requestData.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("requestparams",requestData.toString());
       ( (org.xutils.http.BaseParams) params).setBodyContent(requestData.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jRet = new JSONObject(result);
                    Log.e("result",result);
                    if (jRet.getString("code").equals("200")) {
                        userName = jRet.getJSONObject("data").getString("name");
                        userPhone = jRet.getJSONObject("data").getString("phone");
                        etName.setText(userName);
                        etPhone.setText(userPhone);
                    }
                    // A separate check rather than an else branch; a 200 response never matches
                    // it.
                    if (jRet.getString("code").equals("600")|| jRet.getString("code").equals("800")){
                        ToastHelper.show(context,"请先登录");
                        SessionUtils.logout();
                        LoginHelper.toLogin((BaseActivity)context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the contact fields keep whatever they held.
                Log.e("ex",String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("cex",String.valueOf(cex.getMessage()));
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
