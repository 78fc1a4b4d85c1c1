/*
 * Shows promotion posts as a full-screen, transparent dialog whose pages sit in a ViewPager2 that
 * the user cannot swipe. The caller must fill mShowList before the view is created, because
 * onViewCreated hands that list to the adapter. The listener given to the adapter moves to the
 * next page on close and dismisses on clickDetail. When the dialog is dismissed, it clears
 * AppUpdateUtils.isShowingPromotionPostsDialog and tells DismissListener whether the last page was
 * showing.
 */
package com.fenmevik.chinabluenews.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.oldstruct.adapter.PromotionPostsVpAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.PromotionPostsBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnPromotionPostsListener
import com.fenmevik.chinabluenews.utils.AppUpdateUtils
import com.zenbefen.android.chinablue.databinding.DialogfragmentPromotionPostsBinding
import com.soldemex.trafficsound.R

class PromotionPostsDialogFragment : AppCompatDialogFragment() {
    var binding: DialogfragmentPromotionPostsBinding? = null
    var listener: DismissListener? = null
    @JvmField
    var mShowList: ArrayList<PromotionPostsBean.DataDTO>? = null

    @JvmField
    var mDownLoadingList: ArrayList<PromotionPostsBean.DataDTO>? = null

    var adapter: PromotionPostsVpAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it runs here rather than in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            val decorView = it.decorView
            // The transparent window background lets the layout's own background and corners show
            // through.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The layout flags let content extend under the status bar, and the next two lines
            // make that bar transparent.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            it.statusBarColor = Color.TRANSPARENT
            it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflation, so any injected fields are set before the binding
        // exists.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialogfragment_promotion_posts,
            container,
            false
        )
        // Binding to viewLifecycleOwner stops bound data from updating the views after they are
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PromotionPostsVpAdapter(
            this,
            object : OnPromotionPostsListener {
                override fun close(position: Int) {
                    onNext(position)
                }

                override fun clickDetail(position: Int) {
                    dismiss()
                }
            })
        // With swiping off, pages change only through onNext.
        binding?.viewpager2?.isUserInputEnabled = false
        binding?.viewpager2?.adapter = adapter
        // The !! throws if mShowList was not set before the view was created.
        adapter?.setNewData(mShowList!!)
    }

    /**
     * With 3 items, close at position 1 gives 3 > 2 and shows page 2, while close at position 2
     * gives 3 > 3, which is false, so the dialog dismisses; a null adapter counts as 0 and
     * dismisses.
     */
    private fun onNext(position: Int) {
        val itemCount = adapter?.getItemCount() ?: 0
        if (itemCount > position + 1) {
            binding?.viewpager2?.setCurrentItem(position + 1, false)
        } else {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returning early when already added keeps a second show from stacking the dialog.
        if (isAdded) {
            return
        }
        // The dialog shows only when no fragment with this tag exists; any exception from the
        // transaction or show is swallowed, leaving it unshown.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit()
                super.show(manager, tag)
            } catch (e: Exception) {
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This still works after the host's state is saved.
        dismissAllowingStateLoss()
        AppUpdateUtils.isShowingPromotionPostsDialog = false
        adapter?.let {
            if (listener != null) {
                // isLast is true when the current page is the last index, for example page 2 of 3;
                // a null binding compares null to 2 and gives false.
                listener?.onDismiss(binding?.viewpager2?.currentItem == (it.getItemCount() - 1))
            }
        }

    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.listener = dismissListener
    }

    interface DismissListener {
        fun onDismiss(isLast: Boolean)
    }
}
