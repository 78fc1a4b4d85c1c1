/*
 * Runs a capture panel inside a host screen. The shoot or retry button asks for storage permission
 * and then calls the listener's onShoot. The host later passes the frame back through sendBitmap,
 * and the group photo button saves that frame to a file and uploads it. The panel is a plain
 * fragment whose rootView is shown and hidden by show and dismiss rather than by adding or
 * removing the fragment. Upload callbacks post messages to ProgressBarHandler, which reaches the
 * fragment through a weak reference. On success it dismisses the panel and gives the listener the
 * image URL; shotBitmap and isShowing are shared by these paths.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.fenmevik.loadimage.image.photoview.PhotoView;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import top.onecity.lxh.baselibrary.utils.PermissionUtils;

public class VideoShotDialogFragment extends Fragment {
    @BindView(R.id.shot_unshooted_itemId)
    View unShootedItem;
    @BindView(R.id.shot_shooted_itemId)
    View shootedItem;
    @BindView(R.id.shot_imgId)
    PhotoView photoView;
    @BindView(R.id.live_instructionId)
    TextView instructionView;
    @BindView(R.id.empty_bitmap_worn_textId)
    TextView emptyBitmapText;

    @BindView(R.id.video_shot_rootId)
    View rootView;
    @BindView(R.id.loadingId)
    View loadingView;
    /**
     * Is read only in onViewCreated, so it must be set before the view is created to have any
     * effect.
     */
    String instructiontext;
    int streamListHeight;

    /**
     * onShoot asks the host for a frame; onDismiss follows every dismiss that passes its guard;
     * onUploadSuccess receives the full image URL after the panel has been dismissed without
     * animation.
     */
    public interface OnShootListener {
        void onShoot();

        void onDismiss();

        void onUploadSuccess(String url);
    }

    OnShootListener mShootListener;

    /**
     * The last frame passed to sendBitmap, possibly null; shoot recycles it, and goGroupPhoto
     * saves and uploads it.
     */
    Bitmap shotBitmap;
    /**
     * True between show and dismiss; sendBitmap leaves the views untouched while it is false.
     */
    boolean isShowing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialog_video_shot, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        Utils.setGrayModel(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unShootedItem.setVisibility(View.VISIBLE);
        shootedItem.setVisibility(View.GONE);
        // The handler is created here on the main thread, so upload results are handled there;
        // uploads can only start after this point, from a click.
        progressBarHandler = new ProgressBarHandler(this);
        // escaped line breaks in the instruction text become HTML breaks
        if (StringUtil.isNotEmpty(instructiontext))
            instructionView.setText(Html.fromHtml(instructiontext.replaceAll("(\\\\r\\\\n|\\\\r|\\\\n|\\\\n\\\\r)", "<br />")));
        photoView.setScaleLevels(1, 1.01f, 2f);
    }

    @OnClick({R.id.shot_shootId, R.id.shot_group_photo, R.id.shot_retry, R.id.shot_closeId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shot_closeId:
                dismiss(true);
                break;
            case R.id.shot_shootId:
            // Retry takes the same path as shoot, so the previous frame is freed before the host
            // is asked for a new one.
            case R.id.shot_retry:
                shoot();
                break;
            case R.id.shot_group_photo:
                // Uses whatever frame sendBitmap last stored; a null frame makes goGroupPhoto
                // return at once.
                goGroupPhoto(shotBitmap);
                break;
        }
    }

    private void shoot() {
        PermissionUtils.requestStoragePermission(getActivity(), new PermissionUtils.IPermissionGrant() {
            @Override
            public void granted() {
                if (null != shotBitmap && !shotBitmap.isRecycled()) {
                    // The previous frame is taken off the photo view and freed before a new
                    // capture. shotBitmap stays null until sendBitmap() delivers the next frame, so
                    // the group photo button does nothing in between.
                    Glide.with(getActivity()).clear(photoView);
                    shotBitmap.recycle();
                    shotBitmap = null;
                }
                System.gc();
                if (null != mShootListener) mShootListener.onShoot();
            }
        });
    }

    private MyOssUtils ossUtils;
    private ProgressBarHandler progressBarHandler;
    private ArrayList<OSSAsyncTask> uploadTasks;
    private String prefix = "https://img.example/";

    private void goGroupPhoto(Bitmap bitmap) {
        if (bitmap == null) return;
        // Uploads left from earlier calls are cancelled and the list is emptied, so afterwards it
        // holds only the upload started by this call.
        if (uploadTasks == null) {
            uploadTasks = new ArrayList<>();
        } else {
            for (OSSAsyncTask task : uploadTasks) task.cancel();
            uploadTasks.clear();
        }

        ossUtils = MyOssUtils.getInstance("juhefabu-pro-api");
        // The frame is written to a local file first. An empty result means saving failed, so the
        // loading view is hidden and nothing is uploaded.
        String originValue = NewFileSaveUtils.saveBitmap(getActivity(), "video_shot", bitmap);
        if (StringUtil.isEmpty(originValue)) {
            loadingView.setVisibility(View.GONE);
            return;
        }
        // The remote key is servicePath + objectKey + "." + ext. Calendar.MONTH counts from zero,
        // hence the + 1. Month and day are joined with no separator, so M 1 and day 9 give the
        // folder segment 19.
        final String objectKey = MyOssUtils.calculateObjectKey();
        final String ext = MyOssUtils.getSuffix(originValue);
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int M = calendar.get(Calendar.MONTH) + 1;
        final String servicePath = "bluenews/video_shot/" + calendar.get(Calendar.YEAR) + "/" + M + "" + day + "/";
        // The loading view stays visible until the handler receives message 2 or 3.
        loadingView.setVisibility(View.VISIBLE);
        OSSAsyncTask uploadTask = ossUtils.upload(servicePath + objectKey + "." + ext, originValue, new LocalOssCallback() {
            @Override
            public void onProgressCallback(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                int index = putObjectRequest.getObjectKey().indexOf(".");
                long rate = (currentSize / totalSize);
            }

            @Override
            public void onUploadSuccess() {
                // Results that arrive after the fragment is detached are dropped, so neither the
                // handler nor the listener hears about this upload.
                if (isDetached()) {
                    return;
                }
                // The public URL is prefix followed by the same path that was used as the upload
                // key.
                final String imageUrl = prefix + servicePath + objectKey + "." + ext;
                Message message = new Message();
                message.obj = imageUrl;
                message.what = 2;
                // A delay of 0 moves the result onto the handler's thread, where it can touch
                // views.
                progressBarHandler.sendMessageDelayed(message, 0);
            }

            @Override
            public void onUploadFail() {
                if (isDetached()) {
                    return;
                }
                Message message = new Message();
                message.what = 3;
                progressBarHandler.sendMessageDelayed(message, 0);
            }
        });
        uploadTasks.add(uploadTask);
    }

    private void updateProgress(int value) {

    }

    private void dataStopHandler() {

    }


    // what: 1 = progress, 2 = upload succeeded, 3 = upload failed
    static class ProgressBarHandler extends Handler {
        WeakReference<VideoShotDialogFragment> videoShotDialogFragmentWeakReference;

        public ProgressBarHandler(VideoShotDialogFragment videoShotDialogFragment) {
            videoShotDialogFragmentWeakReference = new WeakReference<VideoShotDialogFragment>(videoShotDialogFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int value = msg.arg1;
                    // With a weak reference the fragment can be collected while messages are still
                    // queued; once the reference is cleared, the message is ignored.
                    VideoShotDialogFragment dialogFragment = videoShotDialogFragmentWeakReference.get();
                    if (dialogFragment != null) dialogFragment.updateProgress(value);
                    break;
                case 2:
                    VideoShotDialogFragment dialogFragment2 = videoShotDialogFragmentWeakReference.get();
                    if (dialogFragment2 == null) return;
                    dialogFragment2.dataStopHandler();
                    dialogFragment2.loadingView.setVisibility(View.GONE);
                    // dismiss runs first, so the listener's onDismiss is called before
                    // onUploadSuccess.
                    dialogFragment2.dismiss(false);
                    if (null != dialogFragment2.mShootListener)
                        dialogFragment2.mShootListener.onUploadSuccess(msg.obj + "");
                    break;
                case 3:
                    VideoShotDialogFragment dialogFragment3 = videoShotDialogFragmentWeakReference.get();
                    if (dialogFragment3 == null) return;
                    dialogFragment3.loadingView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void show() {
        // show does nothing when the fragment is detached, has no live activity, or has no bound
        // views; otherwise it shows the root, hides loading and plays anim_bottom_in.
        if (isDetached() || getActivity() == null || getActivity().isDestroyed() || rootView == null)
            return;
        isShowing = true;
        rootView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        rootView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
    }

    /**
     * dismiss uses the same guards as show, then resets the panel to its unshot state so the next
     * show starts at the shoot button. The upload success path passes false to skip the exit
     * animation.
     */
    public void dismiss(boolean needAnimate) {
        if (isDetached() || getActivity() == null || getActivity().isDestroyed() || rootView == null)
            return;
        rootView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (needAnimate)
            rootView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out));
        isShowing = false;
        emptyBitmapText.setVisibility(View.GONE);
        unShootedItem.setVisibility(View.VISIBLE);
        shootedItem.setVisibility(View.GONE);
        if (null != mShootListener) mShootListener.onDismiss();
    }

    @Override
    public void onDestroy() {
        dataStopHandler();
        super.onDestroy();
    }

    public void sendBitmap(Bitmap bitmap) {
        // May be called off the main thread. The frame is stored at once, but the view update is
        // posted to the UI thread and skipped if the panel is no longer showing or its views are
        // gone.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        shotBitmap = bitmap;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (
                        getActivity() == null
                                || getActivity().isDestroyed()
                                || photoView == null
                                || rootView == null
                                || !isShowing
                )
                    return;
                // A null frame still switches to the shot layout, but it shows the empty-frame
                // text. shotBitmap is read when the post runs, so a later sendBitmap call may
                // already have replaced it.
                emptyBitmapText.setVisibility(shotBitmap == null ? View.VISIBLE : View.GONE);
                unShootedItem.setVisibility(View.GONE);
                shootedItem.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(shotBitmap).into(photoView);
            }
        });
    }

    public void setOnShootListener(OnShootListener mShootListener) {
        this.mShootListener = mShootListener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Changes only the flag and leaves the views as they are; sendBitmap and isShowing read it.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
