/*
 * Shows one program's details and lets the user follow or unfollow it. The program id arrives in a
 * "bundle" extra, and the details request sends it with the current user id. The success callback
 * fills the views and records the follow state in isFollow. Clicking the follow button picks a
 * follow or unfollow request from isFollow, and the matching success callback flips both the
 * button's look and isFollow, so the next click takes the other branch. basicFailure only shows a
 * toast and changes no state.
 */
package com.soldemex.trafficsound.ui.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AddfollowRequest;
import cn.com.zenvifen.network.model.request.GetProgramDetailsRequest;
import cn.com.zenvifen.network.model.request.UnAttentionRequest;
import cn.com.zenvifen.network.model.response.GetProgramDetailsResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.live.listener.GetAddFollowListener;
import com.soldemex.trafficsound.ui.live.presenter.GetAddFollowPresenter;
import com.soldemex.trafficsound.ui.mine.listener.UnAttentionListener;
import com.soldemex.trafficsound.ui.mine.presenter.UnAttentionPresenter;
import com.soldemex.trafficsound.ui.program.listener.GetProgramDetailsListener;
import com.soldemex.trafficsound.ui.program.presenter.GetProgramDetailsPresenter;

public class ProgramDetailActivity extends MutualBaseActivity implements
        GetProgramDetailsListener, UnAttentionListener, GetAddFollowListener {
    @BindView(R.id.iv_program_img)
    ImageView ivProgramImg;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.tv_play_period_time)
    TextView tvPlayPeriodTime;
    @BindView(R.id.tv_host_name_one)
    TextView tvHostNameOne;
    @BindView(R.id.tv_host_name_two)
    TextView tvHostNameTwo;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    private String programId;
    private UnAttentionPresenter unAttentionPresenter;
    private GetAddFollowPresenter getAddFollowPresenter;
    private GetProgramDetailsPresenter getProgramDetailsPresenter;
    /**
     * Follow state from the server: 0 means not followed, and any other value makes the next click
     * send an unfollow request.
     */
    private int isFollow;

    @OnClick({R.id.tv_follow, R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_follow:
                // Returns early, sending nothing, when isShortClick reports true.
                if (MultipleClicksUtil.isShortClick()) return;
                if (isFollow == 0) {
                    AddfollowRequest request = new AddfollowRequest();
                    // The follow request carries the program id in its host-id field. programId
                    // and the stored user id must parse as decimal integers, for example "42"
                    // becomes 42, or parseInt throws.
                    request.setHostId(Integer.parseInt(programId));
                    request.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                    request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                    request.setType(1);
                    getAddFollowPresenter.getAddFollow(request);
                } else {
                    UnAttentionRequest request = new UnAttentionRequest();
                    // The unfollow request carries the same program id in its id field, with the
                    // same type value as the follow request.
                    request.setId(Integer.parseInt(programId));
                    request.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                    request.setUserToken(AppUserInfoManager.getInstance().getUserToken());
                    request.setType(1);
                    unAttentionPresenter.unAttention(request);
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
        unbinder = ButterKnife.bind(this);

        // Only reads the id after binding; nothing is fetched here, since loadData starts the
        // fetch.
        getBundle();
    }

    private void getBundle() {
        Intent intent = getIntent();
        // With no intent or no "bundle" extra, programId stays null and is sent that way with the
        // details request.
        if (intent == null) return;
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) return;
        programId = bundle.getString("id");
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getAddFollowPresenter = new GetAddFollowPresenter(this);
        unAttentionPresenter = new UnAttentionPresenter(this);
        getProgramDetailsPresenter = new GetProgramDetailsPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        getData();

    }


    private void getData() {
        GetProgramDetailsRequest request = new GetProgramDetailsRequest();
        // Sends the ids as strings here, unlike the follow requests, which parse them to ints.
        request.setProgramId(programId);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        getProgramDetailsPresenter.getProgramDetails(request);
    }

    @Override
    public void getProgramDetailsSuccess(GetProgramDetailsResponse response) {
        tvPlayPeriodTime.setText(response.getData().getPlay_period_time());
        tvContent.setText(response.getData().getContent());
        tvProgramName.setText(response.getData().getProgramName());
        ImageLoader.loadCenterCropRoundedCorner(ivProgramImg, response.getData().getProgramImg(), 3, R.drawable.loading_img_home3);
        // Example: isFollow 1 shows the followed label on the followed background with dark text.
        // A value other than 0 or 1 leaves the button as laid out, but the next click still
        // unfollows.
        isFollow = response.getData().getIsFollow();
        if (isFollow == 0) {
            tvFollow.setText("+订阅");
            tvFollow.setBackgroundResource(R.drawable.btn_pressed_radius);
            tvFollow.setTextColor(getResources().getColor(R.color.white));
        } else if (isFollow == 1) {
            tvFollow.setText("已订阅");
            tvFollow.setBackgroundResource(R.drawable.followed);
            tvFollow.setTextColor(getResources().getColor(R.color.color_222222));
        }
        // Only one or two hosts are shown; with one, the second name view is hidden. With zero or
        // more than two hosts, both name views keep whatever they held.
        if (response.getData().getHost()!=null) {
            if (response.getData().getHost().size() == 1) {
                tvHostNameOne.setText(response.getData().getHost().get(0).getHostName());
                tvHostNameTwo.setVisibility(View.GONE);
            } else if (response.getData().getHost().size() == 2) {
                tvHostNameOne.setText(response.getData().getHost().get(0).getHostName());
                tvHostNameTwo.setVisibility(View.VISIBLE);
                tvHostNameTwo.setText(response.getData().getHost().get(1).getHostName());
            }
        }

    }

    @Override
    public void basicFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void getAddFollowSuccess() {
        tvFollow.setText("已订阅");
        tvFollow.setBackgroundResource(R.drawable.followed);
        tvFollow.setTextColor(getResources().getColor(R.color.color_222222));
        // Set after the label changes so the next click sends an unfollow request.
        isFollow = 1;
    }

    @Override
    public void unAttentionListener(NormalResponse response) {
        // Shows the server's result text, then restores the follow label and clears isFollow so
        // the next click follows again.
        showToast(response.getResult());
        tvFollow.setText("+订阅");
        tvFollow.setBackgroundResource(R.drawable.btn_pressed_radius);
        tvFollow.setTextColor(getResources().getColor(R.color.white));
        isFollow = 0;
    }
}
