/*
 * Fetches the signed-in user's login device records, shows the first record in the header fields
 * and adds every later record as an inflated row in history_list. onCreate binds the views, sets
 * the title and then calls getData. The callback passes the body to setUpView on code "200". It
 * hides the whole list_root on any other code, on a request error, or when setUpView throws.
 * testData feeds an inline JSON sample through the same setUpView path without a request.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.UserDeviceInfo;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

public class DeviceHistoryActivity extends BaseActivity {

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.device_history_name)
    TextView device_history_name;
    @BindView(R.id.device_history_login_time)
    TextView device_history_login_time;
    @BindView(R.id.device_history_login_location)
    TextView device_history_login_location;
    @BindView(R.id.device_history_ip)
    TextView device_history_ip;
    @BindView(R.id.list_root)
    NestedScrollView list_root;
    @BindView(R.id.history_list)
    LinearLayout history_list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_history);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        tvTitle.setText("登录设备记录");
        getData();
    }


    @OnClick({R.id.go_back_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back_btn:
                this.onBackPressed();
                break;
            default:
                break;
        }
    }


    private void getData() {
        UserUtils.getUserDeviceInfo(NewsApplication.getSessionId(), NewsApplication.getmUserID(), new JsonCallback<UserDeviceInfo>() {

            @Override
            public void onSuccess(Response<UserDeviceInfo> response) {
                // The try also covers setUpView, so a null body, an empty list or a time that
                // cannot be parsed collapses the list instead of crashing. Header fields already
                // filled before the failure stay set, but are hidden with list_root.
                try {
                    if ("200".equals(response.body().getCode())) {
                        setUpView(response.body());
                    } else {
                        noDeviceInfo();
                    }
                } catch (Exception e) {
                    noDeviceInfo();
                }
            }

            @Override
            public void onError(Response<UserDeviceInfo> response) {
                super.onError(response);
                noDeviceInfo();
            }
        });
    }

    private void noDeviceInfo() {
        list_root.setVisibility(View.GONE);
    }

    // The first entry is the current device; the rest are listed as history
    private void setUpView(UserDeviceInfo body) {
        // The header joins firm and model with "-". The location joins province and city with no
        // separator, so province P and city C show as "PC".
        device_history_name.setText(body.getData().getList().get(0).getFirm() + "-" + body.getData().getList().get(0).getModel());
        String time = TimeUtil.TimeFormat(Long.parseLong(body.getData().getList().get(0).getTime()), "yyyy-MM-dd HH:mm:ss");
        device_history_login_time.setText(time);
        device_history_login_location.setText(body.getData().getList().get(0).getProvince() + body.getData().getList().get(0).getCity());
        device_history_ip.setText(body.getData().getList().get(0).getIp());
        // One record hides history_list. With n records, subList(1, n) is a view of the later n-1,
        // so 5 records give 4 rows.
        int size = body.getData().getList().size();
        if (size > 1) {
            setHistoryListView(body.getData().getList().subList(1, size));
        } else {
            history_list.setVisibility(View.GONE);
        }
    }

    private void setHistoryListView(List<UserDeviceInfo.DataDTO.ListDTO> subList) {
        for (UserDeviceInfo.DataDTO.ListDTO itemData : subList) {
            // Because the row is inflated with a null parent, layout attributes on the item root
            // are ignored. Rows are appended in list order, and each call adds to any rows already
            // present.
            View inflate = getLayoutInflater().inflate(R.layout.item_device_hostory, null);
            TextView device_model_name = inflate.findViewById(R.id.device_model_name);
            TextView device_info = inflate.findViewById(R.id.device_info);
            // Firms containing "iPhone" show only the model; others show "firm-model". Rows show
            // the province and a day-only date, with no city or IP.
            if (itemData.getFirm().contains("iPhone")) {
                device_model_name.setText(itemData.getModel());
            } else {
                device_model_name.setText(itemData.getFirm() + "-" + itemData.getModel());
            }
            String time = TimeUtil.TimeFormat(Long.parseLong(itemData.getTime()), "yyyy-MM-dd");
            device_info.setText(itemData.getProvince() + "," + time);
            history_list.addView(inflate);
        }
    }


    /**
     * Parses the inline sample with fastjson into a UserDeviceInfo and renders it as if it were a
     * successful response.
     */
    private void testData() {
        String str = "{\"code\":\"200\",\"data\":{\"list\":[{\"ip\":\"203.0.113.1\",\"loginModel\":\"loginSms\",\"userid\":\"10000000\",\"time\":1747361486,\"firm\":\"iPhone15\",\"model\":\"iPhone15\",\"province\":\"浙江\",\"city\":\"杭州\"},{\"ip\":\"203.0.113.2\",\"loginModel\":\"loginSms\",\"userid\":\"10000000\",\"time\":1747277598,\"firm\":\"iPhone13\",\"model\":\"iPhone13\",\"province\":\"浙江\",\"city\":\"4G/5G\"},{\"ip\":\"203.0.113.3\",\"loginModel\":\"loginSms\",\"userid\":\"10000000\",\"time\":1747272656,\"firm\":\"iPhone15\",\"model\":\"iPhone15\",\"province\":\"浙江\",\"city\":\"杭州\"},{\"ip\":\"203.0.113.3\",\"loginModel\":\"loginSms\",\"userid\":\"10000000\",\"time\":1747036372,\"firm\":\"iPhone15\",\"model\":\"iPhone15\",\"province\":\"浙江\",\"city\":\"杭州\"},{\"ip\":\"203.0.113.4\",\"loginModel\":\"loginSms\",\"userid\":\"10000000\",\"time\":1746694353,\"firm\":\"iPhone15\",\"model\":\"iPhone15\",\"province\":\"浙江\",\"city\":\"杭州\"}]},\"msg\":\"操作成功\",\"status\":\"0\"}";
        UserDeviceInfo body = JSON.parseObject(str, UserDeviceInfo.class);
        setUpView(body);
    }

}
