/*
 * Shows a transparent, full-screen month-by-month sign-in dialog built on a horizontal ViewPager2
 * with one page for each month from January through the current month. onViewCreated runs
 * initView, which creates the adapter and pager callbacks. It then runs requestData, which fills
 * the adapter and jumps to the last page. Pages report their loaded data back through
 * signMonthRefresh, and only the visible page updates the shared header, tip and rules text.
 * Supplementary-sign success is forwarded to whatever listener was set with
 * setOnSignMonthListener.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.adapter.SignMonthDialogVpAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnSignMonthListener
import com.fenmevik.chinabluenews.utils.Utils
import com.zenbefen.android.chinablue.databinding.DialogfragmentSignMonthBinding
import com.soldemex.trafficsound.R
import java.util.Calendar

class SignMonthDialogFragment : AppCompatDialogFragment() {
    var binding: DialogfragmentSignMonthBinding? = null
    var adapter: SignMonthDialogVpAdapter? = null
    /**
     * Receives supplementary-sign success events relayed from the adapter's listener; while null
     * those events are dropped.
     */
    var mListener: OnSignMonthListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId = android.R.style.Theme_DeviceDefault_Light_NoActionBar
        setStyle(STYLE_NO_TITLE, themeId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.run {
            val decorView = this.decorView
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Layout-fullscreen plus a transparent status bar lets the dialog content draw behind
            // the status bar area.
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_sign_month, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestData()
    }


    private fun initView() {
        // Tapping anywhere on the root view dismisses the dialog, as well as the close button.
        binding?.root?.setOnClickListener { dismiss() }
        binding?.previousMonth?.setOnClickListener {
            val position = binding?.viewpager2?.currentItem ?: 0
            // Stops at the first page: at position 0 the click does nothing.
            if (adapter != null && position > 0) {
                binding?.viewpager2?.setCurrentItem(position - 1)
            }
        }
        binding?.nextMonth?.setOnClickListener {
            val position = binding?.viewpager2?.currentItem ?: 0
            if (adapter != null) {
                // Upper bound is the last page; in March itemCount is 3, so from position 2 the
                // click does nothing.
                if (position < adapter!!.itemCount - 1) {
                    binding?.viewpager2?.setCurrentItem(position + 1)
                }
            }
        }

        adapter = SignMonthDialogVpAdapter(this, object : OnSignMonthListener {
            override fun signMonthRefresh(position: Int, data: SignMonthBean.DataDTO?) {
                // Several pages load at once because of the offscreen limit, so only the page
                // currently shown may write the shared header views.
                if (binding?.viewpager2?.currentItem != position) return
                data?.let {
                    var remainingReplenishNum = 0//待补签
                    // The remaining make-up count is shown only for the current month; any earlier
                    // month shows 0.
                    if (data.month == data.currentMonth) {
                        remainingReplenishNum = data.remainingReplenishNum
                    }
                    val replenishNum = data.replenishNum
                    binding?.signRemainCount?.text = "本月已补签${replenishNum}次，剩余补签${remainingReplenishNum}次"
                    binding?.signRemainCount?.isVisible = true
                    // Turns literal backslash-n sequences in the server text into real line
                    // breaks.
                    binding?.ruler?.text = data.replenishExplain?.replace("\\n", "\n")
                    binding?.apply {
                        //每月日签18天，是否通过
                        val passMeeting = it.customSignedTotalDay >= 18 && it.monthlyCalendarInfo.size > 0
                        tip.text = "会员日签到要求: ${it.customSignedTotalDay}天/18天"
                        tip.setSkinTextColorResource(
                            if (passMeeting) R.color.color_E3AD07 else  R.color.theme_84898d_with_c9cacc
                        )
                        tip.setBackgroundResource(if (passMeeting) R.drawable.sign_month_yellow_tip_bg else R.drawable.sign_month_gray_tip_bg)

                    }
                } ?: run { binding?.signRemainCount?.isInvisible = true }

            }

            override fun supplementarySignSuccess() {
                mListener?.supplementarySignSuccess()
            }

        })
        // The pager's first child is its internal RecyclerView; turning off its overscroll removes
        // the edge glow.
        binding?.viewpager2?.getChildAt(0)?.apply {
            if (this is androidx.recyclerview.widget.RecyclerView) {
                overScrollMode = androidx.recyclerview.widget.RecyclerView.OVER_SCROLL_NEVER
            }
        }

        // Keeps up to six pages on each side alive, so neighbouring months are loaded before they
        // are swiped to.
        binding?.viewpager2?.offscreenPageLimit = 6
        binding?.viewpager2?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding?.viewpager2?.adapter = adapter
        // Registered before requestData moves to the last page, so that initial selection already
        // sets the arrows and month label.
        binding?.viewpager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter?.let {
                    if (position == 0) {
                        binding?.previousMonth?.isInvisible = true
                        binding?.nextMonth?.isVisible = true
                    } else if (position == it.itemCount - 1) {
                        binding?.nextMonth?.isInvisible = true
                        binding?.previousMonth?.isVisible = true
                    } else {
                        binding?.previousMonth?.isVisible = true
                        binding?.nextMonth?.isVisible = true
                    }
                }
                // Page index i stands for month i + 1, matching how requestData builds the list.
                binding?.currentMonthTxt?.text = "${position + 1}月"
            }
        })


        binding?.close?.setOnClickListener { dismiss() }
    }


    private fun requestData() {
        val instance = Calendar.getInstance()
        // Calendar.MONTH is zero-based; in May it returns 4, so month is 5 and the list becomes 1
        // through 5.
        val month = instance[Calendar.MONTH] + 1
        val months = ArrayList<Int>()
        for (i in 0 until month) {
            months.add(i + 1)
        }
        adapter?.setNewData(months)
        // Jumps without animation to the last page, which is the current month.
        binding?.viewpager2?.setCurrentItem(adapter!!.itemCount - 1, false)
    }


    fun setOnSignMonthListener(signMonthListener: OnSignMonthListener) {
        this.mListener = signMonthListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Without a passed login check the dialog is never shown.
        if (!LoginInterceptor.loginCheck()) {
            return
        }
        // Skips showing when this instance is already added or another fragment holds the same
        // tag, avoiding a duplicate dialog.
        if (isAdded || manager.findFragmentByTag(tag) != null) {
            return
        }
        try {
            // Removes any pending attachment of this fragment before showing it; any exception
            // from the commit or the show is discarded and the dialog simply does not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

}
