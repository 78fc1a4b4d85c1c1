/*
 * Binds channel entries into an endless looping row: getItemCount reports Integer.MAX_VALUE and
 * onBindViewHolder maps each adapter position onto the list with position % size, so the entries
 * repeat as the row scrolls. For an entry with a channel id, a bind does several things. It picks
 * a corner badge from the entry type, fixes the name's width and renders the name as HTML. It
 * loads the logo and attaches one click listener to both logo and name, which routes by type
 * through ARouter or DispatchActivity. Entries that are null or have no channel id get their
 * recycled views cleared instead.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluemediamain.bean.VideoMediaChannel;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class ChannelAutoPollAdapter extends RecyclerView.Adapter<ChannelAutoPollAdapter.BaseViewHolder> {

    /**
     * Held as passed in; when it is null or empty, every bind returns at once.
     */
    private final List<VideoMediaChannel.DataBean.BroadcastChannelListBean> mData;
    private final Context mContext;
    /**
     * Passed to NewsListNightUtils at the end of each bind to choose night-mode styling.
     */
    private String mNavigationId;
    private boolean isBottomView = false;

    public ChannelAutoPollAdapter(Context context, List<VideoMediaChannel.DataBean.BroadcastChannelListBean> mData, String navigationId) {
        this.mContext = context;
        this.mData = mData;
        this.mNavigationId = navigationId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.channel_channel_item, parent, false);
        return new BaseViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "SwitchIntDef"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Guards the modulo below; with an empty list, position % 0 would throw
        // ArithmeticException.
        if (mData == null || mData.size() == 0)
            return;
        // Wraps the huge adapter position onto the data: with 4 entries, position 10 binds entry
        // 2.
        VideoMediaChannel.DataBean.BroadcastChannelListBean recommendBean = mData.get(position % mData.size());
        ImageView iv_service = (ImageView) holder.getView(R.id.iv_service);
        ImageView iv_service_corner = (ImageView) holder.getView(R.id.iv_service_corner);

        // Only entries with a channel id are filled in; everything else goes to the clearing
        // branch, which matters because holders are reused.
        if (recommendBean != null && !TextUtils.isEmpty(recommendBean.getChannelId())) {
            iv_service_corner.setVisibility(View.VISIBLE);
            // Type strings with no case hide the badge, including tv_channel, which the click
            // handler below still routes.
            switch (recommendBean.getType()) {
                //落地页频道
                case "personalAccount":
                    iv_service_corner.setImageResource(R.mipmap.ic_personal_corner);
                    break;
                case "group_channel":
                    iv_service_corner.setImageResource(R.mipmap.ic_channel_corner);
                    break;
                case "gov_account":
                    iv_service_corner.setImageResource(R.mipmap.ic_gov_corner);
                    break;
                case "blue_media_league_site":
                    iv_service_corner.setImageResource(R.mipmap.ic_blue_media_corner);
                    break;
                case "video_clip":
                    iv_service_corner.setImageResource(R.mipmap.ic_blue_video_corner);
                    break;
                default:iv_service_corner.setVisibility(View.GONE);
            }
            // Adapter position 1 marks the guide flag as shown in shared preferences; once it is
            // true it is left alone.
            if (holder.getAdapterPosition() == 1) {
                boolean isShown = SharePreferencesUtils.getBoolean(holder.itemView.getContext(), "SHOW_BLUE_MEDIA_GUIDEVIEW", false);
                if (!isShown) {
                    SharePreferencesUtils.setBoolean(holder.itemView.getContext(), "SHOW_BLUE_MEDIA_GUIDEVIEW", true);
                }
            }

            // One listener is shared by logo and name and reads the type at click time; types with
            // no case do nothing on tap.
            View.OnClickListener listener = v -> {
                switch (recommendBean.getType()) {
                    case "personalAccount":
                        ARouter.getInstance()
                                .build("/news/personal_news_detail_activity")
                                .withString("id", recommendBean.getChannelId())
                                .withString("site_id", recommendBean.getSiteId())
                                .navigation();
                        break;
                    case "gov_account":
                        DispatchActivity.launchBlueMediaPlusDetailListActivity(recommendBean.getChannelId(),
                                recommendBean.getChannelName(), "", recommendBean.getChannelLogo(), "1", mContext
                        );
                        break;
                    case "video_clip":  //视频联播机构
                        ARouter.getInstance()
                                .build("/news/video_columndetail_activity")
                                .withString("id", recommendBean.getChannelId())
                                .withBoolean("needUser", true)
                                .navigation();
                        break;
                    case "group_channel":  //基层新闻媒体, 兼容以前的蓝媒联播类型
                    case "blue_media_league_site":
                        // Both group_channel and blue_media_league_site take this path, opening a
                        // list whose request path carries the channel id and the site id as query
                        // parameters.
                        DispatchActivity.launchBlueChannelNewsListActivity(
                                "/api/getBlueMediaDetail?blueChannelId=" + recommendBean.getChannelId() + "&blueSiteId=" + recommendBean.getSiteId(),
                                recommendBean.getChannelName(), "100", iv_service_corner.getContext(), recommendBean.getChannelId());
                        break;
                    case "tv_channel":
                        ARouter.getInstance().build("/news/tv_category_jump_activity").withString("id", recommendBean.getChannelId()).navigation();
                        break;
                }
            };
            iv_service.setOnClickListener(listener);

            TextView tv_service_name = (TextView) holder.getView(R.id.tv_service_name);
            if (StringUtil.isNotEmpty(recommendBean.getChannelName())) {
                // Sets the name's width to the measured width of a five-character sample string,
                // so every cell gets the same name width whatever the name's length.
                float tvWidth = tv_service_name.getPaint().measureText("浙江城市广");
                // The layout params are only rewritten when the current width differs, so matching
                // cells skip the relayout request.
                if (tv_service_name.getWidth() != tvWidth) {
                    ViewGroup.LayoutParams layoutParams = tv_service_name.getLayoutParams();
                    layoutParams.width = (int) tvWidth;
                    tv_service_name.setLayoutParams(layoutParams);
                }
                String string = recommendBean.getChannelName();
                // After Java unescaping, the pattern matches the literal text backslash-r and
                // backslash-n inside the name, not real control characters; the
                // backslash-r-backslash-n pair is tried before the single forms, so it becomes one
                // break.
                String rex_change_rn = "(\\\\r\\\\n|\\\\r|\\\\n|\\\\n\\\\r)";
                String tagString = string.replaceAll(rex_change_rn, "<br />");

                // fromHtml turns each <br /> into a line break and also renders any other HTML
                // tags already present in the name.
                Spanned span = Html.fromHtml(tagString);
                tv_service_name.setText(span);

            } else {
                tv_service_name.setText("");
            }
            tv_service_name.setOnClickListener(listener);

            // R.drawable.loading is the placeholder shown until the logo loads.
            GlideUtil.loadImage(iv_service.getContext(), recommendBean.getChannelLogo(), iv_service, R.drawable.loading);
            ImageView tv_service_concern = (ImageView) holder.getView(R.id.tv_service_concern);
            // The follow icon may be absent from the layout, hence the null check; when present it
            // is always hidden.
            if (tv_service_concern != null) {
                tv_service_concern.setVisibility(View.GONE);
            }
            // Runs after the content is set, applying night-mode styling chosen from mNavigationId
            // to the whole item.
            NewsListNightUtils.setNavigationIdForNight(R.layout.channel_channel_item, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
        } else {
            // Clearing the badge, image, text and both listeners stops a reused holder from
            // showing or opening the previous entry.
            iv_service_corner.setVisibility(View.GONE);
            iv_service.setOnClickListener(null);
            iv_service.setImageDrawable(null);
            TextView tv_service_name = (TextView) holder.getView(R.id.tv_service_name);
            tv_service_name.setText("");
            tv_service_name.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Endless count; the real entry for each position comes from the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_service_name;
        ImageView iv_service;
        ImageView iv_service_corner;
        ImageView tv_service_concern;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_service_name = itemView.findViewById(R.id.tv_service_name);
            iv_service = itemView.findViewById(R.id.iv_service);
            iv_service_corner = itemView.findViewById(R.id.iv_service_corner);
            tv_service_concern = itemView.findViewById(R.id.tv_service_concern);
        }

        /**
         * Unchecked generic cast: the caller's target type decides the view class, and a mismatch
         * fails with ClassCastException at the assignment.
         */
        public <T extends View> T getView(int id) {
            return (T) itemView.findViewById(id);
        }
    }

}
