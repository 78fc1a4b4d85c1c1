/*
 * Shows the user's favorites as a swipeable pager of category fragments, with a tab strip above it
 * and a batch edit and delete bar. onCreate binds the layout and calls initView, which wires the
 * buttons, builds the fragment adapter with one local category and then builds the tab strip.
 * After that, requestData appends the server's categories and refreshes the tabs. The "current
 * fragment" always comes from the pager's current item, and edit mode is the isEditingStatus flag
 * on that fragment. Fragment callbacks carry their page position and do nothing unless that page
 * is the current one.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.OverallConfig
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.contract.IOnMyCollectFragmentListener
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteTypeBean
import com.fenmevik.chinabluenews.oldstruct.view.MyCollectFragment
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.ActivityMyCollectBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyCollectActivity : BaseActivity() {

    var binding: ActivityMyCollectBinding? = null

    /**
     * Holds the category list and the fragment for each page, which getCurrentFragment looks up by
     * position.
     */
    var adapter:MyCollectFragmentAdapter?=null
    /**
     * Kept so requestData can refresh the tab strip once more categories are added.
     */
    var commonNavigatorAdapter: CommonNavigatorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect)
        binding?.lifecycleOwner = this

        // initView must run before requestData, because the response handler writes through
        // adapter and commonNavigatorAdapter, and a null adapter would drop the data.
        initView()

        requestData()
    }

    private fun requestData() {
        CztvHttpRequest.getFavType(object: JsonCallback<UserFavoriteTypeBean>() {

            override fun onSuccess(response: Response<UserFavoriteTypeBean>?) {
                // The request can finish after the activity has been closed, so late responses are
                // ignored.
                if (isDestroyed) return
                // Only status "0" with non-empty data changes anything. In any other case the
                // single default tab stays.
                if (TextUtils.equals("0",response?.body()?.status)){
                    if (response?.body()?.data?.isNotEmpty()==true) {
                        // The tab strip is refreshed inside the block passed to addData, so
                        // getCount reads the adapter's new item count.
                        adapter?.addData(response.body()!!.data) {
                            commonNavigatorAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    private fun initView() {
        binding?.goBack?.setOnClickListener {
            finish()
        }

        binding?.edit?.setOnClickListener {
            toggleBatchMode()
        }

        binding?.chooseAll?.setOnClickListener {
            // Both views are passed so the fragment can set the choose-all label and the delete
            // button itself.
            getCurrentFragment()?.handlerAllChooseViewClick(binding?.delete, binding?.chooseAll!!)
        }

        binding?.delete?.setOnClickListener {
            getCurrentFragment()?.handlerAllDeleteViewClick()
        }

        adapter = MyCollectFragmentAdapter(this,object : IOnMyCollectFragmentListener{
            // Sets the bar from the number of chosen items. For example, 3 chosen out of 3 shows
            // "删除(3)" and "取消全选", while 2 out of 3 shows "全选". A null list changes nothing.
            override fun onDeletingCheck(position: Int, chooseList: MutableList<String>?) {
                if (isCurrentFragment(position).not()) return
                chooseList?.let{
                    if (it.size > 0 ){
                        binding?.delete?.setSkinTextColorResource(R.color.theme_cab29b_with_c9cacc)
                        binding?.delete?.text = "删除(${chooseList.size})"
                        binding?.chooseAll?.text = if (chooseList.size == getCurrentFragment()?.getDataList()?.size) "取消全选" else "全选"
                    }else {
                        binding?.chooseAll?.text = "全选"
                        binding?.delete?.text = "删除"
                        binding?.delete?.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f)
                    }
                }
            }

            // Leaves edit mode once the current page has finished deleting.
            override fun onDeleteAfter(position: Int) {
                if (isCurrentFragment(position).not()) return
                toggleBatchMode()
            }

            // Only the first page of results from the current fragment decides whether the edit
            // button shows. Later pages never hide it.
            override fun onLoadData(position: Int,pageNum: Int, dataBean: UserFavoriteBean.DataBean?) {
                if (pageNum > 1) return
                if (isCurrentFragment(position).not()) return
                binding?.edit?.visibility = if(dataBean?.favoritesList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        })

        // Keeps up to three pages on each side alive, so a fragment's choices and loaded list
        // survive short swipes.
        binding?.activityMyCollectViewpager2?.offscreenPageLimit = 3
        binding?.activityMyCollectViewpager2?.adapter = adapter

        // Starts with a single "default" tab, so the pager has a page before the network reply
        // arrives.
        val categoryList = ArrayList<UserFavoriteTypeBean.DataDTO>()
        categoryList.add(UserFavoriteTypeBean.DataDTO().apply {
            title = "综合"
            type = "default"
        })
        adapter?.setNewData(categoryList)

        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        // With adjust mode off, the tabs keep their natural widths and the strip can scroll.
        commonNavigator.adjustMode = false
        val adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Mirrors the fragment adapter's page count, and is 0 while that adapter is null.
                return this@MyCollectActivity.adapter?.itemCount?:0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val commonPagerTitleView = SkinColorFlipPagerTitleView(context)
                commonPagerTitleView.setPadding(
                    UIUtil.dip2px(context, 14.0),
                    UIUtil.dip2px(context, 3.0),
                    UIUtil.dip2px(context, 14.0),
                    UIUtil.dip2px(context, 6.0)
                )
                commonPagerTitleView.typeface = OverallConfig.getInstance().fzBiao
                commonPagerTitleView.text = this@MyCollectActivity.adapter?.getItem(index)?.title
                // 文字大小
                commonPagerTitleView.textSize = 17f
                //标题居中
                commonPagerTitleView.gravity = Gravity.CENTER
                commonPagerTitleView.setNormalColorRes(R.color.theme_191f25_with_8d8e8f)
                commonPagerTitleView.setSelectedColorRes(R.color.theme_default_with_c9cacc)
                commonPagerTitleView.setOnClickListener {

                    // A null fragment makes the check true, so clicks are ignored both in edit
                    // mode and when there is no current fragment.
                    if (this@MyCollectActivity.getCurrentFragment()?.isEditingStatus != false) return@setOnClickListener

                    // Guards against a tab index that is no longer a valid page.
                    if ((this@MyCollectActivity.adapter?.itemCount ?: 0) > index) {
                        binding?.activityMyCollectViewpager2?.setCurrentItem(index, true)
                    }
                }
                return commonPagerTitleView

            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Exact mode draws a fixed 28dp line instead of matching the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(this@MyCollectActivity,R.color.app_default_color))
                return indicator
            }
        }

        commonNavigatorAdapter = adapter

        commonNavigator.adapter = adapter
        binding?.activityMyCollectMagicIndicator?.navigator = commonNavigator

        // Forwards pager events to the indicator so the tab strip follows swipes and selections.
        binding?.activityMyCollectViewpager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding?.activityMyCollectMagicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.activityMyCollectMagicIndicator?.onPageSelected(position)
                // Each page has its own list, so the edit button is shown again or hidden for the
                // newly selected page.
                getCurrentFragment()?.let {
                    binding?.edit?.visibility = if(it.getDataList().isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding?.activityMyCollectMagicIndicator?.onPageScrollStateChanged(state)
            }

        })
    }

    /**
     * Flips the current fragment's flag. If there is no fragment, nothing happens.
     */
    private fun toggleBatchMode() {
        getCurrentFragment()?.let {
            setEditStatus(it.isEditingStatus.not())
        }
    }

    /**
     * 编辑单位选择模式
     */
    private fun setEditStatus(isEditing: Boolean) {

        // Swiping is turned off during editing, and tab clicks are blocked as well, so the chosen
        // items stay on one page.
        binding?.activityMyCollectViewpager2?.isUserInputEnabled = isEditing.not()

        //fragment中正在编辑标志位设置
        getCurrentFragment()?.isEditingStatus = isEditing

        if (isEditing){
            binding?.deleteItem?.visibility = View.VISIBLE
            binding?.edit?.text = "取消"
        }else{
            binding?.deleteItem?.visibility = View.GONE
            binding?.edit?.text = "编辑"
        }
    }

    private fun isCurrentFragment(position: Int): Boolean {
        // The elvis operator binds tighter than ==, so a missing pager counts as page 0.
        return binding?.activityMyCollectViewpager2?.currentItem?:0 == position
    }

    private fun getCurrentFragment(): MyCollectFragment? {
        // With a null adapter there is no fragment. Otherwise the fragment for the current item is
        // returned, or the one for page 0 when the pager is missing.
        if (adapter == null) return null
        return adapter?.getFragment(binding?.activityMyCollectViewpager2?.currentItem ?: 0)
    }
}
