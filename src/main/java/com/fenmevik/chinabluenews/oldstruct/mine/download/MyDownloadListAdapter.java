/*
 * Lists download tasks in a recycler view, with each row wrapped in a swipe container that reveals
 * a red delete button. Binding reads the task's progress record, whose extra1 carries the file
 * metadata, fills in the title, time and size, and registers the row's progress bar as a listener
 * on the task. Tapping the bar starts, pauses, opens or restarts the download depending on its
 * status and whether the file exists, and refresh maps each status to a button label. Every row's
 * swipe consumer goes into one shared list and one exclusive group, and unRegister detaches task
 * listeners when the screen goes away.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.download;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.DownListBean;
import com.fenmevik.chinabluenews.oldstruct.mine.download.utils.OpenFileUtils;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.DownloadProgressBar;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.soldemex.trafficsound.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class MyDownloadListAdapter extends BaseRecycleQuickAdapter<DownloadTask> {
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    AlertDialog deleteDialog;
    /**
     * Shared by every row's swipe consumer, so all rows' drawers belong to the same exclusive
     * group.
     */
    SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();
    /**
     * Gains one entry per created view holder. Content clicks walk it to close any open drawer.
     */
    public List<SwipeConsumer> swipeConsumers = new ArrayList<>();
    /**
     * @param context 上下文
     * @param data
     */
    public MyDownloadListAdapter(Context context, List<DownloadTask> data) {
        super(context, data);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself the layout resource id, as returned by getItemViewType.
        View contentView = mInflater.inflate(viewType, parent, false);

          TextView deleteBtn = new TextView(mContext);
          deleteBtn.setBackgroundColor(Color.RED);
          deleteBtn.setTextColor(Color.WHITE);
          deleteBtn.setTextSize(16);
          // Horizontal padding is 16dp on each side, converted to pixels for the current density.
          deleteBtn.setPadding(DisplayUtil.dip2px(mContext,16),0, DisplayUtil.dip2px(mContext,16),0);
          deleteBtn.setGravity(Gravity.CENTER);
          deleteBtn.setText("删除");
          // Wraps the inflated row so that the holder's itemView is the swipe wrapper, which
          // bindData relies on when it casts itemView.
          SwipeConsumer consumer = SmartSwipe.wrap(contentView)
                  .addConsumer(new SlidingConsumer())
                  .setRightDrawerView(deleteBtn)
                  .setScrimColor(Color.TRANSPARENT)
                  .addToExclusiveGroup(exclusiveGroup);
        swipeConsumers.add(consumer);
          View view = consumer.getWrapper();

        return new RecyclerViewHolder(mContext,view,viewType);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DownloadTask item) {

        // Rows whose task lacks a progress record, a file path or DownloadListBean metadata in
        // extra1 are not bound.
        if (item.progress==null || item.progress.filePath ==null || item.progress.extra1==null || !(item.progress.extra1 instanceof DownListBean.DataBean.DownloadListBean)  )return;

        String name = createTag(item);
        if (holder.itemView instanceof SmartSwipeWrapper ){
            SmartSwipeWrapper swipeWrapper = (SmartSwipeWrapper) holder.itemView;
            if (swipeWrapper.getAllConsumers() != null && swipeWrapper.getAllConsumers().size() > 0 ){
                // Only the first consumer is examined, which is the one added in
                // onCreateViewHolder.
                SwipeConsumer swipeConsumer = swipeWrapper.getAllConsumers().get(0);
                if (swipeConsumer instanceof DrawerConsumer){
                    ((DrawerConsumer)swipeConsumer).getDrawerView(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The bind-time position is passed along, but the dialog finds the
                            // task by identity in the current data instead.
                            showDeletDialog(item,position);

                        }
                    });
                    // Tapping the row body closes every open delete drawer across all rows rather
                    // than opening anything.
                    swipeWrapper.getContentView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (swipeConsumers !=null){
                                for (SwipeConsumer swipeConsumer1 : swipeConsumers) {
                                    if (swipeConsumer1.isOpened()){
                                        swipeConsumer1.close(true);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }

        DownloadProgressBar view = (DownloadProgressBar) holder.getView(R.id.round_flikerbar);

        DownListBean.DataBean.DownloadListBean fileListBean = (DownListBean.DataBean.DownloadListBean) item.progress.extra1;
        holder.setText(R.id.item_download_list_titleId,fileListBean.getFileName());
        holder.setText(R.id.item_download_list_timeId,fileListBean.getCreateTime() );
        holder.setText(R.id.item_download_list_fileSizeId , Formatter.formatFileSize(mContext, item.progress.totalSize) );

        // The bar's tag records which task last registered a listener on it. When a recycled bar
        // is rebound to a different task, the old listener is removed by its tag before the new
        // one is added.
        Object oldTask = view.getTag();
        if (oldTask instanceof DownloadTask && oldTask != item) {
            ((DownloadTask) oldTask).unRegister(createTag((DownloadTask) oldTask));
        }
        view.setTag(item);
        // The listener key is the task's progress tag, the same key that unRegister uses.
        item.register(new ListDownloadListener(name, view));
        // Existence is checked once here to pick the label. The click handler checks the same File
        // again at tap time.
        File file = new File(item.progress.filePath);
        if (!file.exists()) {
            view.setText("文件不存在");
        } else {
            refresh(view, item.progress);
        }
        // fraction runs from 0 to 1 and is scaled to a percentage, so 0.42 shows as 42.
        view.setProgress(item.progress.fraction * 100);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing file resets the bar and restarts the download whatever its status;
                // otherwise start decides by status.
                if (!file.exists()) {
                    ((DownloadProgressBar)v).reset();
                    item.restart();
                }else{
                    start(( DownloadProgressBar)v, item);
                }

            }
        });
    }

    /**
     * On confirm, the task is located with indexOf, removed from the adapter data and from the
     * downloader with remove(true), and then that same index is notified. The removal animation
     * therefore matches the task's current place even after earlier removals shifted positions.
     */
    private void showDeletDialog(DownloadTask downloadTask, int position) {

        deleteDialog = CommonDialogUtil.init(false, ViewUtils.findActivity(mContext),
                view1 -> {
                  deleteDialog.dismiss();
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        int index = getmData().indexOf(downloadTask);
                        getmData().remove(index);
                        downloadTask.remove(true);
                        notifyItemRemoved(index);
                    }
                }, mInflater.inflate(R.layout.dialog_downnload_delete, null));


    }

    @Override
    protected int getItemViewType(int postion, DownloadTask o) {
        return R.layout.item_download_list;
    }

    /**
     * Acts as a toggle on the bar: paused, idle and failed tasks start, a loading task pauses, and
     * a finished one opens its file. WAITING has no case, so it only refreshes the label from the
     * same progress object.
     */
    public void start(DownloadProgressBar progressBar,DownloadTask task) {
        Progress progress = task.progress;
        int status = progress.status;
        switch (status) {
            case Progress.PAUSE:
                task.start();
                break;
            case Progress.NONE:
                task.start();
                break;
            case Progress.ERROR:
                 task.start();
                break;
            case Progress.FINISH:
                openFile(task);
                break;
            case Progress.LOADING:
                 task.pause();
                break;
        }

        refresh(progressBar,progress);
    }


    private void openFile(DownloadTask task) {
        // Called with the context before the static openFile; its returned instance is not used
        // here.
        OpenFileUtils.getInstance(mContext);
        OpenFileUtils.openFile(task.progress.filePath );
    }


    /**
     * Maps each status to a label: PAUSE shows continue, NONE download, ERROR download error,
     * FINISH open and WAITING waiting. LOADING keeps the current text, and the bar's progress is
     * updated for every status.
     */
    public  void refresh(DownloadProgressBar progressBar, Progress progress) {
        switch (progress.status) {
            case Progress.PAUSE:
                progressBar.setText( "继续");
                break;
            case Progress.NONE:
                progressBar.setText( "下载");
                break;
            case Progress.ERROR:
                progressBar.setText( "下载错误");
                break;
            case Progress.FINISH:
                progressBar.setText("打开");
                break;
            case Progress.LOADING:
                 //进度得时候不改变text
                break;
            case Progress.WAITING:
                progressBar.setText( "等待");
                break;
        }

        progressBar.setProgress(progress.fraction * 100);
    }

    /**
     * The progress tag serves as the listener key for both register and unRegister.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /** 当界面销毁时，需要退出所有的进度监听 */
    public void unRegister() {
        // Iterates every task known to the OkDownload singleton, not only the ones shown in this
        // list.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }
}
