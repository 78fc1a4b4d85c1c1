/*
 * Feeds a ViewPager2 with one H5GuessItemFragment per guess, and gives each page its guess, its
 * position and the shared counters at the moment the page is built. setNewData replaces the whole
 * list and forgets the remembered pages. addData appends rows and announces only the inserted
 * range, so existing pages are left alone. getFragment can return a page only after createFragment
 * has built it.
 */
package com.fenmevik.chinabluenews.guess

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.GuessListBean

/**
 * The guesses of the guess dialog, one page each. Pages know their position, the total number of
 * guesses and how many are in progress.
 */
class H5GuessDialogVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val data = ArrayList<GuessListBean.DataDTO.GuessListDTO>()
    /**
     * Pages built since the last setNewData, keyed by position; getFragment gives null for a
     * position the pager has not created yet.
     */
    private val fragments = HashMap<Int, H5GuessItemFragment>()
    private var allDataSize = 0
    private var ingGuessCount = "0"
    private var integralGuess = false

    fun setNewData(list: List<GuessListBean.DataDTO.GuessListDTO>) {
        data.clear()
        data.addAll(list)
        fragments.clear()
        notifyDataSetChanged()
    }

    fun addData(list: List<GuessListBean.DataDTO.GuessListDTO>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * allDataSize, ingGuessCount and integralGuess are read only inside createFragment, so set
     * them before the pager builds its pages; pages that already exist keep the values they were
     * built with.
     */
    fun setAllDataSize(size: Int) {
        allDataSize = size
    }

    fun setIngGuessCount(count: String) {
        ingGuessCount = count
    }

    fun isIntegralGuess(isIntegralGuess: Boolean) {
        integralGuess = isIntegralGuess
    }

    fun getFragment(position: Int): Fragment? = fragments[position]

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        val fragment = H5GuessItemFragment()
        fragment.item = data[position]
        fragment.position = position
        fragment.mAllSize = allDataSize
        fragment.mIngGuessCount = ingGuessCount
        fragment.mIsIntegralGuess = integralGuess
        fragments[position] = fragment
        return fragment
    }
}
