/*
 * Feeds monthly sign-in pages to a pager from a diffed list of Int values, creating each page as a
 * SignMonthItemFragment through ARouter. The adapter registers itself as the listener of each page
 * it creates. It forwards signMonthRefresh and supplementarySignSuccess to the listener given to
 * the constructor. getFragment finds an existing page by tag in the host fragment's child
 * FragmentManager.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.viewpageradapter.BaseDiffPagerAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnSignMonthListener
import com.fenmevik.chinabluenews.oldstruct.view.SignMonthItemFragment

class SignMonthDialogVpAdapter(
    fragment: Fragment,
    signMonthListener: OnSignMonthListener
) : BaseDiffPagerAdapter<Int>(fragment), OnSignMonthListener {
    private var mFragmentManager: FragmentManager? = null
    private var mListener: OnSignMonthListener? = null

    init {
        mFragmentManager = fragment.childFragmentManager
        mListener = signMonthListener
    }

    companion object {
        /**
         * Items match when their hash codes match, which for Int means equal values. Contents are
         * never reported equal, so every matched item counts as changed on each new list.
         */
        val diffCallBack: DiffUtil.ItemCallback<Int> = object : DiffUtil.ItemCallback<Int>() {
            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val data: Int = mDiffer.currentList[position]
        // The page gets its Int value and position as "data" and "position"; the cast requires the
        // route to yield a SignMonthItemFragment.
        return ARouter.getInstance().build("/common/sign_month_item_fragment")
            .withInt("data", data)
            .withInt("position", position)
            .navigation().let {
                (it as SignMonthItemFragment).apply {
                    setOnSignMonthListener(this@SignMonthDialogVpAdapter)
                }
            }
    }

    override fun genDiffItemCall(): DiffUtil.ItemCallback<Int> {
        return diffCallBack
    }

    fun getData(): List<Int> {
        return mDiffer.currentList
    }

    fun getFragment(position: Int): SignMonthItemFragment? {
        // Returns null when nothing is registered under the tag, such as a page not yet created.
        if (mFragmentManager != null && mFragmentManager!!.findFragmentByTag(makeFragmentName((getItemId(position)))) != null) {
            return mFragmentManager!!.findFragmentByTag(makeFragmentName(getItemId(position))) as? SignMonthItemFragment
        }
        return null
    }

    override fun signMonthRefresh(position: Int, data: SignMonthBean.DataDTO?) {
        mListener?.signMonthRefresh(position, data)
    }

    override fun supplementarySignSuccess() {
        mListener?.supplementarySignSuccess()
    }

    /**
     * Builds the tag from "f" and the item id; for example, id 3 gives "f3".
     */
    fun makeFragmentName(viewId: Long): String? {
        return "f$viewId"
    }
}
