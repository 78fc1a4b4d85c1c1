/*
 * Screen that shows the replay list for one broadcast channel. onCreate reads the channel id,
 * title and vid from the intent, sets the layout and builds the list fragment, then reports a
 * channel view. It then pauses the global player when a floating view applies, and unmutes music
 * playback if the global player is muted. initView reuses a list fragment already in the container
 * or creates one, and in both cases registers the callback that counts clicks and pauses
 * picture-in-picture playback.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastOnDemandDetailListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.xinlan.utilstools.BtnClickUtils;
import com.soldemex.trafficsound.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * @Description:广电--电台点播--栏目回看的列表
 */
public class BroadcastOnDemandDetailActivity2 extends BaseActivity {
    private String mChannelId, mTitle, mVid;
    private BroadcastOnDemandDetailListFragment mProgramListFragment;
    private boolean mHaveFloatingView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent1 = getIntent();
        // The channel id comes from the "url" extra; it must be read before initView, which passes
        // it and mVid to the new fragment.
        mChannelId = intent1.getStringExtra("url");
        mTitle = intent1.getStringExtra("mTitle");
        mVid = intent1.getStringExtra("vid");

        // The layout is set before initView so that fragment_container exists when the fragment
        // transaction runs.
        setContentView(R.layout.activity_broadcast_ondemand_detail2);
        ButterKnife.bind(this);

        initView();

        //上报栏目统计量
        try {
            // A failure to report the view count is swallowed, so it cannot stop the screen from
            // opening.
            CztvHttpRequest.sendChannelId(mChannelId, "1");
        } catch (Exception e) {
        }

        // Playback of the global player is paused and this activity is recorded as its current
        // page only when both flags hold.
        if (AppPlayerManager.NEED_SHOW && mHaveFloatingView) {

            AppPlayerManager.getInstance().pause();
            AppPlayerManager.getInstance().setCurPageName(BroadcastOnDemandDetailActivity2.class.getName());

        }

        //如果全局状态栏是静音,则解除静音
        if (SuperPlayerGlobalConfig.isIsMute()) {

            // Unmuting sets music volume to 40 % of the maximum, truncated: a maximum of 15 gives
            // 6 and 25 gives 10. The global mute flag is then cleared.
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音频流音量

            //解除静音模式
            am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (streamMaxVolume * 0.4), 0);

            SuperPlayerGlobalConfig.setIsMute(false);
        }
    }

    private void initView() {
        //广电-电台点播列表
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment restored into the container, as after recreation, is reused instead of being
        // added a second time.
        if (existing instanceof BroadcastOnDemandDetailListFragment) {
            mProgramListFragment = (BroadcastOnDemandDetailListFragment) existing;
        } else {
            mProgramListFragment = BroadcastOnDemandDetailListFragment.newInstance(mChannelId, mVid, null);
        }
        // The callback is set on both paths, so a reused fragment also reports back to this
        // instance.
        mProgramListFragment.setmOnFinishLoadData((newsListBean, position) -> {
            // Taps in quick succession are ignored, so one tap counts at most once.
            if (BtnClickUtils.isTooFastDoubleClick()) {
                return;
            }

            String publishyuTIme = newsListBean.getPublishTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                format.parse(publishyuTIme);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If playback is in picture-in-picture mode, a "pause" message is posted on the
            // "PictureInPictureActions" channel before the click is counted.
            if (AppPlayerManager.isInPictureInPictureMode) {
                LiveEventBus.get("PictureInPictureActions").post("pause");
            }
            CztvHttpRequest.addClickCount(newsListBean.getPubId(), NewsType.BROADCAST_ON_DEMAND.getType(), newsListBean.getNewsChannelId(), newsListBean.getSiteId());

        });
        // Only a newly created fragment is added; a reused one is already in the container.
        if (mProgramListFragment != existing) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_container, mProgramListFragment);
            ft.commit();
        }
    }
}
