/*
 * Shows the details of one road-condition report, fetched by the id passed in the launching
 * intent. initView sends a POST request for that id and wires the voice button, and the success
 * callback parses the JSON with Gson into roadInfo and fills the views on the main thread. Each
 * section whose data is empty is hidden. roadInfo stays null until a response with code "200"
 * arrives, and both click handlers do nothing before then. Playback started here is stopped in
 * onStop and onDestroy.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.modle.RoadInfoBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RoadSituationActivity extends BaseActivity {


    @BindView(R.id.preview_title)
    HeaderBar previewTitle;

    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_voice_play_2)
    ImageView iv_voice_play_2;
    @BindView(R.id.voice_play2)
    FrameLayout voice_play2;


    @BindView(R.id.image_first)
    ImageView imageFirst;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.linear_top2)
    LinearLayout linearTop2;
    /**
     * Backing list for the picture banner. It starts empty in initView and is only appended to
     * from the response, so the banner reads whatever this list holds.
     */
    private List<String> pictures;
    /**
     * Filled only by a response whose code is "200"; the null checks in both click handlers rely
     * on that.
     */
    RoadInfoBean roadInfo;
    /**
     * Tracks whether the user has switched the voice on, not whether audio is actually playing;
     * the click handler compares it with VoicePlayHelper.isPlaying() to pick its action.
     */
    boolean isVoicePlaying = false;
    protected ImageLoader imageLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_road_situation;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A missing extra gives 0, which is still sent to the server as the id.
        int objectId = getIntent().getIntExtra("objectId", 0);
        loadRoadInfo(objectId);
        previewTitle.setTitle("路况");
        pictures = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Three-way toggle. The first tap sets the flag and plays; a tap while audio plays clears
        // the flag and stops it. A tap after the clip ended on its own (flag still true, helper
        // not playing) replays it and leaves the flag set.
        voice_play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roadInfo != null) {
                    if (!VoicePlayHelper.isPlaying() && isVoicePlaying) {
                        VoicePlayHelper.play(roadInfo.getData().getVoice(), iv_voice_play_2);
                    } else if (!isVoicePlaying) {
                        isVoicePlaying = true;
                        VoicePlayHelper.play(roadInfo.getData().getVoice(), iv_voice_play_2);
                    } else {
                        isVoicePlaying = false;
                        VoicePlayHelper.stop();
                    }
                }
            }
        });
    }

    @OnClick(R.id.video_layout)
    public void onViewClicked() {
        // Taps before the details load are ignored, because the video URL comes from roadInfo.
        if(roadInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("uri", roadInfo.getData().getVideo());
            intent.setClass(context, VedioPlayerActivity.class);
            startActivity(intent);
        }
    }

    //获取路况详情
    private void loadRoadInfo(int id) {
        String url = ApiConfig.BASE_URL + "v1/map/getRoadInfo";
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is raw JSON text such as {"id":42}, not form fields.
        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("", "onError: ", ex);
                // The error path only logs and shows a toast; the screen keeps its layout
                // defaults.
                ToastHelper.show(context, "网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("", "onCancelled: ");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The code is read as a string; a response without it throws, which the catch
                    // below swallows, leaving the screen unfilled.
                    JSONObject json = new JSONObject(result);
                    if (json.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        // The same response text is parsed a second time, now into the typed bean
                        // that the views and click handlers read.
                        roadInfo = gson.fromJson(result, RoadInfoBean.class);
                        // View updates are posted with runOnUiThread, so they run on the main
                        // thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each nullable field is turned into "" first, so the isEmpty
                                // checks below cannot throw on a missing value.
                                String time;
                                if (roadInfo.getData().getTime() == null) {
                                    time = "";
                                } else {
                                    time = roadInfo.getData().getTime();
                                }
                                String from;
                                if (roadInfo.getData().getContent() == null) {
                                    from = "";
                                } else {
                                    from = roadInfo.getData().getContent();
                                }
                                String detail;
                                if (roadInfo.getData().getName() == null) {
                                    detail = "";
                                } else {
                                    detail = roadInfo.getData().getName();
                                }
                                Object imageModel;
                                String firstImage;
                                if (roadInfo.getData().getImage() == null) {
                                    firstImage = "";
                                    imageModel = firstImage;
                                } else {
                                    firstImage = roadInfo.getData().getImage();
                                    imageModel = firstImage;
                                }
                                // readTimes holds the voice field; an empty value hides the play
                                // button.
                                String readTimes;
                                if (roadInfo.getData().getVoice() == null) {
                                    readTimes = "";
                                } else {
                                    readTimes = roadInfo.getData().getVoice();
                                }
                                List<String> pictures = roadInfo.getData().getPicture();
                                String video;
                                if (roadInfo.getData().getVideo() == null) {
                                    video = "";
                                } else {
                                    video = roadInfo.getData().getVideo();
                                }

                                // Sections are only ever set to GONE here, never back to VISIBLE.
                                // Note that tvFrom shows the name field and tvContent the content
                                // field.
                                if (detail.isEmpty()) {
                                    linearTop.setVisibility(View.GONE);
                                }
                                if (time.isEmpty()) {
                                    linearTop2.setVisibility(View.GONE);
                                }
                                if (pictures == null || pictures.size() == 0) {
                                    convenientBanner.setVisibility(View.GONE);
                                }
                                if (readTimes.isEmpty()) {
                                    voice_play2.setVisibility(View.GONE);
                                }
                                if (video.isEmpty()) {
                                    videoLayout.setVisibility(View.GONE);
                                }
                                // This local list shadows the field; its items are appended to the
                                // field that the banner is given. A null list adds nothing.
                                if (pictures != null) {
                                    RoadSituationActivity.this.pictures.addAll(pictures);
                                }
                                tvFrom.setText(detail);
                                tv_time.setText(time);
                                tvContent.setText(from);
                                // An empty image falls back to the bundled banner drawable. imageModel
                                // is the same string as firstImage.
                                Glide.with(context).load(firstImage.isEmpty() ? R.drawable.banner : imageModel).into(imageFirst);
                                // With no pictures, the banner gets an empty list, but it was
                                // already hidden above.
                                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createHolder() {
                                        return new BannerViewHolder();
                                    }
                                }, RoadSituationActivity.this.pictures).setPointViewVisible(true)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setManualPageable(true);
                            }
                        });

                    } else if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        ToastHelper.show(context, json.getString("result"));
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stopped in onStop; the flag is not reset, so a tap after returning replays the
        // voice.
        VoicePlayHelper.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VoicePlayHelper.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate; the fields are null until this call returns.
        ButterKnife.bind(this);
    }
}
