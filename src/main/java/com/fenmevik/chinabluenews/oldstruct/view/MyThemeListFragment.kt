/*
 * Shows a two-column grid of skins taken from mData, marks one as selected, and passes taps on
 * other skins to mListener. onViewCreated runs initView, which either builds the adapter and grid
 * or shows the empty state, then loadData, which picks the initial selection and hands the list to
 * the adapter. The selected index is kept in the adapter, and the outside methods read or change
 * it.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.base.ConfigBeanManager
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean
import com.fenmevik.chinabluenews.bluemediamain.map.SkinListDataBean
import com.fenmevik.chinabluenews.oldstruct.adapter.MyThemeAdapter
import com.fenmevik.chinabluenews.oldstruct.api.MyThemeListener
import com.zenbefen.android.chinablue.databinding.FragmentMyThemeListBinding
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class MyThemeListFragment : BaseFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later assignments
     * are not shown.
     */
    var mData: SkinListDataBean? = null
    var binding: FragmentMyThemeListBinding? = null
    var mListener: MyThemeListener? = null
    var adapter: MyThemeAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_theme_list
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        ARouter.getInstance().inject(this)
        return binding!!.root
    }

    override fun bindData() {}
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that loadData selects into and fills;
        // reversed, the adapter would still be null and the grid would stay empty.
        initView()
        loadData()
    }

    private fun initView() {
        var showEmpty = false
        // A null bean, null list or zero skins shows the empty state and leaves adapter null, so
        // loadData and the public setters then do nothing.
        if (mData != null && mData!!.data != null && mData!!.data.size != 0) {
            binding?.apply {
                fragmentMyThemeLoading.showContent()
            }
            // No change duration is set, so rebinding an item after its selection changes happens
            // without a fade.
            binding?.fragmentMyThemeList?.itemAnimator?.changeDuration = 0
            (binding?.fragmentMyThemeList?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding?.fragmentMyThemeList?.layoutManager = GridLayoutManager(activity, 2)
            val data = ArrayList<SkinDataBean.DataDTO.AppSkinsDTO>()
            // Starts empty; loadData supplies the real list after the selection is marked.
            adapter = MyThemeAdapter(data)
            binding?.fragmentMyThemeList?.adapter = adapter
            adapter?.setEnableLoadMore(false)
            // Footer is shown once the skins exceed the visible rows (fewer rows fit in theme mode)
            val appSkinSizeCheck = if (ConfigBeanManager.getInstance().isOpenThemeMode) 2 else 4
            // Example: theme mode on with 3 skins gives 3 > 2, so the footer is added; theme mode
            // off with 3 skins gives 3 ≤ 4, so no footer.
            if (mData?.data?.size ?: 0 > appSkinSizeCheck) {
                showEmpty = true
            }
            if (showEmpty) {
                val foot: View = LayoutInflater.from(activity).inflate(R.layout.item_normal_foot, null)
                adapter?.addFooterView(foot)
            }
            // Tapping the already-selected position is ignored. Any other item goes to the
            // listener, and the selection itself is not changed here.
            adapter?.setOnItemClickListener { adapter1, view, i ->
                if (adapter != null && adapter!!.getSelectedIndex() == i) {
                    return@setOnItemClickListener
                }
                if (adapter != null) {
                    val item: SkinDataBean.DataDTO.AppSkinsDTO? = adapter!!.getItem(i)
                    mListener?.callBack(item)
                }
            }
        } else {
            binding?.fragmentMyThemeLoading?.setTopView(150)
            binding?.fragmentMyThemeLoading?.showEmpty()
        }
    }

    private fun loadData() {
        if (mData != null && mData!!.data != null) {
            val list = mData!!.data
            for (i in list.indices) {
                // Selects only while the adapter's index is still -1, and stops at the first
                // match. With no custom id, the first skin with isCustomDef == 1 is chosen.
                // Otherwise the skin whose id equals customSelectedSkinId is chosen, so ids [a, b,
                // c] with "b" select index 1.
                if (StringUtil.isEmpty(mData!!.customSelectedSkinId)) {
                    if (adapter != null && adapter!!.getSelectedIndex() == -1 && list[i].isCustomDef == 1) {
                        list[i].isCustomChecked = true
                        adapter!!.setSelectedIndex(i, false)
                        break
                    }
                } else {
                    if (adapter != null && adapter!!.getSelectedIndex() == -1 && TextUtils.equals(mData!!.customSelectedSkinId, list[i].id)) {
                        list[i].isCustomChecked = true
                        adapter!!.setSelectedIndex(i, false)
                        break
                    }
                }
            }
            adapter?.setNewData(list)
        }
    }

    fun setMyThemeListener(listener: MyThemeListener?) {
        mListener = listener
    }

    val selectedItem: SkinDataBean.DataDTO.AppSkinsDTO? get() {
        // Null when there is no adapter, for example when the data was empty.
        return adapter?.getItem(adapter?.getSelectedIndex() ?: 0)
    }

    fun setSelectedId(skinId: String?) {
        // Selection by id is handled in the adapter; before initView, or with empty data, this
        // does nothing.
        adapter?.setSelectId(skinId)
    }
}
