/*
 * Edits the car stored on the user's account: plate prefix, plate rest, car size class and a
 * six-character code. initView fills the prefix and car-type option lists from string arrays and,
 * when a token is stored, fetches the user info. Handler message 0 then splits the stored plate
 * between the prefix label and the input, and shows the car type and the code. Save checks the
 * fields, maps the car-type label back to "1", "2" or "3", and posts them. A 200 reply makes
 * handler message 1 return isNotEmpty=true and finish, while codes 600 and 800 clear the account
 * and open login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.AccountUtils;
import com.soldemex.trafficsound.utils.InputUtils;
import com.soldemex.trafficsound.utils.PlateUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 驾证信息
 */

public class UserDriverCardActivity extends BaseActivity {

    /**
     * Option lists for the two pickers. loadOptions fills them before any picker can open.
     */
    private List<String> cardTypes;
    private List<String> carTypes;
    /**
     * plateNumber and engineNo hold the trimmed inputs from the last save tap.
     */
    String plateNumber;
    String engineNo;
    @BindView(R.id.inputCard)
    EditText inputCard;
    @BindView(R.id.showCard)
    LinearLayout showCard;
    @BindView(R.id.show_CardType)
    TextView showCardType;
    @BindView(R.id.show_CarType)
    TextView showCarType;
    @BindView(R.id.showCar)
    LinearLayout showCar;
    @BindView(R.id.inputNo)
    EditText inputNo;
    @BindView(R.id.tittle)
    HeaderBar tittle;
    /**
     * Values from the fetched user info. The network callback writes them before sending message
     * 0, and only the handler reads them. carType is 0 when the server sends an empty value.
     */
    private String carNum;
    private int carType;
    private String engineNum;
    private String userToken;
    private int userId;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                try {
                    // For a stored carNum of seven characters, the first character goes to the
                    // prefix label and the other six go to the input. If carNum is null or empty,
                    // substring throws, the catch swallows the exception, and both views keep
                    // their current text.
                    String prefix = carNum.substring(0, 1);
                    String rest = carNum.substring(1);

                    showCardType.setText(prefix);
                    inputCard.setText(rest);
                } catch (Exception e) {

                }
                // These labels must match the switch in the save handler, which maps them back to
                // codes. A value of 0, or any other value, leaves the label unchanged.
                switch (carType) {
                    case 1:
                        showCarType.setText("小型汽车");
                        break;
                    case 2:
                        showCarType.setText("中型汽车");
                        break;
                    case 3:
                        showCarType.setText("大型汽车");
                        break;
                }
                inputNo.setText(engineNum);
            } else if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("isNotEmpty", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_driver_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadOptions();
        setupHeader();

        InputUtils.showSoftInput(inputCard);
    }

    private void loadOptions() {
        String[] cardData = getResources().getStringArray(R.array.card_data);
        String[] carData = getResources().getStringArray(R.array.car_data);

        cardTypes = new ArrayList<>();
        carTypes = new ArrayList<>();

        for (int i = 0; i < cardData.length; i++) {
            cardTypes.add(cardData[i]);
        }

        for (int i = 0; i < carData.length; i++) {
            carTypes.add(carData[i]);
        }

        // With no stored token, no fetch happens and userId stays 0.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            loadUserInfo();
        }
    }

    private void setupHeader() {
        tittle.setTitle(getString(R.string.user_driver_card));
        tittle.setAndShowRightTitle(getString(R.string.save));
        tittle.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prefix comes from the picker label, not from the input. It is put in front
                // of the typed plate for both validation and submission.
                String card = showCardType.getText().toString();
                String number = inputCard.getText().toString().trim();
                plateNumber = number;

                String car = showCarType.getText().toString();
                String carCode = null;

                // A label that matches none of the three leaves carCode null. org.json's put drops
                // a key whose value is null, so the request then carries no carType.
                switch (car) {
                    case "小型汽车":
                        carCode = "1";
                        break;
                    case "中型汽车":
                        carCode = "2";
                        break;
                    case "大型汽车":
                        carCode = "3";
                        break;
                }

                String no = inputNo.getText().toString().trim();
                engineNo = no;

                // Checks run in this order and stop at the first failure: empty plate, prefix plus
                // plate rejected by PlateUtils.isvalidPlate, empty code, then a code length other
                // than exactly 6 (5 and 7 are both refused).
                if (TextUtils.isEmpty(plateNumber)) {
                    ToastHelper.show(context, "您输入的车牌号为空");
                    return;
                }
                if (!PlateUtils.isvalidPlate(card + plateNumber)) {
                    ToastUtils.show(context, "车牌号错误");
                    return;
                }

                if (TextUtils.isEmpty(engineNo)) {
                    ToastHelper.show(context, "您输入的识别码为空");
                    return;
                }
                if (engineNo.length() == 6) {
                    submitCarInfo(card + plateNumber, carCode, engineNo);
                } else {
                    ToastHelper.show(context, "请输入6位识别码");
                }
            }
        });
    }

    /**
     * Each row opens ToastHelper.showPicker with its option list, the row view and its label view.
     * The label's text is what the save handler later reads.
     */
    @OnClick({R.id.showCar, R.id.showCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showCard:
                ToastHelper.showPicker(context, cardTypes, showCard, showCardType);
                break;
            case R.id.showCar:
                ToastHelper.showPicker(context, carTypes, showCar, showCarType);
                break;
        }
    }

    private void loadUserInfo() {
        String url = ApiConfig.baseUrl + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            // The token is sent under the key "id".
            object.put("id", this.userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(object.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                        UserInfoBean.DataBean
                                data = bean.getData();
                        UserDriverCardActivity.this.carNum = data.getCarNum();
                        // An empty carType becomes 0. A non-numeric one makes Integer.valueOf
                        // throw NumberFormatException, which the JSONException catch below does
                        // not handle.
                        UserDriverCardActivity.this.carType = TextUtils.isEmpty(data.getCarType()) ? 0 : Integer.valueOf(data.getCarType());
                        UserDriverCardActivity.this.engineNum = data.getEngine_num();

                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        AccountUtils.clear();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Fetch failures are silent and leave the form as it is.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void submitCarInfo(String carNum, String carCode, String carNo) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";
        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", userToken);
            object.put("carNum", carNum);
            object.put("carType", carCode);
            // carNo is the six-character code typed in inputNo, sent under the engineNum key.
            object.put("engineNum", carNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        ((BaseParams) params).setBodyContent(object.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String result1 = object.getString("result");
                    // The server message is shown for every parsed reply, before any code check.
                    // For 600 and 800 it is shown again before the account is cleared.
                    ToastHelper.show(context, result1);

                    if ("200".equals(code)) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        ToastHelper.show(context, result1);
                        AccountUtils.clear();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The screen stays open with the inputs intact, so the user can retry.
                ToastHelper.show(context, "保存失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

}
