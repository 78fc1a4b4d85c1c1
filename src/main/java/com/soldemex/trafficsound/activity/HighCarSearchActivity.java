/*
 * Offers two server-backed actions, each opening a web page in WebActivity, plus a back button
 * that closes the screen. The click handler reads the stored phone number and passes it to
 * fetchWebUrl with a type code (1 or 2) and a page title. fetchWebUrl posts these as a JSON body
 * and, when the reply's "code" is "200", hands the reply's "data" string to WebActivity as the
 * page address. A failed request shows a toast; a non-200 code or an unparsable reply leaves the
 * screen unchanged.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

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
        // Read on every click, the back button included, where it is not used.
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

    /**
     * type selects the page on the server side: 1 for the bind-car button, 2 for the violation
     * button; title is passed on unchanged as the "name" extra.
     */
    private void fetchWebUrl(String phone, int type, final String title) {
        String url = ApiConfig.BASE_URL + "v1/violationInquiry/getTieCar";
        RequestParams params = new RequestParams(url);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("phone", phone);
            jsonParams.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonParams.toString());
        // Gives up connecting after 10000 ms, which lands in onError and its toast.
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // getString throws if "code" is missing, which the catch below swallows, so
                    // such a reply does nothing.
                    String code = jo.getString("code");
                    if (code.equals("200")) {
                        String webUrl = jo.getString("data");
                        Intent intent = new Intent();
                        // Stored as a byte, so the receiving side must read it with a byte getter
                        // to get 1.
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
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(HighCarSearchActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

        });

    }
}
