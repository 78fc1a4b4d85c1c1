/*
 * Runs a third-party social login and passes the parsed user back to the view. It first checks
 * connectivity, then maps the platform name to a login type and a short platform key, sends the
 * request through UserUtils, and reads the response code. The constructor casts the view to
 * RxAppCompatActivity, so the view must be such an activity. That activity supplies the toast
 * context and the string resources. Only a "200" response reaches the view; the other codes shown
 * here end in a toast.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.LoginType;
import com.fenmevik.chinabluenews.oldstruct.contract.UserLoginContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInFoBean;
import com.fenmevik.userlibrary.UserUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.xinlan.utilstools.Constant;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

public class UserLoginPresenter implements UserLoginContract.Presenter {

    private UserLoginContract.View mView;
    private RxAppCompatActivity rxActivity;

    /**
     * The same object is kept twice: as the contract view for callbacks, and as an activity for
     * context and resources.
     */
    public UserLoginPresenter(UserLoginContract.View view){
        this.mView = view;
        rxActivity=(RxAppCompatActivity)mView;
    }

    @Override
    public void societyLogin(String type,String telNum, String ver, String userId, String city,String authCode, String userHeadImgUrl, String nickName){
        // With no network a toast is shown and the method returns before any request is built, so
        // the view gets no callback.
        if(SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())){
            SystemNetUtils.getConnectType(NewsApplication.getAppContext());
            Constant.NetworkStatus status = Constant.NetworkStatus.Mobile;
        }else{
            ToastUtils.show("网络不可用，请检查网络后再试。",rxActivity);
            return ;
        }

        // Both values stay null when type matches none of the three platform names, and those
        // nulls then go into the request and onto the bean.
        String loginTypeStr = null;
        String loginType = null;

        if(QQ.NAME.equals(type)){
            loginType = LoginType.LOGIN_QQ.getType();
            loginTypeStr="qq";
        }

        if(SinaWeibo.NAME.equals(type)){
            loginType = LoginType.LOGIN_WEIBO.getType();
            loginTypeStr="weibo";
        }

        if(Wechat.NAME.equals(type)){
            loginType = LoginType.LOGIN_WEIXIN.getType();
            loginTypeStr="wechat";
        }

        // Copied into a final local so the anonymous callback can capture it.
        final String finalLoginType=loginType;
        UserUtils.societyLogin(loginTypeStr, city, authCode, nickName, nickName, userHeadImgUrl, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responStr=response.body();
                try {
                    // An empty body is ignored and nothing is reported to the view.
                    if(!TextUtils.isEmpty(responStr)){
                        // The body is parsed twice: fastjson reads only the code here, and Gson
                        // builds the full bean below.
                        com.alibaba.fastjson.JSONObject jsonObjectStr= JSONObject.parseObject(responStr);
                        if("200".equals(jsonObjectStr.getString("code"))){
                            Gson gson=new Gson();
                            UserInFoBean model=gson.fromJson(responStr,UserInFoBean.class);
                            // Puts the platform-derived login type on the bean's data before the
                            // view receives it.
                            model.getData().setLoginType(finalLoginType);
                            mView.setSocietyLoginView(model);
                        }else if(TextUtils.equals("3016",jsonObjectStr.getString("code"))){
                            com.hjq.toast.ToastUtils.show(rxActivity.getResources().getString(R.string.prohibit_register));
                        }else if(TextUtils.equals("3014",jsonObjectStr.getString("code"))){
                            com.hjq.toast.ToastUtils.show(rxActivity.getResources().getString(R.string.prohibit_user_third_login));
                        }else{
                            com.hjq.toast.ToastUtils.show(jsonObjectStr.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Errors only reach the base callback; the view is not told.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
