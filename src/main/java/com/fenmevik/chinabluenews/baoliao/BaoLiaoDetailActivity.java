/*
 * Shows the detail of one reported item: the item's id comes from the router extra "id". getData
 * runs two blocking requests on an IO thread: the detail, then an optional avatar skin for the
 * poster. updatePage then fills the data-bound layout on the main thread with the progress view,
 * replies, media and a related-news fragment. Taps on media open either a video preview route or
 * an image viewer. The share sheet's uninterested action posts an update, marks the shared static
 * CURRENT_INDEX and closes the screen.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.zenbefen.android.chinablue.databinding.BaoliaoDetailActivityBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class BaoLiaoDetailActivity extends BaseActivity {

    /**
     * Static, so any change outlives this activity and is seen by every instance. Only the
     * character after the last '&' is changed here, and only to "1".
     */
    public static StringBuilder CURRENT_INDEX = new StringBuilder("112&0");


    BaoliaoDetailActivityBinding mViewDataBinding;

    @BindView(R.id.loadingId)
    LoadingLayout loadingLayout;

    private ReportNewsDetail.DataBean mResultData;

    /**
     * Set by ARouter.inject in onCreate, which must run before getData because the detail request
     * is keyed by this id.
     */
    @Autowired(name = "id")
    String mPubId;

    private Context mContext;

    /**
     * Reused by every preview. It holds one entry, key 0, for the view being previewed.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    /**
     * Built on the first image preview and reused afterwards.
     */
    private ImageWatcherHelper iwHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.baoliao_detail_activity);
        // Injection has to precede getData at the end of onCreate, or mPubId would still be unset
        // when the request is sent.
        ARouter.getInstance().inject(this);
        // Binding assigns loadingLayout through the generated view binding; it must happen before
        // the loadingLayout calls below.
        ButterKnife.bind(this);

        loadingLayout.setEmptyImage(R.mipmap.no_network);
        // Retry reruns the whole load, including the avatar lookup.
        loadingLayout.setOnRetryClickListener(v -> {
            getData();
        });
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);

        ((ImageView) findViewById(R.id.go_back_btn)).setOnClickListener(v -> finish());

        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_right).setOnClickListener(v -> {
            showShare();
        });
        ((TextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setVisibility(View.GONE);

        // Assigned before getData; the adapters, the grid layout manager and the image viewer use
        // it as their context later.
        mContext = this;

        getData();
    }

    private void showShare() {
        // nothing to share until the detail has loaded
        if (mResultData == null) {
            return;
        }
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        shareUtils.setNeedThird(false);
        // mResultData is non-null here, so the lambda below reads the same pub id that was loaded.
        shareUtils.setPubId(mResultData.getPubId());
        shareUtils.setUnInterestedOnClickListener(v -> CztvHttpRequest.updateSnapshotLike(mResultData.getPubId(), NewsType.BAOLIAO.getType(),
                2, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a response code of "0" counts as success. A null response or any
                        // other code shows a short toast and keeps the screen open.
                        if (response != null && "0".equals(CommonResponse.getResponseCode(response, ""))) {


                            // Example: with "112&0", lastIndexOf("&") is 3, so at is 4 and
                            // replace(4, 5, "1") gives "112&1".
                            int at = CURRENT_INDEX.lastIndexOf("&") + 1;
                            CURRENT_INDEX.replace(at,at+1,"1");


                            // Closing happens only after the mark is written, so a reader of
                            // CURRENT_INDEX sees the change once this screen is gone.
                            finish();
                        } else {
                            ToastUtil.showShort(BaoLiaoDetailActivity.this, "稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShort(BaoLiaoDetailActivity.this, "稍后再试");
                    }
                }));
        shareUtils.setUserLikeOnClickListener(v -> {
        });
        shareUtils.showShare("url", "shareText", "weiboShareText", "shareImageUrl", "title");
    }


    /**
     * Shows the loading state, then emits one value. A null value means a missing or non-"0"
     * detail. A thrown failure goes to onError.
     */
    private void getData() {
        loadingLayout.showLoading();


        Observable.create(new ObservableOnSubscribe<ReportNewsDetail>() {
            @Override
            public void subscribe(ObservableEmitter<ReportNewsDetail> emitter) throws Exception {
                try {
                    ReportNewsDetail reportNewsDetail = CztvHttpRequest.getReportingDetailForMain(mPubId);
                    // A missing body, missing data or non-"0" status is emitted as a null value,
                    // not as an error.
                    if (reportNewsDetail == null || reportNewsDetail.getData() == null || !TextUtils.equals("0", reportNewsDetail.getStatus())) {
                        emitter.onNext(null);
                        return;
                    }
                    String userId = reportNewsDetail.getData().getUserId();
                    Map<String, String> params = new HashMap<>();
                    // The avatar request is keyed by the poster's user id with the value "1".
                    params.put(userId, "1");
                    try {
                        String newAvatarString = CztvHttpRequest.getNewAvatarForMain(params);
                        if (newAvatarString != null) {
                            AvatarAndSkinBean resultAvatarAndSkinBean = JSONObject.parseObject(newAvatarString, AvatarAndSkinBean.class);
                            // The skin is applied only when the status is "0" and the returned map
                            // has an entry for this exact user id. Otherwise the detail keeps its
                            // original avatar fields.
                            if (resultAvatarAndSkinBean != null && TextUtils.equals("0", resultAvatarAndSkinBean.getStatus()) && resultAvatarAndSkinBean.getData() != null && resultAvatarAndSkinBean.getData().size() > 0
                                    && resultAvatarAndSkinBean.getData().containsKey(userId)) {
                                if (resultAvatarAndSkinBean.getData().get(userId) != null) {
                                    // Appending "" turns the avatar value into a String before it
                                    // is stored.
                                    reportNewsDetail.getData().setCustomAvatarSkinUrl(resultAvatarAndSkinBean.getData().get(userId).getNewAvatar() + "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // the avatar skin is optional; show the detail without it
                    }
                    emitter.onNext(reportNewsDetail);
                } catch (Exception e) {
                    // A failure of the detail request itself, or of reading its fields, ends the
                    // stream through onError, which shows the error layout.
                    emitter.onError(null);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportNewsDetail>() {
                    @Override
                    public void onNext(ReportNewsDetail entity) {
                        // Callbacks can arrive after the activity is destroyed; returning early
                        // keeps view updates off a dead screen.
                        if (isDestroyed() || loadingLayout == null) return;
                        updatePage(entity.getData());

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isDestroyed() || loadingLayout == null) return;
                        loadingLayout.showError();
                    }
                });

    }

    /**
     * Storing mResultData here is what enables showShare, since it returns early while the field
     * is null.
     */
    private void updatePage(ReportNewsDetail.DataBean data) {
        loadingLayout.showContent();
        mResultData = data;
        mViewDataBinding.setVariable(4, data);
        mViewDataBinding.ivUserHead.loadImage(data.getUserId(), data.getAvatar(), data.getCustomAvatarSkinUrl(), true);
        if (data.getTracings() != null && data.getTracings().size() > 0) {
            final int maxProgress = data.getTracings().size();
            List<String> progressTitles = new ArrayList<>(3);
            // progressTimes stays empty; only the titles are filled from the tracings, in list
            // order.
            List<String> progressTimes = new ArrayList<>(3);
            for (ReportNewsDetail.DataBean.TracingsBean tracingsBean : data.getTracings()
            ) {
                progressTitles.add(tracingsBean.getStatusName());
            }
            // The current step is tracingStatus parsed as an int plus one, so "1" gives 2. A
            // non-numeric status throws NumberFormatException from this call.
            mViewDataBinding.dpvTest.setProgressDescs(progressTitles, progressTimes, Integer.parseInt(data.getTracingStatus()) + 1);
        } else {
            mViewDataBinding.dpvTest.setVisibility(View.GONE);
        }
        // Replies are rebuilt from scratch each time, so a retry does not duplicate them.
        addCommentView(mViewDataBinding.commentContent, data.getReplies());
        dealVideoAndImage(data.getImages(), data.getVideos());
        // Related news is requested only after a detail has loaded, using the pub id just stored.
        getRecommentNews(mResultData.getPubId());

    }

    /**
     * Reads only the first node of the parsed list. When its contents are non-empty, a
     * related-news fragment titled from a fixed string is built through the router and placed in
     * the related container. Any parse or lookup exception is swallowed, so the section just stays
     * empty.
     */
    private void getRecommentNews(String pubId) {
        CztvHttpRequest.getRecommentNews(pubId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    NewBlueNewsColumnListEntity data = GsonUtil.gson().fromJson(response.body(), NewBlueNewsColumnListEntity.class);
                    if (data.getData().getNodeList().get(0).getContents() != null && data.getData().getNodeList().get(0).getContents().size() != 0) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The cast relies on the route returning a RelatedNewsFragment; any other
                        // type throws and is swallowed below.
                        RelatedNewsFragment bf = (RelatedNewsFragment) ARouter.getInstance().build("/news/related_news_fragment").withString("title", "相关新闻").navigation();
                        bf.setData(data.getData().getNodeList().get(0).getContents());
                        transaction.replace(R.id.relatie_content, bf);
                        transaction.commit();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Merges images and videos into one list, images first and then videos, each in input order.
     * The number of entries picks the layout: none hides both views, one uses the sized single
     * view, and two or more use the grid.
     */
    private void dealVideoAndImage(List<ReportNewsDetail.DataBean.ImagesBean> imagesBeans, List<ReportNewsDetail.DataBean.VideosBean> videosBeans) {
        List<LiveLineVideoAndImageEntity> videoAndList = new ArrayList<>();
        if (imagesBeans != null) {
            for (ReportNewsDetail.DataBean.ImagesBean item :
                    imagesBeans) {
                LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                entity.setImg(item.getUrl());
                try {
                    // Width and height arrive as strings. If either cannot be parsed, both fall
                    // back to 0, which handlerSinglePicSize treats as unknown size.
                    entity.setImgWidth(Integer.valueOf(item.getWidth()));
                    entity.setImgHeight(Integer.valueOf(item.getHeight()));
                } catch (Exception e) {
                    entity.setImgWidth(0);
                    entity.setImgHeight(0);
                }
                entity.setVideo(false);
                videoAndList.add(entity);
            }
        }
        if (videosBeans != null) {
            for (ReportNewsDetail.DataBean.VideosBean item :
                    videosBeans) {
                LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                entity.setImg(item.getVideoThumbnail());
                entity.setVideo(true);
                try {
                    entity.setImgWidth(Integer.valueOf(item.getWidth()));
                    entity.setImgHeight(Integer.valueOf(item.getHeight()));
                } catch (Exception e) {
                    entity.setImgWidth(0);
                    entity.setImgHeight(0);
                }
                if (item.getVideoPath() != null && item.getVideoPath().size() > 0) {
                    // Only the first video path is kept as the playable URL; with no paths, the
                    // entity has no video URL set.
                    entity.setVideoUrl(item.getVideoPath().get(0).getUrl());
                }
                videoAndList.add(entity);
            }
        }
        if (videoAndList.size() == 0) {
            mViewDataBinding.imagesVideoSingleItem.setVisibility(View.GONE);
            mViewDataBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
        } else if (videoAndList.size() == 1) {
            mViewDataBinding.imagesVideoSingleItem.setVisibility(View.VISIBLE);
            mViewDataBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
            handlerSinglePicSize(videoAndList.get(0));
        } else {
            mViewDataBinding.imagesVideoSingleItem.setVisibility(View.GONE);
            mViewDataBinding.imagesVideoMultipleItem.setVisibility(View.VISIBLE);
            loadMultipleView(videoAndList);
        }
    }


    /**
     * Lays out the media in a three-column grid. Clicking a tile opens a video preview or the
     * image viewer for that tile.
     */
    private void loadMultipleView(List<LiveLineVideoAndImageEntity> videoAndList) {
        mViewDataBinding.imagesVideoMultipleItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        mViewDataBinding.imagesVideoMultipleItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every tile gets a 4 px left and bottom gap. Tiles in the first column, positions
                // 0, 3, 6 and so on, get no left gap, so rows align with the container edge.
                outRect.left = 4;
                outRect.bottom = 4;
                int position = parent.getChildLayoutPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                }
            }
        });
        CommonRecyclerAdapter<LiveLineVideoAndImageEntity> multipleAdapter = new CommonRecyclerAdapter<LiveLineVideoAndImageEntity>(mContext, videoAndList, R.layout.baoliao_bang_item_images_video_multiple) {
            @Override
            public void convert(ViewHolder holder, LiveLineVideoAndImageEntity item) {
                ImageView videoIconId = holder.getView(R.id.item_image_video_multiple_video_iconId);
                ImageView imgId = holder.getView(R.id.item_image_video_multiple_imgId);
                videoIconId.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                GlideUtil.loadImage(mContext, item.getImg(), imgId);
            }
        };
        mViewDataBinding.imagesVideoMultipleItem.setAdapter(multipleAdapter);
        multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // The bounds check keeps a stale position from reading past the adapter's
                    // list.
                    if (multipleAdapter != null && multipleAdapter.getData() != null && multipleAdapter.getData().size() > position) {
                        LiveLineVideoAndImageEntity entity = multipleAdapter.getData().get(position);
                        if (entity.isVideo()) {
                            // findViewByPosition returns the tile only while it is laid out. The
                            // clicked tile is on screen, and any failure here is swallowed by the
                            // catch.
                            View view = mViewDataBinding.imagesVideoMultipleItem.getLayoutManager().findViewByPosition(position);
                            ImageView imgId = view.findViewById(R.id.item_image_video_multiple_imgId);
                            // The on-screen size and location of the thumbnail overwrite the media
                            // dimensions parsed earlier before the entity is handed to the preview
                            // route.
                            entity.setImgWidth(imgId.getWidth());
                            entity.setImgHeight(imgId.getHeight());
                            int[] location = new int[2];
                            imgId.getLocationOnScreen(location);
                            entity.setLocationX(location[0]);
                            entity.setLocationY(location[1]);
                            playVideoPre(entity);
                        } else {
                            View view = mViewDataBinding.imagesVideoMultipleItem.getLayoutManager().findViewByPosition(position);
                            ImageView imgId = view.findViewById(R.id.item_image_video_multiple_imgId);
                            showPreImage(imgId, entity.getImg());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sizes the single media view to fit a box whose width is the screen width minus 50 dp, with a
     * 16:9 height. For a video it shows the play icon and opens the preview on click; for an image
     * it opens the image viewer.
     */
    private void handlerSinglePicSize(final LiveLineVideoAndImageEntity singleBean) {
        mViewDataBinding.icVideioPlay.setVisibility(singleBean.isVideo() ? View.VISIBLE : View.GONE);


        float screenRatio = ((float) ViewUtil.getScreenWidth(mContext) / ViewUtil.getScreenWidth(mContext));

        float videoMaxWidth = ViewUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 50);
        float videoMaxHeight = videoMaxWidth * 9 / 16;

        float imgMaxWidth = videoMaxWidth * screenRatio;
        float imgMaxHeight = videoMaxHeight * screenRatio;


        int imgWidth;
        int imgHeight;

        // Media that already fits keeps its own size. Otherwise it is scaled along the axis that
        // overflows most, keeping its aspect ratio. Example: with a box of 930 by 523.125 and a
        // 2000 by 1000 image, 2000/930 ≈ 2.15 beats 1000/523.125 ≈ 1.91, so the result is 930 wide
        // and 930 / 2 = 465 high.
        if (singleBean.getImgWidth() <= imgMaxWidth && singleBean.getImgHeight() <= imgMaxHeight) {
            imgWidth = singleBean.getImgWidth();
            imgHeight = singleBean.getImgHeight();
        } else {
            float ratio = singleBean.getImgWidth() * 1.0f / (singleBean.getImgHeight() * 1.0f);
            if (singleBean.getImgWidth() / imgMaxWidth > singleBean.getImgHeight() / imgMaxHeight) {
                imgWidth = (int) imgMaxWidth;
                imgHeight = (int) (imgMaxWidth / ratio);
            } else {
                imgHeight = (int) imgMaxHeight;
                imgWidth = (int) (imgMaxHeight * ratio);
            }
        }

        imgWidth = (int) (imgWidth / screenRatio);
        imgHeight = (int) (imgHeight / screenRatio);


        // The full box is the default. It is replaced only when both computed sides are non-zero,
        // so media whose size could not be parsed, which stays 0 by 0, gets the whole box.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (imgMaxWidth / screenRatio), (int) (imgMaxHeight / screenRatio));
        if (imgHeight != 0 && imgWidth != 0) {
            layoutParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
        }
        mViewDataBinding.imagesVideoSingleItem.setLayoutParams(layoutParams);
        GlideUtil.loadImage(this, singleBean.getImg(), mViewDataBinding.videoCover);

        mViewDataBinding.imagesVideoSingleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For video, the clicked container's size and screen position replace the stored
                // media size, matching what the grid path records.
                if (singleBean.isVideo()) {
                    singleBean.setImgWidth(v.getWidth());
                    singleBean.setImgHeight(v.getHeight());
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    singleBean.setLocationX(location[0]);
                    singleBean.setLocationY(location[1]);
                    playVideoPre(singleBean);
                } else {
                    showPreImage(mViewDataBinding.videoCover, singleBean.getImg());
                }
            }
        });

    }


    /**
     * Opens the image viewer on a single picture. The viewer is built once with a Glide loader and
     * empty listeners, then fed a one-entry view map and a one-entry URI list.
     */
    private void showPreImage(ImageView imageView, String img) {
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with((FragmentActivity) mContext, new GlideSimpleLoader())
                    .setErrorImageRes(R.drawable.loading)
                    .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                        @Override
                        public void onPictureLongPress(View pictureView, Uri pictureUri, int pos) {

                        }
                    })
                    .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View targetView, int currentPosition, Uri uri, float scale, int alpha) {
                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int state, Uri uri, int position) {
                        }
                    })
                    .setLoadingUIProvider(null);
        }
        // Clearing first drops the view from any earlier preview, so index 0 always maps to the
        // current view, matching the single URI.
        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, imageView);
        List<Uri> uriList = new ArrayList<>();
        uriList.add(Uri.parse(img));
        iwHelper.show(imageView, mVisiblePictureList, uriList);
    }


    private void playVideoPre(LiveLineVideoAndImageEntity entity) {
        // The whole entity, including the size and location recorded by the click handlers, is
        // passed under "data".
        ARouter.getInstance().build("/news/preview_play_video_activity").withSerializable("data", entity).navigation(this);
    }


    /**
     * 给评论部分添加view
     *
     * @param commentContent 容器布局
     */
    private void addCommentView(LinearLayout commentContent, List<ReportNewsDetail.DataBean.RepliesBean> replies) {
        // Clearing first means a second load replaces the replies rather than appending to them.
        commentContent.removeAllViews();
        if (replies != null && replies.size() > 0) {
            commentContent.setVisibility(View.VISIBLE);
            int size = replies.size();
            for (int i = 0; i < size; i++) {
                // Inflating with a null parent means layout attributes on the item's root are not
                // applied from a parent, and the item is attached by addView below.
                View view = LayoutInflater.from(commentContent.getContext()).
                        inflate(R.layout.baoliao_comments_item, null);
                ((TextView) view.findViewById(com.galrimex.data.R.id.content)).setText(
                       getFormatText( replies.get(i).getEditorName(),replies.get(i).getMsg()));
                commentContent.addView(view);
            }
        } else {
            commentContent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "name: message" and colours the name plus its colon. For a name "abc", the text
     * starts "abc: " and the span covers indexes 0 to 4, "abc:", leaving the space and the message
     * uncoloured.
     */
    private SpannableStringBuilder getFormatText(String nickName, String content) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(nickName + ": ");
        spannable.append(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFE9B20A"));
        spannable.setSpan(colorSpan, 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
