/*
 * Adapter for a channel's live programme list that marks one programme as playing. setData picks
 * that programme: when the channel changes or no playing id is stored, it takes the first item
 * flagged isSelected "1", and if no row was ever selected it takes the last item. The playing id
 * is static, so every instance shares it and it outlives any one adapter. Binding styles each row
 * from its liveFlag and noReplay values and from whether its contId equals the playing id. A click
 * on a programme that is not already playing reports it through OnItemClickListener.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class RadioProgramListContentAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mClickListener;
    private List<BroadcastDetailModel.LivePragramListBean> mData;
    private Context mContext;
    private String mChannelId;
    /**
     * Static contId of the playing programme. It starts empty, setData and row clicks set it, and
     * every bind compares against it.
     */
    private static String PALYING_ID = "";
    private Typeface contentSelected;
    /**
     * Index of the selected row; it stays -1 until setData picks one. setClickList uses it to
     * redraw the old row.
     */
    private int mSelectLine = -1;
    private BroadcastDetailModel.LivePragramListBean mCurPlayingPragram;

    public List<BroadcastDetailModel.LivePragramListBean> getmData() {
        return mData;
    }

    public void setData(List<BroadcastDetailModel.LivePragramListBean> data, String channelId) {
        mData = data;
        if (data != null) {
            // Re-scans only when the channel differs or nothing is playing yet, so reloading the
            // same channel keeps the current choice. mChannelId is null on the first call, and
            // channelId must not be null when data is non-null.
            if (!channelId.equals(mChannelId) || TextUtils.isEmpty(PALYING_ID)) {
                for (int i = 0; i < data.size(); i++) {
                    if ("1".equals(data.get(i).getIsSelected())) {
                        PALYING_ID = data.get(i).getContId();
                        mCurPlayingPragram = data.get(i);
                        mSelectLine = i;
                        break;
                    }
                }
            }
        }
        // The fallback picks the last programme. For example, with five programmes and none
        // flagged, index 4 becomes playing. mSelectLine is never reset to -1 here, so this applies
        // only while no row has been selected yet.
        if (mSelectLine == -1 && data != null && !data.isEmpty()) {
            PALYING_ID = data.get(data.size()-1).getContId();
            mCurPlayingPragram = data.get(data.size()-1);
            mSelectLine = data.size()-1;
        }
        mChannelId = channelId;
        notifyDataSetChanged();
    }

    public RadioProgramListContentAdapter(Context context, List<BroadcastDetailModel.LivePragramListBean> data, String title,String channelId) {
        mContext = context;
        setData(data, channelId);
        // Typeface used for the playing row's title and status text.
        contentSelected = Typeface.createFromAsset(mContext.getAssets(), "fonts/FZLTZHJW.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pragram_list_content, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A row is filled in only when its layout contains the status view.
        if (myViewHolder.book_button != null) {
            final BroadcastDetailModel.LivePragramListBean LivePragram = mData.get(position);
            String liveFlagInList = LivePragram.getLiveFlag();
            // noReplay "0" hides the status button. Any other value shows it, styled by comparing
            // liveFlag with the look-back and live strings; if liveFlag matches neither, the
            // button is hidden.
            if (!"0".equals(LivePragram.getNoReplay())) {
                myViewHolder.book_button.setVisibility(View.VISIBLE);
                TextDrawableUtil.setTextViewDrawPos(mContext, myViewHolder.book_button, R.drawable.yellow1_white_small_ring, "", DisplayUtil.dip2px(mContext, 0));
                if (liveFlagInList.equals(mContext.getString(R.string.program_list_look_back))) {//回看
                    myViewHolder.book_button.setBackgroundResource(R.drawable.theme_looktv_live_order_gray_kuang);
                    liveFlagInList = "回听";
                } else if (liveFlagInList.equals(mContext.getString(R.string.program_list_live))) {
                    myViewHolder.book_button.setBackgroundResource(R.drawable.looktv_live_order_yellow_kuang);
                    liveFlagInList = "直播";
                } else {
                    myViewHolder.book_button.setVisibility(View.GONE);
                }
                myViewHolder.book_button.setText(liveFlagInList);
            } else {
                myViewHolder.book_button.setVisibility(View.GONE);
            }
            myViewHolder.content.setText(StringUtil.ToDBC(LivePragram.getName()));
            myViewHolder.time.setText(LivePragram.getLiveTime());
            // The playing row gets the status text plus a suffix and a left drawable. In the lines
            // below, every row's colours, typeface, background and dot are set for either state,
            // so recycled views keep no old highlight.
            boolean isView = TextUtils.equals(PALYING_ID, LivePragram.getContId());
            if (isView) {
                myViewHolder.book_button.setText(liveFlagInList + "中");
                TextDrawableUtil.setTextViewDrawPos(mContext, myViewHolder.book_button, R.drawable.yellow1_white_small_ring, "left", DisplayUtil.dip2px(mContext, 0));
            }

            myViewHolder.book_button.setSkinTextColorResource(isView ? R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);
            // Replaces the background chosen above: none for the playing row, the gray frame for
            // every other row.
            myViewHolder.book_button.setBackgroundResource(isView ? 0 : R.drawable.theme_looktv_live_order_gray_kuang);

            myViewHolder.time.setSkinTextColorResource(isView ? R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);

            myViewHolder.content.setSkinTextColorResource(isView ? R.color.color_e9b20a : R.color.theme_969b9d_with_c9cacc);

            myViewHolder.content.setTypeface(isView ? contentSelected : null);
            myViewHolder.book_button.setTypeface(isView ? contentSelected : null);
            myViewHolder.pointView.setBackgroundResource(isView ? R.drawable.bg_yellow_circle : R.drawable.bg_gray_circle_two);

            // Rows with a hidden status button ignore clicks. Otherwise the listener fires only
            // when this programme is not already playing, and PALYING_ID is updated after it. Rows
            // are not redrawn here; setClickList does that.
            myViewHolder.itemView.setOnClickListener(view -> {
                if (myViewHolder.book_button.getVisibility() == View.GONE) {
                    return;
                }
                mCurPlayingPragram = mData.get(position);
                if ("0".equals(mCurPlayingPragram.getNoReplay())) {
                    ToastUtil.showShort(mContext, "该节目暂时不支持回看");
                    return;
                }
                if (mClickListener != null) {
                    if (!PALYING_ID.equals(mCurPlayingPragram.getContId())) {
                        mClickListener.onItemClick(myViewHolder.book_button, position);
                        PALYING_ID = mCurPlayingPragram.getContId();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mData must be non-null here, and setData stores null as given.
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private CustomSkinTextView time;
        private CustomSkinTextView content;
        private CustomSkinTextView book_button;
        private ImageView pointView;


        public MyViewHolder(View itemView) {
            super(itemView);
            time = (CustomSkinTextView) itemView.findViewById(R.id.time);
            content = (CustomSkinTextView) itemView.findViewById(R.id.content);
            book_button = (CustomSkinTextView) itemView.findViewById(R.id.tv_status_button);
            pointView = itemView.findViewById(R.id.pointId);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public BroadcastDetailModel.LivePragramListBean getCurrentPragram(){
        return mCurPlayingPragram;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Redraws the previously selected row and the new one, then records position as the selection.
     */
    public void setClickList(int position) {
        notifyItemChanged(mSelectLine);
        notifyItemChanged(position);
        mSelectLine = position;
    }

    public int getSelectLine(){
        return mSelectLine;
    }
}
