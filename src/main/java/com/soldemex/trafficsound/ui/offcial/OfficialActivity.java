/*
 * Shows one official account, identified by the id in the launching intent's bundle. loadData asks
 * the detail presenter for the account, and its success callback fills the name, the intro, the
 * round head image and the follow state. The follow button sends the opposite of the current
 * isFocus through the focus presenter, and isFocus flips only when that call succeeds. The two
 * tabs are fragments built for the same id. The publish entry shows only when the logged-in user's
 * official id equals it. Both presenters report errors through basicFailure.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.OfficialNumberDetailRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.OfficialNumberDetailResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialNumberDetailListener;
import com.soldemex.trafficsound.ui.offcial.presenter.GetOfficialNumberDetailPresenter;

import java.util.ArrayList;

/**
 * An official account: its head, name and intro, a follow toggle, and its picture-text posts and
 * videos in two tabs. The account's own user may publish a post from here.
 */
public class OfficialActivity extends MutualBaseActivity implements GetOfficialNumberDetailListener, FocusOfficialListener {

    private ImageView ivPhoto;
    private TextView tvName;
    private TextView tvMiddle;
    private TextView tvContent;
    private TextView tvFollow;
    private int officialId;
    /**
     * "1" when the user follows the account, "0" otherwise.
     */
    private String isFocus = "0";
    private GetOfficialNumberDetailPresenter detailPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;

    /**
     * Callers put the account id under the key "id"; the whole bundle travels as the "bundle"
     * extra.
     */
    public static void openActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, OfficialActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, officialId stays 0, and the requests, the fragments and the publish
        // check below all use 0.
        if (bundle != null) officialId = bundle.getInt("id");
        detailPresenter = new GetOfficialNumberDetailPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_official);
        ivPhoto = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tv_name);
        tvMiddle = findViewById(R.id.tv_middle);
        tvContent = findViewById(R.id.tv_content);
        tvFollow = findViewById(R.id.tv_follow);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tv_right);
        // Compared once, when the view is built; nothing in this class shows or hides the entry
        // again.
        tvRight.setVisibility(AppUserInfoManager.getInstance().getIsOfficialId() == officialId ? View.VISIBLE : View.GONE);
        tvRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", officialId);
            OfficialPublishActivity.openActivity(this, bundle);
        });
        tvFollow.setOnClickListener(v -> {
            if (MultipleClicksUtil.isShortClick()) return;
            // A guest is sent to login, with this class's simple name passed along, and nothing is
            // toggled.
            if (!AppUserInfoManager.getInstance().haveLogin()) {
                LoginActivity.openActivity(this, getClass().getSimpleName());
                return;
            }
            FocusOfficialRequest request = new FocusOfficialRequest();
            // Asks for the opposite state; isFocus itself changes only in focusOfficialSuccess, so
            // the button never shows a state the server refused.
            request.setIsFocus("0".equals(isFocus) ? "1" : "0");
            request.setOfficialNumberId(officialId);
            focusOfficialPresenter.focusOfficial(request);
        });

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(OfficialGraphicFragment.newInstance(officialId));
        fragments.add(OfficialVideoFragment.newInstance(officialId));
        ViewPager viewPager = findViewById(R.id.view_pager);
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        // Titles and fragments pair up by position: the picture-text tab first, then the video
        // tab.
        tabLayout.setViewPager(viewPager, new String[]{"图文", "视频"}, this, fragments);
    }

    @Override
    protected void loadData() {
        super.loadData();
        OfficialNumberDetailRequest request = new OfficialNumberDetailRequest();
        request.setId(officialId);
        // The user id goes with the request, and the reply's isFocus is taken below as this user's
        // state.
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        detailPresenter.getOfficialNumberDetails(request);
    }

    @Override
    public void getOfficialNumDetailSuccess(OfficialNumberDetailResponse response) {
        // With no data, the views and isFocus keep their current values.
        if (response.getData() == null) return;
        tvName.setText(response.getData().getName());
        // The same name fills both the header and the middle title.
        tvMiddle.setText(response.getData().getName());
        tvContent.setText(response.getData().getIntro());
        ImageLoader.loadCircleCrop(ivPhoto, response.getData().getHeadUrl());
        // The server's value replaces the local one before the button is redrawn.
        isFocus = response.getData().getIsFocus();
        showFocus();
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse play) {
        // The reply is not read; the local state flips, and any value other than "0", null
        // included, becomes "0".
        isFocus = "0".equals(isFocus) ? "1" : "0";
        showFocus();
    }

    /**
     * Anything other than "1", including null from the server, shows the unfollowed look.
     */
    private void showFocus() {
        if ("1".equals(isFocus)) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.followed);
            tvFollow.setTextColor(getResources().getColor(R.color.color_222222));
        } else {
            tvFollow.setText("+关注");
            tvFollow.setBackgroundResource(R.drawable.btn_pressed_radius);
            tvFollow.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void basicFailure(String prompt) {
        // Failures from both presenters end here as a toast, and no state changes.
        showToast(prompt);
    }
}
