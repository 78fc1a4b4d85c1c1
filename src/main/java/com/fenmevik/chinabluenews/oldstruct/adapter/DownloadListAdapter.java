/*
 * Lists downloadable files, showing a type icon, the name split into base and extension, the
 * creation time and a DownloadProgressBar tied to an OkDownload task. On bind, an existing task
 * for the item's download id gets a ListDownloadListener, and the bar's tag records which task tag
 * it listens to. This lets a recycled bar drop its old listener first. A tap on the bar requests
 * storage permissions and then starts, pauses or opens the file depending on the task's status.
 * The host calls unRegister to detach listeners from every task in OkDownload's map.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.DownListBean;
import com.fenmevik.chinabluenews.oldstruct.mine.download.ListDownloadListener;
import com.fenmevik.chinabluenews.oldstruct.mine.download.utils.OpenFileUtils;
import com.fenmevik.chinabluenews.ui.DownloadProgressBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;

public class DownloadListAdapter extends BaseRecycleQuickAdapter<DownListBean.DataBean.DownloadListBean> {

    public DownloadListAdapter(Context context, List<DownListBean.DataBean.DownloadListBean> datas) {
        super(context, datas);
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindData(RecyclerViewHolder holder, int position, DownListBean.DataBean.DownloadListBean itemData) {
        setIcon((ImageView) holder.getView(R.id.item_download_list_iconId), itemData.getFileExt());
        DownloadProgressBar progressBar = holder.getView(R.id.round_flikerbar);
        TextView titleTv = holder.getView(R.id.item_download_list_titleId);
        TextView titleSuffixTv = holder.getView(R.id.item_download_list_title_suffixId);
        TextView timeTv = holder.getView(R.id.item_download_list_timeId);
        TextView fileSizeTv = holder.getView(R.id.item_download_list_fileSizeId);

        // Every occurrence of ".ext" is removed from the file name. For example, "report.pdf" with
        // extension "pdf" shows "report", with ".pdf" in the suffix view.
        titleTv.setText(itemData.getFileName().replace("." + itemData.getFileExt(), ""));
        titleSuffixTv.setText("." + itemData.getFileExt());
        timeTv.setText(itemData.getCreateTime());

        // A recycled bar may still hold the tag of another item's task. That task's listener is
        // removed so it stops updating this bar. The tag is then cleared and set again only if
        // this item has a task.
        Object boundTag = progressBar.getTag();
        if (boundTag instanceof String && !boundTag.equals(itemData.getDownloadId())) {
            DownloadTask boundTask = OkDownload.getInstance().getTask((String) boundTag);
            if (boundTask != null) boundTask.unRegister((String) boundTag);
        }
        progressBar.setTag(null);
        //存在下载任务
        if (itemData.getDownloadId() != null && OkDownload.getInstance().getTask(itemData.getDownloadId()) != null) {
            DownloadTask existingTask = OkDownload.getInstance().getTask(itemData.getDownloadId());
            existingTask.register(new ListDownloadListener(createTag(existingTask), progressBar));
            progressBar.setTag(createTag(existingTask));
            // The fraction is floored to a whole percent. For example, 0.996 becomes 99, so the
            // bar reaches the finished "打开" state only at a full 1.0.
            float progress = existingTask.progress.fraction;
            int percent = (int) Math.floor(progress * 100);//百分比
            progressBar.setEnabled(true);
            progressBar.updateStatus(percent == 100 ? progressBar.FINISH : progressBar.LOADING);
            progressBar.setText(percent == 100 ? "打开" : "暂停");
            progressBar.setProgress(percent);
        } else {//下载任务为空
            // Without a task, the bar resets to the download label at 0 and NONE. It is redrawn
            // explicitly because the recycled bar may show old progress.
            progressBar.setEnabled(true);
            progressBar.setText("下载");
            progressBar.updateStatus(progressBar.NONE);
            progressBar.setProgress(0f);
            progressBar.invalidate();//强行重绘
        }

        //进度条点击
        progressBar.setOnClickListener(v -> {
            // requireNonNull throws if the view's context has no activity. The download runs only
            // when both storage permissions are granted.
            new RxPermissions(Objects.requireNonNull(ViewUtils.findActivity(v.getContext())))
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            download(v, itemData);
                        }
                    });

        });

    }

    /**
     * 设置文件图标
     */
    private void setIcon(ImageView imageView, String suffix) {
        // An empty extension gets the generic icon. Matching is case-sensitive after trim, so
        // "PDF" also falls to the generic icon.
        if (StringUtil.isEmpty(suffix)) {
            imageView.setImageResource(R.mipmap.file_other_icon);
            return;
        }
        switch (suffix.trim()) {
            case "doc":
            case "docx":
                imageView.setImageResource(R.mipmap.file_word_icon);
                break;
            case "ppt":
            case "pptx":
                imageView.setImageResource(R.mipmap.file_ppt_icon);
                break;
            case "xls":
            case "xlsx":
                imageView.setImageResource(R.mipmap.file_excel_icon);
                break;
            case "pdf":
                imageView.setImageResource(R.mipmap.file_pdf_icon);
                break;
            case "jpg":
            case "png":
            case "gif":
            case "jpeg":
            case "bmp":
            case "webp":
                imageView.setImageResource(R.mipmap.file_img_icon);
                break;
            case "mp3":
            case "ogg":
            case "xmf":
            case "mid":
            case "m4a":
                imageView.setImageResource(R.mipmap.file_radio_icon);
                break;
            case "mp4":
            case "3gp":
            case "m3u8":
                imageView.setImageResource(R.mipmap.file_video_icon);
                break;
            default:
                imageView.setImageResource(R.mipmap.file_other_icon);
                break;
        }
    }

    /**
     * Each task in the download map drops the listener registered under its own progress tag.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Listeners and bar tags are both keyed by the task's progress tag.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    public void download(View progressBar, DownListBean.DataBean.DownloadListBean downloadListBean) {
        // Only a DownloadProgressBar can drive a download, so other views are ignored.
        if (!(progressBar instanceof DownloadProgressBar)) return;
        DownloadProgressBar roundFlikerBar = (DownloadProgressBar) progressBar;
        // The GET request is built on every tap but is only used when a new task has to be
        // created.
        GetRequest<File> request = OkGo.get(downloadListBean.getPath());
        DownloadTask task;
        // An existing task is reused and gets a listener for this bar. Otherwise a task is created
        // with the download id as its tag, the bean stored as extra1, and then saved.
        if (OkDownload.getInstance().hasTask(downloadListBean.getDownloadId())) {
            task = OkDownload.getInstance().getTask(downloadListBean.getDownloadId());
            task.register(new ListDownloadListener(createTag(task), roundFlikerBar));
        } else {
            //任务不存在
            task = OkDownload.request(downloadListBean.getDownloadId(), request)
                    .extra1(downloadListBean)
                    .save();
            task.register(new ListDownloadListener(createTag(task), roundFlikerBar));
        }
        roundFlikerBar.setTag(createTag(task));
        // PAUSE, NONE and ERROR start the task, LOADING pauses it, and FINISH opens the saved
        // file. Any other status does nothing.
        switch (task.progress.status) {
            case Progress.PAUSE:
            case Progress.NONE:
            case Progress.ERROR:
                task.start();
                break;
            case Progress.LOADING:
                task.pause();
                break;
            case Progress.FINISH:
                // OpenFileUtils is first given the context, then openFile receives the finished
                // task's file path.
                OpenFileUtils.getInstance(mContext);
                OpenFileUtils.openFile(task.progress.filePath);
                break;
            default:
                break;
        }
    }

    /**
     * The layout resource id serves as the view type, and every item uses item_download_list.
     */
    @Override
    protected int getItemViewType(int position, DownListBean.DataBean.DownloadListBean itemData) {
        return R.layout.item_download_list;
    }
}
