/*
 * Bottom sheet that offers three ways to change the user-center header background: take a photo,
 * pick one from the album, or restore the default. The camera and album actions launch their
 * pickers and close the sheet at once. Restoring the default calls UserUtils.resetDrop and keeps
 * the sheet open behind a loading view until the reply arrives. On success it notifies the
 * listener given to setOnCallBack and closes; on failure it shows a toast and returns to the
 * buttons so the user can try again or cancel.
 */
package com.fenmevik.chinabluenews.user_center

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.chinabluenews.utils.camera.CameraActivity
import com.fenmevik.chinabluenews.utils.camera.CameraUtils
import com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils
import com.fenmevik.userlibrary.UserUtils
import com.fenmevik.userlibrary.bean.NewsSimpleBean
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.BottomDialogUpdateBgBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.utils.ToastUtil

class UseCenterUpdateHeaderBgDialogFragment : BaseBottomSheetDialogFragment() {

    var mListener: OnCallBack? = null
    var binding: BottomDialogUpdateBgBinding? = null
    override fun getLayout(): Int = R.layout.bottom_dialog_update_bg

    /**
     * Uses the full screen height as the peek height handed to the base bottom sheet.
     */
    override fun getPeekHeight(): Int {
        return ScreenNewUtils.getScreenHeight(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the content behind the sheet to 30 percent.
        dialog.window!!.setDimAmount(0.3f)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is created here; every click listener in onViewCreated is reached through
        // it, so if it were null no button would respond.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }

    override fun onViewCreated(rootView: View) {
        binding?.takePhoto?.setOnClickListener {
            CameraUtils.startCamera(activity, false, "UserCenterActivity", CameraActivity.BUTTON_STATE_ONLY_CAPTURE)
            dismiss()
        }
        binding?.selectAlbum?.setOnClickListener {
            PhotoPickUtils.getAllSelectorForUseCenterHeaderBg(activity, 1, 0, false)
            dismiss()
        }
        binding?.recoverDefault?.setOnClickListener {
            // Covers the buttons until resetDrop answers, so restore cannot be pressed again while
            // it runs.
            binding?.loading?.showOnlyLoading()
            UserUtils.resetDrop(NewsApplication.getmUserID(), NewsApplication.getSessionId(),
                    object : JsonCallback<NewsSimpleBean>() {
                        override fun onError(response: Response<NewsSimpleBean?>?) {
                            ToastUtil.showShort(activity, "更换失败")
                            binding?.loading?.showContent()
                        }

                        override fun onSuccess(response: Response<NewsSimpleBean?>?) {
                            ToastUtil.showShort(activity, "更换成功")
                            mListener?.onRecoverDefault()
                            // The reply may come after the host has saved its state, when a plain
                            // dismiss would throw; this form avoids that.
                            dismissAllowingStateLoss()
                        }
                    })
        }

        binding?.cancel?.setOnClickListener {
            dismiss()
        }
    }

    fun setOnCallBack(listener: OnCallBack?) {
        this.mListener = listener
    }

    /**
     * Receives only the restore-default result; photo and album choices are not reported through
     * it.
     */
    interface OnCallBack {
        fun onRecoverDefault()
    }
}
