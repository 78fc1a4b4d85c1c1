/*
 * Builds a tabbed audio screen whose tab titles and pages come from a fetched column list, with a
 * small image showing the cover of whatever AudioPlayer is playing. initVariables creates the two
 * presenters, initView binds the views and links the pager to the tab strip, and loadData asks for
 * the columns and, while playback runs, the playing item's description. The presenters answer
 * through getColumnListSuccess, which fills the pager via addData, and getDescription, which loads
 * the image; onResume refreshes the image.
 */
package com.soldemex.trafficsound.ui.audio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.response.VoiceColumnListResponse;
import cn.com.zenvifen.network.model.response.VoiceDescriptionResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.services.AudioPlayer;
import com.soldemex.trafficsound.ui.audio.listener.GetColumnListListener;
import com.soldemex.trafficsound.ui.audio.listener.GetDescriptionListener;
import com.soldemex.trafficsound.ui.audio.presenter.GetColumnListPresenter;
import com.soldemex.trafficsound.ui.audio.presenter.GetDescriptionPresenter;
import com.soldemex.trafficsound.ui.common.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AudioActivity extends MutualBaseActivity implements GetColumnListListener, GetDescriptionListener {

    @BindView(R.id.idol_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.idol_ban_viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_playing)
    ImageView ivPlaying;

    Unbinder unbinder;

    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * Parallel with titleList: index i here is the page titled by titleList index i, and addData
     * always appends to both together.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();
    private GetColumnListPresenter getColumnListPresenter;
    private GetDescriptionPresenter getDescriptionPresenter;
    private int requestCode;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_audio);
        // Handed back through setResult as the result code; it is -1 when the launching
        // intent carried no such extra.
        requestCode=getIntent().getIntExtra("requestCode",-1);
        setResult(requestCode);
        unbinder = ButterKnife.bind(this);
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab gets size 17, so only the typeface marks the selected one: bold at
                // position, regular everywhere else.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {//循环遍历
                    if (position == i) {//选中项加粗
                        tabLayout.getTitleView(position).setTextSize(17);
                        tabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {//其它恢复常规字体
                        tabLayout.getTitleView(i).setTextSize(17);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Sets the same result code again just before teardown, so the caller still receives
        // requestCode.
        setResult(requestCode);
      super.onDestroy();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Relies on the presenters created in initVariables; the results come back through
        // getColumnListSuccess and getDescription.
        getColumnListPresenter.getColumnList();
        // The cover image is only requested while something is playing; otherwise ivPlaying is
        // left untouched.
        if (AudioPlayer.get().isPlaying()) {
            getDescriptionPresenter.getDescription(AudioPlayer.get().getVoiceId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AudioPlayer.get().isPlaying()) {
            getDescriptionPresenter.getDescription(AudioPlayer.get().getVoiceId());
        }

    }

    @OnClick({R.id.rl_back, R.id.rl_playing})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_playing:
                // Hands the player's current voice id and from type to AudioPlayActivity as the
                // extras "id" and "from_type".
                Bundle b = new Bundle();
                b.putInt("id", AudioPlayer.get().getVoiceId());
                b.putInt("from_type", AudioPlayer.get().getFromType());
                startActivity(new Intent(AudioActivity.this, AudioPlayActivity.class).putExtras(b));
                break;
        }
    }


    @Override
    protected void initVariables() {
        super.initVariables();
        getColumnListPresenter = new GetColumnListPresenter(this);
        getDescriptionPresenter = new GetDescriptionPresenter(this);
    }

    /**
     * Expects at least one column, since data.get(0) throws on an empty list. The first column
     * becomes a TravelFragment and each later one an OtherFragment, each keyed by its id as a
     * string; for example four columns give one TravelFragment, three OtherFragments and an
     * offscreen limit of 4, so all pages are kept alive.
     */
    private void addData(List<VoiceColumnListResponse.DataBean> data) {
        titleList.add(data.get(0).getColumname());
        fragmentList.add(TravelFragment.newInstance(String.valueOf(data.get(0).getId())));
        for (int i = 1; i < data.size(); i++) {
            titleList.add(data.get(i).getColumname());
            fragmentList.add(OtherFragment.newInstance(String.valueOf(data.get(i).getId())));
        }
        viewPager.setOffscreenPageLimit(titleList.size());
        pagerAdapter.setData(fragmentList, titleList);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Attaching the tab strip again after setData lets it pick up the new titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        // Tab 0 is bolded by hand because selecting the page the pager already shows need not
        // trigger onPageSelected.
        tabLayout.getTitleView(0).setTextSize(17);
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void getColumnListSuccess(VoiceColumnListResponse response) {
        addData(response.getData());
    }

    @Override
    public void getDescription(VoiceDescriptionResponse voiceDescriptionResponse) {
        // Null data leaves ivPlaying as it was; otherwise the pic is loaded cropped to a circle.
        if (voiceDescriptionResponse.getData() != null) {
            ImageLoader.loadCircleCrop(ivPlaying, voiceDescriptionResponse.getData().getPic());
        }
    }

    @Override
    public void basicFailure(String errorMsg) {

    }
}
