/*
 * Receives payment results from the WeChat SDK. Both onCreate and onNewIntent pass the launching
 * intent to the API object from PayUtil, with this activity as the handler, and that call
 * dispatches the result back to onResp. A pay response shows a success or failure toast and then
 * closes the activity.
 */
package com.soldemex.trafficsound.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.soldemex.trafficsound.R;

/**
 * 微信支付的回调处理
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent on the next line return the new intent instead of the one the
        // activity was first started with.
        setIntent(intent);
        PayUtil.getInstance().getmWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        //获取此api后处理回调
        PayUtil.getInstance().getmWxApi().handleIntent(getIntent(), this);
    }
}
