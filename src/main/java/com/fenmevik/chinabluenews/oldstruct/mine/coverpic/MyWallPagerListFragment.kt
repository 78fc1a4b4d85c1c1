/*
 * Lists the user's wallpapers in a two-column grid. initView inflates the binding and builds an
 * adapter with an empty list. bindData shows the loading state and requests the data, and the
 * callback then picks the error, empty or content state of the loading view. Clicking a cell
 * routes to the wallpaper screen with that item's id, and retry runs bindData again.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.bean.WallpaperListBean
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.FragmentMyWallPagerListBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

import java.util.ArrayList

class MyWallPagerListFragment : BaseFragment() {

    var adapter: MyWallPagerAdapter? = null

    var binding: FragmentMyWallPagerListBinding? = null

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutId comes from getLayoutId below.
        binding = DataBindingUtil.inflate(inflater!!, layoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)

        initView()

        // The non-null assertion throws if the binding was not created.
        return binding?.root!!
    }

    private fun initView() {
        // Starts empty so the grid can attach before any data arrives, and setNewData replaces the
        // list later.
        adapter = MyWallPagerAdapter(ArrayList())
        binding?.myWallPagerListRecyclerView?.layoutManager = GridLayoutManager(activity, 2)
        binding?.myWallPagerListRecyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as WallpaperListBean.DataDTO

            ARouter.getInstance()
                .build("/interaction/wallpaper_activity")
                .withString("id", item.id)
                .navigation(activity)
        }

        binding?.myWallPagerListLoading?.setEmptyImage(R.drawable.theme_empty_content)
        // Retry goes back through bindData, so the loading state shows again before the request.
        binding?.myWallPagerListLoading?.setOnRetryClickListener { bindData() }
    }

    override fun bindData() {
        binding?.myWallPagerListLoading?.showLoading()
        requestData()
    }

    fun requestData() {
        CztvHttpRequest.wallpaperMyInfo(object : JsonCallback<WallpaperListBean>() {

            override fun onSuccess(response: Response<WallpaperListBean>?) {
                // Skips any view update once the fragment is detached or its activity is gone.
                if (isDetached || context == null || activity == null || activity!!.isDestroyed) {
                    return
                }
                when {
                    // Only a status of "0" counts as success. A missing body or any other status
                    // is sent to onError with null, which shows the error state.
                    response?.body() == null || !TextUtils.equals(
                        "0",
                        response.body()?.status
                    ) -> {
                        onError(null)
                        return
                    }
                    // A null or empty list shows the empty image set in initView instead of the
                    // grid.
                    response.body()?.data == null || response.body()!!.data.size == 0 -> {
                        binding?.myWallPagerListLoading?.showEmpty()
                        return
                    }
                    else -> {
                        binding?.myWallPagerListLoading?.showContent()
                        // Replaces the grid's contents with the full returned list.
                        adapter?.setNewData(response.body()?.data)
                    }
                }
            }

            override fun onError(response: Response<WallpaperListBean>?) {
                if (isDetached || context == null || activity == null || activity!!.isDestroyed) {
                    return
                }

                binding?.myWallPagerListLoading?.showError()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_wall_pager_list
    }
}
