/*
 * Shows a personal account's detail page: a header with the account's name, description, cover,
 * work count and comment count, a paged list of its content, and a bottom bar for praise,
 * subscribe and comments. onCreate injects the ARouter "id" and "site_id" extras, builds the views
 * and calls requestData. The first successful page stores its node in mNodeBean and calls
 * loadTopNodeDataView, which sets channelId, loads the comment count and passes the comment JSON
 * to CommentRequest. The comment dialogs, loadComment and the subscribe visibility all read
 * mNodeBean, so until a first page has arrived they return early or skip those steps. pageNum and
 * mLastPubId are shared by the refresh listener, requestData and its callbacks, and together they
 * form the paging cursor.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.CommonResponse
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter
import com.fenmevik.chinabluenews.config.NewsType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog
import com.fenmevik.chinabluenews.subscrible.ChannelPraiseSubscribeStatus
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListDialogFragment
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListParam
import com.fenmevik.chinabluenews.utils.StatusBarUtil
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.comment.CommentRequest
import com.fenmevik.userlibrary.comment.CommentUtil
import com.fenmevik.userlibrary.comment.ListCommentBean
import com.zenbefen.android.chinablue.databinding.ActivityPersonalDeatilBinding
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter
import top.onecity.lxh.baselibrary.utils.ToastUtil

/**
 * 个人账号详情页
 */
class PersonalDetailActivity : BaseActivity() {

    /**
     * Items gathered over all loaded pages. It is cleared when page 1 arrives, and the whole list
     * is handed to adapter.resetAll after every page.
     */
    private var mData: MutableList<ViewTypeItem>? = null
    var adapter: CategoryAdapter? = null
    /**
     * Receives item clicks, child attach events and scroll-state calls for the list. initView
     * wires it to the adapter and the RecyclerView.
     */
    private var mBlueNewsListController: BlueNewsListController? = null

    var goEditComment: FrameLayout? = null
    var showComment: TextView? = null
    var showCommentCount: ConstraintLayout? = null
    var binding: ActivityPersonalDeatilBinding? = null

    /**
     * Injected by ARouter from the "id" extra. It is the node id for the column news, praise
     * status and subscribe requests, and addShareCollectZanView builds nothing while it is empty.
     */
    @JvmField
    @Autowired(name = "id")
    var nodeId: String? = null

    /**
     * Injected from the "site_id" extra. requestData replaces a null or empty value with "1"
     * before each request.
     */
    @JvmField
    @Autowired(name = "site_id")
    var mSiteId: String? = null

    /**
     * 1-based page number. It is incremented before a load-more, reset to 1 on refresh, and
     * decremented again when a later page fails or comes back empty.
     */
    var pageNum = 1
    /**
     * pubId of the last item of the most recently loaded page. It is sent as the cursor only for
     * pages after the first.
     */
    var mLastPubId: String? = null
    /**
     * Node taken from a page-1 response. It feeds the header, the comment dialogs, the comment
     * count and the subscribe button.
     */
    var mNodeBean: NewBlueNewsColumnListEntity.DataBean.NodeListBean? = null
    private var mEditCommentDialog: EditCommentDialog? = null
    /**
     * Set to mNodeBean.id in loadTopNodeDataView and passed to the comment-count query.
     */
    var channelId: String? = null
    private var mZanView: View? = null
    /**
     * Built on the first tap and then reused, so later taps only show it again.
     */
    var bottomCommentListDialog: BottomCommentListDialogFragment? = null
    private var skinAvatar: SkinAvatarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before requestData, which reads nodeId and mSiteId.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_deatil)
        binding?.lifecycleOwner = this

        initView()

        requestData()
    }



    private fun initView() {
        binding?.goBack?.setOnClickListener {
            finish()
        }

        // The bottom bar is an included view, and its children are looked up by id on it instead
        // of through the binding.
        val findViewById: View? = binding?.bottomId
        showComment = findViewById?.findViewById(R.id.show_comment)
        goEditComment = findViewById?.findViewById(R.id.go_edit_comment)
        showCommentCount = findViewById?.findViewById(R.id.show_comment_count)
        skinAvatar = findViewById?.findViewById(R.id.user_avatorId)
        skinAvatar?.loadImageForYourSelf(true)

        goEditComment?.setOnClickListener { showEditComment() }
        showCommentCount?.setOnClickListener { openBottomCommentListDialog() }
        // Load-more increments pageNum before requestData so that the next page is asked for. A
        // failed or empty answer rolls the number back.
        binding?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++;
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1;
                requestData()
            }
        })
        // Retry shows the loading state again and repeats the request for the current pageNum.
        binding?.loading?.setOnRetryClickListener {
            binding?.loading?.showLoading()
            requestData()
        }

        // mData has to exist before the first callback clears it or appends to it.
        mData = ArrayList()
        adapter = CategoryAdapter(this@PersonalDetailActivity)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this@PersonalDetailActivity)
        binding?.recyclerView?.adapter = adapter
        mBlueNewsListController = BlueNewsListController(this, this.getVideoStatusListen())
        mBlueNewsListController?.setRefreshView(binding?.refresh)
        mBlueNewsListController?.setRecyclerViewAdapter(adapter as CommonBindRecyclerAdapter<*>)
        adapter?.setIBindingItemClickListener(mBlueNewsListController)
        // The controller listens for children being attached and is given the RecyclerView itself,
        // so it can react as items come into view.
        binding?.recyclerView?.addOnChildAttachStateChangeListener(mBlueNewsListController!!)
        mBlueNewsListController?.setRecyclerView(binding?.recyclerView)
    }

    private fun requestData() {

        if (TextUtils.isEmpty(mSiteId)) {
            mSiteId = "1"
        }

        // The third argument is the cursor: null for page 1 or when no pubId is known yet,
        // otherwise mLastPubId. For example, after page 1 ends with pubId "p20", a load-more sends
        // page "2" with "p20".
        CztvHttpRequest.getMoreColumnNews(nodeId, "$pageNum",
            if (pageNum == 1 || mLastPubId == null) null else mLastPubId, mSiteId, object : JsonCallback<NewBlueNewsColumnListEntity>() {
                override fun onSuccess(response: Response<NewBlueNewsColumnListEntity>?) {
                    // Responses can arrive after the activity is destroyed, and the views are left
                    // alone in that case.
                    if (isDestroyed) return
                    run {
                        // Both finish calls are made, so whichever gesture started this request is
                        // ended.
                        binding?.refresh?.finishRefresh()
                        binding?.refresh?.finishLoadMore()
                    }
                    // A body whose status is "0" counts as success. A missing body or any other
                    // status falls through to onError(null).
                    if (response?.body() != null && TextUtils.equals("0", response?.body()?.status)) {
                        val nodeList: MutableList<NewBlueNewsColumnListEntity.DataBean.NodeListBean>? = response?.body()?.data?.nodeList
                        // Only the contents of the first node in nodeList are shown.
                        if (response?.body()?.data != null && nodeList != null && !nodeList.isNullOrEmpty() && nodeList[0].contents!=null && !nodeList[0].contents.isNullOrEmpty()) {
                            // Each item is flagged with isCustomSourcePersonalDetail, and the last
                            // item's pubId becomes the cursor for the next page.
                            for (i in 0 until nodeList[0].contents.size) {
                                run {
                                    val bean: NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean = nodeList[0].contents[i]
                                    bean.isCustomSourcePersonalDetail = true
                                    if (i == nodeList[0].contents.size - 1) {
                                        mLastPubId = bean.pubId
                                    }
                                }
                            }
                            // Page 1 replaces the list and fills the header from the node that
                            // came with it.
                            if (pageNum == 1) {
                                mData?.clear()
                                mNodeBean = response?.body()?.data!!.nodeList[0]
                                loadTopNodeDataView()
                            }
                            val lastSize: Int = ((mData?.size ?: 0) - 1).coerceAtMost(0)
                            // New contents are appended after the earlier pages, and the adapter
                            // then gets the whole list again.
                            mData?.addAll(nodeList[0].contents)
                            adapter?.resetAll(mData)
                            notifyDataSetChanged(lastSize)
                        } else {
                            // An empty first page still fills the header when a node is present,
                            // but shows the empty state. An empty later page keeps the list and
                            // undoes the page increment.
                            if (pageNum == 1) {
                                mData?.clear()
                                mNodeBean = nodeList?.getOrNull(0)
                                if (mNodeBean != null) loadTopNodeDataView()
                                binding?.loading?.showEmpty()
                            } else {
                                pageNum--
                                ToastUtil.showShort(this@PersonalDetailActivity, "没有更多数据了")
                            }
                        }
                        return
                    }
                    // A non-zero status or a missing body is handled the same way as a network
                    // failure.
                    onError(null)
                }

                override fun onError(response: Response<NewBlueNewsColumnListEntity>?) {
                    if (isDestroyed) return
                    run {
                        // Page 1 shows the empty state. A later page rolls pageNum back, so the
                        // next load-more asks for the same page again; for example, a failed page
                        // 3 leaves pageNum at 2.
                        if (pageNum == 1) {
                            binding?.loading?.showEmpty()
                        } else {
                            pageNum--
                        }
                    }
                    binding?.refresh?.finishRefresh()
                    binding?.refresh?.finishLoadMore()
                }
            })
    }

    private fun loadTopNodeDataView() {
        binding?.name?.text = mNodeBean?.name
        binding?.desc?.text = mNodeBean?.desc
        // The description line is collapsed when the node has no description.
        binding?.desc?.visibility = if (StringUtil.isNotEmpty(mNodeBean?.desc)) View.VISIBLE else View.GONE

        GlideUtil.loadCircleImage(this, mNodeBean?.cover, binding?.avatar)

        // An empty newsNum is shown as "0" in the work count label.
        binding?.count?.text = "发布${if (StringUtil.isNotEmpty(mNodeBean?.newsNum)) mNodeBean?.newsNum else "0"}作品"

        // channelId has to be set before loadComment, which passes it to the comment query.
        channelId = mNodeBean?.id
        loadComment()

        val commentUuid: String? = mNodeBean?.commentUuid
        val userId: String? = NewsApplication.getUUID()
        val sName: String? = NewsApplication.getSname()
        // The site id given to the comment JSON is the node's id, not mSiteId.
        val siteId: String? = channelId
        val newsType: String = "" + NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.type
        val title: String? = mNodeBean?.name

        // Comment metadata is stored with the personal-account news type and the node's name as
        // title, before any comment can be sent from this page.
        CommentRequest.setCommentJson(commentUuid, userId, sName, siteId, newsType, title)

        // For this display type of the first item, the controller is given a scroll-state call of
        // 0 after the list has laid out the new items.
        if (!mNodeBean?.contents.isNullOrEmpty() && TextUtils.equals(mNodeBean?.contents?.get(0)?.displayType, "11")) {
            binding?.recyclerView?.post(Runnable {
                mBlueNewsListController?.onScrollStateChanged(binding?.recyclerView, 0, true)
            })
        }
    }

    private fun openBottomCommentListDialog() {
        // Nothing happens before the node has loaded, because the dialog parameters all come from
        // mNodeBean.
        if (bottomCommentListDialog == null) {
            if (mNodeBean == null) return
            val bean = BottomCommentListParam()
            bean.commentUuid = mNodeBean!!.commentUuid
            bean.setIsEn(if (mNodeBean!!.isEn) "1" else "0")
            bean.title = mNodeBean!!.name
            bean.thumbnail = mNodeBean!!.cover
            bean.channelId = mNodeBean!!.id
            bean.pubId = mNodeBean!!.id
            bean.newsType = NewsType.SHORT_VIDEO_SUBSCRIBE.type.toString()
            // The offset is the header background's height minus the status bar height. For
            // example, a 600 px background and a 72 px status bar give 528.
            bean.topOffset = (binding?.bgId?.height ?: 0) - StatusBarUtil.getStatusBarHeight(this)
            bottomCommentListDialog = ARouter.getInstance()
                .build("/news/comment_list_dialog_fragment")
                .withSerializable("data", bean)
                .navigation() as BottomCommentListDialogFragment
            // Sending or deleting a comment in the list dialog reloads the comment count badge.
            bottomCommentListDialog!!.setOnSendComment {
                loadComment()
            }
            bottomCommentListDialog!!.setOnDeleteComment {
                loadComment()
            }
            bottomCommentListDialog!!.show(this@PersonalDetailActivity.supportFragmentManager, "COMMENT_LIST")
        } else {
            bottomCommentListDialog?.show(this@PersonalDetailActivity.supportFragmentManager, "COMMENT_LIST")
        }
    }

    private fun showEditComment() {
        // The dialog is built lazily. initCommentDialog leaves it null while mNodeBean is missing,
        // and a toast is shown instead.
        if (mEditCommentDialog == null) initCommentDialog()
        val dialog: EditCommentDialog? = mEditCommentDialog
        if (dialog == null) {
            ToastUtil.showShort(this, "请稍后再试")
            return
        }
        dialog.show()
        dialog.etContent.requestFocus()
        // The keyboard is requested 100 ms later, once the dialog is showing and its field has
        // focus.
        dialog.etContent.postDelayed({
            with (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager) {
                showSoftInput(dialog.etContent, InputMethodManager.SHOW_FORCED)
            }
        }, 100)
    }

    private fun initCommentDialog() {
        if (mNodeBean == null) {
            return
        }
        mEditCommentDialog =
            EditCommentDialog(this@PersonalDetailActivity, R.style.CustomDialogNew, mNodeBean!!.isEn)
        mEditCommentDialog?.setSendListener {
            val dialog = mEditCommentDialog!!
            // Empty content is refused with a toast whose language follows the node's isEn flag.
            if (TextUtils.isEmpty(dialog.content)) {
                ToastUtil.showShort(this,if (mNodeBean != null && mNodeBean!!.isEn) "please input content" else "请输入内容")
                return@setSendListener
            }
            // Only a non-null response is passed on to handlerCommentResponse, and the error
            // argument is not used.
            CommentUtil.handlerPublishComment(null, dialog.content, mNodeBean!!.commentUuid,
                NewsApplication.getmUserID(), NewsApplication.getUser_info().sessionId,
                NewsApplication.getUUID()) { s, e ->
                    if (s!=null)
                        handlerCommentResponse(s)
                }

        }
    }

    private fun handlerCommentResponse(response: Response<String>) {
        if (mNodeBean == null) return

        // A toast is shown for every response, whatever its code.
        CommonResponse.showToast(this, response, mNodeBean!!.isEn, mNodeBean!!.commentUuid)

        // Only code "200" reports the comment, clears the input and reloads the count. The dialog
        // is dismissed in every case.
        if ("200" == CommonResponse.getResponseCode(response,mNodeBean!!.commentUuid)) {
            // The report carries the node id, the personal-account news type, the comment uuid and
            // the message serial read from the response.
            LvReportUtils.reportComment(
                CommentReportParam(
                    null,
                    mNodeBean!!.id,
                    null,
                    null,
                    null,
                    NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.type.toString(),
                    null,
                    null,
                    "1",
                    mNodeBean!!.commentUuid, true, CommonResponse.getResponseAddMsgSn(response)
                )
            )
            mEditCommentDialog!!.clearContent()
            loadComment()
        }

        mEditCommentDialog!!.dismiss()
    }

    private fun loadComment() {
        // With no user info the session id is an empty string.
        val sessionId: String = if(NewsApplication.getUser_info()!=null) NewsApplication.getUser_info().sessionId else ""

        // The query needs the node's comment uuid, so nothing is requested before a first page has
        // loaded.
        mNodeBean?: return

        HandlerCommentBeanUtil.queryCommentListAndSkin(
            mNodeBean?.commentUuid, "1", sessionId, NewsApplication.getmUserID(),
            object : HandlerCommentBeanUtil.CommentCallback {
                override fun onSuccess(item: ListCommentBean?) {
                    if (isDestroyed) {
                        return
                    }
                    if (item == null) return

                    // Any exception while reading item.data is caught, and the badge keeps its
                    // previous state.
                    try {
                        // Only code "200" updates the badge. A totalCount of "0" hides it and
                        // empties its text, while "12" shows it with "12".
                        if ("200" == item.code) {
                            showComment?.visibility = if (TextUtils.equals("0", item.data.totalCount)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            showComment?.text = if ("0" == item.data.totalCount) "" else item.data.totalCount
                        }
                    } catch (e: Exception) {

                    }
                }
            }, channelId
        )
    }

    /**
     * Pages after the first notify a range from startPosition up to the adapter's item count. Page
     * 1 refreshes the whole list.
     */
    fun notifyDataSetChanged(startPosition: Int) {
        try {
            if (pageNum > 1) {
                adapter?.notifyItemRangeChanged(startPosition, adapter?.itemCount ?: 0)
            } else {
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is rebuilt on every resume, so praise and subscribe states are fetched
        // again after returning to this screen.
        addShareCollectZanView()
    }

    private fun addShareCollectZanView() {
        val praiteSubscrible = binding?.praiseSubscrible

        if (!StringUtil.isEmpty(nodeId) && praiteSubscrible != null) {
            // Clearing the container first keeps repeated resumes from stacking duplicate views.
            praiteSubscrible.removeAllViews()
            // The container's weightSum is set to 2.
            praiteSubscrible.weightSum = 2.0f

            mZanView =
                layoutInflater.inflate(R.layout.view_zan_sub_share_, null)
            val zanv_bg_view = mZanView!!.findViewById<View>(R.id.view_zab_sub_share_bg) as LinearLayout
            zanv_bg_view.setPadding(
                DisplayUtil.dip2px(this, 20f),
                DisplayUtil.dip2px(this, 8f),
                DisplayUtil.dip2px(this, 20f),
                DisplayUtil.dip2px(this, 8f)
            )
            praiteSubscrible.addView(mZanView)

            // The layout params exist only after the view has been added to the LinearLayout,
            // which is why the cast comes after addView.
            val zanLl = mZanView!!.layoutParams as LinearLayout.LayoutParams
            zanLl.rightMargin = (DisplayUtil.dip2px(this, 24f)).toInt()
            val zantis = mZanView!!.findViewById<View>(R.id.ic_text) as TextView
            zantis.text = "点赞"

            // On status "0", the praise count replaces the label unless it is empty or "0", and
            // the praised state is handed to ChannelPraiseSubscribeStatus.
            CztvHttpRequest.getChannelPraiseStatus(nodeId,
                object :
                    JsonCallback<PraiseStatusEntity>() {
                    override fun onSuccess(response: Response<PraiseStatusEntity>?) {
                        try {
                            if (isDestroyed) return
                            if ("0" == response?.body()?.status) {
                                val count: String? = response!!.body()?.data?.praiseNum
                                if (StringUtil.isNotEmpty(count) && "0" != count) {
                                    zantis.text = count
                                }
                                // isPraise equal to "1" counts as already praised.
                                val isClick: Boolean = "1"==response!!.body()?.data?.isPraise
                                ChannelPraiseSubscribeStatus(
                                    mZanView,
                                    nodeId,
                                    isClick,
                                    "1",
                                    NewsType.PERSONAL_ACCOUNT_SUBSCRIBE.type
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                })

            val subscibe = layoutInflater.inflate(R.layout.view_zan_sub_share_, null)
            val subscibe_bg_view = subscibe.findViewById<View>(R.id.view_zab_sub_share_bg) as LinearLayout
            subscibe_bg_view.setPadding(
                (DisplayUtil.dip2px(this, 20f)).toInt(), (DisplayUtil.dip2px(this, 8f)).toInt(),
                (DisplayUtil.dip2px(this, 20f)).toInt(), (DisplayUtil.dip2px(this, 8f)).toInt()
            )
            // When the node does not allow client subscription, the button is made INVISIBLE,
            // which keeps its space, and disabled. While mNodeBean is null the default state is
            // kept.
            if (mNodeBean != null) {
                subscibe?.visibility =
                    if (mNodeBean!!.canClientSubscribe()) View.VISIBLE else View.INVISIBLE
                subscibe?.isEnabled = mNodeBean!!.canClientSubscribe()
            }
            praiteSubscrible.addView(subscibe)
            val suscribeLl = subscibe.layoutParams as LinearLayout.LayoutParams
            // The subscribe view gets a weight of 1.
            suscribeLl.weight = 1f
            val subscibe_icon = subscibe.findViewById<View>(R.id.ic_view) as ImageView
            val subscibe_tis = subscibe.findViewById<View>(R.id.ic_text) as TextView
            subscibe_tis.text = "订阅"
            subscibe_icon.visibility = View.VISIBLE

            // The subscribe state is fetched asynchronously and handed to SubscribeCallback
            // together with the label, the view and this activity.
            CztvHttpRequest.isSubscribe(
                nodeId, SubscribeCallback(subscibe_tis, subscibe, this)
            )
        }
    }

}
