/*
 * Fetches splash posters from the server, keeps only the usable ones, shows them in a ViewPager2
 * with dot indicators, and lets the user save or share the current page. initView inflates the
 * binding and wires the buttons and page callback, and bindData attaches the adapter and calls
 * requestData. A good response goes through handlerData, which fills mData, and then loadView,
 * which hands a copy to the adapter and rebuilds the dots. The page callback and handlerSave both
 * read mData by pager position, so mData must stay in the same order as the adapter's list. A
 * video is saved from a local file when its MD5 matches; otherwise it is downloaded through an
 * OkDownload task and saved when the download finishes.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.coverpic

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.datamodel.OpenLoadingItem
import com.fenmevik.chinabluenews.utils.CustomDownloadManager
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils
import com.fenmevik.chinabluenews.utils.ShareUtils
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.FragmentSplashResouceBinding
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.xinlan.utilstools.MD5Utls
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

import java.io.File
import java.util.ArrayList

import top.onecity.lxh.baselibrary.utils.FileSaveListener
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 启动页Fragment
 */
class SplashResourceFragment : BaseFragment() {

    /**
     * Created in bindData; handlerSave checks its itemCount before using a pager position.
     */
    var adapter: SplashResourceAdapter? = null
    var binding: FragmentSplashResouceBinding? = null
    /**
     * Written only by handlerData, which clears it on every good response, so a retry replaces the
     * items rather than appending to them.
     */
    var mData: MutableList<OpenLoadingItem.DataBean.NodeListBean> = ArrayList()//数据源
    /**
     * Holds one view per item only when there are at least two items; with zero or one item it
     * stays empty and the page callback updates nothing.
     */
    private val mIndicators: ArrayList<ImageView> = ArrayList()//指示器结合
    /**
     * Index 0 is the unselected dot and index 1 is the selected dot.
     */
    private val mIndicatorRes = intArrayOf(R.drawable.splash_resource_unselected, R.drawable.splash_resource_selected)//指示器图片

    /**
     * 初始化视图
     */
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null inflater throws here; the layout comes from getLayoutId.
        binding = DataBindingUtil.inflate<FragmentSplashResouceBinding>(inflater!!, layoutId, container, false)
        binding?.lifecycleOwner = this.viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)
        initListener()
        return binding?.root!!
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        binding?.splashResourceDownload?.setOnClickListener { handlerSave("save") }
        binding?.splashResourceShare?.setOnClickListener { handlerSave("share") }
        binding?.fragmentSplashResourceViewpager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The callback can fire before data arrives or after an empty result, so the
                // position is checked against mData first.
                if (mData.size > position) {
                    val isVideo = TextUtils.equals("2", mData[position].posterType)
                    //视频类型隐藏分享按钮
                    binding?.splashResourceShare?.visibility = if (isVideo) View.GONE else View.VISIBLE
                    // With 3 items and position 1, dot 1 gets the selected image and dots 0 and 2
                    // get the unselected one.
                    for (index in 0 until mData.size) {
                        if (mIndicators.size > index) {
                            mIndicators[index].setImageResource(if (index == position) mIndicatorRes[1] else mIndicatorRes[0])
                        }
                    }
                }
            }
        })
    }

    /**
     * 绑定数据
     */
    override fun bindData() {
        binding?.fragmentSplashResourceLoadingLayout?.setEmptyImage(R.drawable.theme_empty_content)//空布局
        // A retry shows loading and then refetches; the response handler switches the layout to
        // content or empty.
        binding?.fragmentSplashResourceLoadingLayout?.setOnRetryClickListener {
            binding?.fragmentSplashResourceLoadingLayout?.showLoading()
            requestData()
        }
        adapter = SplashResourceAdapter(this)
        binding?.fragmentSplashResourceViewpager2?.adapter = adapter
        binding?.fragmentSplashResourceViewpager2?.offscreenPageLimit = 1
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        CztvHttpRequest.loadOpening("tag_splash", object : JsonCallback<OpenLoadingItem>() {
            override fun onSuccess(response: Response<OpenLoadingItem>?) {
//                判断Fragment和Activity是否可用
                if (isDetached || context == null) {
                    return
                }
                binding?.fragmentSplashResourceLoadingLayout?.showContent()
                var data: OpenLoadingItem.DataBean? = response?.body()?.data
                if (null != response && response.body() != null) {
                    data = response.body().data
                }
                // The empty view is shown when data is missing or status is not "0".
                if (data == null || !TextUtils.equals("0", response?.body()?.status)) {
                    showEmptyView()
                    return
                }
                // A non-empty nodeList can still leave mData empty after filtering, which also
                // shows the empty view.
                if (response?.body()?.data?.nodeList != null && response.body().data.nodeList.size != 0) {
                    handlerData(response.body()?.data)
                    if (mData.size == 0) {
                        showEmptyView()
                    } else {
                        loadView()
                    }
                } else {
                    showEmptyView()
                }
            }

            override fun onError(response: Response<OpenLoadingItem>?) {
//                判断Fragment和Activity是否可用
                if (isDetached || context == null) {
                    return
                }
                showEmptyView()
            }
        })
    }

    private fun loadView() {
        // The adapter gets its own copy, so a later mData.clear() does not change the list it
        // displays.
        val data: MutableList<OpenLoadingItem.DataBean.NodeListBean> = ArrayList(mData)
        adapter?.setNewData(data)
        initIndicator()
    }

    /**
     * 处理数据
     */
    private fun handlerData(data: OpenLoadingItem.DataBean?) {
        mData.clear()
        // Only called when nodeList is non-null and non-empty, so data!! holds here.
        for (i in data!!.nodeList.indices) {
            // Any exception while checking an item drops only that item, and the loop moves on to
            // the next one.
            try {
                val nodeListBean = data.nodeList[i]
                // The terminal index comes from the pager's current height and width; handlerSave
                // computes it the same way, so both pick the same poster and md5 entries.
                val terminalIndex = nodeListBean.getTerminalIndex(binding!!.fragmentSplashResourceViewpager2.height, binding!!.fragmentSplashResourceViewpager2.width)//显示端标识
                val currentTimeMillis = System.currentTimeMillis()
                // Both bounds are exclusive: with startTime 1000 and endTime 2000, now = 2000
                // skips the item and now = 1500 keeps it.
                if (currentTimeMillis <= nodeListBean.startTime || currentTimeMillis >= nodeListBean.endTime) {
                    continue
                }
                // The item must have a non-empty first poster entry, whichever terminal index
                // applies.
                if (nodeListBean.poster == null || nodeListBean.poster.size == 0 || StringUtil.isEmpty(nodeListBean.poster[0] as String?)) {
                    continue
                }
                //为2时类型为视频,当前显示端无有效Md5值时不显示视频
                if (TextUtils.equals("2", nodeListBean.posterType)) {
                    // A video is kept only if md5 has an entry at terminalIndex whose string form
                    // is neither "{}" nor empty.
                    if (nodeListBean.md5 != null && nodeListBean.md5.size > terminalIndex && !TextUtils.equals("{}", "" + nodeListBean.md5[terminalIndex]) && !StringUtil.isEmpty("" + nodeListBean.md5[terminalIndex])) {
                        mData.add(nodeListBean)
                    }
                } else {
                    mData.add(nodeListBean)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        binding?.splashResourceIndicatorContainer?.removeAllViews()
        mIndicators.clear()
        // With a single item no dots are drawn; otherwise dot 0 starts as selected to match the
        // pager's first page.
        if (mData.size > 1) {
            for (i in 0 until mData.size) {
                val imageView = ImageView(activity)
                imageView.setImageResource(if (i == 0) mIndicatorRes[1] else mIndicatorRes[0])
                // The 6dp right padding spaces the dots apart.
                imageView.setPadding(0, 0, DisplayUtil.dip2px(activity, 6f), 0)
                mIndicators.add(imageView)
                binding?.splashResourceIndicatorContainer?.addView(imageView)
            }
        }
    }

    /**
     * 处理保存
     */
    private fun handlerSave(type: String) {
        // Falls back to page 0 when the binding is missing.
        val index: Int = binding?.fragmentSplashResourceViewpager2?.currentItem ?: 0
        if (mData.size <= index) {
            return
        }
        val nodeListBean = mData[index]
        val terminalIndex = nodeListBean.getTerminalIndex(binding!!.fragmentSplashResourceViewpager2.height, binding!!.fragmentSplashResourceViewpager2.width)//显示端标识

        val adapter = this.adapter
        if (adapter != null) {
            // Guards against the pager position running past the adapter's list.
            if (adapter.itemCount <= index || mData.size <= index) {
                return
            }
            val isVideo = TextUtils.equals("2", mData[index].posterType)
            var url: String? = null
            // The poster URL for this terminal index is required; if it is missing or empty, the
            // tap does nothing.
            if (mData[index].poster != null && mData[index].poster.size > terminalIndex) {
                url = mData[index].poster.get(terminalIndex) as String?
            }
            if (StringUtil.isEmpty(url)) {
                return
            }
            // For videos the type is not consulted, so the save and share buttons both save the
            // video; the page callback hides share on video pages.
            if (isVideo) {
                if (mData.size > index && mData[index].md5 != null && mData[index].md5.size > terminalIndex) {
                    val targetFile = File(mData[index].getVideoLocationFilePath(terminalIndex))
                    // The local file is reused only when its MD5 equals the expected value; a
                    // missing or changed file triggers a download.
                    if (targetFile.exists() && TextUtils.equals("" + mData[index].md5[terminalIndex], MD5Utls.getFileMD5(targetFile))) {
                        NewFileSaveUtils.saveVideoToAlbum(activity, targetFile)
                    } else {
                        downloadVideo(mData[index], terminalIndex)
                    }
                }
            } else {
                if (TextUtils.equals(type, "save")) {// 保存
                    // The save listener does nothing, so no result is reported here.
                    NewFileSaveUtils.savePicToAlbum(activity, url, FileSaveListener { })
                } else if (TextUtils.equals(type, "share")) {// 分享
                    // Sharing loads the image as a bitmap, writes it asynchronously under
                    // "cover_image", and opens the image share sheet with the saved path.
                    GlideUtil.loadImageForSimpleTargetBitmap(activity, url, object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            NewFileSaveUtils.saveBitmapForAsyn(activity, "cover_image", resource) { filePath -> ShareUtils(activity, childFragmentManager).showImageShare(filePath) }
                        }
                    })
                }
            }
        }
    }

    private fun downloadVideo(nodeListBean: OpenLoadingItem.DataBean.NodeListBean, terminalIndex: Int) {
        val request = OkGo.get<File>(nodeListBean.getPoster().get(terminalIndex) as String?)
        // Tasks are keyed by the video file tag, so repeated taps reuse an existing task instead
        // of creating a duplicate.
        val task: DownloadTask = if (OkDownload.getInstance().hasTask(nodeListBean.getVideoFileTag(terminalIndex))) {
            OkDownload.getInstance().getTask(nodeListBean.getVideoFileTag(terminalIndex))
        } else {
            // A new task is stored with the item as extra1 and writes into the splash video
            // folder.
            OkDownload.request(nodeListBean.getVideoFileTag(terminalIndex), request)
                    .fileName(nodeListBean.getVideoFileName(terminalIndex))
                    .folder(CustomDownloadManager.getInstance().splashVideoFolder)
                    .extra1(nodeListBean)
                    .save()
        }

        // Each callback ignores events once the fragment is no longer added or has no context, so
        // no views or activity are used after detach.
        task.register(object : DownloadListener(nodeListBean.getVideoFileTag(terminalIndex)) {
            override fun onFinish(file: File, progress: Progress) {
                if (!isAdded || context == null) {
                    return
                }
                // Clears the loading overlay shown just before task.start().
                binding?.fragmentSplashResourceLoadingLayout?.showContent()
                NewFileSaveUtils.saveVideoToAlbum(activity, file)
            }

            override fun onError(progress: Progress) {
                if (!isAdded || context == null) {
                    return
                }
                binding?.fragmentSplashResourceLoadingLayout?.showContent()
                // On failure the overlay is cleared and a short toast reports that the download
                // failed.
                ToastUtil.showShort(activity, "下载失败")
            }

            override fun onStart(progress: Progress) {
            }

            override fun onRemove(progress: Progress?) {

            }

            override fun onProgress(progress: Progress) {

            }
        })

        // The loading overlay stays up until onFinish or onError clears it.
        binding?.fragmentSplashResourceLoadingLayout?.showOnlyLoading()

        task.start()
    }

    /**
     * 显示空布局
     */
    private fun showEmptyView() {
        // Used for failed requests, bad status, and results left empty after filtering.
        binding?.fragmentSplashResourceLoadingLayout?.showEmpty()
    }

    /**
     * Supplies the layout that initView inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_splash_resouce
    }
}
