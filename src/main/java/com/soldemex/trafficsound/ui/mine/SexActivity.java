/*
 * Lets the user choose a gender, shows the one stored on the server, and saves the choice.
 * loadData requests the user info, and getUserInfoSuccess stores the returned code in userSex and
 * shows the matching tick. Tapping the man or woman row goes through show, which sets userSex to
 * "1" or "2". Tapping tv_right sends userSex in an UpdateUserRequest when it is not empty. A
 * successful save shows the server's message and any points earned, then closes the screen.
 * userSex is the state shared by the server reply, the row taps and the save.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.GetUserInfoRequest;
import cn.com.zenvifen.network.model.request.UpdateUserRequest;
import cn.com.zenvifen.network.model.response.GetUserInfoResponse;
import cn.com.zenvifen.network.model.response.UpdateUserResponse;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.login.listener.GetUserInfoListener;
import com.soldemex.trafficsound.ui.login.presenter.GetUserInfoPresenter;
import com.soldemex.trafficsound.ui.mine.listener.UpdateUserListener;
import com.soldemex.trafficsound.ui.mine.presenter.UpdateUserPresenter;

public class SexActivity extends MutualBaseActivity implements UpdateUserListener, GetUserInfoListener {

    @BindView(R.id.iv_hook_man)
    ImageView ivHookMan;
    @BindView(R.id.iv_hook_woman)
    ImageView ivHookWoman;
    Unbinder unbinder;
    private UpdateUserPresenter updateUserPresenter;
    private GetUserInfoPresenter getUserInfoPresenter;
    /**
     * Empty means nothing has been chosen or loaded yet. Otherwise it holds "1" or "2" from show,
     * or whatever code the server returned.
     */
    String userSex = "";

    public static void openActivity(Context context) {
        // Starts the screen with a plain intent that carries no extras; the screen loads its own
        // data.
        context.startActivity(new Intent(context, SexActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_sex);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_man, R.id.rl_woman, R.id.rl_back, R.id.tv_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_man:
                show((byte) 1);
                break;
            case R.id.rl_woman:
                show((byte) 2);
                break;
            case R.id.tv_right:
                // Returns without saving when isShortClick reports true.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // The emptiness check is the only guard. If the server returned "3" and no row was
                // tapped, userSex is "3" and saving sends "3" back.
                if (!TextUtils.isEmpty(userSex)) {
                    UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                    updateUserRequest.setUserSex(userSex);
                    updateUserRequest.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                    updateUserRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
                    updateUserPresenter.updateUser(updateUserRequest);
                } else {
                    showToast("请选择性别");
                }
                break;

        }
    }

    /**
     * Both ticks are hidden first, so exactly one is visible afterward. Any value other than 1
     * takes the woman branch.
     */
    private void show(byte sex) {
        ivHookMan.setVisibility(View.GONE);
        ivHookWoman.setVisibility(View.GONE);
        if (sex == 1) {
            userSex = "1";
            ivHookMan.setVisibility(View.VISIBLE);
        } else {
            userSex = "2";
            ivHookWoman.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in initView, so it is null if the activity is destroyed before
        // that runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        updateUserPresenter = new UpdateUserPresenter(this);
        getUserInfoPresenter = new GetUserInfoPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setId(AppUserInfoManager.getInstance().getUserToken());
        getUserInfoPresenter.getUserInfo(getUserInfoRequest);
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse getUserInfoResponse) {
        GetUserInfoResponse.DataBean dataBean = getUserInfoResponse.getData();
        // Switching on a String throws NullPointerException for null, so the server must send a
        // sex code here.
        userSex = dataBean.getUserSex();
        switch (userSex) {
            case "1"://男
                ivHookWoman.setVisibility(View.GONE);
                ivHookMan.setVisibility(View.VISIBLE);
                break;
            case "2"://女
                ivHookWoman.setVisibility(View.VISIBLE);
                ivHookMan.setVisibility(View.GONE);
                break;
            // Code "3" hides both ticks. An unknown code changes no tick, but userSex still keeps
            // it, so a save would send it.
            case "3":
                ivHookWoman.setVisibility(View.GONE);
                ivHookMan.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUpdateUserSuccess(UpdateUserResponse updateUserResponse) {
        showToast(updateUserResponse.getResult());
        // Each level is checked for null before the score is read, and the points toast appears
        // only for a nonzero score.
        if (updateUserResponse.getData() != null && updateUserResponse.getData().getScore() != null && updateUserResponse.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(this, "积分+" + updateUserResponse.getData().getScore().getScore(), true);
        }
        // The screen closes only after a successful save. On failure, basicFailure shows the
        // message and the screen stays open.
        finish();
    }

    @Override
    public void basicFailure(String meg) {
        showToast(meg);
    }
}
