/*
 * Lets the user pick a birth date and saves it to the account service. initView sets the
 * DatePicker from the "birth" intent extra, or from today's date, and reads the stored token and
 * user id. The header's save button formats the picked date as yyyy-MM-dd, keeps it in the
 * birthday field and posts it. A 200 reply goes through resultHandler, which returns that same
 * string to the caller as the "birthday" extra and finishes the screen.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.AccountUtils;
import com.soldemex.trafficsound.utils.StringUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 生日页面
 */

public class UserBirthdayActivity extends BaseActivity implements DatePicker.OnDateChangedListener {

    /**
     * Formatted date from the last save tap. resultHandler puts it in the result Intent, so it
     * must be set before submitBirthday runs.
     */
    private String birthday = "";
    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    private String userToken;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birthday;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The extra is expected as text with 年, 月 and 日 markers. When it is absent or empty, the
        // picker starts at the current date.
        String birthday = getIntent().getStringExtra("birth");
        String text = "";

        if (birthday != null && !birthday.equals("")) {
            calendar = parseBirthday(birthday);
        } else {
            text = calendar.get(Calendar.YEAR) + "年" + calendar.get(Calendar.MONTH) + "月" + calendar.get(Calendar
                    .DAY_OF_MONTH) + "日";
        }
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                this);

        setupHeader();

        loadUserInfo();
    }

    private void loadUserInfo() {
        // When the stored token is empty, userToken stays null and userId stays 0, and a later
        // save still sends those values.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");
        }
    }

    void setupHeader() {
        title.setTitle("生日");
        title.setAndShowRightTitle(getString(R.string.save));
        title.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is read only here, at save time. onDateChanged does nothing, so
                // changes in between are not tracked.
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                StringBuilder builder = new StringBuilder();
                builder.append(year + "").append("-");

                // Converts the 0-based month and zero-pads month and day to two digits. Year 1990,
                // month index 4 and day 3 give "1990-05-03"; month index 10 and day 12 give
                // "1990-11-12".
                Object monthText = month + 1 < 10 ? "0" + (month + 1) : (month + 1);
                Object dayText = day < 10 ? "0" + day : day;
                builder.append(monthText).append("-").append(dayText);

                birthday = builder.toString();
                submitBirthday(builder);
            }
        });
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper and
     * finish() runs there. what 0 is ignored; what 1 hands birthday back with RESULT_OK.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("birthday", birthday);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    private void submitBirthday(StringBuilder builder) {
        String url = ApiConfig.baseUrl + "v1/account/update/userinfo";

        RequestParams params = new RequestParams(url);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", userToken);
            // The formatted date is sent under the userAge key.
            object.put("userAge", builder);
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
                    // Both "code" and "result" are read before any branch. A reply missing either
                    // one goes to the catch and shows nothing, even when the code is 200.
                    String result1 = object.getString("result");
                    // Code 200 shows the server message and finishes via resultHandler. 400 only
                    // shows the message. 600 and 800 show it, clear the stored account and open
                    // login. Any other code does nothing.
                    if ("200".equals(code)) {
                        ToastHelper.show(context, result1);
                        Message message = new Message();
                        message.what = 1;
                        resultHandler.sendMessage(message);
                    }

                    if ("400".equals(code)) {
                        ToastHelper.show(context, result1);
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
                // On a network or server failure the screen stays open, so the user can tap save
                // again.
                ToastHelper.show(context, "保存失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Splits the text around 年 and then 月 with StringUtils.extract and trims each part. The month
     * is decremented because Calendar months are 0-based. A part that is not a number makes
     * Integer.valueOf throw NumberFormatException, which nothing here catches. The time-of-day
     * fields keep the current time.
     */
    private Calendar parseBirthday(String birthDay) {
        Calendar calendar = Calendar.getInstance();

        String datePart = StringUtils.extract(birthDay, "日", "index", "front");
        StringUtils.extract(birthDay, "日", "index", "back");

        String year = StringUtils.extract(datePart, "年", "index", "front");
        String monthDay = StringUtils.extract(datePart, "年", "index", "back");
        String month = StringUtils.extract(monthDay, "月", "index", "front");
        String day = StringUtils.extract(monthDay, "月", "index", "back");

        calendar.set(Integer.valueOf(year.trim()).intValue(), Integer.valueOf(month.trim()).intValue() - 1,
                Integer.valueOf(day.trim()).intValue());

        return calendar;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {

    }
}
