/*
 * Shows one channel's programme schedule, with a time, a name and a status button on each row. The
 * button's label and style come from the row's live flag, the forbid flags, the login-gated
 * appointment map in ProgramListContentFragment, and whether the row is the one now playing. The
 * playing programme per channel is kept in the static
 * ProgramListPageViewAdapter.currentPlayContMap, where a null value means the live programme. A
 * click passes the forbid and login checks, notifies the listener, then setClickList records the
 * new row and refreshes both the old and the new rows.
 */
package com.fenmevik.chinabluenews.looktv.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.looktv.ProgramListContentFragment;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ProgramListContentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TVLiveChannelListItem.LivePragramListBean> mData;
    private String mDate;
    private String mChannelId;
    private String mReplayIsForbid;
    /**
     * Row last chosen through setClickList or setmSelectLine; -1 means none.
     */
    private int mSelectLine = -1;  //当前选中
    private OnItemClickListener mClickListener;
    /**
     * Loaded from assets once in the constructor and applied to the button and name of the playing
     * row.
     */
    Typeface contentSelected;

    public List<TVLiveChannelListItem.LivePragramListBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter.
     */
    public void setData(List<TVLiveChannelListItem.LivePragramListBean> mData) {
        this.mData = mData;
    }

    public ProgramListContentAdapter(Context mContext, List<TVLiveChannelListItem.LivePragramListBean> mData,
                                     String mDate, String mChannelId, String mReplayIsForbid) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDate = mDate;
        this.mChannelId = mChannelId;
        this.mReplayIsForbid = mReplayIsForbid;
        contentSelected = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZLTZHJW.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pragram_list_content, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Rows whose layout lacks the status button are left unbound.
        if (holder.book_button == null) {
            return;
        }
        TVLiveChannelListItem.LivePragramListBean pragram = mData.get(position);

        /** 设置按钮显示状态 */
        if (TextUtils.equals(pragram.getLiveFlag(),
                mContext.getString(R.string.program_list_live)))
            holder.book_button.setVisibility(pragram.isForbidLive() ? View.INVISIBLE : View.VISIBLE);//禁止直播
        else
        if (TextUtils.equals(pragram.getLiveFlag(),
                mContext.getString(R.string.program_list_look_back)))
            holder.book_button.setVisibility(pragram.isForbidVod() ||
                    TextUtils.equals(mReplayIsForbid, "1") ? View.INVISIBLE : View.VISIBLE);//禁止回看
        else
            holder.book_button.setVisibility(View.VISIBLE);
        // Resets the button drawable with no side on every bind, because a recycled view may still
        // carry the left ring set for a playing row below.
        TextDrawableUtil.setTextViewDrawPos(mContext, holder.book_button, R.drawable.yellow1_white_small_ring, "", DisplayUtil.dip2px(mContext, 4));
        // The booked label wins only for a logged-in user; otherwise the chain falls through to
        // the label for the live flag.
        if (ProgramListContentFragment.currentChannelAppointStatus(pragram.getContId()) && NewsApplication.isLogin()) { //已预约状态
            holder.book_button.setText("已预约");
            holder.book_button.setSkinTextColorResource(R.color.color_e9b20a);
            holder.book_button.setBackgroundResource(R.drawable.looktv_live_order_yellow_kuang);
        } else if (pragram.getLiveFlag().equals(mContext.getString(R.string.program_list_look_back))) {
            holder.book_button.setText("回看");
            holder.book_button.setSkinTextColorResource(R.color.theme_969b9d_with_c9cacc);
            holder.book_button.setBackgroundResource(R.drawable.theme_looktv_live_order_gray_kuang);
        } else if (pragram.getLiveFlag().equals(mContext.getString(R.string.looking_back))) {
            holder.book_button.setText("回看");
            holder.book_button.setSkinTextColorResource(R.color.theme_969b9d_with_c9cacc);
            holder.book_button.setBackgroundResource(R.drawable.theme_looktv_live_order_gray_kuang);
        } else if (pragram.getLiveFlag().equals(mContext.getString(R.string.program_list_live))) {
            holder.book_button.setText("直播中");
            holder.book_button.setSkinTextColorResource(R.color.color_e9b20a);
            holder.book_button.setBackgroundResource(R.drawable.looktv_live_order_yellow_kuang);
        } else { //预约
            holder.book_button.setText("预约");
            holder.book_button.setSkinTextColorResource(R.color.color_e9b20a);
            holder.book_button.setBackgroundResource(R.drawable.looktv_live_order_yellow_kuang);
        }

        holder.content.setText(StringUtil.ToDBC(pragram.getName()));
        // liveTime must be a numeric string, or Long.parseLong throws NumberFormatException.
        holder.time.setText(DateUtils.longTimeToDateHms(Long.parseLong(pragram.getLiveTime())));

        boolean isCurrentPramgram = false;
        // Map.get returns null both when the channel has no entry and when a live pick stored
        // null, so either case marks the row flagged "直播" as current; otherwise the stored contId
        // must match, e.g. a stored "c42" marks only the row with contId "c42".
        if (ProgramListPageViewAdapter.currentPlayContMap.get(mChannelId) == null
                && TextUtils.equals("直播", pragram.getLiveFlag())) { //该频道没有点击节目，并且在直播中
            isCurrentPramgram = true;
        } else {
            isCurrentPramgram = TextUtils.equals(ProgramListPageViewAdapter.currentPlayContMap.get(mChannelId), pragram.getContId());
        }

        /* 回看或直播中的节目按是否正在播放设置样式 */
        if (TextUtils.equals(pragram.getLiveFlag(), mContext.getString(R.string.program_list_look_back))
                || TextUtils.equals(pragram.getLiveFlag(), mContext.getString(R.string.program_list_live))) {
            holder.book_button.setSkinTextColorResource(isCurrentPramgram ?
                    R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);
            if (isCurrentPramgram) {
                holder.book_button.setBackground(null);
            } else {
                holder.book_button.setBackgroundResource(R.drawable.theme_looktv_live_order_gray_kuang);
            }
            holder.book_button.setText(isCurrentPramgram ?
                    pragram.getLiveFlag() + "中" : pragram.getLiveFlag());
            // A null typeface restores the default, clearing the font a recycled current row may
            // have kept.
            holder.book_button.setTypeface(isCurrentPramgram ? contentSelected : null);
            holder.time.setSkinTextColorResource(isCurrentPramgram ? R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);
            holder.content.setSkinTextColorResource(isCurrentPramgram ? R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);
            holder.content.setTypeface(isCurrentPramgram ? contentSelected : null);
            holder.pointView.setBackgroundResource(isCurrentPramgram ?
                    R.drawable.bg_yellow_circle : R.drawable.bg_gray_circle_two);

            TextDrawableUtil.setTextViewDrawPos(mContext, holder.book_button,
                    R.drawable.yellow1_white_small_ring, isCurrentPramgram ? "left" : "",
                    DisplayUtil.dip2px(mContext, 4));
        } else {
            // Non-playable rows reset the name, time and dot to grey so a recycled highlighted
            // view does not keep its colours; the button keeps the state set by the chain above.
            holder.content.setSkinTextColorResource(R.color.theme_969b9d_with_c9cacc);
            holder.content.setTypeface(null);
            holder.pointView.setBackgroundResource(R.drawable.bg_gray_circle_two);
            holder.time.setSkinTextColorResource(R.color.theme_969b9d_with_c9cacc);
        }


        //设置点击
        holder.itemView.setOnClickListener(v -> {

            //如果回看被禁，点击没反应
            TVLiveChannelListItem.LivePragramListBean pragram1 = mData.get(position);
            // A look-back row with replay forbidden for the whole channel ignores the click
            // without a message.
            if (TextUtils.equals(pragram.getLiveFlag(),
                    mContext.getString(R.string.program_list_look_back)) &&
                    TextUtils.equals(mReplayIsForbid, "1"))
                return;

            if (TextUtils.equals(pragram1.getLiveFlag(),
                    mContext.getString(R.string.program_list_live)) &&
                    pragram1.isForbidLive()) {  //直播被禁播
                ToastUtil.showShort(mContext, "当前暂不支持播放该节目");
                return;
            }

            if (TextUtils.equals(pragram1.getLiveFlag(),
                    mContext.getString(R.string.program_list_look_back)) &&
                    pragram1.isForbidVod()) {  //回看被禁播
                ToastUtil.showShort(mContext, "当前暂不支持播放该节目");
                return;
            }

            // Booking needs a login; when loginCheck returns false the click stops here.
            if(TextUtils.equals(pragram1.getLiveFlag(),
                    mContext.getString(R.string.program_list_book))
                    && !LoginInterceptor.loginCheck())
                return;

            // The listener runs before setClickList, so during the call mSelectLine and the play
            // map still describe the previous row; a click on the selected row does not reach the
            // listener.
            if (mClickListener != null && mSelectLine != position)
                mClickListener.onItemClick(holder.book_button, position);

            setClickList(position);
        });

    }

    @Override
    public int getItemCount() {
        // mData must be non-null here.
        return mData.size();
    }

//-----------------------------------------------预约-----------------------------------------------------

    //移除预约
    public void removeAppoint(int position, String contId) {
        // Edits the shared appointment map, then rebinds the row so the booked check runs again.
        ProgramListContentFragment.getCurrentChannelAppoint().remove(contId);
        notifyItemChanged(position);
    }

    //增加预约
    public void addAppoint(int position, String contId) {
        // Stored with contId as both key and value; the bind only asks whether contId is present.
        ProgramListContentFragment.getCurrentChannelAppoint().put(contId, contId);
        notifyItemChanged(position);
    }

//-----------------------------------------------点击相关---------------------------------------------------------

    class MyViewHolder extends RecyclerView.ViewHolder {
        private CustomSkinTextView time, content, book_button;
        private ImageView pointView;

        public MyViewHolder(View view) {
            super(view);
            time = view.findViewById(butterknife.R.id.time);
            content = view.findViewById(com.galrimex.data.R.id.content);
            book_button = view.findViewById(R.id.tv_status_button);
            pointView = view.findViewById(R.id.pointId);

        }
    }

    /**
     * Receives the row's status button and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 获取当前所选的节目
     */
    public TVLiveChannelListItem.LivePragramListBean getCurrentPragram() {
        // Returns null when there is no data, no selection, or a stale index, e.g. size 3 with
        // mSelectLine 3.
        if (mData == null || mData.size() <= 0 || mData.size() <= mSelectLine ||
                mSelectLine == -1)
            return null;
        return mData.get(mSelectLine);

    }

    public void setClickList(int selectPos) {
        // Book and already-booked rows, and re-clicks, leave the play map and mSelectLine
        // unchanged.
        if (mData.get(selectPos).getLiveFlag().equals(mContext.getString(R.string.program_list_book)) ||
                mData.get(selectPos).getLiveFlag().equals(mContext.getString(R.string.program_list_already_book)) ||
                mSelectLine == selectPos)
            return;
        // A live pick stores null rather than a contId, which is the case the bind's null check
        // treats as the live row playing.
        boolean isLive = TextUtils.equals(getmData().get(selectPos).getLiveFlag(), "直播");
        /** 记录当前播放的节目 */
        ProgramListPageViewAdapter.currentPlayContMap.put(mChannelId, isLive ? null : getmData().get(selectPos).getContId());
        notifyItemChanged(selectPos);
        // The old row is notified before mSelectLine is replaced, because its index is needed to
        // clear its highlight.
        if (mSelectLine != -1) {
            notifyItemChanged(mSelectLine);
        }
        mSelectLine = selectPos;
    }

    /**
     * Changes the index without notifying or touching the play map, so rows show the change only
     * when next bound.
     */
    public void setmSelectLine(int mSelectLine) {
        this.mSelectLine = mSelectLine;
    }
}
