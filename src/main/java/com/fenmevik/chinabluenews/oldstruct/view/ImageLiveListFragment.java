/*
 * Shows the entries of a text-and-image live broadcast inside a local HTML page loaded in an X5
 * web view. Entries are fetched with the broadcast and stream ids taken from the arguments and
 * handed to a JavaScript bridge, and then the page is told to render them. Images marked as
 * previewable are registered with ImagePreviewHelper, and taps in the page arrive on the
 * "key_image" event bus as an index into the flattened image list. Video taps come back through
 * the bridge and open a preview activity. Pull-to-refresh and timed auto refreshes reload the
 * first page, and failures or empty results switch the loading layout to its empty view.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsLiveListItems;
import com.fenmevik.chinabluenews.previewimg.ImagePreviewHelper;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.ImageLiveAndroidScript;
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatSupportable;

public class ImageLiveListFragment extends BaseFragment implements BaseRecycleQuickAdapter.OnItemClickListener<NewsLiveListItems.DataBean.LiveNewsListBean>, SkinCompatSupportable {


    /**
     * Page index. loadData applies a response to the list only when this is 1, and each refresh
     * path resets it to 1 first.
     */
    int page = 1;
    @BindView(R.id.main_act_recyclerview)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_news_detail_root)
    public SkinCompatLinearLayout mSkinRootView;

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    @BindView(R.id.webView)
    HtmlX5WebView webView;

    ImageLiveAndroidScript imageLiveAndroidScript;

    private List<NewsLiveListItems.DataBean.LiveNewsListBean> mDataList;

    private Observer<String> mImageObserver;

    private String mBroadcastId;
    private String mStreamId;

    private boolean mHasBg;

    public static ImageLiveListFragment newInstance(String mBroadcastId, String mStreamId, boolean mHasBg, String liveStatus) {
        Bundle args = new Bundle();
        args.putString("url", mBroadcastId);
        args.putString("streamId", mStreamId);
        args.putBoolean("hasBg", mHasBg);
        // The live status goes under "source"; onCreate reads only the url, streamId, hasBg and
        // comments-list keys.
        args.putString("source", liveStatus);
        ImageLiveListFragment fragment = new ImageLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //方法重载
    public static ImageLiveListFragment newInstance(String mBroadcastId, String mStreamId, boolean mHasBg) {
        // Delegates with a null live status.
        return newInstance(mBroadcastId, mStreamId, mHasBg, null);
    }

    /**
     * Key comments passed in through the arguments; this field stays null when none were given or
     * the cast failed.
     */
    List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean> mLiveKeyCommentsListsBeans;

    public static ImageLiveListFragment newInstance(String mBroadcastId, String mStreamId, boolean mHasBg, List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean> liveKeyCommentsLists, String liveStatus) {
        Bundle args = new Bundle();
        args.putString("url", mBroadcastId);
        args.putString("streamId", mStreamId);
        args.putString("live_status", liveStatus);
        args.putBoolean("hasBg", mHasBg);
        // The list is stored as a Serializable, so the List passed in must be serializable or this
        // cast throws.
        args.putSerializable("liveKeyCommentsLists", (Serializable) liveKeyCommentsLists);
        ImageLiveListFragment fragment = new ImageLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_living_imagelist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, so the fragment must be created through one of the
        // newInstance methods.
        mBroadcastId = getArguments().getString("url");
        mStreamId = getArguments().getString("streamId");
        mHasBg = getArguments().getBoolean("hasBg");

        // Any failure reading or casting the comments list is swallowed, which leaves the field
        // null.
        try {
            if (getArguments().getSerializable("liveKeyCommentsLists") != null) {
                mLiveKeyCommentsListsBeans = (List<LiveMoreLinesItem.DataBean.LiveNewsDetailBean.liveKeyCommentsListsBean>) getArguments().getSerializable("liveKeyCommentsLists");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Always true; autoRefreshForMessage checks it before reloading.
     */
    public boolean isAllowAutoRequest() {
        return true;
    }

    @Override
    public void bindData() {
        // Returns early once entries are loaded, so a second call neither re-registers listeners
        // nor starts another auto refresh.
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        // Replaces the retry action set in initView: it shows loading and reloads page 1 directly.
        mLoadingLayout.setOnRetryClickListener(view -> {
            mLoadingLayout.showLoading();
            page = 1;
            loadData();
        });

        // The delayed auto refresh runs after the refresh listener below is registered, so it
        // reaches onRefresh and loadData.
        refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 200);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }

        });
        // Only pull-to-refresh is used; paging by load more is turned off.
        refreshLayout.setEnableScrollContentWhenRefreshed(false);
        refreshLayout.setEnableLoadMore(false);


        // With a host background, every layer is made transparent so that the background shows
        // through the page.
        if (mHasBg) {
            mLoadingLayout.findViewById(R.id.empty_view).setBackgroundResource(com.fenmevik.loadimage.R.color.transparent);
            refreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), com.fenmevik.loadimage.R.color.transparent));
            webView.setBackgroundColor(ContextCompat.getColor(getActivity(), com.fenmevik.loadimage.R.color.transparent));
            mSkinRootView.setBackgroundResource(com.fenmevik.loadimage.R.color.transparent);
        } else {
            mSkinRootView.setBackgroundResource(R.color.theme_f8f8f8_with_theme_black);
            mLoadingLayout.setBgColorResource(R.color.theme_f8f8f8_with_theme_black);
        }

        webView.setMSource("ImageLiveListDialogFragment");
        // The bridge is exposed to the page under the name "ImageLiveAndroidScript", and
        // onDestroyView removes it under the same name. It is kept in a field so setNewsListData
        // can push data to it; before this runs, setNewsListData skips the bridge.
        webView.addJavascriptInterface(imageLiveAndroidScript = new ImageLiveAndroidScript(webView), "ImageLiveAndroidScript");
        imageLiveAndroidScript.setImageLiveListListener(new ImageLiveListListener() {
            @Override
            public void onWebVideoClick(NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean video) {

                try {
                    // Builds a screen-sized video entity from the first play URL. If the video has
                    // no play path or the call fails, the exception is swallowed, nothing opens
                    // and the outer listener is not notified.
                    LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
                    entity.setImgWidth(ScreemUtils.getWidthInPx());
                    entity.setImgHeight(ScreemUtils.getHeightInPx());
                    entity.setVideo(true);
                    entity.setVideoUrl(video.getVideoPath().get(0).getPlayUrl());
                    ARouter.getInstance()
                            .build("/news/preview_play_video_activity")
                            .withSerializable("data", entity)
                            .navigation(ImageLiveListFragment.this.getActivity());
                    if (mImageLiveListListener != null) {
                        mImageLiveListListener.onWebVideoClick(video);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, inflate);
        // The local page is loaded as the view is created, before any data exists; later data
        // reaches it through the bridge.
        webView.loadUrl("file:///android_asset/html/" + "html_standard_code_real_live.html");
        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_introducation);
        // Until bindData runs, retry simply runs bindData.
        mLoadingLayout.setOnRetryClickListener(view -> bindData());
        Utils.setGrayModel(inflate);
        return inflate;
    }

    /**
     * Reports the entry count after each update, or 0 when the list is shown empty.
     */
    public interface GetImageListListener {
        void onGetImageList(int size);
    }


    public void setList(NewsLiveListItems data) {
        // A null or empty response goes to the empty state instead of replacing the current
        // entries.
        if (data == null || data.getData().getLiveNewsList() == null || data.getData().getLiveNewsList().size() == 0) {
            showNoData();
            return;
        }
        ImagePreviewHelper.getInstance().clearImageList();
        mDataList = data.getData().getLiveNewsList();
        setNewsListData();
        if (mGetImageListListener != null) {
            mGetImageListListener.onGetImageList(mDataList.size());
        }
    }

    /**
     * Clears the entries, stops the refresh indicators, shows the empty view and pushes the empty
     * list to the page so that it re-renders.
     */
    public void showNoData() {
        if (mDataList != null) {
            mDataList.clear();
        }
        onRefreshComplete();

        mLoadingLayout.showEmpty();

        setNewsListData();

        if (mGetImageListListener != null) {
            mGetImageListListener.onGetImageList(0);
        }
    }


    private void setNewsListData() {
        // Flattens the images and videos of all entries in order; the image's position in this
        // flat list is the index that "key_image" events carry. E.g. if the first entry has 2
        // images and the second has 3, indices 0-1 belong to the first entry and 2-4 to the
        // second, so an event starting with "3:" opens the second entry's second image.
        final List<NewsLiveListItems.DataBean.LiveNewsListBean.ImageBean> images = new ArrayList<>();
        final List<NewsLiveListItems.DataBean.LiveNewsListBean.VideoBean> videos = new ArrayList<>();
        if (mDataList != null) {
            for (NewsLiveListItems.DataBean.LiveNewsListBean document : mDataList) {
                images.addAll(document.getImages());
                videos.addAll(document.getVideos());
            }
        }

        if (imageLiveAndroidScript != null) {
            imageLiveAndroidScript.setImageLiveDataParams(mDataList, videos);
        }

        // The preview list is rebuilt with only the images whose preview flag is "1".
        ImagePreviewHelper.getInstance().clearImageList();
        for (NewsLiveListItems.DataBean.LiveNewsListBean.ImageBean media : images) {
            //是否支持预览 1 支持 0:不支持
            if (TextUtils.equals("1", media.getPreview())) {
                ImagePreviewHelper.getInstance().addImageUrl(media.getUrl());
            }
        }
        // The previous observer is removed, so only one observer, holding the newest image list,
        // handles taps.
        if (mImageObserver != null) {
            LiveEventBus.get("key_image", String.class).removeObserver(mImageObserver);
        }
        // Bound to this fragment's lifecycle. The text before the first ":" is the image index; a
        // non-numeric or out-of-range index throws and is ignored, and images without preview "1"
        // do not open.
        LiveEventBus.get("key_image", String.class).observe(this, mImageObserver = (imagePosition) -> {
            try {
                NewsLiveListItems.DataBean.LiveNewsListBean.ImageBean imageBean = images.get(Integer.parseInt(imagePosition.split(":")[0]));
                if (TextUtils.equals("1", imageBean.getPreview())) {
                    ImagePreviewHelper.getInstance().showPreview(getActivity(), imageBean.getUrl());
                }
            } catch (Exception e) {

            }
        });
        // Tells the page to read the data just set on the bridge.
        webView.exec("javascript:setImageLiveData();");
        webView.applySkin();
    }

    private void loadData() {
        CztvHttpRequest.getBroadcastGraphicDetail(mBroadcastId, mStreamId, new JsonCallback<NewsLiveListItems>() {

            @Override
            public void onSuccess(Response<NewsLiveListItems> response) {
                // Any status other than "0" is treated as no data.
                if (response == null || !"0".equals(response.body().getStatus())) {
                    showNoData();
                    return;
                }
                NewsLiveListItems body = response.body();
                if (body == null || body.getData().getLiveNewsList() == null || body.getData().getLiveNewsList().size() == 0) {
                    showNoData();
                } else {
                    // Each shown path sets page to 1, so a non-empty response always replaces the
                    // list before the content view is shown.
                    if (page == 1) {
                        setList(body);
                    }
                    showView();
                }
            }

            @Override
            public void onError(Response<NewsLiveListItems> response) {
                // No view work once the fragment is detached or has no context.
                if (isDetached() || ImageLiveListFragment.this.getContext() == null) {
                    return;
                }
                showNoData();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, NewsLiveListItems.DataBean.LiveNewsListBean entity) {

    }

    /**
     * Lets the host force a reload of page 1, subject to isAllowAutoRequest.
     */
    public void autoRefreshForMessage() {
        if (!isAllowAutoRequest()) {
            return;
        }
        page = 1;
        loadData();
    }


    public void showView() {
        mLoadingLayout.showContent();
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        // Stops both refresh and load-more indicators.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * Updates the ids used by loadData. If the view is bound, an auto refresh follows after 200
     * ms; otherwise only the ids change and the next load uses them.
     */
    public void refreshData(String mBroadcastId, String mStreamId) {
        this.mBroadcastId = mBroadcastId;
        this.mStreamId = mStreamId;
        if (refreshLayout != null) {
            refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 200);
        }
    }

    @Override
    public void applySkin() {

    }


    public void setImageLiveListListener(ImageLiveListListener imageLiveListListener) {
        mImageLiveListListener = imageLiveListListener;
    }

    ImageLiveListListener mImageLiveListListener;
    GetImageListListener mGetImageListListener;

    public void setmGetImageListListener(GetImageListListener mGetImageListListener) {
        this.mGetImageListListener = mGetImageListListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Detaches the bridge from the web view when the view goes away.
            webView.removeJavascriptInterface("ImageLiveAndroidScript");
        }
    }
}
