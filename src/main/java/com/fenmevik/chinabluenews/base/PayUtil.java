/*
 * Sends a payment request through the WeChat SDK. getInstance hands out one shared instance, and
 * getmWxApi creates and registers the IWXAPI on first use. toWxpay fills a PayReq with fixed field
 * values and sends it from a new background thread.
 */
package com.fenmevik.chinabluenews.base;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付工具类
 */
public class PayUtil {
    private static PayUtil playUtil;
    private static final String WEIXIN_APPID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mWxApi;

    public static PayUtil getInstance() {
        if (playUtil == null) {
            playUtil = Instance.playUtil;
        }
        return playUtil;
    }

    /**
     * 微信支付
     */
    public void toWxpay() {
        // sendReq runs on a new thread, so toWxpay returns at once and reports no result to its
        // caller.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = WEIXIN_APPID;             //这里就是你自己的appID，慎重出错
                payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";         //商户号
                payReq.prepayId = "wx311110195279803df35b2a6a84455b0000";   //预支付交易会话ID
                payReq.packageValue = "Sign=WXPay";      //暂填写固定值
                payReq.nonceStr = "1653966619357";       //随机字符串
                payReq.timeStamp = "1653966619";         //时间戳
                payReq.signType = "RSA";
                payReq.sign = "CgtQIQUJZdwliM+zIZMk2l517vZAtId/2Zb+uwCLnDlbc2JRVHUX1/M2eDBKVsI+0Md14YR9+xatelDeJp1/xT+1080cZLBVyNPUMUIpxlHeXpD5YqiYBXqMKueab8c4MC3m5Vq9cihV+gQkc9idDrQYLTnjlFthdclPGGZKdhVyYT1Nf422ypfh9cxWqfOB1+DhyKuNPaa27yExo4aDNlFfIwQuJKqmgdDp/R0eL9DpB+AI1noVPqEziQBNiA+5qxKeKYRQwVduxR3PzyCMzkWP8NV25B+1ASv6umENP2iERYymzYW87iKUpsTAt8/u4+b9edligFKmc4G/auP05Q==";                   //签名
                // Goes through getInstance, which returns this same singleton, so the API is
                // created lazily here if it does not exist yet.
                PayUtil.getInstance().getmWxApi().sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public IWXAPI getmWxApi() {
        if (mWxApi == null) {
            initWxApi();
        }
        return mWxApi;
    }


    /**
     * The null check lets createWXAPI and registerApp run only once, whether reached directly or
     * through getmWxApi.
     */
    public void initWxApi(){
        if(mWxApi == null){
            //注册到微信的信息并获取微信界面对象
            mWxApi = WXAPIFactory.createWXAPI(NewsApplication.getAppContext(), WEIXIN_APPID, false);
            //注册appId
            mWxApi.registerApp(WEIXIN_APPID);
        }
    }

    private static class Instance {
        private static PayUtil playUtil = new PayUtil();
    }
}
