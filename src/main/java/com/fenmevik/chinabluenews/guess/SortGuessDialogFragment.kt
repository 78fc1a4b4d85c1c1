/*
 * Shows ranking lists for a guess activity in a bottom sheet: a ViewPager2 holds one
 * GuessSortListFragment page per rank type, and a TabLayoutMediator links it to a TabLayout with
 * custom tab views. The activity id, rank-type list and integral flag are fields annotated for
 * ARouter injection, and every page reads them when it is created. onViewCreated calls initView,
 * which registers the page callback, sets the adapter and then attaches the mediator. selectTab
 * styles a tab as selected or not, first from the mediator and later from the page callback. show
 * opens the sheet only after the login check passes, and onDestroy notifies an optional listener.
 */
package com.fenmevik.chinabluenews.guess

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmevik.chinabluenews.base.BaseBottomSheetDialogFragment
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessConfigBean
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenbefen.android.chinablue.R

import java.util.ArrayList

class SortGuessDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Peek height is 70% of the screen height, so a 2000px screen gives a peek of 1400px.
     */
    override fun getPeekHeight(): Int {
        return (ScreenNewUtils.getScreenHeight(context) * 0.7).toInt()
    }

    override fun getLayout(): Int {
        return com.soldemex.trafficsound.R.layout.dialogfragment_my_sort_guess
    }

    override fun isDraggable(): Boolean {
        return false
    }

    var listener: OnDismissListener? = null
    override fun onViewCreated(view: View) {
        // A dim amount of 0 leaves the content behind the sheet undimmed.
        dialog?.window?.setDimAmount(0.0F)
        initView()
        // The integral-ranking label is visible only for integral guesses and is GONE otherwise,
        // so it takes no space.
        if(mIsIntegralGuess){
            requireView().findViewById<AppCompatTextView>(R.id.showIntegral)?.visibility = View.VISIBLE //积分排行
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.showIntegral)?.visibility = View.GONE
        }

    }

    var mediator: TabLayoutMediator? = null

    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.dialogfragment_my_guess_close)?.setOnClickListener { dismiss() }
        // A null list becomes empty so that getItemCount's !! cannot throw, and an empty list
        // gives no pages and no tabs.
        if(mRankType==null){
            mRankType = arrayListOf()
        }

        requireView().findViewById<ViewPager2>(R.id.guess_sort_list_viewpager2).registerOnPageChangeCallback(changeCallback)
        requireView().findViewById<ViewPager2>(R.id.guess_sort_list_viewpager2).adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Each page gets its rank type's ruleType, and position stays below the list size
                // because getItemCount reads the same list.
                return GuessSortListFragment(activityId,mRankType?.get(position)?.ruleType,mIsIntegralGuess)
            }

            override fun getItemCount(): Int {
                return mRankType!!.size
            }
        }
        // The mediator calls this lambda once per page to build its tab, with a label set to the
        // rank name and an underline image.
        mediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.guess_sort_list_tabLayout), requireView().findViewById<ViewPager2>(R.id.guess_sort_list_viewpager2)) { tab, position ->
            val view = LayoutInflater.from(activity)
                .inflate(com.soldemex.trafficsound.R.layout.item_sort_guess_tablayout, null)
            val tvTab = view.findViewById<View>(com.soldemex.trafficsound.R.id.tv_tab_item1) as TextView
            // A missing name gives an empty label.
            tvTab.text = mRankType?.get(position)?.name?:""
            activity?.getColor(com.rich.oauth.R.color.white)?.let { tvTab.setTextColor(it) }
            val ivInfo = view.findViewById<View>(com.soldemex.trafficsound.R.id.iv_corner1) as ImageView
            ivInfo.setImageResource(com.soldemex.trafficsound.R.drawable.guess_tab_item_line)
            // 自定义tab
            tab.setCustomView(view)
            // Only tab 0 starts selected, because the page callback ignores its first
            // onPageSelected.
            selectTab(tab, position == 0)
        }
        // Attach must follow the adapter assignment, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        mediator!!.attach()
    }

    /**
     * 修改TABLAYOUT字体
     */
    private fun selectTab(tab: TabLayout.Tab, isSelected: Boolean) {
        // This needs the custom view set by the mediator, and the casts fail on a tab without one.
        val tvTabItem1 = tab.customView?.findViewById<TextView>(com.soldemex.trafficsound.R.id.tv_tab_item1) as TextView
        val ivTabItem1 = tab.customView?.findViewById<ImageView>(com.soldemex.trafficsound.R.id.iv_corner1) as ImageView
        // Selected tabs get 17sp medium text with the underline shown, and others get 15sp regular
        // text; INVISIBLE keeps the underline's space, so tab height stays the same.
        if (isSelected) {
            tvTabItem1.textSize = 17f
            tvTabItem1.typeface = OverallConfig.getInstance().medium
            ivTabItem1.visibility = View.VISIBLE
        } else {
            tvTabItem1.textSize = 15f
            tvTabItem1.typeface = OverallConfig.getInstance().regular
            ivTabItem1.visibility = View.INVISIBLE
        }
    }

    var pageNum = 1
    @Autowired(name = "activity_id")
    @JvmField
    var activityId: String? = null
    @Autowired(name = "data")
    @JvmField
    var mRankType: ArrayList<GuessConfigBean.DataDTO.RankTypeDto>? = null
    @Autowired(name = "is_boolead")
    @JvmField
    var mIsIntegralGuess: Boolean = false//是否是积分竞猜

    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // -1 means no page has been reported yet.
        private var mLastIndex = -1

        override fun onPageSelected(position: Int) {
            // The first callback only records the index, since the mediator has already styled the
            // initial tab.
            if (mLastIndex == -1) {
                mLastIndex = position
                return
            }

            var tabLayout = requireView().findViewById<TabLayout>(R.id.guess_sort_list_tabLayout)
            // Every tab is restyled and only the one at the new position is marked selected, e.g.
            // moving to page 2 highlights tab 2 and clears the others.
            for (i in 0..tabLayout.tabCount-1){
                val item = tabLayout.getTabAt(i)
                if (item != null) {
                    selectTab(item, item.position == position)
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the login check fails, the sheet is not shown at all.
        if (!LoginInterceptor.loginCheck()) {
            return
        }
        super.show(manager, tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is notified when the fragment is destroyed, not at the moment of dismissal.
        if (listener != null) {
            listener!!.onCancel()
        }
    }

    fun setOnDismissListener(confirmListener: OnDismissListener) {
        listener = confirmListener
    }

    interface OnDismissListener {
        fun onCancel()
    }

}
