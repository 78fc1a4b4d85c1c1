/*
 * Hosts a ViewPager2 of four message categories under a tab strip whose custom card-style tabs
 * change color on selection. titles and types are parallel lists indexed by page position: the
 * pager adapter receives types, and the mediator labels tab i with titles[i]. The first tab is
 * highlighted when the tabs are built, and a selection listener then recolors tabs as the
 * selection moves. Data binding and injection are set up in onCreate before initView reads the
 * binding.
 */
package com.fenmevik.chinabluenews.user_center.privateletter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenbefen.android.chinablue.databinding.ActivityMessageSystemBinding
import com.soldemex.trafficsound.R

class MessageSystemActivity : BaseActivity() {
    var binding: ActivityMessageSystemBinding? = null
    var adapter: MessageSystemViewPagerAdapter? = null
    /**
     * These labels must match types in length and order. For example, position 2 shows "互动" for
     * the type string "2,5,6", and a shorter list would throw when the mediator indexes it.
     */
    val titles = arrayListOf(
        "全部", "提醒", "互动", "其他"
    )

    /**
     * Each entry is one page's type filter, passed as a whole list to
     * MessageSystemViewPagerAdapter.setNewData.
     */
    val types = arrayListOf(
        "default", "3,4", "2,5,6", "1"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_system)
        binding?.let {
            it.lifecycleOwner = this
        }
        initView()
    }

    private fun initView() {
        binding?.let {
            it.goBack?.let { it.setOnClickListener { finish() } }
        }
        adapter = MessageSystemViewPagerAdapter(this)
        binding?.viewpager2?.let {
            it.adapter = adapter
        }
        // Pages are supplied before the mediator attaches, so it creates one tab per page.
        adapter?.setNewData(types)


        binding?.let {
            it.tabLayout?.let { it.removeAllTabs() }
        }

        // With autoRefresh false the tabs are built once and are not rebuilt if the adapter's data
        // changes later. With smoothScroll false, tapping a tab jumps straight to its page. Both
        // views are force-unwrapped, so a missing binding throws here.
        TabLayoutMediator(
            this.binding?.tabLayout!!, this.binding?.viewpager2!!, false, false
        ) { tab, position ->
            val v = LayoutInflater.from(this).inflate(R.layout.item_system_message_tablayout, null)
            val cardView: CardView = v.findViewById(R.id.item_system_message_tabLayout_cardView)
            val objTab: TextView = v.findViewById(R.id.item_system_message_tabLayout_text)
            objTab.text = titles[position]
            // The first tab is colored as selected here because the selection listener is added
            // only after attach, so it does not color the tab that is initially selected.
            if (position == 0) {
                setTabTitleStatus(cardView, objTab, true)
            } else {
                setTabTitleStatus(cardView, objTab, false)
            }
            tab.customView = v
        }.attach()

        binding?.let {
            it.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The custom view set in the mediator is looked up again on each selection change,
                // and the card and text ids must exist in item_system_message_tablayout.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabTitleStatus(
                        tab.customView!!.findViewById(R.id.item_system_message_tabLayout_cardView),
                        tab.customView!!.findViewById(R.id.item_system_message_tabLayout_text),
                        true
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTitleStatus(
                        tab.customView!!.findViewById(R.id.item_system_message_tabLayout_cardView),
                        tab.customView!!.findViewById(R.id.item_system_message_tabLayout_text),
                        false
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * A checked tab gets the app default color as its card background and white text. An unchecked
     * tab gets a fixed light grey background and dark text.
     */
    private fun setTabTitleStatus(cardView: CardView, objTab: TextView, isChecked: Boolean) {
        cardView.setCardBackgroundColor(
            if (isChecked)
                ContextCompat.getColor(this, R.color.app_default_color) else
                Color.parseColor("#F1F3F7")
        )

        objTab.setTextColor(
            if (isChecked) Color.WHITE else
                Color.parseColor("#151F27")
        )
    }
}
