/*
 * Shows a splash image whose URL comes from the launching intent, waits three seconds and then
 * opens MainActivity, while fetching pop-up screen entries in the background. Tapping the image
 * routes to the intent's link and goes on to MainActivity when that screen returns, and tapping
 * the jump label skips the wait. goMain forwards the first fetched entry, and the shared timer is
 * cancelled whenever another route takes over.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.OpenScreenRequest;
import cn.com.zenvifen.network.model.response.OpenScreenResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.login.listener.GetPopScreenListener;
import com.soldemex.trafficsound.ui.login.presenter.GetPopScreenPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenScreenActivity extends MutualBaseActivity implements GetPopScreenListener {

    /**
     * Request code for the routed screen; onActivityResult matches on it to continue to
     * MainActivity.
     */
    public static final int OPEN_SCREEN_TO_OTHER = 11;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    Unbinder unbinder;
    /**
     * Starts when the instance is constructed, so the 3000 ms wait counts from creation. onFinish
     * sends the user on unless a click or onDestroy cancels the timer first.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvJump.setText("跳过");
        }

        @Override
        public void onFinish() {
            goMain();
        }
    }.start();

    private String bgUrl;
    private String jumpUrl;

    private GetPopScreenPresenter getPopScreenPresenter;

    private List<OpenScreenResponse.DataBeanX.DataBean> poplist = new ArrayList<>();

    @Override
    protected void initVariables() {
        super.initVariables();
        getPopScreenPresenter = new GetPopScreenPresenter(this);
        // initView loads bgUrl, so it must be read here first; jumpUrl is only used when the image
        // is tapped.
        bgUrl = getIntent().getStringExtra("open_screen");
        jumpUrl = getIntent().getStringExtra("open_screen_url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_open_screen);
        unbinder = ButterKnife.bind(this);
        ivSplash.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(ivSplash, bgUrl);
    }

    @Override
    protected void loadData() {
        super.loadData();
        OpenScreenRequest request = new OpenScreenRequest();
        request.setPageNum(1);
        request.setPageSize(20);
        // Asks for the first page of 20 entries, although goMain only ever uses entry 0.
        getPopScreenPresenter.popScreen(request);
    }

    @OnClick({R.id.iv_splash, R.id.tv_jump})
    public void clickView(View view) {

        if (MultipleClicksUtil.isShortClick())
            return;

        switch (view.getId()) {
            case R.id.iv_splash:
                // The timer is cancelled so its onFinish cannot open MainActivity while the routed
                // screen is shown; MainActivity opens instead when the result for
                // OPEN_SCREEN_TO_OTHER comes back.
                RouterManager.go(this, jumpUrl, false, OPEN_SCREEN_TO_OTHER);
                timer.cancel();
                break;
            case R.id.tv_jump:
                timer.cancel();
                goMain();
                break;
            default:
                break;
        }
    }

    /**
     * Failures are ignored, so poplist stays empty unless an earlier call succeeded, and goMain
     * then sends an empty bundle.
     */
    @Override
    public void basicFailure(String errorMsg) {

    }

    @Override
    public void getPopScreenSuccess(OpenScreenResponse response) {
        // Clearing first makes a repeated response replace the list instead of adding to it.
        poplist.clear();
        List<OpenScreenResponse.DataBeanX.DataBean> data = response.getData().getData();
        poplist.addAll(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so any result code, including a cancel, leads on to
        // MainActivity.
        if (requestCode == OPEN_SCREEN_TO_OTHER)
            goMain();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending onFinish from launching MainActivity after this screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 主页
     */
    private void goMain() {
        Bundle bundle = new Bundle();
        // With no pop-up entries the nested bundle is empty, and MainActivity gets no pop_screen
        // or pop_link_url keys.
        if (poplist.size() > 0) {
            bundle.putString("pop_screen", poplist.get(0).getPageImg());
            bundle.putString("pop_link_url", poplist.get(0).getLinkUrl());
        }
        startActivity(new Intent(this, MainActivity.class).putExtra("bundle", bundle));
        // Finishing removes the splash from the back stack.
        finish();
    }
}
