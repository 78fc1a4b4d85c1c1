/*
 * Opens the PictureSelector library's gallery or camera screens from either a Fragment or a
 * FragmentActivity, with the results returned through the host's result callback. The public
 * overloads only differ in the host they wrap with PictureSelector.create; all of them funnel into
 * one private builder per media type, so picker settings live in one place. Image picking can crop
 * and compresses, while video picking neither crops nor compresses. getPhotoPath turns a chosen
 * LocalMedia back into a path string for the running Android version.
 */
package com.soldemex.trafficsound.tool

import android.os.Build

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object PhotoManager {
    /**
     * Crop aspect ratio 3:4 (width to height), passed to withAspectRatio in both pickers.
     */
    private const val ASPECT_RATIO_X = 3
    private const val ASPECT_RATIO_Y = 4
    /**
     * Default upper bound applied before the caller's maxSelectNum is set in the same chain.
     */
    private const val MAX_SELECT_NUM = 9


    /**
     * 打开图库或相机
     * @param maxSelectNum 最大可选数
     * @param isCrop 是否开启裁剪
     * @param selectList 已选择的数据，编辑下
     */
    @JvmStatic
    @JvmOverloads
    fun openWithPhotoLib(
        fragment: Fragment,
        maxSelectNum: Int = 1,
        isCrop: Boolean = false,
        selectList: List<LocalMedia>? = null
    ) {
        openPhotoLib(
            PictureSelector.create(fragment),
            maxSelectNum,
            isCrop,
            selectList
        )
    }


    /**
     * 打开图库或相机
     * @param maxSelectNum 最大可选数
     * @param isCrop 是否开启裁剪
     * @param selectList 已选择的数据，编辑下
     */
    @JvmStatic
    @JvmOverloads
    fun openWithPhotoLib(
        activity: FragmentActivity,
        maxSelectNum: Int = 1,
        isCrop: Boolean = false,
        selectList: List<LocalMedia>? = null
    ) {
        openPhotoLib(
            PictureSelector.create(activity),
            maxSelectNum,
            isCrop,
            selectList
        )
    }

    @JvmStatic
    @JvmOverloads
    fun openWithVideoLib(
        activity: FragmentActivity?,
        maxSelectNum: Int = 1,
        selectList: List<LocalMedia>? = null
    ) {
        openVideoLib(
            PictureSelector.create(activity),
            maxSelectNum,
            selectList
        )
    }

    @JvmStatic
    @JvmOverloads
    fun openWithVideoLib(
        fragment: Fragment,
        maxSelectNum: Int = 1,
        selectList: List<LocalMedia>? = null
    ) {
        openVideoLib(
            PictureSelector.create(fragment),
            maxSelectNum,
            selectList
        )
    }


    /**
     * selectList preselects earlier choices so a user can edit a selection; with the default
     * maxSelectNum of 1 this is single-image picking.
     */
    private fun openPhotoLib(
        selector: PictureSelector,
        maxSelectNum: Int,
        isCrop: Boolean,
        selectList: List<LocalMedia>? = null
    ) {
        // Results come back under PictureConfig.CHOOSE_REQUEST, so the host must check that code;
        // crop uses a circular dimmed layer with a free-style frame, and compression applies only
        // above minimumCompressSize.
        selector.openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(MAX_SELECT_NUM)
            .minSelectNum(1)
            .imageSpanCount(4)
            .maxSelectNum(maxSelectNum)
            .isPreviewImage(true)
            .isCamera(true)
            .isEnableCrop(isCrop)
            .isZoomAnim(true)
            .isCompress(true)
            .synOrAsy(true)
            .withAspectRatio(
                ASPECT_RATIO_X, ASPECT_RATIO_Y
            )
            .hideBottomControls(true)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .isOpenClickSound(false)
            .selectionData(selectList)
            .minimumCompressSize(100)
            .forResult(
                PictureConfig.CHOOSE_REQUEST
            )
    }

    private fun openVideoLib(
        selector: PictureSelector,
        maxSelectNum: Int,
        selectList: List<LocalMedia>? = null
    ) {
        // Video picking sets no crop or compression, and its result uses request code 199 rather
        // than CHOOSE_REQUEST, so the host tells image and video results apart by code.
        selector.openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(MAX_SELECT_NUM)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isPreviewImage(true)
            .isPreviewImage(true)
            .maxSelectNum(maxSelectNum)
            .isCamera(true)
            .isZoomAnim(true)
            .synOrAsy(true)
            .withAspectRatio(
                ASPECT_RATIO_X, ASPECT_RATIO_Y
            )
            .hideBottomControls(true)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .showCropFrame(false)
            .showCropGrid(false)
            .isOpenClickSound(false)
            .selectionData(selectList)
            .minimumCompressSize(100)
            .forResult(
                199
            )
    }


    /**
     * Opens the camera directly for a single compressed photo, with no gallery; the result arrives
     * under PictureConfig.REQUEST_CAMERA.
     */
    private fun gotoTakePhoto(selector: PictureSelector) {
        selector.openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine()).isCompress(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    @JvmStatic
    fun gotoTakePhoto(fragment: Fragment) {
        gotoTakePhoto(PictureSelector.create(fragment))
    }

    @JvmStatic
    fun gotoTakePhoto(activity: FragmentActivity) {
        gotoTakePhoto(PictureSelector.create(activity))
    }

    @JvmStatic
    fun getPhotoPath(localMedia: LocalMedia): String {
        // SDK_INT above P means Android 10 (Q) or later, where androidQToPath is used instead of
        // path; earlier versions use path.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) localMedia.androidQToPath else localMedia.path
    }
}
