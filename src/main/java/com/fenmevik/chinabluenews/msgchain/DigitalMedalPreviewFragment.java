/*
 * Shows one image from a URL in a zoomable view inside a full-screen dialog. newInstance puts the
 * URL into the arguments, and onCreate reads it back. onViewCreated loads the image into the view
 * and, through a separate drawable load, sets the zoom levels from the image's aspect ratio
 * against the screen. A listener handed in through setmOnClickListener is attached to the image,
 * and onStart stretches the window over the whole screen.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.photoview.PhotoView;

/**
 * 图片预览页面 可以放大查看图片
 */

public class DigitalMedalPreviewFragment extends DialogFragment {

  private static final String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";
  private static final String PARAM_SMALL_IMAGE_URL = "PARAM_SMALL_IMAGE_URL";

  private PhotoView mZoomImageView;
  private String mImageUrl;
  private View.OnClickListener mOnClickListener;

  /**
   * The single-URL form leaves the small URL out of the arguments.
   */
  public static DigitalMedalPreviewFragment newInstance(String imageURL) {
    return newInstance(imageURL, null);
  }

  public static DigitalMedalPreviewFragment newInstance(String imageURL, String smallImageURL) {
    DigitalMedalPreviewFragment fragment = new DigitalMedalPreviewFragment();
    Bundle args = new Bundle();

    // Stored with putSerializable but read with getString in onCreate, which works because the
    // value is a String.
    args.putSerializable(PARAM_IMAGE_URL, imageURL);
    if (!TextUtils.isEmpty(smallImageURL)) {
      args.putString(PARAM_SMALL_IMAGE_URL, smallImageURL);
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    // getDialog returns null when the fragment is not shown as a dialog, so removing the title is
    // skipped in that case.
    if (null != dialog) {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    View view = inflater.inflate(com.soldemex.trafficsound.R.layout.fragment_digital_medal_preview, container, false);
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Without arguments, mImageUrl stays null.
    if (args == null) {
      return;
    }
    mImageUrl = args.getString(PARAM_IMAGE_URL);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mZoomImageView = (PhotoView) view.findViewById(com.fenmevik.loadimage.R.id.imagePreview_image);
    mZoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

    RequestOptions options = new RequestOptions();
    options.placeholder(com.fenmevik.loadimage.R.drawable.pre_loading);
    options.diskCacheStrategy(DiskCacheStrategy.ALL);

    // The displayed load keeps the original pixel size in RGB_565 and shows a placeholder until it
    // finishes; the zoom levels come from the second load below.
    Glide.with(getActivity()).load(mImageUrl)
        .apply(options)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .format(DecodeFormat.PREFER_RGB_565)
        .into(mZoomImageView);

    // This load only supplies intrinsic sizes, and the guard skips it once the fragment has left
    // its activity.
    GlideUtil.loadImageForSimpleTargetDrawable(getActivity(), mImageUrl, new SimpleTarget<Drawable>() {
      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (resource != null && getActivity() != null && !isDetached()) {
          int screenWidth = getResources().getDisplayMetrics().widthPixels;
          int screenHeigh = getResources().getDisplayMetrics().heightPixels;
          int originalWidth = resource.getIntrinsicWidth();
          int originalHeigh = resource.getIntrinsicHeight();
          float maxScale;
          float realImageWHRatio;
          // For a portrait image, with a 1080x1920 screen and a 1000x4000 image, the ratio is
          // 0.25, the shown width is 480, and the scale is 1080/480 = 2.25. For a 500x1000 image
          // the shown height is 2160 and the scale is about 0.89.
          if (originalHeigh > originalWidth) {
            realImageWHRatio = originalWidth * 1.f / originalHeigh;
            realImageWHRatio = realImageWHRatio > 0.0f ? realImageWHRatio : 1.0f;
            float scale;
            if (originalHeigh >= screenHeigh) {
              // image taller than the screen: compare shown width with screen width
              float showImageWidth = screenHeigh * realImageWHRatio;
              scale = screenWidth / showImageWidth;
            } else {
              float showImageHeigh = screenWidth / realImageWHRatio;
              scale = screenHeigh * 1.f / showImageHeigh;
            }
            // Adding 0.3 lets the user zoom a little past the point where the image fills the
            // screen.
            maxScale = scale + 0.3f;
          } else {
            realImageWHRatio = originalHeigh * 1.f / originalWidth;
            if (realImageWHRatio <= 0) {
              realImageWHRatio = 1.f;
            }
            // A square image gets a fixed 2.2. A 1000x500 image on 1080x1920 gives a shown height
            // of 540, a scale of about 3.56 and a maximum of about 3.86.
            if (realImageWHRatio == 1.f) {
              maxScale = 2.2f;
            } else {
              float showImageHeigh = screenWidth * realImageWHRatio;
              float scale = screenHeigh / showImageHeigh;
              maxScale = scale + 0.3f;
            }
          }
          // When the fitted image already fills the screen, a near-flat fixed set of levels is
          // used.
          if (maxScale <= 1.0f) {
            mZoomImageView.setScaleLevels(1.0f, 1.01f, 1.18f);
            return;
          }
          // The fallbacks keep min < mid < max: a maximum of 1.05 gives a mid of 0.625, raised to
          // 1.1, which is not below 1.05, so 1.1 and 1.18 are used.
          float midScale = maxScale / 2.0f + 0.1f;
          if (midScale <= 1.0f) {
            midScale = 1.1f;
          }
          if (midScale >= maxScale) {
            midScale = 1.1f;
            maxScale = 1.18f;
          }
          mZoomImageView.setScaleLevels(1.0f, midScale, maxScale);
        }
      }
    });

    // The listener must be set before the view is created, since only the value held at this point
    // is attached.
    mZoomImageView.setOnClickListener(mOnClickListener);

    view.findViewById(com.soldemex.trafficsound.R.id.imagePreview_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
  }

  public void setmOnClickListener(View.OnClickListener listener) {
    mOnClickListener = listener;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    ((ViewGroup) mZoomImageView.getParent()).removeView(mZoomImageView);
  }

  public PhotoView getZoomImageView() {
    return mZoomImageView;
  }

  public String getmImageUrl() {
    return mImageUrl;
  }

  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(
          new ColorDrawable(getResources().getColor(com.crtg.emojikeyboard.R.color.trans)));
      WindowManager.LayoutParams localLayoutParams = window.getAttributes();
      // The dialog fills the screen over a transparent background.
      localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      // Writing the attributes back applies the full-screen width and height to the window.
      window.setAttributes(localLayoutParams);
    }
  }
}
