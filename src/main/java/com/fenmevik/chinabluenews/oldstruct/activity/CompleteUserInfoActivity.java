/*
 * Shows the avatar and nickname of a temporarily held user, then either moves on to
 * MobileRegisterActivity or abandons the flow. The back button, the hardware back key and
 * onBackPressed all lead to the same exit: clear the stored user info, post a MsgEvent with code 1
 * on RxBus, and start MainActivity with CLEAR_TOP and the extra key "my". ButterKnife binds the
 * views in onCreate before initView reads them.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class CompleteUserInfoActivity extends AppCompatActivity {

    @BindView(R.id.iv_complete_info_avatar)
    ImageView ivCompleteInfoAvatar;
    @BindView(R.id.tv_complete_info_username)
    TextView tvCompleteInfoUsername;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_user_info_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With no temporary user info the views keep their layout defaults, and the navigation bar
        // colour is not applied either, because this return comes before it.
        if (NewsApplication.getTemp_userinfo() == null) {
            return;
        }
        // Picture and nickname are checked separately, so a user with no picture still gets the
        // nickname shown.
        if (NewsApplication.getTemp_userinfo().getPic() != null) {
            GlideUtil.loadCircleImage(this, NewsApplication.getTemp_userinfo().getPic(), ivCompleteInfoAvatar);
        }
        if (NewsApplication.getTemp_userinfo().getNickName() != null) {
            tvCompleteInfoUsername.setText(NewsApplication.getTemp_userinfo().getNickName());
        }
        //底部导航颜色
        getWindow().setNavigationBarColor(getResources().getColor(R.color.crl_bottom_nav_fff));
    }

    @OnClick({R.id.go_back_btn, R.id.tv_complete_info_next_step})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.tv_complete_info_next_step:
                // The type and title extras are handed to MobileRegisterActivity unchanged, and
                // this activity stays on the back stack underneath it.
                Intent intent = new Intent();
                intent.setClass(this, MobileRegisterActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "绑定手机号");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The back key is always consumed. Only the up action calls
     * onBackPressed, so one press fires it once and the down event is swallowed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * super is not called, so the activity is not finished here. It closes only if CLEAR_TOP finds
     * a MainActivity below it in the task and clears everything above that.
     */
    @Override
    public void onBackPressed() {
        NewsApplication.setUser_info(null);
        RxBus.getInstanceBus().post(new MsgEvent(1, ""));
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key", "my");
        startActivity(intent);
    }
}
