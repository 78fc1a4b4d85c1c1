/*
 * Binds search results into rows that show a type badge, a title with the first match of the
 * keyword in red, a cover image and the publish date. The keyword is given to the constructor and
 * replaced by addMoreData or setKeyWord. Bound rows keep their old highlight until they are bound
 * again.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.activity.search.SearchBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SearchListAdapter extends BaseRecycleQuickAdapter<SearchBean.DataBean> {


    /**
     * One keyword is shared by all rows; setting it does not refresh rows already shown.
     */
    private String keyWord;

    public SearchListAdapter(Context context, List<SearchBean.DataBean> datas, String keyWord) {
        super(context, datas);
        this.keyWord = keyWord;
        this.mContext = context;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SearchBean.DataBean data) {
        // Only the search_item layout is handled, and getItemViewType returns that layout for
        // every item.
        switch (holder.getCurLayoutId()) {
            case R.layout.search_item:

                // The type text is compared with each NewsType value turned into a string with +
                // "". An empty or unmatched type hides the badge.
                String type = data.getType();
                if (!TextUtils.isEmpty(type)) {
                    if (TextUtils.equals(type, NewsType.SUBJECT.getType() + "") ||
                            TextUtils.equals(type, NewsType.SCROLL_NEWS.getType() + "")
                            || TextUtils.equals(type, NewsType.TOPIC_COLLECT.getType() + "")) {
                        // Three different types share the same topic label.
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "专题");
                    } else if (TextUtils.equals(type, NewsType.LIVING_ROOM.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "直播");
                    } else if (TextUtils.equals(type, NewsType.IMAGE_TEXT.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "图文");
                    } else if (TextUtils.equals(type, NewsType.AUDIO.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "音频");
                    } else if (TextUtils.equals(type, NewsType.WEB.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "H5");
                    } else if (TextUtils.equals(type, NewsType.ATLAS.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "图集");
                    } else if (TextUtils.equals(type, NewsType.ONDEMAND.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "电视点播");
                    } else if (TextUtils.equals(type, NewsType.SHORT_VIDEO.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "视频");
                    } else if (TextUtils.equals(type, NewsType.TOPIC_DISCUSS.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "互动话题");
                    } else if (TextUtils.equals(type, NewsType.VOTE_SUBJECT.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "投票专题");
                    } else if (TextUtils.equals(type, NewsType.SNAP_SHOT.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "拍客");
                    } else if (TextUtils.equals(type, NewsType.VIDEO_NEWS.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "视频新闻");
                    } else if (TextUtils.equals(type, NewsType.TALK_WORDS.getType() + "")) {
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, "话题");
                    } else if (TextUtils.equals(type, NewsType.MORNING_NEWS.getType() + "")) {
                        // For this type, a subType of "6" picks the evening label, and any other
                        // value, null included, picks the morning label.
                        holder.setVisible(R.id.tv_special, true).setText(R.id.tv_special, TextUtils.equals("6",data.getSubType())?"晚报":"早报");
                    }else {
                        // The text is cleared as well as hidden, so a recycled row does not keep
                        // an old label.
                        holder.setVisible(R.id.tv_special, false).setText(R.id.tv_special, "");
                    }
                } else {
                    holder.setVisible(R.id.tv_special, false).setText(R.id.tv_special, "");
                }

                String content = data.getTitle();
                // The "#" is added before the highlight step, so match positions are counted in
                // the prefixed text.
                if (!TextUtils.isEmpty(type) && TextUtils.equals(type, NewsType.TALK_WORDS.getType() + "")) {
                    content = "#" + content;
                }

                // Only the first, case-sensitive match is coloured. For example, content "#abcab"
                // and keyword "ab" give start 1 and end 3.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyWord) && content.contains(keyWord)) {
                    int start = content.indexOf(keyWord);
                    int end = start + keyWord.length();

                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    ForegroundColorSpan  colorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.setText(R.id.tv_title, builder);
                } else {
                    holder.setText(R.id.tv_title, content);
                }

                holder.setImageUrl(R.id.iv_left_image, data.getCover());

                //发布时间只保留日期部分
                String newDate = "";
                String oldData = data.getPublished_at();
                // A value longer than 10 characters keeps only the text before its first space,
                // and one with no space stays whole. Shorter values are shown as they are.
                if (oldData.length() > 10) {
                    String[] strs = data.getPublished_at().split(" ");
                    newDate = strs[0];
                } else {
                    newDate = oldData;
                }

                holder.setText(R.id.tv_times, newDate);
        }
    }

    /**
     * 添加多条数据
     */
    public void addMoreData(List<SearchBean.DataBean> datas, String keyWord) {
        // The keyword is replaced before the rows are added, so the new rows are bound with it.
        this.keyWord = keyWord;
        addAll(datas);
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }

    @Override
    protected int getItemViewType(int position, SearchBean.DataBean data) {
        return R.layout.search_item;
    }



}
