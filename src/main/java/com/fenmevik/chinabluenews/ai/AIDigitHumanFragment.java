/*
 * Builds the AI digital-human tab: a looping background video, a day-report panel, a row of
 * shortcut buttons and two horizontal lists whose section settings come from the app config.
 * onViewCreated sets up each part, and initDataView is called again when the tab comes back after
 * more than GAP hidden. Tapping a human GIF calls startGif, which stops the other GIFs, pauses the
 * app-wide player and plays an extracted audio file through mBroadcastPlayer. That player's
 * observer calls stopGif when the audio stops, fails or ends. The mBroadcastPlayer and GifDrawable
 * fields are shared state that startGif and stopGif read, so they are filled in during setup.
 */
package com.fenmevik.chinabluenews.ai;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.RightSlideData;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.FragmentAiDigitHumanBinding;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The page appears to the user through setUserVisibleHint, not only through the lifecycle, so the
 * audio and video are paused and resumed from both paths.
 */
public class AIDigitHumanFragment extends BaseFragment {
    FragmentAiDigitHumanBinding binding;
    LifeAssistantAdapter lifeAssistantAdapter;
    LifeAssistantAdapter creativeAssistantAdapter;
    /**
     * Time when the tab was last hidden. It stays 0 until the first hide, so the reload check in
     * setUserVisibleHint cannot fire before then.
     */
    long leaveTime;
    /**
     * 10 * 60 * 1000 = 600000 ms. A hidden stretch longer than this triggers a reload of the data
     * sections.
     */
    private static final long GAP = 10 * 60 * 1000L;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding so the view fields used below (videoView, the GIF views,
        // the recycler views) are reached through binding rather than findViewById.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        // Fills any ARouter-injected fields on this fragment before the view is used.
        ARouter.getInstance().inject(this);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists or after it is gone, so the video and player
        // are only touched when the fragment is added and binding is set.
        if (isAdded() && getContext() != null) {
            if(binding != null && binding.videoView != null) {
                if (isVisibleToUser) {
                    // Resume or pause only a prepared video. Before the background file is ready,
                    // play has not been called yet.
                    if (binding.videoView.isVideoPrepared()) {
                        binding.videoView.onResume();
                    }
                } else {
                    // Hiding the tab also silences any digital-human audio. Its observer then runs
                    // stopGif, which rewinds the animation.
                    if (mBroadcastPlayer != null) {
                        mBroadcastPlayer.stop();
                    }
                    if (binding.videoView.isVideoPrepared()) {
                        binding.videoView.onPause();
                    }
                }

                if (!isVisibleToUser) {
                    leaveTime = System.currentTimeMillis();
                }

                // Example: hidden at t, shown again at t + 660000 ms. 660000 > 600000, so the
                // three data sections are requested again. On the hide call itself the difference
                // is about 0, so this never fires there.
                if (leaveTime > 0 && (System.currentTimeMillis() - leaveTime) > GAP) {
                    initDataView();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the audio when the host stops, even if the visibility hint does not change.
        if (mBroadcastPlayer != null) {
            mBroadcastPlayer.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the listener set in initBroadcastPlayer, so the AppPlayerManager singleton no
        // longer calls back into this fragment after its view is gone.
        AppPlayerManager.getInstance().setOnIPlayStatusChangeListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background video and audio extraction start first because they report back through
        // callbacks. initBroadcastPlayer runs last, and startGif returns early until
        // mBroadcastPlayer exists.
        initBgVideo();
        initGifMp3();
        initAiDayReportView();
        initMiddleView();
        initDataView();
        initBroadcastPlayer();
    }

    private void initAiDayReportView() {
        binding.aiDayReportRoot.getHumanGifImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day-report GIF drawable is read at tap time from the custom view, so it
                // reflects whatever that view currently holds.
                startGif(binding.aiDayReportRoot.getGifDrawable());
            }
        });

    }

    /**
     * Called from onViewCreated and again after a long hidden stretch. Each call re-registers
     * listeners and re-issues the three requests.
     */
    private void initDataView() {
        requestAiDayReportData();
        initLifeAssistantData();
        initCreativeAssistantData();
    }

    GifDrawable mLifeAssistantGifDrawable, mCreativeAssistantGifDrawable;

    private void initLifeAssistantData() {
        try {
            // The label forwards its tap to the GIF view, so both share one handler.
            binding.lifeAssistant.setOnClickListener(v -> binding.lifeAssistantGif.performClick());
            binding.lifeAssistantGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGif(mLifeAssistantGifDrawable);
                }
            });
            // The section stays hidden until it has items. On a reload with an adapter that
            // already has data, it stays visible while the new request runs.
            if (lifeAssistantAdapter == null || lifeAssistantAdapter.getData() == null || lifeAssistantAdapter.getData().size() == 0) {
                binding.lifeAssistantRoot.setVisibility(View.GONE);
            }
            // Entry 0 of the config list drives this section and entry 1 drives the creative
            // section. A null anywhere in the chain, or a list shorter than the index, throws, and
            // the outer catch hides the section.
            ConfigBean.DataBean.AiDigitHumanSectionBean bean = ConfigBeanManager.getInstance().getAppConfig().getData().getAiDigitHumanSection().get(0);
            //（0：关闭，1:开启）
            if (TextUtils.equals("1", bean.getStatus())) {
                binding.lifeAssistantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                if (lifeAssistantAdapter == null) {
                    lifeAssistantAdapter = new LifeAssistantAdapter();
                }
                binding.lifeAssistantRecyclerView.setAdapter(lifeAssistantAdapter);
                lifeAssistantAdapter.setOnItemClickListener((adapter, view, position) -> {
                    try {
                        // Tapping a life-assistant item needs a logged-in user. Otherwise the tap
                        // is dropped after the login check.
                        if (!LoginInterceptor.loginCheck()) return;
                        // Items are the channel DTOs set by setNewData below. A failed cast or a
                        // null link is swallowed by the empty catch.
                        RightSlideData.DataDTO.BroadcastChannelListDTO dataDTO = (RightSlideData.DataDTO.BroadcastChannelListDTO) adapter.getItem(position);
                        UrlUtil.decodeUrl(getActivity(), dataDTO.getLinkUrl());
                    } catch (Exception e) {
                    }
                });
                try {
                    // The layout's drawable is expected to be a GifDrawable. It is paused so a
                    // still frame shows until tapped. If the cast fails, the field keeps its
                    // previous value, and if that is null, taps do nothing because startGif
                    // returns early.
                    mLifeAssistantGifDrawable = (GifDrawable) binding.lifeAssistantGif.getDrawable();
                    mLifeAssistantGifDrawable.pause();
                } catch (Exception e) {
                }
                CztvHttpRequest.getLifeAssistantData(bean.getGroupId(), new JsonCallback<RightSlideData>() {
                    @Override
                    public void onSuccess(Response<RightSlideData> response) {
                        // A null body, missing data or an empty list leaves the section as it was.
                        // On the first load that means hidden.
                        if (isDetached() || getContext() == null || response == null || response.body() == null || response.body().getData() == null || response.body().getData().getBroadcastChannelList() == null || response.body().getData().getBroadcastChannelList().size() <= 0) {
                            return;
                        }
                        lifeAssistantAdapter.setNewData(response.body().getData().getBroadcastChannelList());
                        binding.lifeAssistantRoot.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                binding.lifeAssistantRoot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.lifeAssistantRoot.setVisibility(View.GONE);
        }

    }

    private void initCreativeAssistantData() {
        try {
            binding.creativeAssistant.setOnClickListener(v -> binding.creativeAssistantGif.performClick());
            binding.creativeAssistantGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGif(mCreativeAssistantGifDrawable);
                }
            });
            // Same visibility rule as the life section: hidden until the adapter holds data.
            if (creativeAssistantAdapter == null || creativeAssistantAdapter.getData() == null || creativeAssistantAdapter.getData().size() == 0) {
                binding.creativeAssistantRoot.setVisibility(View.GONE);
            }

            // Second config entry. The status check and the fallback to hiding match the life
            // section.
            ConfigBean.DataBean.AiDigitHumanSectionBean bean = ConfigBeanManager.getInstance().getAppConfig().getData().getAiDigitHumanSection().get(1);
            //（0：关闭，1:开启）
            if (TextUtils.equals("1", bean.getStatus())) {
                binding.creativeAssistantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                if (creativeAssistantAdapter == null) {
                    creativeAssistantAdapter = new LifeAssistantAdapter();
                }
                binding.creativeAssistantRecyclerView.setAdapter(creativeAssistantAdapter);
                // Unlike the life list, there is no login check before following the item link.
                creativeAssistantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            RightSlideData.DataDTO.BroadcastChannelListDTO dataDTO = (RightSlideData.DataDTO.BroadcastChannelListDTO) adapter.getItem(position);
                            UrlUtil.decodeUrl(getActivity(), dataDTO.getLinkUrl());
                        } catch (Exception e) {
                        }
                    }
                });
                try {
                    mCreativeAssistantGifDrawable = (GifDrawable) binding.creativeAssistantGif.getDrawable();
                    // Paused so the creative GIF stays on one frame until its audio starts.
                    mCreativeAssistantGifDrawable.pause();
                } catch (Exception e) {
                }
                CztvHttpRequest.getCreativeAssistantData(bean.getGroupId(), new JsonCallback<RightSlideData>() {
                    @Override
                    public void onSuccess(Response<RightSlideData> response) {
                        // Same guard as the life request: only a non-empty channel list updates
                        // the adapter and shows the section.
                        if (isDetached() || getContext() == null || response == null || response.body() == null || response.body().getData() == null || response.body().getData().getBroadcastChannelList() == null || response.body().getData().getBroadcastChannelList().size() <= 0) {
                            return;
                        }
                        creativeAssistantAdapter.setNewData(response.body().getData().getBroadcastChannelList());
                        binding.creativeAssistantRoot.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                binding.creativeAssistantRoot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.creativeAssistantRoot.setVisibility(View.GONE);
        }
    }


    private void initMiddleView() {
        binding.aiAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer-center screen receives the current user id as "user_id". Each other
                // button navigates by a fixed ARouter path only.
                ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity").withString("user_id", NewsApplication.getmUserID()).navigation(v.getContext());
            }
        });

        binding.aiHotRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/blue_hot_rank_list_activity").navigation(getActivity());
            }
        });

        binding.aiIqSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens with position 1 preselected.
                ARouter.getInstance().build("/news/new_search_activity").withInt("position", 1).navigation(getActivity());
            }
        });
        binding.aiBbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/bao_liao_activity").navigation(v.getContext());
            }
        });

        binding.aiDigitHuman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed URL string to the same UrlUtil.decodeUrl call the list items use,
                // instead of an ARouter path.
                UrlUtil.decodeUrl(getActivity(), "http://_blank/?type=more_list&c=1&isVip=1&moreType=5&name=\u6570\u5b57\u4e3b\u6301\u4eba&nextUrl=/api/column_news?id=13808&lookType=");

            }
        });

    }

    private void requestAiDayReportData() {
        CztvHttpRequest.getAiDayReportList(new JsonCallback<AIDayReportBean>() {
            @Override
            public void onSuccess(Response<AIDayReportBean> response) {
                // Only a body whose status is "0" and that has data is used. Any other reply
                // leaves the panel unchanged.
                if (isDetached() || getContext() == null || response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null) {
                    return;
                }

                AIDayReportBean.DataDTO data = response.body().getData();
                // An empty content list is ignored, so a reload cannot blank a panel that already
                // shows reports.
                if (data.getContent() != null && data.getContent().size() > 0) {
                    binding.aiDayReportRoot.loadData(data.getContent());
                }
            }
        });
    }

    /**
     * One audio player per fragment, created once and reused across reloads, because
     * initBroadcastPlayer checks for null.
     */
    private TxBroadcastPlayerCallBack mBroadcastPlayer;
    AudioManager mAudioManager;

    private void initBroadcastPlayer() {
        AppPlayerManager.getInstance().setOnIPlayStatusChangeListener(new AppPlayerManager.OnIPlayStatusChangeListener() {

            @Override
            public void statusChange(boolean prepared) {
                // When the app-wide player reports it is prepared while this tab is visible, the
                // digital-human audio is stopped, so the two never play together.
                if (getUserVisibleHint() && prepared) {
                    if (mBroadcastPlayer != null) {
                        mBroadcastPlayer.stop();
                    }
                }
            }
        });
        if (mBroadcastPlayer == null) {
            mBroadcastPlayer = new TxBroadcastPlayer(getActivity());
            // Kept for the CloudPlayerMuteUtils call in startGif.
            mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Only the stop, fail and end events matter here. Each one rewinds every GIF, which
            // keeps the animation tied to the audio's lifetime.
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayBegin(String url) {

                }

                @Override
                public void onPlayLoading() {

                }

                @Override
                public void onPlayPause() {

                }

                @Override
                public void onPlayStop() {
                    stopGif();
                }

                @Override
                public void onPlayFail() {
                    stopGif();
                }

                @Override
                public void onPlayEnd() {
                    stopGif();
                }

                @Override
                public void onPlayEvent(String event) {

                }
            });
        }
    }

    private void startGif(GifDrawable gifDrawable) {
        // Needs both a drawable and the player. A tap before initBroadcastPlayer has run, or on a
        // GIF whose drawable was not captured, does nothing.
        if (gifDrawable == null || mBroadcastPlayer == null) return;
        // Stops and rewinds all three GIFs first, so only the tapped one animates.
        stopGif();
        CloudPlayerMuteUtils.muteVolumeForTemp(mAudioManager, false);
        // The audio path is set asynchronously by initGifMp3. Before that, or if extraction
        // failed, the GIF animates with no audio and the observer never stops it.
        if (StringUtil.isNotEmpty(mp3FilePath)) {
            mBroadcastPlayer.play(mp3FilePath);
        }
        // Pauses the app-wide player so it does not play over the digital-human audio.
        AppPlayerManager.getInstance().pause();
        // The loop count is set before reset, so the restart from the first frame uses it.
        gifDrawable.setLoopCount(65535);
        gifDrawable.reset();
    }

    private void stopGif() {
        // Stops only running drawables. seekToFrame(0) returns each to its first frame, so a
        // stopped human shows its resting pose.
        if (binding.aiDayReportRoot.getGifDrawable() != null && binding.aiDayReportRoot.getGifDrawable().isRunning()) {
            binding.aiDayReportRoot.getGifDrawable().stop();
            binding.aiDayReportRoot.getGifDrawable().seekToFrame(0);
        }

        if (mLifeAssistantGifDrawable != null && mLifeAssistantGifDrawable.isRunning()) {
            mLifeAssistantGifDrawable.stop();
            mLifeAssistantGifDrawable.seekToFrame(0);
        }
        if (mCreativeAssistantGifDrawable != null && mCreativeAssistantGifDrawable.isRunning()) {
            mCreativeAssistantGifDrawable.stop();
            mCreativeAssistantGifDrawable.seekToFrame(0);
        }
    }

    private void initBgVideo() {
        binding.videoView.setOnPlayBeginListenner(url -> {
            // Extraction finishes asynchronously. If playback starts after the tab was hidden, the
            // video is paused at once.
            if (!getUserVisibleHint()) {
                binding.videoView.onPause();
            }
        });
        // Copies the raw background video into the raw folder under the file name from
        // CustomDownloadManager, passing a fixed string, and plays the resulting path through the
        // callback. onError leaves the video unplayed.
        NewFileSaveUtils.saveFilesFromRaw(getActivity(), R.raw.ai_digit_human_bgm, CustomDownloadManager.getInstance().getAINewsFileName(), CustomDownloadManager.getInstance().getRawFolder(), "9398a8ba2ad36cb8ed43f1b30de3e4af", new NewFileSaveUtils.OnCallBackFileListener() {
            @Override
            public void onRawFileCallBack(String filePath) {
                binding.videoView.play(filePath);
                binding.videoView.setLoop(true);
                // Loop and service mode are set right after play on the same view.
                binding.videoView.setServiceMode("2", null);
            }

            @Override
            public void onError() {

            }
        });

    }

    String mp3FilePath;

    private void initGifMp3() {
        // Extracts the raw resource the same way as the background video. Its path becomes the
        // audio that startGif plays. On error, mp3FilePath stays null and taps play no audio.
        NewFileSaveUtils.saveFilesFromRaw(getActivity(), R.raw.ai_digit_human_gif, CustomDownloadManager.getInstance().getAINewsMp3FileName(), CustomDownloadManager.getInstance().getRawFolder(), "9007dfc0b7feff31e5e413ef8f79a5ba", new NewFileSaveUtils.OnCallBackFileListener() {
            @Override
            public void onRawFileCallBack(String filePath) {
                mp3FilePath = filePath;
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void bindData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_digit_human;
    }
}
