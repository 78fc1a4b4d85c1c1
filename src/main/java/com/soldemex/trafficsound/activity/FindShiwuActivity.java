/*
 * Drives a lost-and-found report form: the user fills in the fields, picks a type and a time,
 * attaches photos and taps publish. initView reads the stored login data, fills the time with the
 * current minute, asks the server for the user's company, phone, car name and user type, and sets
 * up the photo grid. Publishing checks the fields in order, then uploads each local photo to OSS;
 * each success adds a URL to uploadedImages under a lock. When that count equals the number of
 * local photos, submitFound posts the report with those URLs plus any photo URLs that were already
 * remote.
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
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.DateTimePickerHelper;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.NumberUtils;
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
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Implements the picker listener so that DateTimePickerHelper can call onDateSelected and
 * onDateCancel here.
 */
public class FindShiwuActivity extends BaseActivity implements DateTimePickerHelper.OnDateSelectListener {


    @BindView(R.id.hb_fdd2thing)
    HeaderBar headerBar;

    @BindView(R.id.fddthing_title)
    EditText mTitle;

    @BindView(R.id.fddthing_type)
    TextView tvType;

    @BindView(R.id.fddthing_time)
    TextView mTime;

    @BindView(R.id.fddthing_addr)
    EditText mAddr;

    @BindView(R.id.fddthing_nowwaddr)
    EditText mNowAddr;

    @BindView(R.id.fddthing_phone)
    EditText mPhone;

    @BindView(R.id.fddthing_content)
    EditText mContent;

    @BindView(R.id.fddthing_img)
    RecyclerView image;

    private LoadingDialog loadingDialog;
    List<LocalMedia> selectedMedia;
    ShowImgAdapter imageAdapter;
    /**
     * Set to true in onCreate, so the first picker result adds to imagePaths without clearing it.
     * Each callback then sets it to false, so every later result clears imagePaths before
     * refilling it.
     */
    boolean appendImages;

    /**
     * Read once from prefs in initData; sent as userId in the report body.
     */
    private int userId;
    private String token;

    String companyName;
    String phone;

    private DateTimePickerHelper dateTimePicker;

    // 图片路径
    List<String> imagePaths = new ArrayList<>();
    // 已在OSS上的图片URL地址
    List<String> uploadedUrls = new ArrayList<>();
    // 上传到OSS后的图片URL地址
    List<String> uploadedImages = new ArrayList<>();
    /**
     * Joined with the object key to build each uploaded URL. onSelectSuccess looks for the same
     * literal prefix to spot remote paths, so the two strings must stay equal.
     */
    private String ossBaseUrl = "http://images.oss.example/";

    int selectedCount = 1;
    /**
     * One-based index into typeNames, sent as the report's type; it stays 1 (the first label)
     * until the user picks from the popup.
     */
    int typeId = 1;

    /**
     * Copied from the car number field only when publish passes validation, and then sent as
     * carName.
     */
    private String carName;

    /**
     * The order of these labels fixes the type ids: position 0 maps to id 1, up to id 8 for the
     * last label.
     */
    private List<String> typeNames;
    private ArrayAdapter<String> spinnerAdapter;


    // 添加类型选项弹窗
    private void setupTypePopup() {
        // Rebuilt on every tap of the type field, so the popup always takes tvType's current
        // width, which must already be laid out.
        popupList = new ListView(this);
        popupAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, typeNames);
        popupList.setAdapter(popupAdapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is zero-based, so the third row gives typeId 3.
                typeId = position+1;
                tvType.setText(typeNames.get(position));
                typePopup.dismiss();
            }
        });

        // Passing focusable true to the constructor lets the popup take the back key and dismiss
        // on outside taps, together with the background and outside-touch settings below.
        typePopup = new PopupWindow(popupList, tvType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.floor);
        typePopup.setBackgroundDrawable(drawable);
        typePopup.setFocusable(true);
        typePopup.setOutsideTouchable(true);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typePopup.dismiss();
            }
        });

    }


    @OnClick(R.id.fddthing_type)
    public void toSendType() {
        // A new popup is built on every tap; the isShowing check only protects that new instance.
        setupTypePopup();
        if (typePopup!=null&&!typePopup.isShowing()){
            // Opens just under the type field, shifted 10 pixels down.
            typePopup.showAsDropDown(tvType, 0, 10);
        }
    }


    // 数据初始化
    private void initData() {
        // Eight labels; their order must match the type ids the server expects.
        typeNames = new ArrayList<>();
        typeNames.add("包类");
        typeNames.add("现金");
        typeNames.add("手机");
        typeNames.add("电脑");
        typeNames.add("行李");
        typeNames.add("证件");
        typeNames.add("资料");
        typeNames.add("其他");

        spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                typeNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // Read from the same prefs keys that loadCarInfo also reads.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");

        // The same list object goes to the grid adapter and to the picker as the current
        // selection, so both work on one list.
        selectedMedia = new ArrayList<>();
        dateTimePicker = new DateTimePickerHelper(this);

    }

    private void initImagePicker() {
        // The grid has three columns; the third constructor argument is passed as given.
        imageAdapter = new ShowImgAdapter(context, selectedMedia, true);
        image.setLayoutManager(new GridLayoutManager(context, 3));
        // Posting the call sets the adapter only after the RecyclerView's queued work runs, rather
        // than during this setup.
        image.post(new Runnable() {
            @Override
            public void run() {
                image.setAdapter(imageAdapter);
            }
        });

        imageAdapter.setOnAddClickListener(new ShowImgAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int pos) {
                // Picker settings: up to 9 images, camera and preview on, no crop, compression at
                // quality 50. The existing selectedMedia is passed in as already chosen.
                FunctionConfig functionConfig = new FunctionConfig();

                functionConfig.setImageSpanCount(4);//每行显示列数
                functionConfig.setType(1);//加载的类型
                functionConfig.setSelectMode(1);//单选或多选
                functionConfig.setMaxSelectNum(9);//图片选择最大数量
                functionConfig.setShowCamera(true);//是否显示拍照按钮
                functionConfig.setEnablePreview(true);//是否打开预览
                functionConfig.setEnableCrop(false);//是否裁剪
                functionConfig.setSelectMedia(selectedMedia);
                //压缩相关配置
                functionConfig.setCompress(true);
                functionConfig.setCompressFlag(2);
                functionConfig.setCompressQuality(50);
                functionConfig.setCheckedBoxDrawable(R.drawable.selector_choose);
                functionConfig.setThemeStyle(ContextCompat.getColor(context, R.color.colorPrimary));//主题颜色

                // init must come before getPictureConfig; the chosen media arrive in
                // onSelectCallback.
                PictureConfig.init(functionConfig);
                PictureConfig.getPictureConfig().openPhoto(context, onSelectCallback);

            }
        });
        imageAdapter.setOnItemClickListener(new ShowImgAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int pos) {
            }
        });
        imageAdapter.setOnDeleteClickListener(new ShowImgAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                // The path is removed by value before the media item is removed, while pos still
                // points at the same item.
                imagePaths.remove(selectedMedia.get(pos).getPath());
                selectedMedia.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
                // Rebinds the rows after pos so that their stored positions match the shortened
                // list.
                imageAdapter.notifyItemRangeChanged(pos, selectedMedia.size());
            }
        });

    }


    @OnClick(R.id.fddthing_time)
    public void findThingTime() {
        // The chosen value comes back through onDateSelected.
        dateTimePicker.show();
    }


    /**
     * Posts the report to BASE_URL plus v1/found/addFound with a 10 second connect timeout.
     * imageUrls is changed in place: the already-remote URLs are added to it before it is turned
     * into the JSON image array. For example, two uploaded photos plus one remote photo give three
     * image entries.
     */
    private void submitFound(int type, String title, String foundTime,
                            String foundAddress, String nowAddress, String phone,
                             String content, List<String> imageUrls) {
        String url = ApiConfig.BASE_URL+"v1/found/addFound";

        RequestParams request = new RequestParams(url);
        JSONObject data = new JSONObject();
        JSONArray images = new JSONArray();

        if (uploadedUrls!=null&&uploadedUrls.size()>0){
            imageUrls.addAll(uploadedUrls);
        }

        for (int i=0; i<imageUrls.size(); i++) {
            images.put(imageUrls.get(i));
        }

        try {
            data.put("userId", userId);
            data.put("title", title);
            data.put("type", type);
            data.put("foundTime", foundTime);
            data.put("foundAddress", foundAddress);
            data.put("nowAddress", nowAddress);
            data.put("phone", phone);
            data.put("content", content);
            data.put("image", images);
            data.put("carName", carName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(data.toString());
        request.setConnectTimeout(10000);

        org.xutils.x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Empties the shared upload list as soon as a response arrives, before the
                    // code is read.
                    uploadedImages.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    // 200 closes the form, 400 shows the server's result text, and 600 or 800
                    // clear the session and open login. Any other code only dismisses the dialog.
                    if (jsonObject.getString("code").equals("200")) {
                        ToastHelper.show(context, "发布成功");
                        loadingDialog.dismissLoading();
                        finish();
                    } else if (jsonObject.getString("code").equals("400")) {
                        ToastHelper.show(context, "" + jsonObject.getString("result"));
                        loadingDialog.dismissLoading();
                    } else if (jsonObject.getString("code").equals("600") ||
                            jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, jsonObject.getString("result"));
                        SessionUtils.clearUserInfo();
                        LoginHelper.toLogin((BaseActivity) context);
                        loadingDialog.dismissLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismissLoading();
                }
                loadingDialog.dismissLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("---");
                loadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                System.out.println("---");
                loadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
                // onFinished runs after each outcome, so the loading dialog is also dismissed
                // here.
                System.out.println("---");
                loadingDialog.dismissLoading();
            }
        });
    }


    /**
     * Sorts each picked path into one of two lists. A path holding the image host prefix goes to
     * uploadedUrls and is not uploaded again; any other path goes to imagePaths. For example, one
     * local file and one remote URL add one entry to each list. A null result is treated as an
     * empty list.
     */
    private PictureConfig.OnSelectResultCallback onSelectCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            }


            if (!appendImages) {
                imagePaths.clear();
            }

            appendImages = false;
            imageAdapter.setData(resultList, 2);

            for (int i=0; i<resultList.size(); i++) {
                LocalMedia resultLocalMedia = resultList.get(i);
                String path =  resultLocalMedia.getPath();
                if (path.contains("http://images.oss.example/")) {
                    uploadedUrls.add(path);
                } else {
                    imagePaths.add(path);
                }
            }
        }
    };

    /**
     * Uploads one file to the bucket under the key imagePath + yyyyMMdd + "/" + random UUID +
     * imageSuffix. imageSize is the number of local photos in this publish, and it sets when the
     * report is sent.
     */
    private void uploadImage(String uploadFilePath, String imagePath, String imageSuffix, final int imageSize) {
        com.alibaba.sdk.android.oss.model.PutObjectRequest uploadRequest = new com.alibaba.sdk.android.oss.model.PutObjectRequest("jiaotong", imagePath + getDateFolder() + "/" + generateUuid() + imageSuffix, uploadFilePath);
        uploadRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest putObjectRequest, long current, long max) {
                Log.d("PutObject","currentSize: " + current + " totalSize: " + max);
            }
        });
        // The upload runs asynchronously through the shared client in AppContext, and its
        // callbacks are not on the UI thread.
        AppContext.ossClient.asyncPutObject(uploadRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {

            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest putObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult putObjectResult) {
                String key = putObjectRequest.getObjectKey();
                // 上传成功则把URL加入到imageurl列表里
                StringBuffer url = new StringBuffer();
                // The public URL is the base prefix followed by the object key.
                url.append(ossBaseUrl).append(key);
                // Uploads finish on background threads, so the add and the count hold the lock.
                synchronized (uploadedImages) {
                    uploadedImages.add(url.toString());

                    // 全部图片上传完成后，发布找物信息
                    if (uploadedImages.size() == imageSize) {
                        submitFound(typeId, mTitle.getText().toString(),
                        mTime.getText().toString(), mAddr.getText().toString(),
                        mNowAddr.getText().toString(), mPhone.getText().toString(),
                        mContent.getText().toString(), uploadedImages);
                    }
                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest putObjectRequest, com.alibaba.sdk.android.oss.ClientException arg1, ServiceException arg2) {
                // The dialog and toast need the UI thread. After a failure the count stays below
                // imageSize, so no report is posted for this publish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismissLoading();
                        ToastHelper.show(context, "上传失败，请检查网络设置");
                    }
                });
            }
        });
    }

    // 获取当前时间的年月日
    private String getDateFolder() {
        Date currentTime = new Date();
        // Gives eight digits, year then month then day, which becomes the dated folder part of the
        // object key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(currentTime);
    }

    // 生成一个随机UUID字符串
    private static String generateUuid() {
        // The random UUID keeps keys unique within one day's folder.
        return UUID.randomUUID().toString();
    }


    // 获得当前时间
    public static String getCurrentDateTime() {
        // Uses the same yyyy-MM-dd HH:mm form that onDateSelected builds, so the default value and
        // a picked value look alike.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();
        return sdf.format(curDate);
    }



    /**
     * Posts the user id to BASE_URL plus v1/found/getCSZ. When the code is 200, it fills the
     * current address, phone and car number fields from the data object and stores userType. Until
     * this returns, userType stays 0, so the car number is optional. Errors are only logged.
     */
    private void loadCarInfo() {
        String url = ApiConfig.BASE_URL+"v1/found/getCSZ";
        RequestParams request = new RequestParams(url);

        JSONObject data = new JSONObject();
        // This local variable hides the field but reads the same prefs key.
        int userId = SharedPrefs.getInt("userid");
        try {
            data.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.setBodyContent(data.toString());
        request.setConnectTimeout(10000);

        org.xutils.x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("200")) {
                        companyName = jsonObject.getJSONObject("data").getString("companyName");
                        phone = jsonObject.getJSONObject("data").getString("phone");
                        serverCarName = jsonObject.getJSONObject("data").getString("carName");
                        // A userType of 4 makes the car number mandatory at publish.
                        userType = jsonObject.getJSONObject("data").getInt("userType");

                        mNowAddr.setText(companyName);
                        mPhone.setText(phone);
                        mCarNo.setText(serverCarName);
                    }
                    // 600 and 800 are handled the same way as in submitFound: the session is
                    // cleared and the login screen opens.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.show(context, "请先登录");
                        SessionUtils.clearUserInfo();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ex", ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("cex", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Pads each part below 10 with a zero. For example, month 3, day 7, hour 9 and minute 5 give
     * "-03-07 09:05" after the year. The picker's values are used as returned.
     */
    @Override
    public void onDateSelected() {
        int year = dateTimePicker.getYear();
        int mon = dateTimePicker.getMonth();
        String month = mon<10?("0"+mon):String.valueOf(mon);
        int day = dateTimePicker.getDay();
        String mDay = day<10?("0"+day):String.valueOf(day);
        int h = dateTimePicker.getHour();
        String hour = h<10?("0"+h):String.valueOf(h);
        int min = dateTimePicker.getMinute();
        String minute = min<10?("0"+min):String.valueOf(min);
        mTime.setText(year+"-"+month+"-"+mDay+" "+hour+":"+minute);
    }

    @Override
    public void onDateCancel() {

    }


    /**
     * Bound by FindShiwuActivity_ViewBinding like the other annotated views.
     */
    @BindView(R.id.fddthing_carNo)
    EditText mCarNo;

    private PopupWindow typePopup;
    private ListView popupList;
    private ArrayAdapter<String> popupAdapter;

    private int currentPage = 1;
    /**
     * Stays 0 until loadCarInfo succeeds, and it is read only by the publish checks.
     */
    private int userType;
    private String serverCarName = "";


    @Override
    protected int getLayoutId() {
        // The layout that holds the views the @BindView ids refer to.
        return R.layout.activity_find_shiwu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the first photo selection adds to imagePaths rather than
        // replacing it.
        appendImages = true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because the popup, the picker and the image grid all use the lists and
        // helpers it creates.
        initData();

        loadingDialog = new LoadingDialog(context);

        mTime.setText(getCurrentDateTime());

        headerBar.setTitle("失物招领");
        headerBar.setRightTextSize("发布", 12.0F);
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                // 校验输入后才允许发布
                String carNo = mCarNo.getText().toString().trim();

                // Each check shows a toast and stops at the first failure. The car number must be
                // present only when userType is 4, but any non-empty value must pass
                // NumberUtils.isCarNumber. At least one local photo is required, so a selection
                // with only remote photos is refused.
                if (mTitle.getText().toString().trim().equals("")){
                    ToastHelper.show(context, "请输入标题");
                }else if (mAddr.getText().toString().trim().equals("")){
                    ToastHelper.show(context, "请输入发现地点");
                }else if (userType==4&&carNo.equals("")){
                    ToastHelper.show(context, "请输入发现车辆");
                }else if (!carNo.equals("") && !NumberUtils.isCarNumber(carNo)) {
                    ToastHelper.show(context, "请输入正确车牌号");
                }
                else if (mNowAddr.getText().toString().trim().equals("")){
                    ToastHelper.show(context, "请输入目前物品地点");
                }else if (mPhone.getText().toString().trim().equals("")){
                    ToastHelper.show(context, "请输入联系方式");
                }else if (mContent.getText().toString().trim().equals("")){
                    ToastHelper.show(context, "请输入内容");
                } else if (imagePaths.size() == 0) {
                    ToastHelper.show(context, "请至少添加一张图片");
                } else {
                    carName = mCarNo.getText().toString().trim();

                    loadingDialog.showLoading();
                    // A failed upload or post leaves earlier urls here, so each submit counts from zero.
                    uploadedImages.clear();

                    // Starts one asynchronous upload per local path, each with the same folder
                    // prefix and .png suffix, and each told the total. Three paths start three
                    // uploads, and the report goes out after the third success.
                    for (int j=0; j<imagePaths.size(); j++) {
                        String uploadFilePath = imagePaths.get(j);
                        String imagePath = "JT_PICS/";
                        String imageSuffix = ".png";

                        uploadImage(uploadFilePath, imagePath, imageSuffix, imagePaths.size());
                    }
                }
            }
        });

        InputUtils.setupEditText(mTitle);
        InputUtils.setupEditText(mAddr);
        InputUtils.setupEditText(mNowAddr);
        InputUtils.setupEditText(mContent);
        InputUtils.setupEditText(mCarNo);

        // Runs asynchronously, so the prefilled fields and userType arrive later.
        loadCarInfo();

        initImagePicker();
    }

}
