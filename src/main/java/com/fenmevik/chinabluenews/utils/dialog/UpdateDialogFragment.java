/*
 * Shows the app-update prompt as a non-cancelable dialog and drives an APK download from it. Its
 * text and close button come from the UpdateInfo held in mData. onCreateView inflates the layout,
 * onViewCreated binds views with ButterKnife and closes at once when mData is null, and initView
 * wires the buttons. The confirm button hands the URL and version to CustomDownloadManager, whose
 * callbacks update the seek bar and label and finally pass the file to DownloadUtil for
 * installation. onStart sizes and locks the window each time the dialog starts, and onDestroyView
 * tells the download manager and the optional listener that the view is gone.
 */
package com.fenmevik.chinabluenews.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.BaseDialogUtils;
import com.fenmevik.chinabluenews.oldstruct.model.UpdateInfo;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.lzy.okgo.model.Progress;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.io.File;

/**
 * 版本更新弹窗
 */

public class UpdateDialogFragment extends AppCompatDialogFragment{

    @BindView(R.id.dialog_app_update_contentId)    TextView contentView;

    @BindView(R.id.dialog_app_update_confirmId)    ImageView confirmView;

    @BindView(R.id.dialog_app_update_closeId)      ImageView closeView;

    @BindView(R.id.dialog_app_update_seekbar_itemId) View   downloadItemView;

    @BindView(R.id.dialog_app_update_seekbarId)     SeekBar seekBar;

    @BindView(R.id.dialog_app_update_download_wornId) TextView  downloadWornView;


    /**
     * Optional callback invoked from onDestroyView, so it fires however the dialog closed: the
     * close button, a finished install or a failed URL check.
     */
    OnDialogListener listener;
    public interface OnDialogListener{
       void dismiss();
    }

    /**
     * Update data that must be assigned before the view is created; the fragment reads its
     * new-feature text, status, download path and version from it.
     */
    UpdateInfo mData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Without data there is nothing to show, so the dialog closes itself and initView is
        // skipped, which keeps initView from dereferencing null.
        if(mData==null){
            dismiss();
            return;
        }
        initView();
    }

    /**
     * Only the status string "2" hides the close button; any other status, including null, shows
     * it and makes it dismiss the dialog, while the confirm button always starts the download.
     */
    private void initView() {
        contentView.setText(mData.getNewFeature());
        //判断是否需要强制更新  非强制更新显示关闭按钮
        if (TextUtils.equals("2",mData.getStatus())){
            closeView.setVisibility(View.GONE);
        }else{
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> dismiss());
        }

        confirmView.setOnClickListener(v -> download());
    }

    private void download() {
        // A download path that fails the URL check is reported with a toast and the dialog closes,
        // so no download is started with it.
        if(!StringUtil.isValidUrl(mData.getDownLoadPath())){
            ToastUtils.show("下载链接不合规",getActivity());
            dismiss();
            return;
        }

        CustomDownloadManager.getInstance().downloadApk(mData.getDownLoadPath(), mData.getVersion(), new CustomDownloadManager.CustomDownListener() {
            @Override
            public void onStart(Progress progress) {
                // Callbacks may arrive after the fragment is detached or its views are unbound to
                // null, so each one first checks isAdded and the views it touches.
                if (!isAdded() || downloadItemView ==null || confirmView ==null) {
                    return;
                }

                downloadItemView.setVisibility(View.VISIBLE);
                downloadWornView.setText("正在下载：0%");
                confirmView.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(Progress progress) {
                if (!isAdded()|| seekBar==null || downloadWornView==null) {
                    return;
                }
                // The fraction is scaled and truncated to a whole percent, e.g. 0.456 becomes 45
                // for both the seek bar and the label.
                seekBar.setProgress(((int) (progress.fraction * 100)));
                downloadWornView.setText("正在下载："+ ((int) (progress.fraction * 100))+"%");
            }

            @Override
            public void onError(Progress progress) {
                if (!isAdded()|| downloadWornView==null) {
                    return;
                }
                downloadWornView.setText("下载失败，请稍后重试");
                // Showing the confirm button again lets the user retry the download.
                confirmView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (!isAdded()|| getActivity()==null) {
                    return;
                }
                // The finished file goes to installApk with the host activity, and only then does
                // the dialog close.
                new DownloadUtil().installApk(getActivity(), file);
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls onDestroyApk on the download manager whenever the view is torn down, before the
        // listener is told.
        CustomDownloadManager.getInstance().onDestroyApk();
        if(listener!=null){
            listener.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setStyle(STYLE_NORMAL, R.style.MyDialogForDialogFragment);
    }

    @Override
    public void onStart() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        //显示时暂不获取焦点，先同步宿主的系统界面可见性
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.onStart();
        BaseDialogUtils.syncSystemUiVisibility(getActivity(), window);
        //恢复可获取焦点
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        initDialog();
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        if(dialog==null){
            return;
        }

        dialog.setCanceledOnTouchOutside(false);//外部点击不取消
        setCancelable(false);//按返回键不取消Dialog

        Window window = dialog.getWindow();
        if(window==null){
            return;
        }
        window.setGravity(Gravity.CENTER);
        // 设置完属性不要忘记再次更新窗口
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is 70% of the screen width, e.g. 756 px on a 1080 px screen, with height
        // following the content.
        layoutParams.width= (int) (ScreenUtils.getScreenWidth(getActivity())*0.7f);

        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // Shows only when this instance is not added and no fragment already holds the tag; this
        // instance is removed from the manager first, and any exception from the transactions is
        // swallowed, so a failed show does nothing.
        if(!isAdded()){
            if(manager.findFragmentByTag(tag)==null){//避免重复添加
                try{
                    manager.beginTransaction().remove(this).commit();
                    super.show(manager, tag);
                }catch(Exception e){
                }
            }
        }
    }

    public void setOnDialogListener(OnDialogListener listener){
        this.listener=listener;
    }

    @Override
    public void dismiss() {
        // Does nothing when the fragment has no manager, such as before it is added;
        // dismissAllowingStateLoss lets the dismiss run even after the host has saved its state.
        if(getFragmentManager()!=null){
            dismissAllowingStateLoss();
        }
    }
}
