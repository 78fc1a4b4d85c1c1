/*
 * A screen that previews one post from values passed in its Intent. It can show a title, body
 * text, an optional time and source row, a video thumbnail that opens a player, a voice clip
 * button and an image banner. Missing string extras become empty strings, and each empty value
 * hides its view. Banner taps open a full-screen picture preview built from the same image list.
 * Voice playback is stopped on the back button, the header's left button, onStop and onDestroy, so
 * audio does not keep playing after the screen is left.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yalantis.ucrop.entity.LocalMedia;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.VoicePlayHelper;
import com.soldemex.trafficsound.view.BannerViewHolder;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.image_first)
    ImageView image_first;
    @BindView(R.id.preview_title)
    HeaderBar previewTitle;
    @BindView(R.id.linear_top)
    LinearLayout linear_top;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;
    @BindView(R.id.tv_baol_time)
    TextView tvBaolTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_from)
    TextView tv_from;
    private String contentText;
    private String titleText;
    private String fromText;
    private String typeText;
    private String timeText;
    /**
     * Set here but not read in this class.
     */
    boolean previewEnabled = false;
    /**
     * Filled in the same order as imageUrls, so a banner position is also an index into this list
     * for the picture preview.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    FunctionConfig functionConfig = new FunctionConfig();
    View videoLayout;

    protected ImageLoader imageLoader;
    private String[] sampleImageUrls = new String[]{
            "http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg"};
    boolean saveImageEnabled = false;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_voice_play_2)
    ImageView ivVoicePlay2;
    @BindView(R.id.voice_play2)
    FrameLayout voicePlay2;
    private String voiceUrl;
    /**
     * Static, so every instance shares this value and each initView overwrites it. onClick opens
     * whatever value was stored last.
     */
    private static String videoUrl = "";
    private static String videoPicUrl = "";
    private List<String> imageUrls;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the voice button click to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        videoLayout  = findViewById(R.id.video_layout);
        // Each extra is read twice and null becomes "", so the equals and isEmpty checks below
        // never see null.
        voiceUrl = getIntent().getStringExtra("voice") == null ? "":getIntent().getStringExtra("voice");
        videoUrl = getIntent().getStringExtra("video") == null ? "":getIntent().getStringExtra("video");
        videoPicUrl = getIntent().getStringExtra("videoPic") == null ? "":getIntent().getStringExtra("videoPic");
        contentText = getIntent().getStringExtra("content")==null?"":getIntent().getStringExtra("content");
        titleText = getIntent().getStringExtra("title")==null?"":getIntent().getStringExtra("title");
        fromText = getIntent().getStringExtra("from")==null?"":getIntent().getStringExtra("from");
        typeText = getIntent().getStringExtra("type")==null?"":getIntent().getStringExtra("type");
        timeText = getIntent().getStringExtra("time")==null?"":getIntent().getStringExtra("time");
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        videoLayout.setOnClickListener(this);
        // Only type "1" shows the time and source row. Any other value leaves those rows as the
        // layout defines them.
        if (typeText.equals("1")){
            linear_top.setVisibility(View.VISIBLE);
            linear_time.setVisibility(View.VISIBLE);
            tvBaolTime.setText(timeText);
            tv_from.setText(fromText);
        }
        // With no video URL the video area is hidden, so its click listener cannot open the
        // player.
        if (videoUrl.equals("")){
            videoLayout.setVisibility(View.GONE);
        }
        if (voiceUrl.equals("")){
            voicePlay2.setVisibility(View.GONE);
        }
        // Glide loads the bundled drawable when there is no thumbnail URL, and the remote image
        // otherwise.
        Glide.with(context).load(videoPicUrl.isEmpty() ? R.drawable.img_my_circle_dynamics:videoPicUrl).into(image_first);
        // The banner is hidden for a null or empty list, but its pages are still set below with an
        // empty list.
        if (list == null || list.size()<1){
            convenientBanner.setVisibility(View.GONE);
        }
        if (contentText.equals("")){
            tvContent.setVisibility(View.GONE);
        }
        tvContent.setText(contentText);
        previewTitle.setTitle(titleText);
        // The header's back button stops the voice clip before closing, like onBackPressed does.
        previewTitle.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                VoicePlayHelper.stop();
                finish();
            }
        });

        imageLoader = ImageLoader.getInstance();
        // The image loader is set up with default settings each time this screen is initialized.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageUrls = new ArrayList<>();
        // Each URL goes both to the banner and, wrapped as a LocalMedia with that path, to the
        // preview list, keeping the two lists aligned by index.
        if (list != null) {
            for (String url : list){
                imageUrls.add(url);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                mediaList.add(localMedia);
            }
        }
        // Each banner page is drawn by a new BannerViewHolder from the URLs in imageUrls. Page
        // taps go to onItemClick, and manual paging is switched on.
        convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, imageUrls)
                .setPointViewVisible(true)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setManualPageable(true);//允许手动翻页
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs through the binder's click listener on voice_play2. It plays voiceUrl and passes the
     * icon view to VoicePlayHelper.
     */
    @OnClick(R.id.voice_play2)
    public void onViewClicked(View view) {
        VoicePlayHelper.play(voiceUrl, ivVoicePlay2);
    }


    @Override
    public void onItemClick(int position) {
        // The same mediaList goes in as both the preview list and the selected list, and position
        // picks the starting image. For example, tapping the third banner page opens the preview
        // at mediaList index 2.
        Intent picPreview = new Intent();
        // The List is cast to Serializable so it can travel as an Intent extra. The ArrayList
        // created for this field is serializable.
        picPreview.putExtra("previewList", (Serializable)mediaList);
        picPreview.putExtra("previewSelectList", (Serializable)mediaList);
        picPreview.putExtra("position", position);
        //Bottom Preview
        picPreview.putExtra("bottom_preview", true);
        picPreview.putExtra("function_config", functionConfig);
        picPreview.putExtra("hide_bottom", true);
        picPreview.putExtra("save_image", true);
        picPreview.setClass(context, PicturePreviewActivity.class);
        context.startActivity(picPreview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback even if onStop has already done so.
        VoicePlayHelper.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the screen is no longer visible, for example when the picture
        // preview or video player opens.
        VoicePlayHelper.stop();
    }

    /**
     * Only the video area is registered with this listener, so every click here opens the player
     * with the current shared videoUrl.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("uri",videoUrl);
        intent.setClass(this, VedioPlayerActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Stops playback before the default back handling closes the screen.
        VoicePlayHelper.stop();
        super.onBackPressed();
    }
}
