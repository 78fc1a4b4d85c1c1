/*
 * Lets the user enter a redemption code and submit it to the server through
 * CztvHttpRequest.exchange, then shows a toast with the server's message or a fixed failure text.
 * On creation the routed "data" extra is injected, the views are bound, the text box is prefilled,
 * and a session check starts. The content container is shown only when that check succeeds. If the
 * user cancels the check dialog, the app returns to the main route with is_intent_loginactivity
 * false. If the user confirms it, the same route opens with that flag true, and this screen
 * finishes once navigation arrives.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.SessionIdHandlerUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

public class RedeemCodeActivity extends BaseActivity {

    @BindView(R.id.redeem_code_content)
    EditText editText;
    @Autowired(name = "data")
    String data;
    @BindView(R.id.containerId)
    View itemView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_code);
        // Injection must run before the text is set below, or data would still be null and the box
        // would start empty.
        ARouter.getInstance().inject(this);
        // Binding must come before any use of editText or itemView; until then both fields are
        // null.
        ButterKnife.bind(this);
        editText.setText(data);
        // Runs after binding because the success callback makes itemView visible.
        startLoad();

    }

    @Override
    public void initSwipeBackFinish() {
        //禁止
    }

    private void startLoad(){
        SessionIdHandlerUtils mSessionIdHandlerUtils;
        mSessionIdHandlerUtils = new SessionIdHandlerUtils();
        mSessionIdHandlerUtils.verifySessionId(getSupportFragmentManager(), this);
        mSessionIdHandlerUtils.setOnVerifySessionIdListener(new SessionIdHandlerUtils.VerifySessionIdListener() {
            @Override
            public void onSuccess(boolean isVerify) {
            // The content stays hidden until verification reports success; the isVerify value is
            // not read.
            itemView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogCancel() {
                // Only navigates and does not finish this activity; FLAG_ACTIVITY_CLEAR_TOP
                // removes it only if the main activity is already below it in the task.
                ARouter.getInstance()
                        .build("/app/main_activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("is_intent_loginactivity", false)
                        .navigation(RedeemCodeActivity.this);
            }

            @Override
            public void onDialogConfirm(SessionVerifyDialogFragment dialogFragment) {
                // The dialogFragment argument is unused; finish() runs only in onArrival, so this
                // screen stays open if the route is never reached.
                ARouter.getInstance()
                        .build("/app/main_activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("is_intent_loginactivity", true)
                        .navigation(RedeemCodeActivity.this , new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
            }
        });
    }

    @OnClick({R.id.go_back_btn, R.id.redeem_code_confirmId})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.redeem_code_confirmId:
                String code=editText.getText().toString();
                // Stops before any network call, so an empty entry never reaches the server.
                if (StringUtil.isEmpty(code)){
                    CustomViewToastUtils.showBlackGrayBg("兑换码不能为空",this);
                    return;
                }
                // The text is sent exactly as typed, with no trimming.
                CztvHttpRequest.exchange(code, new JsonCallback<BaseEntity>() {

                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        if (response!=null&&response.body()!=null){
                            // The empty-string concatenation turns a null message into the text
                            // "null" rather than throwing.
                            CustomViewToastUtils.showBlackGrayBg(response.body().getMsg()+"",RedeemCodeActivity.this);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                        // Any error response shows the same fixed text, whatever the server
                        // returned.
                        CustomViewToastUtils.showBlackGrayBg("兑换失败",RedeemCodeActivity.this);
                    }
                });
                break;
        }
    }
}
