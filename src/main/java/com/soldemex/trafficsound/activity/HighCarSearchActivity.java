package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.storage.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.f.f_2;

public class HighCarSearchActivity extends BaseActivity {
    @BindView(R.id.btn_top_back)
    ImageButton btnTopBack;
    @BindView(R.id.tv_bind_car)
    TextView tvBindCar;
    @BindView(R.id.tv_deal_car)
    TextView tvDealCar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_car_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_top_back, R.id.tv_bind_car, R.id.tv_deal_car})
    public void onViewClicked(View view) {
        String phone = SharedPrefs.getString("phone");
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.tv_bind_car:
                fetchWebUrl(phone, 1, "绑定车辆");
                break;
            case R.id.tv_deal_car:
                fetchWebUrl(phone, 2, "处理违章");
                break;
        }
    }

    private void fetchWebUrl(String phone, int type, final String title) {
        String url = ApiConfig.BASE_URL + "v1/violationInquiry/getTieCar";
        f_2 params = new f_2(url);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("phone", phone);
            jsonParams.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.f.a_2) params).a(jsonParams.toString());
        params.a(10000);
        org.xutils.c_2.d().b(params, new org.xutils.b.a_2.d<String>() {
            @Override
            public void a() {
            }

            @Override
            public void a(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    if (code.equals("200")) {
                        String webUrl = jo.getString("data");
                        Intent intent = new Intent();
                        intent.putExtra("webType", (byte) 1);
                        intent.putExtra("name", title);
                        intent.putExtra("webUrl", webUrl);
                        navigateTo(WebActivity.class, intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void a(org.xutils.b.a_2.c_2 cex) {

            }

        });

    }
}
