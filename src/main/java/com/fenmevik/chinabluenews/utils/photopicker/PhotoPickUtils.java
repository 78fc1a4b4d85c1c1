/*
 * Launches the Matisse picker for images, videos or both, always from inside the callback handed
 * to the storage-permission request, so nothing opens until that request calls back. Each of the
 * three methods configures an uncountable picker with a FileSizeFilter, originals disabled and
 * PhotoGlideEngine. It then starts the picker with a request code from the constants, which the
 * calling activity uses to tell results apart in onActivityResult. The activity argument is cast
 * to FragmentActivity, so any other Activity subclass throws ClassCastException.
 */
package com.fenmevik.chinabluenews.utils.photopicker;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Arrays;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.PermissionUtils;

/**
 * 图片选择器工具类
 */
public class PhotoPickUtils {

    /**
     * Request codes for forResult; the methods here use only REQUEST_CODE_CHOOSE and
     * REQUEST_CODE_CHOOSE_USE_CENTER_HEADER_BG.
     */
    public static final int REQUEST_CODE_CHOOSE=23;
    public static final int REQUEST_CODE_CAMERA=101;//拍一张
    public static final int REQUEST_CODE_CAMERA_USE_CENTER_HEADER_BG=102;//拍一张当做个人中心顶部背景
    public static final int REQUEST_CODE_CHOOSE_USE_CENTER_HEADER_BG=24;
    public static final int REQUEST_CODE_CAMERA_ERROR=103;//拍频错误信息


    public static final List<String> IMAGE_TYPE = Arrays.asList("jpg", "png", "gif", "bmp", "webp","jpeg");

    public static final List<String> VIDEO_TYPE = Arrays.asList("mov", "mp4", "3gp", "mpg","avi","rmvb");


    /**
     * With selectAll false, type 0 limits the picker to images and any other type to videos. The
     * limits are chooseMaxCount images, raised to 1 when it is 0, and 1 video when type is 0,
     * otherwise type itself, e.g. type 3 allows up to 3 videos.
     */
    public static void getAllSelector(Activity activity,int chooseMaxCount,int type,boolean selectAll){
        PermissionUtils.requestStoragePermission(((FragmentActivity) activity), () -> {
            Matisse.from(activity)
                    .choose(selectAll?MimeType.ofAll():(type==0? MimeType.ofImage():MimeType.ofVideo()))
                    .showSingleMediaType(!selectAll).countable(false)
                    .addFilter(new FileSizeFilter(320, 320, 209715200,10485760,11000))
                    .maxSelectablePerMediaType(chooseMaxCount==0?1:chooseMaxCount,type==0?1:type)
                    .originalEnable(false).maxOriginalSize(10)
                    .imageEngine(new PhotoGlideEngine()).forResult(REQUEST_CODE_CHOOSE);
        });
    }

    /**
     * 只选图片的接口
     * @param activity
     */
    public static void getImageSelector(Activity activity,int chooseMaxCount){
        // Unlike the other methods, chooseMaxCount is passed through unchanged, so 0 is not raised
        // to 1, and the fixed list of five image MIME types excludes video.
        PermissionUtils.requestStoragePermission(((FragmentActivity) activity), () -> {
            Matisse.from(activity)
                    .choose(MimeType.of(MimeType.JPEG,MimeType.PNG,MimeType.GIF,MimeType.BMP,MimeType.WEBP))
                    .countable(false)
                    .addFilter(new FileSizeFilter(320, 320, 209715200,10485760,11000))
                    .maxSelectablePerMediaType(chooseMaxCount,1)
                    .originalEnable(false).maxOriginalSize(10)
                    .imageEngine(new PhotoGlideEngine()).forResult(REQUEST_CODE_CHOOSE);
        });
    }

    /**
     * 选择个人中心顶部背景
     */
    public static void getAllSelectorForUseCenterHeaderBg(Activity activity,int chooseMaxCount,int type,boolean selectAll){
        // Follows the same selection rules as getAllSelector, but showSingleMediaType is not set,
        // the fourth FileSizeFilter argument is doubled, and results come back under
        // REQUEST_CODE_CHOOSE_USE_CENTER_HEADER_BG.
        PermissionUtils.requestStoragePermission(((FragmentActivity) activity), () -> {
            Matisse.from(activity)
                    .choose(selectAll?MimeType.ofAll():(type==0? MimeType.ofImage():MimeType.ofVideo()))
                    .countable(false)
                    .addFilter(new FileSizeFilter(320, 320, 209715200,20971520,11000))
                    .maxSelectablePerMediaType(chooseMaxCount==0?1:chooseMaxCount,type==0?1:type)
                    .originalEnable(false).maxOriginalSize(10)
                    .imageEngine(new PhotoGlideEngine()).forResult(REQUEST_CODE_CHOOSE_USE_CENTER_HEADER_BG);
        });
    }
}
