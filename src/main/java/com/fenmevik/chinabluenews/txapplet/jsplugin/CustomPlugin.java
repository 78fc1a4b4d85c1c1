/*
 * Bridges calls from a mini program's JavaScript to the host app. appMiniDock receives each call
 * and parses its JSON with fastjson. It keeps the RequestEvent pending under its actionType, then
 * invokes the public method of that name by reflection. Most handlers post the AppletParamBean on
 * the "mini_program_main" LiveEventBus channel across processes, and some first start
 * MainActivity. Replies arrive on "mini_program_child", where EventObserver finds the pending
 * request by the reply's type and completes it through requestOK. At most one request per action
 * is pending, and a newer call fails the older one.
 */
package com.fenmevik.chinabluenews.txapplet.jsplugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.txapplet.AppletParamBean;
import com.fenmevik.chinabluenews.txapplet.BridgeData;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.tmf.mini.api.TmfMiniSDK;
import com.tencent.tmfmini.sdk.annotation.JsEvent;
import com.tencent.tmfmini.sdk.annotation.JsPlugin;
import com.tencent.tmfmini.sdk.launcher.core.model.RequestEvent;
import com.tencent.tmfmini.sdk.launcher.core.plugins.BaseJsPlugin;
import com.tencent.tmfmini.sdk.launcher.shell.IActivityResultListener;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@JsPlugin(secondary = true)
/**
 *  描述：js扩展插件类
 */
public class CustomPlugin extends BaseJsPlugin {

    /**
     * Used only by the log line in testStartActivityForResult.
     */
    private static final String TAG = "TCMPPDemo";
    Observer<Object> mStringObserver;
    /**
     * Kept in a field because the dialog's button lambdas read it at click time to dismiss it.
     */
    AlertDialog openDialog = null;

    /**
     * Pending requests keyed by action name. appMiniDock fills it; EventObserver or the failure
     * path in appMiniDock removes entries.
     */
    private final HashMap<String, RequestEvent> mRequestEvents = new HashMap<>();
    /**
     * Set after the first appMiniDock call so that the sticky-forever observer is registered only
     * once per plugin instance.
     */
    private boolean haveEventObserver = false;
    @JsEvent("CBNopenThirdApp")
    public void CBNopenThirdApp(AppletParamBean data) {
        // data.getData() is parsed as the URI to view. This handler neither posts to the bus nor
        // answers, so its request stays in mRequestEvents until a reply of the same type arrives
        // or a newer call replaces it.
        Activity activity = mMiniAppContext.getAttachedActivity();
        try {
            //step1:初始化Intent
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri url = Uri.parse(data.getData());
            intent.setData(url);
            //step2:验证隐式Intent是否有可处理的应用
            PackageManager packageManager = activity.getPackageManager();
            // Checks first whether any activity can handle the URI. With no match it shows a
            // Toast, and the catch covers a match that still fails to start.
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            if (!resInfo.isEmpty()) {
                activity.startActivity(intent);
            }else{
                Toast.makeText(activity,"手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity,"手机还没有安装支持打开此网页的应用！",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The first button only dismisses the dialog; the second starts dis, then dismisses.
     */
    private void openDialog(Activity activity, Intent dis, String msg){
        openDialog = null;
        openDialog = CommonDialogUtil.init(false, activity,
                view ->
                    openDialog.dismiss()
                , view -> {
                    activity.startActivity(dis);
                    openDialog.dismiss();
                }, activity.getLayoutInflater().inflate(R.layout.dialog_open_other_app, null));
        // The lookups may return null if the inflated layout lacks these ids, hence the null
        // checks before use.
        TextView mess = openDialog.findViewById(R.id.setting_message);
        View line = openDialog.findViewById(com.fenmevik.loadimage.R.id.line);
        if(line!=null)
            line.setVisibility(View.GONE);
        if(mess!=null)
            mess.setText("“北高峰”想要打开\n“"+msg+"”");
    }

    @JsEvent("CBNweChat")
    public void CBNweChat(AppletParamBean data){
        // A forward-only handler: the bean carries actionType and data to whatever observes
        // "mini_program_main". The reply must come on "mini_program_child" with a type equal to
        // this actionType to complete the request.
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }


    @JsEvent("CBNalipay")
    public void CBNalipay(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    @JsEvent("CBNneedUserInfo")
    public void CBNneedUserInfo(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 商家营业执照页
     * @param data
     */
    @JsEvent("CBNshowMerchantLicense")
    public void CBNshowMerchantLicense(AppletParamBean data){
        // Builds an Intent for MainActivity with key "bgf_information" and busType 12. It starts
        // the activity only when an activity is attached, then posts the bean, so nothing is
        // posted without an attached activity.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }

    /***
     * getUserInfoAndRefreshSessionId
     * @param data
     */
    @JsEvent("CBNgetUserInfoAndRefreshSessionId")
    public void CBNgetUserInfoAndRefreshSessionId(AppletParamBean data){
        // Forward-only, like CBNweChat.
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 获取用户身份信息
     * @param data
     */
    @JsEvent("CBNneedIdentityInformation")
    public void CBNneedIdentityInformation(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }

    /***
     * getSecurityToken
     * @param data
     */
    @JsEvent("CBNgetSecurityToken")
    public void CBNgetSecurityToken(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 更新新版本
     * @param data
     */
    @JsEvent("CBNupdateNewVersion")
    public void CBNupdateNewVersion(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }

    /***
     * 去认证
     * @param data
     */
    @JsEvent("CBNneedAuthentication")
    public void CBNneedAuthentication(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 打开我的地址列表
     * @param data
     */
    @JsEvent("CBNopenMyAddressList")
    public void CBNopenMyAddressList(AppletParamBean data){
        // Forward-only; the host side answers through "mini_program_child".
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 获取运动步数
     * @param data
     */
    @JsEvent("CBNgetSportsStep")
    public void CBNgetSportsStep(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    /***
     * 打开竞猜弹框
     * @param data
     */
    @JsEvent("CBNshowGuessDialog")
    public void CBNshowGuessDialog(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }
    /***
     * 打开我的竞猜弹框
     * @param data
     */
    @JsEvent("CBNshowMyGuessDialog")
    public void CBNshowMyGuessDialog(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }

    @JsEvent("CBNscanQRCode")
    public void CBNscanQRCode(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    @JsEvent("CBNuserHomePage")
    public void CBNuserHomePage(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 打开易盾
     * @param data
     */
    @JsEvent("CBNneedYiDun")
    public void CBNneedYiDun(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }
    @JsEvent("CBNh5UploadImageData")
    public void CBNh5UploadImageData(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }
    @JsEvent("CBNgoToPointExchangeVC")
    public void CBNgoToPointExchangeVC(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    @JsEvent("CBNGetSessionId")
    public void CBNGetSessionId(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    @JsEvent("CBNneedLogin")
    public void CBNneedLogin(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /***
     * 通用跳转方法--openAFunction
     * @param data
     */
    @JsEvent("CBNopenAFunction")
    public void CBNopenAFunction(AppletParamBean data){
        // Forward-only; the host reads actionType from the bean to pick its target.
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    @JsEvent("CBNlongPressPicture")
    public void CBNlongPressPicture(AppletParamBean data){
        // Same start-MainActivity-then-post sequence as CBNshowMerchantLicense.
        Activity activity = mMiniAppContext.getAttachedActivity();
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("key","bgf_information");
        intent.putExtra("busType",12);
        if (activity!=null){
            activity.startActivity(intent);
            LiveEventBus.get("mini_program_main")
                    .postAcrossProcess(data);
        }
    }

    @JsEvent("CBNgoToWallpaper")
    public void CBNgoToWallpaper(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    @JsEvent("CBNshowShare")
    public void CBNshowShare(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    @JsEvent("CBNshareBill")
    public void CBNshareBill(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    @JsEvent("CBNneedALiDun")
    public void CBNneedALiDun(AppletParamBean data){
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }
    @JsEvent("CBNABlank")
    public void CBNABlank(AppletParamBean data){
        // Forward-only, like the other bus handlers.
        LiveEventBus.get("mini_program_main")
                .postAcrossProcess(data);
    }

    /**
     * 响应小程序侧的调用，按actionType反射分发到同名方法
     *
     * @param request
     */
    @JsEvent("appMiniDock") // 响应名为"appMiniDock"的调用
    public void appMiniDock(RequestEvent request) {
        try {
            // Registration comes before parsing, so even a call that later fails leaves the
            // observer in place for later replies.
            if(!haveEventObserver) {
                LiveEventBus.get("mini_program_child", Object.class).observeStickyForever(new EventObserver());
                haveEventObserver = true;
            }
            // Expects jsonParams shaped like
            // {"data":{"actionType":"CBNneedLogin","firstData":"..."}}. A missing "data" object
            // raises a NullPointerException on the next lines, which the catch turns into
            // request.fail().
            JsonParams jsonParams = JSON.parseObject(request.jsonParams,JsonParams.class);

            AppletParamBean data = new AppletParamBean();
            final String actionName = jsonParams.getData().getActionType();
            data.setActionType(actionName);
            data.setData(jsonParams.getData().getFirstData());


            // put returns any earlier request for the same action. For example, two CBNneedLogin
            // calls before a reply: the first fails here and only the second waits for the answer.
            RequestEvent previous = mRequestEvents.put(actionName,request);
            if(previous != null && previous != request) {
                previous.fail();
            }
            // getMethod needs a public method with exactly this name and one AppletParamBean
            // parameter. An unknown actionType raises NoSuchMethodException, and a handler's own
            // exception arrives wrapped in InvocationTargetException; both reach the catch.
            getClass().getMethod(actionName,AppletParamBean.class).invoke(CustomPlugin.this,data);
        }catch (Exception e){
            e.printStackTrace();
            // Drops the entry just stored for this request, so a later reply cannot answer a
            // request that has already failed.
            mRequestEvents.values().remove(request);
            request.fail();
        }
    }

    /**
     * 小程序调用startActivityForResult接口响应示例
     * */
    @JsEvent("testStartActivityForResult")
    public void testStartActivityForResult(RequestEvent req) {
        // Only registers a listener. The request completes on the next activity result delivered
        // through TmfMiniSDK, whatever its requestCode, and the listener removes itself after that
        // one result.
        Activity activity = req.activityRef.get();
        TmfMiniSDK.addActivityResultListener(new IActivityResultListener() {
            @Override
            public boolean doOnActivityResult(int requestCode, int resultCode, Intent data) {
                // 处理一次结果后移除监听
                TmfMiniSDK.removeActivityResultListener(this);
                Log.i(TAG,data == null ? "" : String.valueOf(data.getStringExtra("key")));
                req.ok();
                return true;
            }
        });
    }
    /**
     * Wraps the reply under "data": an object "abc" gives {"data":"abc"}. If put throws, event.ok
     * is skipped and the event gets no answer.
     */
    public void requestOK(RequestEvent event,Object object){
        JSONObject data = new JSONObject();
        try {
            data.put("data",object);
            event.ok(data);
        } catch(JSONException e){

        }
    }
    private class EventObserver implements Observer<Object>{

        @Override
        public void onChanged(Object t) {
            // Replies on "mini_program_child" are read as BridgeData, whose type must equal the
            // actionType key used by appMiniDock.
            BridgeData bridgeData =  (BridgeData)t;
            if(t!=null){
                try{
                    RequestEvent event = mRequestEvents.get(bridgeData.getType());
                    if(event!=null){
                        requestOK(event,bridgeData.getData());
                        // Removed after answering, so a repeated reply of the same type finds no
                        // event and is ignored.
                        mRequestEvents.remove(bridgeData.getType());
                    }
                }catch (Exception e){

                }
            }

        }
    }
    /**
     * fastjson mapping target for request.jsonParams. Only data is read by appMiniDock; the other
     * fields are kept but unused here.
     */
    private static class JsonParams {

        private String api_name;
        private DataDTO data;
        private String stateEvent;
        private Integer webviewId;

        public String getApi_name() {
            return api_name;
        }

        public void setApi_name(String api_name) {
            this.api_name = api_name;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public String getStateEvent() {
            return stateEvent;
        }

        public void setStateEvent(String stateEvent) {
            this.stateEvent = stateEvent;
        }

        public Integer getWebviewId() {
            return webviewId;
        }

        public void setWebviewId(Integer webviewId) {
            this.webviewId = webviewId;
        }

        /**
         * actionType selects the handler method by name, and firstData becomes the
         * AppletParamBean's data, such as the URI that CBNopenThirdApp parses.
         */
        public static class DataDTO {

            private String actionType;
            private String firstData;

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getFirstData() {
                return firstData;
            }

            public void setFirstData(String firstData) {
                this.firstData = firstData;
            }
        }

    }
}
