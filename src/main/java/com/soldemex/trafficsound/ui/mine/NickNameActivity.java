/*
 * Lets the signed-in user edit their nickname. On load it asks the user-info presenter for the
 * current profile and fills the field with the trimmed name. The save button sends an update
 * through the update presenter, and both presenters answer through the listener callbacks this
 * activity implements. initVariables must therefore run before loadData or any click. A successful
 * save posts a refresh event, shows any points earned and closes the screen.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;
import cn.com.zenvifen.network.model.response.UpdateUserResponse;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.CustomTextWatcher;
import com.soldemex.trafficsound.ui.login.listener.GetUserInfoListener;
import com.soldemex.trafficsound.ui.login.presenter.GetUserInfoPresenter;
import com.soldemex.trafficsound.ui.mine.listener.UpdateUserListener;
import com.soldemex.trafficsound.ui.mine.presenter.UpdateUserPresenter;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends MutualBaseActivity implements UpdateUserListener, GetUserInfoListener {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_edit_username)
    EditText etEditUsername;
    Unbinder unbinder;

    private UpdateUserPresenter updateUserPresenter;
    private GetUserInfoPresenter getUserInfoPresenter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, NickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        unbinder = ButterKnife.bind(this);
        // The watcher is attached only after binding, because it reads etEditUsername and ivClear.
        // It keeps the clear icon visible only while there is text to clear.
        etEditUsername.addTextChangedListener(textWatch);
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        updateUserPresenter = new UpdateUserPresenter(this);
        getUserInfoPresenter = new GetUserInfoPresenter(this);
    }

    @OnClick({R.id.iv_clear, R.id.rl_back, R.id.tv_right})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which hides the icon again.
                etEditUsername.setText("");
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Emptiness is judged on the trimmed text, so a name of only spaces is refused
                // with a toast. The untrimmed text is what gets sent: " Bob " goes out as " Bob ".
                if (!TextUtils.isEmpty(etEditUsername.getText().toString().trim())) {
                    UpdateUserRequest request = new UpdateUserRequest();
                    // The request identifies the user by the token and id held in the shared
                    // AppUserInfoManager singleton.
                    request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                    request.setUserId(AppUserInfoManager.getInstance().getUserId());
                    request.setUserName(etEditUsername.getText().toString());
                    updateUserPresenter.updateUser(request);
                }else{
                    showToast("昵称不能为空");
                }
                break;
        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setId(AppUserInfoManager.getInstance().getUserToken());
        getUserInfoPresenter.getUserInfo(request);
    }

    @Override
    public void getUpdateUserSuccess(UpdateUserResponse response) {
        showToast(response.getResult());
        // Posts a tagged event on the default EventBus so any subscriber that shows the name can
        // react to the change.
        EventBus.getDefault().post(new EventResponse("NickNameUpdate"));
        // The points toast appears only when the update earned a non-zero score.
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this,"积分+"+response.getData().getScore().getScore(),true);
        }
        finish();
    }

    @Override
    public void basicFailure(String result) {
        // A failure from either presenter lands here and is only shown as a toast, so the screen
        // stays open for another try.
        showToast(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initView never ran, so the check avoids a null dereference when
        // the activity is destroyed early.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private final TextWatcher textWatch = new CustomTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s, so the same rule holds whether the change came from
            // typing, the clear icon or loaded data.
            if (!TextUtils.isEmpty(etEditUsername.getText().toString())) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        // Setting the text also fires the watcher, so a non-empty loaded name shows the clear
        // icon.
        etEditUsername.setText(response.getData().getUserName().trim());
    }
}
