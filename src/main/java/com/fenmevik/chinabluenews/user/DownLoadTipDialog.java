/*
 * Shows a dialog with a name label, an image loaded from the stored path, and a save button. When
 * no path was supplied, it first requests one over HTTP and opens the dialog only after a "200"
 * reply supplies it. The save button draws the whole dialog view into a bitmap without the button
 * and writes it to the photo album, or asks for storage permission first. The chained setters only
 * store their values on the instance.
 */
package com.fenmevik.chinabluenews.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.dialog.AnimDialogUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

//弹窗推广下载
public class DownLoadTipDialog {
    /**
     * Reused buffer that setRootContainerHeight fills with the current display size.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private Activity context;
    private AnimDialogUtils animDialogUtils;
    private Dialog dialog;
    private View contentView;
    private RelativeLayout adRootContent;
    /**
     * Margin in dp for each side, so twice this value is taken off the screen width.
     */
    private int padding = 44;
    /**
     * Width divided by height: a 750 px wide box gets a height of 750 / 0.75 = 1000 px.
     */
    private float widthPerHeight = 75f / 100f; // 100 * 75
    private boolean isAnimBackViewTransparent = false;
    private boolean isDialogCloseable = true;
    private View.OnClickListener onCloseClickListener = null;
    private int backViewColor = Color.parseColor("#bf000000");
    private double bounciness = 8;
    private double speed = 2;
    private ViewPager.PageTransformer pageTransformer = null;
    private boolean isOverScreen = true;
    private View.OnClickListener mOnPostClickListener = null;
    private String mTipText;
    private String mZcode;
    /**
     * The permission result comes back to the host Activity under this code, and this class does
     * not retry the save itself.
     */
    private static final int REQUEST_CODE = 0x01;

    public DownLoadTipDialog(Activity context, String mTipText, String mZcode) {
        this.context = context;
        this.mTipText = mTipText;
        this.mZcode = mZcode;
    }

    public void showAdDialog(int position) {
        // A null or empty path means the image location is not known yet, so it is fetched for the
        // current user first.
        if (TextUtils.isEmpty(mZcode)) {
            String url = "http://wap.app.example/task/invitation/link/f_uid/"+NewsApplication.getUser_info().getUserId()+"?from=app";

            UserUtils.getZcode(url, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A parse failure or a cast error is caught and dropped, so a malformed reply
                    // leaves the dialog unshown.
                    try {
                        // A null or empty body shows nothing and gives no message.
                        if (response != null && !TextUtils.isEmpty(response.body())) {
                            JSONObject object= (JSONObject)JSONObject.parse(response.body());
                            String code=object.getString("code");
                            // A missing code or any value other than "200" only shows a toast and
                            // never opens the dialog.
                            if (TextUtils.isEmpty(code) || !"200".equals(code)) {
                                ToastUtil.showShort(context, "暂时不开放邀请");
                                return;
                            } else {
                                // Keeping the path in the field lets later calls skip the network
                                // request and go straight to showDialog.
                                mZcode = object.getString("path");
                            }
                            showDialog();
                        }
                    } catch (Exception e) {
                    }

                }
            });
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        contentView = LayoutInflater.from(context).inflate(R.layout.anim_dialog_tip_download_layout, null);
        adRootContent = contentView.findViewById(R.id.download_root_content);
        ImageView zcode = contentView.findViewById(R.id.zcode);
        TextView userName = contentView.findViewById(R.id.userName);
        // mTipText must be non-null. A name such as "abcdefgh" becomes "abcde...". The field
        // itself is overwritten, so later calls see the shortened text.
        if(mTipText.length()>5){
            mTipText = mTipText.substring(0,5)+"...";
        }
        userName.setText(mTipText);
        View downBtn = contentView.findViewById(R.id.save_download);
        downBtn.setOnClickListener(view -> {
            // The button is hidden while drawing so it does not appear in the saved picture, then
            // shown again.
            view.setVisibility(View.GONE);
            View rootView = contentView;
            // The view has a non-zero size only after the shown dialog has laid it out, which is
            // why this runs on click. RGB_565 holds no alpha channel.
            Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(b);
            rootView.draw(c);
            view.setVisibility(View.VISIBLE);
            // Without the permission, only the request is made and this bitmap is dropped. The
            // user must tap again after granting it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            } else {
                try {
                    NewFileSaveUtils.savePicToAlbumOnlyPic(context,b, "downloadtip_image", null);
                } catch (Exception e) {

                }
            }
        });
        GlideUtil.loadImage(context,mZcode,zcode);
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        // setCanceledOnTouchOutside(true) in the platform Dialog also sets cancelable back to
        // true, so both outside taps and the back key close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // A transparent window background stops the default dialog frame from showing around the
        // layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Each field is null-checked, so this can run before showDialog has created a dialog.
     */
    public void dismissAdDialog() {
        if (animDialogUtils != null) {
            animDialogUtils.dismiss(1);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Example: a 1080 px wide screen with 44 dp padding. If dip2px gives 264 px for 88 dp, the
     * width is 816 and the height is 816 / 0.75 = 1088. The values are written into the existing
     * LayoutParams object without calling setLayoutParams.
     */
    private void setRootContainerHeight() {
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int contentW = displayMetrics.widthPixels - DisplayUtil.dip2px(context, padding * 2);
        int contentH = (int) (contentW / widthPerHeight);
        ViewGroup.LayoutParams params = adRootContent.getLayoutParams();
        params.height = contentH;
        params.width = contentW;
    }

    // 设置内边距 dp
    public DownLoadTipDialog setPadding(int padding) {
        // Each setter returns this so calls can be chained, for example
        // setPadding(30).setWidthPerHeight(0.5f).
        this.padding = padding;
        return this;
    }

    // 设置宽高比
    public DownLoadTipDialog setWidthPerHeight(float widthPerHeight) {
        this.widthPerHeight = widthPerHeight;
        return this;
    }

    // 是否需要背景渐变动画
    public DownLoadTipDialog setAnimBackViewTransparent(boolean animBackViewTransparent) {
        this.isAnimBackViewTransparent = animBackViewTransparent;
        return this;
    }

    // Dialog是否能够关闭
    public DownLoadTipDialog setDialogCloseable(boolean dialogCloseable) {
        this.isDialogCloseable = dialogCloseable;
        return this;
    }

    // 监听关闭事件
    public DownLoadTipDialog setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    // 设置背景颜色
    public DownLoadTipDialog setBackViewColor(int backViewColor) {
        this.backViewColor = backViewColor;
        return this;
    }

    // 设置弹跳值 默认值为8
    public DownLoadTipDialog setBounciness(double bounciness) {
        this.bounciness = bounciness;
        return this;
    }

    // 设置弹跳速度 默认值为2
    public DownLoadTipDialog setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    // 设置广告翻页动画
    public DownLoadTipDialog setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    // 设置是否全屏，默认为true
    public DownLoadTipDialog setOverScreen(boolean overScreen) {
        this.isOverScreen = overScreen;
        return this;
    }

    // 监听ViewPager点击回调
    public DownLoadTipDialog setOnPostClickListener(View.OnClickListener postClickListener) {
        this.mOnPostClickListener = postClickListener;
        return this;
    }
}
