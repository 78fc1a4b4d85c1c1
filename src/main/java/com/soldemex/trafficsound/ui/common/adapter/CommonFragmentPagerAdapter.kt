/*
 * Backs a ViewPager with a list of fragments and a parallel list of titles, both replaced through
 * setData. getItem, getCount and getPageTitle read those lists by position. getItemPosition
 * reports every page as gone, so the pager rebuilds its pages after each setData.
 */
package com.soldemex.trafficsound.ui.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CommonFragmentPagerAdapter @JvmOverloads constructor(manager: FragmentManager, behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) : FragmentStatePagerAdapter(manager, behavior) {

    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()

    /**
     * A null argument leaves that list as it was. Titles are never checked against fragments, so
     * getPageTitle throws for any position that has no title.
     */
    fun setData(fragments: List<Fragment>? = null, titles: List<String>? = null) {
        fragments?.also {
            fragmentList.clear()
            fragmentList.addAll(it)
        }
        titles?.also {
            titleList.clear()
            titleList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int) = fragmentList[position]

    override fun getCount() = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    //更新fragment
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
