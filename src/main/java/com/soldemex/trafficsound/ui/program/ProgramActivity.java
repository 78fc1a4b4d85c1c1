/*
 * Shows the program guide for a channel, with a header for the program now playing and three
 * tabbed fragments (common, weekend, special) below it. loadData asks for type 1 first. Each
 * successful response fills the header and flips is1045, and tapping tv_right requests the other
 * type for both the header and every fragment through sendMsg. The pager adapter keeps the
 * fragment fields pointing at whichever instances are actually shown, so those sendMsg calls reach
 * the visible tabs. Tapping the header image opens the playing program in WebSiteActivity.
 */
package com.soldemex.trafficsound.ui.program;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.AllProgramRequest;
import cn.com.zenvifen.network.model.response.AllProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.program.listener.GetAllProgramListener;
import com.soldemex.trafficsound.ui.program.presenter.GetAllProgramPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

public class ProgramActivity extends MutualBaseActivity implements GetAllProgramListener {

    Unbinder unbinder;

    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.program_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.program_viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_playing)
    ImageView ivPlaying;
    /**
     * The tv_right handler uses these fields; instantiateItem can replace them with restored
     * instances.
     */
    CommonFragment commonFragment;
    WeekendFragment weekendFragment;
    SpecialFragment specialFragment;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Type passed to the fragments when they are created, and reset on each tv_right tap.
     */
    private int type = 1;
    /**
     * Flipped on every successful response, including the first load. After the type-1 load it is
     * false, so the next tv_right tap requests type 2.
     */
    private boolean is1045 = true;
    private int requestCode;
    private GetAllProgramPresenter getAllProgramPresenter;

    /**
     * Taken from the most recent response's playing program and used when the header image is
     * tapped.
     */
    private String shareName;
    private int playingId;

    @Override
    protected void initVariables() {
        super.initVariables();
        // Falls back to -1 when the starter passed no requestCode extra. This value is set as the
        // result code.
        requestCode = getIntent().getIntExtra("requestCode", -1);
        setResult(requestCode);
        getAllProgramPresenter = new GetAllProgramPresenter(this);
    }

    @OnClick({R.id.iv_playing, R.id.tv_right, R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // When isShortClick returns true, the tap does nothing.
                if (MultipleClicksUtil.isShortClick()) return;

                AllProgramRequest allProgramRequest = new AllProgramRequest();
                // The type is chosen from the current flag before the response flips it. With
                // is1045 false it sends 2, and the reply sets is1045 back to true.
                type = is1045 ? 1 : 2;
                allProgramRequest.setType(type);
                getAllProgramPresenter.getAllProgram(allProgramRequest);

                // All three fragments reload for the same type as the header request; sendMsg
                // skips the reload in any fragment whose view is not built yet.
                commonFragment.sendMsg(String.valueOf(type));
                specialFragment.sendMsg(String.valueOf(type));
                weekendFragment.sendMsg(String.valueOf(type));
                break;
            case R.id.iv_playing:
                // When isShortClick returns true, the tap does nothing.
                if (MultipleClicksUtil.isShortClick()) return;

                // Until a response arrives, playingId is 0 and shareName is null.
                Bundle bundle = new Bundle();
                bundle.putInt("program_id", playingId);
                bundle.putString("LINK_URL", "/#/other/program");
                bundle.putString("jump_type", "program");
                bundle.putString("share_name", shareName);
                WebSiteActivity.start(ProgramActivity.this, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The result code is set again here, using the same requestCode stored at start-up.
        setResult(requestCode);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set and bound before addData, which uses viewPager and tabLayout.
        setContentView(R.layout.activity_program);
        unbinder = ButterKnife.bind(this);

        addData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        AllProgramRequest allProgramRequest = new AllProgramRequest();
        allProgramRequest.setType(1);
        getAllProgramPresenter.getAllProgram(allProgramRequest);
    }

    /**
     * Builds the three fragments with the current type and their tab titles, in matching order so
     * each page index maps to its title.
     */
    private void addData() {
        fragmentList = new ArrayList<>();

        commonFragment = CommonFragment.newInstance(String.valueOf(type));
        fragmentList.add(commonFragment);

        weekendFragment = WeekendFragment.newInstance(String.valueOf(type));
        fragmentList.add(weekendFragment);

        specialFragment = SpecialFragment.newInstance(String.valueOf(type));
        fragmentList.add(specialFragment);

        titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.program_common));
        titleList.add(getResources().getString(R.string.program_weekend));
        titleList.add(getResources().getString(R.string.program_special));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a recreation the pager shows the tabs the fragment manager restored, not
                // the ones built above, so the fields that tv_right updates follow what it returns.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (fragment instanceof CommonFragment) {
                    commonFragment = (CommonFragment) fragment;
                } else if (fragment instanceof WeekendFragment) {
                    weekendFragment = (WeekendFragment) fragment;
                } else if (fragment instanceof SpecialFragment) {
                    specialFragment = (SpecialFragment) fragment;
                }
                return fragment;
            }
        });

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Tab 0 starts at size 17, but its bold style is only applied once onPageSelected first
        // runs.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.getTitleView(0).setTextSize(17);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is set to size 17. The selected tab is bold and the rest use the
                // monospace face.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(17);
                        tabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(17);
                        tabLayout.getTitleView(i).setTypeface(Typeface.MONOSPACE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void basicFailure(String prompt) {

    }

    @Override
    public void getAllProgramList(AllProgramResponse allProgramResponse) {
        tvHostName.setText(allProgramResponse.getData().getPlaying().getHosts().get(0).getHost_name());
        tvName.setText(allProgramResponse.getData().getPlaying().getName());
        // The time line joins start and end time with a hyphen.
        tvTime.setText(allProgramResponse.getData().getPlaying().getStart_time() + "-" + allProgramResponse.getData().getPlaying().getEnd_time());
        ImageLoader.loadCenterCropRoundedCorner(ivPlaying, allProgramResponse.getData().getPlaying().getImage(), 2, R.drawable.loading_img_home3);

        playingId = allProgramResponse.getData().getPlaying().getId();
        shareName = allProgramResponse.getData().getPlaying().getName();

        // The header label follows the flipped flag: after the type-1 load it shows program_93,
        // and after a type-2 load it shows program_1045.
        is1045 = !is1045;
        tvMiddle.setText(is1045 ? getString(R.string.program_program_1045) : getString(R.string.program_program_93));
    }
}
