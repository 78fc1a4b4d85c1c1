/*
 * Launch screen. On a normal start it hides the system bars, shows its layout and requests two
 * lists of screen items. Three seconds later it routes on what has arrived by then. If the
 * open-screen list has items, it opens OpenScreenActivity with the first item's image and link.
 * Otherwise it opens MainActivity with a bundle holding the first pop-screen item, if there is
 * one. Either way it then finishes. When the intent shows the task was only brought to the front,
 * the activity finishes at once and skips the UI and network work.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.zenvifen.network.model.request.OpenScreenRequest;
import cn.com.zenvifen.network.model.response.OpenScreenResponse;

import com.soldemex.common.util.statusbar.StatusBarUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.listener.GetOpenScreenListener;
import com.soldemex.trafficsound.ui.login.listener.GetPopScreenListener;
import com.soldemex.trafficsound.ui.login.presenter.GetOpenScreenPresenter;
import com.soldemex.trafficsound.ui.login.presenter.GetPopScreenPresenter;
import com.soldemex.trafficsound.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends MutualBaseActivity implements GetOpenScreenListener, GetPopScreenListener {
    /**
     * Open-screen items. When this list is non-empty at the 3 s mark, its first item takes
     * priority over the pop list.
     */
    private final List<OpenScreenResponse.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Pop-screen items. Only the first one is read, and only when the open-screen list is empty.
     */
    private final List<OpenScreenResponse.DataBeanX.DataBean> popList = new ArrayList<>();
    private GetOpenScreenPresenter getOpenScreenPresenter;
    /**
     * True when the launch intent carried FLAG_ACTIVITY_BROUGHT_TO_FRONT. initView and loadData
     * then return before touching the UI or the network.
     */
    private boolean isFront;
    private GetPopScreenPresenter getPopScreenPresenter;
    /**
     * Kept so that onDestroy can drop the pending delayed navigation.
     */
    private Handler handler;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (isFront) {
            return;
        }
        goneSystemUi();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.setMiuiStatusBarLightMode(getWindow(), true);
        init();
    }

    @Override
    protected void initVariables() {
        // 已在运行的任务被带回前台时直接关闭闪屏
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            isFront = true;
            // On this path super.initVariables is skipped and both presenters stay null. The
            // isFront checks keep loadData from using them.
            finish();
            return;
        }
        super.initVariables();
        getPopScreenPresenter = new GetPopScreenPresenter(this);
        getOpenScreenPresenter = new GetOpenScreenPresenter(this);
    }

    public void init() {
        handler = new Handler();
        // Both lists are read when the timer fires, so only responses that arrived within 3000 ms
        // affect where the user goes.
        handler.postDelayed(() -> {
            if (list.size() > 0) {
                startActivity(new Intent(this, OpenScreenActivity.class)
                        .putExtra("open_screen", list.get(0).getPageImg())
                        .putExtra("open_screen_url", list.get(0).getLinkUrl()));

            } else {
                Bundle bundle = new Bundle();
                // With no pop item the bundle stays empty, but it is still passed under "bundle".
                if (popList.size() > 0) {
                    bundle.putString("pop_screen", popList.get(0).getPageImg());
                    bundle.putString("pop_link_url", popList.get(0).getLinkUrl());
                }
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("bundle", bundle)
                );
            }
            // finish runs on both branches, so Back from the next screen does not return here.
            finish();
        }, 3000);

    }

    @Override
    protected void loadData() {
        super.loadData();
        if (isFront) {
            return;
        }
        OpenScreenRequest request = new OpenScreenRequest();
        // Both requests ask for page 1 with 20 items per page.
        int pageNum = 1;
        request.setPageNum(pageNum);
        int pageSize = 20;
        request.setPageSize(pageSize);
        getOpenScreenPresenter.openScreen(request);

        getPopScreen();
    }

    private void getPopScreen() {
        OpenScreenRequest request = new OpenScreenRequest();
        int pageNum = 1;
        request.setPageNum(pageNum);
        int pageSize = 20;
        request.setPageSize(pageSize);
        getPopScreenPresenter.popScreen(request);
    }

    public void goneSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        );
    }

    @Override
    public void getOpenScreenSuccess(OpenScreenResponse response) {
        // The list is cleared before addAll, so a repeated response replaces the items instead of
        // appending to them.
        list.clear();
        list.addAll(response.getData().getData());
    }

    @Override
    public void getPopScreenSuccess(OpenScreenResponse response) {
        popList.clear();
        popList.addAll(response.getData().getData());
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing every callback stops the delayed navigation if the activity is destroyed
            // before the 3 s pass.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void basicFailure(String msg) {

    }
}
