/*
 * Lists program appointments, with each row showing the channel, the title and the play time in
 * two formats, and offers two ways to remove entries. In normal mode each row shows its own delete
 * area, which records the program id and reports the row to the DeleteListener. In the delete mode
 * switched on by setDeleteMode, rows show a select icon instead; tapping it toggles the id in a
 * shared selection list and notifies the IOnDeletingListener. Callers read the picked ids through
 * getChooseList.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvprogramAppintBean;
import com.fenmevik.chinabluenews.utils.ProgramDateUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MyProgramAppointAdapter extends BaseRecycleQuickAdapter<TvprogramAppintBean.DataBean.AppointListBean> {

    private DeleteListener DeleteListener;
    private onPlayClick playclick;
    private Boolean DeleteMode = false;
    /**
     * Program ids picked by the user, shared by all rows and kept across rebinds; membership in
     * this list decides which select icon a row shows, and the list accepts duplicates.
     */
    private List<String>chooseList=new ArrayList<>();
    private IOnDeletingListener isDeletingListener;

    public MyProgramAppointAdapter(Context context, List<TvprogramAppintBean.DataBean.AppointListBean> data) {
        super(context, data);
    }

    /**
     * 是否正在管理状态
     * @param listener
     */
    public void setIOnDeletingListenerr(IOnDeletingListener listener) {
        isDeletingListener = listener;
    }

    /**
     *删除接口回调
     * @param listener
     */
    public void setDeleteListener(DeleteListener listener) {
        DeleteListener = listener;
    }

    /**
     * 是否打开删除功能
     * @param delete
     */
    public void setDeleteMode(Boolean delete) {
        // Takes effect only when rows are bound again, because bindData reads this flag for each
        // row.
        DeleteMode = delete;
    }

    /**
     * 添加数据
     * @param data
     */
    public void  addMoreData(List<TvprogramAppintBean.DataBean.AppointListBean> data){
        // Appends through the base class and leaves the selection list unchanged.
        addAll(data);
    }
    @Override
    protected int getItemViewType(int position, TvprogramAppintBean.DataBean.AppointListBean item) {
        return R.layout.item_my_program_appoint_del;
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int position, TvprogramAppintBean.DataBean.AppointListBean item) {
        // getItemViewType returns only this layout, so this single case handles every row.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_my_program_appoint_del:
                // The play time is converted to a string before it is formatted: once with the
                // month-day pattern for the date, and once with the formatter's default pattern
                // for the notice time.
                holder.setText(R.id.programAppoint_channelName,item.getChannelName())//频道名称
                        .setText(R.id.programAppoint_contentName,item.getTvLiveTitle())//节目标题
                        .setText(R.id.programAppoint_yearTime, ProgramDateUtils.formatString(item.getPlayTime()+"","MM月dd日"))//预约时间
                        .setText(R.id.programAppoint_noticeTime,ProgramDateUtils.formatString(item.getPlayTime()+""));
                // The click handler is attached only if a DeleteListener was set before this row
                // was bound; the lambda captures the position and item at bind time.
                if(DeleteListener!=null) {
                    holder.setOnClickListener(R.id.rl_del, v -> {
                        // The id is recorded before the listener runs, so the listener can already
                        // see it through getChooseList.
                        chooseList.add(item.getProgramId());
                        DeleteListener.onDelete(position, item);
                    });
                }
                // In delete mode the per-row delete area is hidden and the select icon takes its
                // place.
                if(DeleteMode){
                    holder.setVisible(R.id.rl_del,false);
                    holder.setVisible(R.id.iv_del,true).setOnClickListener(R.id.iv_del, v -> {
                       // Tapping toggles the selection: an id already present is removed (its
                       // first occurrence) and the icon switches to unselected; otherwise the id
                       // is added and the icon switches to selected. The deleting listener is told
                       // after every toggle.
                       if(chooseList.contains(item.getProgramId())) {
                           holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect);
                           chooseList.remove(item.getProgramId());
                       }else {
                           holder.setImageResource(R.id.iv_del,R.mipmap.user_fav_select);
                           chooseList.add(item.getProgramId());
                       }
                        if (isDeletingListener != null) {
                            isDeletingListener.onDeleting();
                        }
                    });
                    // The icon is redrawn from the list on every bind, so a recycled row never
                    // shows another row's choice.
                    if(chooseList.contains(item.getProgramId())){
                        holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_select);
                    }else {
                     holder.setImageResource(R.id.iv_del, R.mipmap.user_fav_unselect);
                    }
                }else{
                    holder.setVisible(R.id.rl_del,true);
                    holder.setVisible(R.id.iv_del,false);
                }
                break;
        }

    }
    /**
     * Returns the live list rather than a copy, so anything the caller changes also changes what
     * rows show on their next bind.
     */
    public List<String>getChooseList(){
        return chooseList;
    }

    public void setPlayClick(onPlayClick listener){
        playclick=listener;
    }

    public interface DeleteListener {
        void onDelete(int position,TvprogramAppintBean.DataBean.AppointListBean item);
    }

    public interface onPlayClick {
        void onPlayClick(int position,RelativeLayout rl_AISLEcd);
    }

    public interface IOnDeletingListener{
        void onDeleting();
    }
}
