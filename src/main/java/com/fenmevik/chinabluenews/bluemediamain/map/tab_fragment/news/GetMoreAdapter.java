/*
 * Feeds a RecyclerView of news items whose row layout comes either from each item's display type
 * or from one layout fixed at construction. createHolder matches the view type against those
 * layout ids to choose a holder class. Holders report clicks back here: a plain click opens the
 * news page, a click passing an adapter also records the item in reading history, and a click
 * passing a container attaches the shared video player to that row. The player comes from
 * setIVideoStatusChange, and handlerChildViewDetached detaches it when the playing row leaves the
 * screen.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.CommonBaseRecommendBindingHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreNewRecommendHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreServiceHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreSubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.MoreVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.OneLargeImageHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingNewHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ThreeImageHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TopHotHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.TopHotHolder2;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class GetMoreAdapter extends CommonBindRecyclerAdapter<ViewTypeItem>
        implements IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
    /**
     * Adapter position of the row that last took the player. It starts at 0 and is compared in
     * handlerChildViewDetached.
     */
    private int mCurrentPlayPos;
    protected IVideoStatusChange2 mIVideoStatusChange;
    /**
     * Read only when a MoreNewRecommendHolder is created, so it must be set before those rows are
     * built to have any effect.
     */
    boolean mIsPageUpDown;

    public GetMoreAdapter(Context context, final int viewType) {
        // The lambda maps an item to a layout id. A viewType of -1 means choose per item: "13" or
        // "DISPLAY13" gives the three-image layout, "3"/"DISPLAY3" one large image, "4"/"DISPLAY4"
        // video, and "1", "DISPLAY1" or any other value the left-image layout. Any other viewType
        // is used as the layout for every row.
        super(context, (item, position) -> {
            int layout;

            if (viewType == -1) {
                switch (item.getViewType()) {
                    case "2":
                    case "DISPLAY2":
                    case "13":
                    case "DISPLAY13":
                        layout = R.layout.blue_item_content_recommend_three_image;
                        break;
                    case "3":
                    case "DISPLAY3":
                        layout = R.layout.blue_item_content_recommend_one_large_image;
                        break;
                    case "4":
                    case "DISPLAY4":
                        layout = R.layout.blue_item_content_recommend_video;
                        break;
                    case "1":
                    case "DISPLAY1":
                    default:
                        layout = R.layout.blue_item_content_recommend_left_image;
                        break;
                }

            } else {
                layout = viewType;
            }
            return layout;
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows are inserted or removed above it.
        return position;
    }

    public IVideoStatusChange2 getmIVideoStatusChange() {
        return mIVideoStatusChange;
    }

    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup viewGroup, int viewType, int layoutId) {
        BaseBindRecyclerViewHolder holder;
        // Each branch matches a layout id and passes this adapter to the holder as its click
        // listener. An unmatched id falls through to CommonBaseRecommendBindingHolder2 with the
        // left-image layout.
        if (viewType == R.layout.blue_item_content_more_service_item) {
            holder = new MoreServiceHolder(viewGroup, R.layout.blue_item_content_more_service_item, this);
        } else if (viewType == R.layout.blue_item_content_more_subject_item) {
            // These holders need a fragment manager, so here mContext must be an AppCompatActivity
            // for the cast to succeed.
            FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
            holder = new MoreSubjectHolder(fragmentManager, viewGroup, R.layout.blue_item_content_more_subject_item, this);
        } else if (viewType == R.layout.blue_item_content_more_new_recommend_item) {
            FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
            holder = new MoreNewRecommendHolder(fragmentManager, viewGroup, R.layout.blue_item_content_more_new_recommend_item, this, mIsPageUpDown);
        } else if (viewType == R.layout.blue_item_content_recommend_video) {
            holder = new MoreVideoHolder(viewGroup, R.layout.blue_item_content_recommend_video, this);
        } else if (viewType == R.layout.blue_item_content_recommend_three_image) {
            holder = new ThreeImageHolder(viewGroup, R.layout.blue_item_content_recommend_three_image, this);
        } else if (viewType == R.layout.blue_item_content_recommend_one_large_image) {
            holder = new OneLargeImageHolder(viewGroup, R.layout.blue_item_content_recommend_one_large_image, this);
        } else if (viewType == R.layout.blue_item_content_hot_top) {
            // From here on the branches pass layoutId instead of a fixed layout; all but
            // TopHotHolder also receive mColorFul.
            holder = new TopHotHolder(viewGroup, layoutId, this);
        } else if (viewType == R.layout.blue_item_short_video_new) {
            holder = new ShortVideoBindingNewHolder(viewGroup, layoutId, this, mColorFul);
        } else if (viewType == R.layout.blue_item_short_video) {
            holder = new ShortVideoBindingHolder(viewGroup, layoutId, this, mColorFul);
        } else if (viewType == R.layout.blue_item_content_hot_top2) {
            holder = new TopHotHolder2(viewGroup, layoutId, this, mColorFul);
        } else {
            holder = new CommonBaseRecommendBindingHolder2(viewGroup, R.layout.blue_item_content_recommend_left_image, this, mColorFul);
        }
        return holder;
    }

    @Override
    public void onItemClicked(int pos, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
        StartNewsActivityUtils.StartNewsActivity(mContext, data);
    }

    @Override
    public void onItemClicked(int pos, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean ext, ViewGroup container, ViewGroup clickView) {
        // This reads as (display type "4" with per-item layouts) or (fixed video layout). For
        // example, with mLayoutId -1 and display type "2", the else branch detaches the player and
        // shows the error toast.
        if (ext.getDisplayType().equals("4") && mLayoutId == -1 || mLayoutId == R.layout.blue_item_content_recommend_video) {
            try {
                // The player is detached from any earlier row first, so at most one row holds it
                // at a time.
                mIVideoStatusChange.detachFromList();

                // With no container, the player stays detached and mCurrentPlayPos keeps its old
                // value.
                if (container == null) {
                    return;
                }
                // A null video path leaves the player detached but still records pos as the
                // current row.
                if (ext.getVideos().getVideoPath() != null) {
                    mIVideoStatusChange.attachToList(container);
                    mIVideoStatusChange.getPlayer().setLive(false);
                    // Builds the model from the quality options VideoPopupRateType gives for the
                    // path, and tags it as a more-news-list source before playing.
                    SuperPlayerModel playerModel = getSuperPlayerModel(new VideoPopupRateType<>(mContext, ext.getVideos().getVideoPath()));
                    playerModel.playSource = VideoSourceType.MORE_NEWS_LIST_VIDEO_TYPE.getType();
                    mIVideoStatusChange.getPlayer().playWithModel(playerModel);
                }
                mCurrentPlayPos = pos;
            } catch (Exception e) {
                if (mIVideoStatusChange != null)
                    mIVideoStatusChange.detachFromList();
                ToastUtil.show(mContext, "播放地址错误", Toast.LENGTH_LONG);
            }
        } else {
            if (mIVideoStatusChange != null)
                mIVideoStatusChange.detachFromList();
            ToastUtil.show(mContext, "播放地址错误", Toast.LENGTH_LONG);
        }
    }

    /**
     * 组装视频播放模型
     */
    public SuperPlayerModel getSuperPlayerModel(VideoPopupRateType rateType) {

        SuperPlayerModel model = new SuperPlayerModel();

        // rateIndex is the number of quality entries, not an index. One URL per entry is added in
        // order, and playDefaultIndex becomes the index of the last entry whose code type equals
        // the default. For example, entries SD, HD, FHD with default HD give index 1. With no
        // entries, multiURLs and playDefaultIndex keep the model's initial values.
        int rateIndex = rateType.getRateTyepInfo().size();
        if (rateIndex > 0) {
            List<SuperPlayerModel.SuperPlayerURL> urlList = new ArrayList<SuperPlayerModel.SuperPlayerURL>(rateIndex);
            for (int i = 0; i < rateIndex; i++) {
                BaseVideoUrlsBean value = (BaseVideoUrlsBean) rateType.getRateTyepInfo().get(i);
                SuperPlayerModel.SuperPlayerURL url = new SuperPlayerModel.SuperPlayerURL();
                url.qualityName = value.getCodeType();
                url.url = value.getPlayUrl();
                urlList.add(url);
                //设置默认播放路径
                if (TextUtils.equals(value.getCodeType(), rateType.getDefaultRateType())) {
                    model.playDefaultIndex = i; //默认播放下标
                }
            }
            model.multiURLs = urlList;
        }
        return model;
    }

    @Override
    public void onItemClicked(int pos, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, RecyclerView.Adapter mAdapter) {
        // The pub id is added only when judgeIsInHistory reports it absent, so repeated clicks do
        // not add it again.
        if (!NewsHistoryUtils.judgeIsInHistory(data.getPubId())) {
            NewsHistoryUtils.addHistory(data.getPubId());
        } // 增加到历史中去
        StartNewsActivityUtils.StartNewsActivity(mContext, data);
        // The clicked row is rebound after the history update and the page launch.
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void stopPlayer() {
    }

    public void handlerChildViewDetached(RecyclerView recyclerView, View view) {
        // Only the row recorded in mCurrentPlayPos detaches the player; other rows can leave the
        // screen without affecting playback.
        if (recyclerView.getChildViewHolder(view).getAdapterPosition() == mCurrentPlayPos) {
            if (mIVideoStatusChange != null)
                mIVideoStatusChange.detachFromList();
        }
    }

    public void setIVideoStatusChange(IVideoStatusChange2 mIVideoStatusChange) {
        this.mIVideoStatusChange = mIVideoStatusChange;
    }

    public void setIsPageUpDown(boolean isPageUpDown) {
        mIsPageUpDown = isPageUpDown;
    }
}
