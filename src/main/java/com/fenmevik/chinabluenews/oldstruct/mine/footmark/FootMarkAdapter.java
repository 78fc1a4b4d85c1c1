/*
 * Binds news content entries to list rows, choosing between a trailing end-of-list row and a
 * thumbnail row with title, tag, source, view count, time, comment count, and video and audio
 * icons. bindData fills each ordinary row from its entry and wires the tap and audio actions. For
 * non-English entries it then calls dynamic, which waits briefly, measures the row's meta line,
 * and hides source, time and view count in that order until the line fits. A row tap opens the
 * entry through StartNewsActivityUtils, and the audio icon passes the entry's audio fields to
 * PlayAudioUtils.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.footmark;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class FootMarkAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {


    public FootMarkAdapter(Context c, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data) {
        super(c, data);
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        // The layout resource id doubles as the view type, so rows marked "last" and ordinary rows
        // are never recycled into each other's holders.
        return TextUtils.equals("last", item.getDisplayType())?R.layout.item_last_footmark:R.layout.justcolumn_right_pic;
    }

    @Override
    public void bindData(RecyclerViewHolder helper, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        // The "last" row only marks the end of the list and has no entry fields to fill.
        if(TextUtils.equals("last", item.getDisplayType()))
            return;
        GlideUtil.loadImage(mContext, item.getThumbnail(), helper.getImageView(R.id.iv_left_image));

        TextView sourceText = helper.getTextView(R.id.tv_item_source);
        TextView clickedText = helper.getTextView(R.id.tv_item_clicked);
        TextView timeText = helper.getTextView(R.id.tv_item_time);
        CustomSkinTextView titleText = (CustomSkinTextView) helper.getView(com.tencent.tmfmini.sdk.R.id.tv_item_title);
        CustomSkinTextView tagText = (CustomSkinTextView) helper.getView(R.id.tv_item_tag);
        View videoIconImage = helper.getView(R.id.video_iconId);
        TextView commentText = helper.getTextView(R.id.tv_item_comment_count);
        commentText.setText(item.getCommentCountStr());
        commentText.setVisibility(item.isShowCommentCount() ? View.VISIBLE : View.GONE);

        if(videoIconImage!=null){
            // The video icon shows only when the entry has at least one video, and a null list
            // counts as none.
            videoIconImage.setVisibility(item.getAllVideos() != null && item.getAllVideos().size() > 0 ? View.VISIBLE : View.GONE);
        }

        if (sourceText != null) {
            // Visibility is set again on every bind, so a recycled row that dynamic had collapsed
            // starts from this entry's own state before being trimmed again.
            sourceText.setVisibility(StringUtil.isNotEmpty(item.getSource()) && !item.getIsEn() ? View.VISIBLE : View.GONE);
            sourceText.setText(item.getSource());
        }

        if (clickedText != null) {
            clickedText.setVisibility(StringUtil.isNotEmpty(item.getPv()) && !item.getIsEn() ? View.VISIBLE : View.GONE);
            clickedText.setText(item.getPv());
        }

        if (timeText != null) {
            timeText.setVisibility(StringUtil.isNotEmpty(item.getListShowTime()) ? View.VISIBLE : View.GONE);
            timeText.setText(item.getListShowTime());
        }

        if (titleText != null) {
            // An empty title makes the view INVISIBLE rather than GONE, so the row keeps the
            // title's space.
            titleText.setVisibility(StringUtil.isNotEmpty(item.getTitle()) ? View.VISIBLE : View.INVISIBLE);
            titleText.setText(item.getTitle());
        }

        if (tagText != null) {

            if (!TextUtils.isEmpty(item.getTags())) {

                // Without a tag colour, or with one Color.parseColor cannot parse, the themed
                // default colour is used.
                int color = ContextCompat.getColor(mContext, R.color.theme_e9b20a_with_5a5c5f);
                try {
                    if (StringUtil.isNotEmpty(item.getTagsColor())) color = Color.parseColor(item.getTagsColor());
                } catch (IllegalArgumentException e) {
                }
                tagText.setCustomTextColor(color);
                tagText.setText(item.getTags());

                tagText.setVisibility(View.VISIBLE);

            } else {

                tagText.setVisibility(View.GONE);
            }
        }
        // English entries skip the width trimming because their source and view count were already
        // hidden above.
        if (!item.getIsEn()) {
            dynamic(helper.itemView);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For broadcast-on-demand items the item itself is changed for the opening call: the old
                // pubId moves into customVid and channelId becomes the pubId. Both are restored afterwards.
                if (Integer.toString(NewsType.BROADCAST_ON_DEMAND.getType()).equals(item.getNewsType())) {
                    String pubIdString = item.getPubId();
                    String customVidString = item.getCustomVid();
                    item.setPubId(item.getChannelId());
                    item.setCustomVid(pubIdString);
                    StartNewsActivityUtils.StartNewsActivity(mContext, item);
                    // Restoring both fields right after the call leaves the list entry unchanged
                    // for later binds, clicks and the audio action.
                    item.setPubId(pubIdString);
                    item.setCustomVid(customVidString);
                    return;
                }
                StartNewsActivityUtils.StartNewsActivity(mContext, item);
            }
        });

        /* 音频图标 start */
        ImageView iconAudio = helper.itemView.findViewById(R.id.ic_audio_list);

        if (iconAudio != null) {

            // Without an audio URL the icon is INVISIBLE, keeping its space, but the click
            // listener below is still attached.
            iconAudio.setVisibility(item.hasContentAudioUrl() ? View.VISIBLE : View.INVISIBLE);

            // The lambda reads the entry's fields at tap time, so it plays whatever the entry
            // holds when tapped.
            iconAudio.setOnClickListener(v -> PlayAudioUtils.playAudio(
                    iconAudio,
                    item.getContentAudioUrl(),
                    item.getThumbnail(),
                    item.getPubId(),
                    item.getTitle(),
                    item.getNavId(),
                    item.getNewsType()
            ));
        }

        /* 音频图标 end */

    }


    //------------------------------------ 动态隐藏标签 start ------------------------------
    public static void dynamic(View view) {
        TextView tv_item_time = view.findViewById(R.id.tv_item_time);
        TextView tv_item_source = view.findViewById(R.id.tv_item_source);
        TextView tv_item_clicked = view.findViewById(R.id.tv_item_clicked);
        TextView tv_item_tag = view.findViewById(R.id.tv_item_tag);
        final ViewGroup ll_tag = view.findViewById(R.id.ll_tag);
        if (ll_tag != null) {
            // The 200 ms delay lets the row be laid out first, since getWidth returns 0 for a view
            // that has not been measured yet.
            ll_tag.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ll_tag.getVisibility() == View.INVISIBLE)
                        ll_tag.setVisibility(View.VISIBLE);

                    int width = ll_tag.getWidth();
                    int dataWidth = tv_item_source.getWidth();
                    int timeWidth = tv_item_time.getWidth();
                    int clickedWidth = tv_item_clicked.getWidth();
                    int tagWidth = tv_item_tag.getWidth();
                    // The widths of the four meta items plus 21 dp of spacing are compared with
                    // the container. For example, with a 300 px container, time 100, source 80,
                    // views 60, tag 50 and 21 dp = 42 px, the sum is 332 ≥ 300, so source is
                    // hidden. Then 332 − 80 = 252 < 300, so time and views stay visible.
                    int totalWidth = timeWidth + dataWidth + clickedWidth + tagWidth + ScreemUtils.dip2px(21);
                    if (totalWidth >= width) {
                        tv_item_source.setVisibility(View.GONE);
                        // totalWidth is reduced in place, so the third test subtracts time from
                        // the sum that already excludes source; the tag itself is never hidden.
                        if ((totalWidth -= dataWidth) >= width) {
                            tv_item_time.setVisibility(View.GONE);
                            if (totalWidth - timeWidth >= width) {
                                tv_item_clicked.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }, 200);
        }
    }
    //------------------------------------ 动态隐藏标签 end ------------------------------

}
