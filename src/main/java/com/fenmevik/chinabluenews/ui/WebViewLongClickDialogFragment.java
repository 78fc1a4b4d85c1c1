/*
 * Shows a bottom-sheet menu for a long press in a web page, with cancel, save-image and QR
 * actions. When the view is created, the activity is captured as a bitmap off the main thread and
 * decoded for several QR codes. The QR button is shown only if at least one code is found, and the
 * results are kept in mHmsScans. With one code, pressing the button jumps straight to it. With
 * several, the sheet content is hidden and each code is drawn on the scan view; tapping one jumps
 * and dismisses. Saving loads imageUrl through Glide at full size and writes the bitmap to the
 * album.
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment;
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenUtil;
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils;
import com.fenmevik.chinabluenews.huaweiscan.view.LongClickScanView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.chinabluenews.utils.QrJumpUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.onecity.lxh.baselibrary.utils.FileSaveListener;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class WebViewLongClickDialogFragment extends BaseBottomSheetDialogFragment {
  @BindView(R.id.dialog_webview_long_scanId)
  LongClickScanView                       scanView;
  @BindView(R.id.dialog_webview_long_multi_statusId)
  View                                    multiScanStatusView;
  @BindView(R.id.contentId)
  View                                    contentView;
  @BindView(R.id.qrId)
  View                                    qrView;
  /**
   * Starts empty so the QR branch of onClick does nothing until decoding succeeds; only a
   * non-empty decode result replaces it.
   */
  private HmsScan[] mHmsScans = new HmsScan[0];


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Lightens the dim behind the sheet to 30%.
    dialog.getWindow().setDimAmount(0.3f);
    return dialog;
  }

  @Override
  public int getLayout() {
    return R.layout.dialog_fragment_webview_long_click;
  }

  @Override
  public int getPeekHeight() {
    // Uses the whole screen height as the peek height.
    return ScreenNewUtils.getScreenHeight(getActivity());
  }

  @Override
  public void onViewCreated(View view) {
    // Decoding runs asynchronously, so the QR button's visibility is set later, when the result
    // arrives.
    checkQr();
    scanView.setOnClickPointListener(scan -> {
      // A tap with no scan or an empty value is ignored and the dialog stays open.
      if (null != scan && StringUtil.isNotEmpty(scan.getOriginalValue())) {
        QrJumpUtils.qrJump(getActivity(), scan.getOriginalValue());
        dismiss();
      }
    });
    // On fold screens the content gets an extra 25dp of bottom padding.
    if(FoldScreenUtil.INSTANCE.isFoldScreen(getActivity())){
      contentView.setPadding(0, 0, 0, DisplayUtil.dip2px(getActivity(), 25));
    }
  }

  /**
   * The URL of the image to save; when it is null or empty, the save action does nothing.
   */
  String   imageUrl;

  @OnClick({
      R.id.cancelId, R.id.dialog_webview_long_cancelId, R.id.save_picId, R.id.qrId

  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cancelId:
      case R.id.dialog_webview_long_cancelId:
        dismiss();
        break;
      case R.id.save_picId:
        loadPic();
        break;
      case R.id.qrId:
        // Two or more codes switch to selection mode, exactly one jumps directly, and zero does
        // nothing.
        if (mHmsScans.length > 1) {
          contentView.setVisibility(View.GONE);
          // Clearing first keeps graphics from an earlier press from being drawn twice.
          scanView.clear();
          for (HmsScan scan : mHmsScans) {
            LongClickScanView.HmsScanGraphic graphic = new LongClickScanView.HmsScanGraphic(scanView, scan);
            scanView.add(graphic);
          }
          scanView.invalidate();
          multiScanStatusView.setVisibility(View.VISIBLE);
        } else if (mHmsScans.length == 1) {
          QrJumpUtils.qrJump(getActivity(), mHmsScans[0].getOriginalValue());
          dismiss();
        }
        break;
    }
  }


  /**
   * Set while a download is in flight so repeated taps on save do not start another request.
   */
  boolean isLoading;

  private void loadPic() {
    if (StringUtil.isEmpty(imageUrl) || isLoading) {
      return;
    }

    isLoading = true;
    RequestOptions options = new RequestOptions();
    // Caches all variants, and SIZE_ORIGINAL fetches the image at full resolution rather than
    // scaled to a view.
    options.diskCacheStrategy(DiskCacheStrategy.ALL);
    Glide.with(getActivity())
        .asBitmap()
        .load(imageUrl)
        .apply(options)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .into(new SimpleTarget<Bitmap>() {
          public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

            // Stops before saving if the fragment has lost its activity or been detached.
            if (bitmap == null || getActivity() == null || isDetached()) {
              return;
            }
            isLoading = false;
            saveImg(bitmap);
          }


          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (getActivity() == null || isDetached()) {
              return;
            }

            isLoading = false;
            // Shows a download-failed toast, then closes the sheet.
            ToastUtils.show("图片下载失败,请稍后再试");
            dismiss();
          }


        });
  }


  /**
   * Screenshots the activity and decodes every QR code in it on an io thread. Both a null result
   * and an exception become an empty array, so the main-thread subscriber always gets exactly one
   * value.
   */
  private void checkQr() {
    io.reactivex.Observable.create(new ObservableOnSubscribe<HmsScan[]>() {
      @Override
      public void subscribe(ObservableEmitter<HmsScan[]> e) throws Exception {
        try {
          Bitmap mBitmap = ViewUtil.shotActivity(getActivity());
          HmsScan[] result = QRCodeParseUtils.syncDecodeQRCodeForMulti(getActivity(), mBitmap);
          if (result != null) {
            e.onNext(result);
          } else {
            HmsScan[] emptyResult = new HmsScan[0];
            e.onNext(emptyResult);
          }
        } catch (Exception ex) {
          HmsScan[] emptyResult = new HmsScan[0];
          e.onNext(emptyResult);
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((HmsScan[] mHmsScans) -> {
          // Decoding can finish after the fragment is gone, so the views are left untouched in
          // that case.
          if (getActivity() == null || isDetached()) {
            return;
          }
          if (null != mHmsScans && mHmsScans.length > 0) {
            this.mHmsScans = mHmsScans;
            qrView.setVisibility(View.VISIBLE);
          } else {
            qrView.setVisibility(View.GONE);
          }
        });

  }

  /**
   * The sheet closes on both success and failure; no message is shown here.
   */
  private void saveImg(Bitmap bitmap) {
    NewFileSaveUtils.savePicToAlbumOnlyPic(getActivity(), bitmap, "webview_image", new FileSaveListener() {
      @Override
      public void onSuccess() {
        dismiss();
      }

      @Override
      public void onError() {
        dismiss();
      }

    });
  }

}
