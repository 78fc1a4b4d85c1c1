/*
 * Shows a full-width, bottom-anchored share sheet with two horizontal icon rows: share targets and
 * extra page actions, both configured by a ShareDialogParam that ARouter injects from the fragment
 * arguments. onCreateView styles the dialog window and inflates the layout. onStart then sizes and
 * positions the window. onViewCreated injects the fields and runs initView, loadCustomView and
 * loadShareView in that order; loadShareView's final emptiness check relies on the custom list
 * already being filled. Item click listeners must be set through the setters before the view is
 * created, because they are handed to the adapters only while the rows load.
 */
package com.fenmevik.chinabluenews.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter
import com.fenmevik.chinabluenews.oldstruct.model.ShareDialogParam
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil
import com.soldemex.trafficsound.R

class NewShareDialogFragment : AppCompatDialogFragment() {
    /**
     * Drawable resource ids of the share row; each id is also the item the adapter shows, and the
     * item decoration reads the list size to find the last position.
     */
    private val mShareData = arrayListOf<Int>()
    /**
     * Drawable resource ids of the action row, filled by loadCustomView in the fixed order of its
     * checks.
     */
    private val mCustomData = arrayListOf<Int>()
    private var shareGridView : RecyclerView? = null
    private var mCustomView : RecyclerView? = null
    /**
     * Stored as star-projected types and cast back to OnItemClickListener<Int> when the adapters
     * are built; a listener set after loading is not passed to the existing adapter.
     */
    private var mListener: BaseRecycleQuickAdapter.OnItemClickListener<*>? = null
    private var mCustomListener: BaseRecycleQuickAdapter.OnItemClickListener<*>? = null

    @Autowired(name = "shareParam")
    @JvmField
    var shareParam : ShareDialogParam? = null

    /**
     * When non-null and non-empty, replaces defaultShares as the base share list.
     */
    @Autowired(name = "script_data")
    @JvmField
    var androidScriptData: ArrayList<Int>? = null

    var listener: OnDismissListener? = null

    /**
     * loadShareView's onlyWechat branch keeps indices 0 and 1 of this array, so their order
     * matters.
     */
    private val defaultShares = intArrayOf(
        R.mipmap.share_wechat_v2,
        R.mipmap.share_wechat_moment_v2,
        R.mipmap.share_weibo_v2,
        R.mipmap.share_dingding_v2,
        R.mipmap.share_qq_v2,
        R.mipmap.share_qqspace_v2
    )

    private var mCustomAdapter: NewShareDialogAdapter? = null

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width becomes the full display width, and the window's current height is kept, or 0 when
        // no attributes exist.
        dialog!!.window!!.setLayout(
            dm.widthPixels,
            dialog?.window?.attributes?.height ?: 0
        )
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Gravity.BOTTOM anchors the sheet to the screen bottom, and assigning the attributes back
        // applies the changes.
        dialog!!.window!!.attributes.apply {
            width = dm.widthPixels
            gravity = Gravity.BOTTOM
        }.let {
            //必须，可以控制宽高，是否有透明度
            dialog?.window?.attributes = it
        }

        // A dim amount of 0 leaves the content behind the sheet undarkened.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setWindowAnimations(R.style.ShareDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the dialog gets its content, which is why
        // it is done here rather than in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.share_dialog_fragmentbg)))
        // setNavigationBarColor below needs this flag in order to take effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.setNavigationBarColor(Color.WHITE)

        return inflater.inflate(R.layout.share_popout,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the @Autowired fields from the arguments; if shareParam stays null, nothing is
        // loaded and the inflated layout stays unpopulated.
        ARouter.getInstance().inject(this)
        if (shareParam != null){
            initView()
            loadCustomView()
            loadShareView()
        }
    }

    private fun initView() {
        // The heading is empty when sharing is disabled, and otherwise English or Chinese
        // according to isEn.
        requireView().findViewById<TextView>(R.id.rl_share_toId).text = if (shareParam!!.isCanShare){
            if (shareParam!!.isEn) {
                "Share to"
            } else {
                "分享到"
            }
        } else ""

        shareGridView = view?.findViewById(R.id.share_grid_view)
        mCustomView = view?.findViewById(R.id.share_other_view)

        if (shareParam!!.isCanShare) {
            // Adds 14dp right spacing only to the last item; with 6 share icons, position 5 gets
            // it. The size is read at layout time, so it follows later list changes.
            shareGridView?.addItemDecoration(object :RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    if (adapterPosition == mShareData.size - 1){
                        outRect.right = DisplayUtil.dip2px(activity, 14f)
                    }
                }
            })
        }else{
            // With the share row hidden, the action row gets a 22dp top margin instead.
            shareGridView?.visibility = View.GONE
            val lp = mCustomView!!.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = DisplayUtil.dip2px(activity, 22f)
        }

        mCustomView?.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapterPosition = parent.getChildAdapterPosition(view)
                if (adapterPosition == mCustomData.size - 1){
                    outRect.right = DisplayUtil.dip2px(activity, 14f)
                }
            }
        })

        view?.findViewById<View>(R.id.rl_exit_text_view)?.apply {
            setOnClickListener {
                dismiss()
            }
        }

        Utils.setGrayModel(view)
    }

    private fun loadShareView(){

        mShareData.clear()


        // Base list: defaultShares when no script data is given, otherwise the script ids in their
        // given order.
        if (androidScriptData == null || androidScriptData!!.isEmpty()) {
            val size = defaultShares.size
            for (i in 0 until size) {
                mShareData.add(defaultShares[i])
            }
        }else{
            mShareData.addAll(androidScriptData!!)
        }

        // onlyWechat overrides the script data too, but the optional bill, system share and
        // download items below are still added.
        if (shareParam!!.onlyWechat){
            mShareData.clear()
            mShareData.add(defaultShares[0])
            mShareData.add(defaultShares[1])
        }

        if (shareParam!!.needBill){
            // The bill item always goes first. For example, the 6 defaults plus needBill and
            // needDownLoad give 8 items, with bill at 0 and download at 7.
            mShareData.add(0,R.mipmap.share_bill_icon)
        }
        if (shareParam!!.needSystemShare){
            mShareData.add(R.mipmap.share_system_share)
        }
        if (shareParam!!.needDownLoad){
            mShareData.add(R.mipmap.ic_share_download)
        }
        if (shareParam!!.isCanShare){

            shareGridView!!.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            val mShareAdapter = NewShareDialogAdapter(activity, false, false, mShareData)
            mShareAdapter.isEn = shareParam!!.isEn
            mShareAdapter.setCustomBillText(shareParam!!.customBillText)

            shareGridView!!.adapter = mShareAdapter
            mShareAdapter.setOnItemClickListener(mListener as BaseRecycleQuickAdapter.OnItemClickListener<Int>?)
        } else mShareData.clear()
        // Closes a dialog that would have nothing to show; this needs loadCustomView to have run
        // first.
        if(mShareData.size == 0 && mCustomData.size == 0){
            dismiss()
        }
    }

    private fun loadCustomView(){
        mCustomData.clear()
        // Each flag appends one icon, so the order of these checks sets the order on screen.
        if (shareParam!!.needHistory){
            mCustomData.add(R.mipmap.ic_share_history)
        }
        if(shareParam!!.needCollect){
            mCustomData.add(R.mipmap.share_collect_icon)
        }
        if(shareParam!!.needFontSize){
            mCustomData.add(R.mipmap.ic_share_fonsize)
        }
        if (shareParam!!.needReport){
            mCustomData.add(R.mipmap.news_report)
        }
        if (shareParam!!.needUnInterested){
            mCustomData.add(R.mipmap.uninterested)
        }
        if (shareParam!!.needCopy){
            mCustomData.add(R.mipmap.share_copy_icon)
        }
        if (shareParam!!.needRefresh){
            mCustomData.add(R.mipmap.share_refresh_icon)
        }
        if (shareParam!!.needBrowser){
            mCustomData.add(R.mipmap.share_browser_icon)
        }
        if (mCustomData.size > 0) {
            mCustomView!!.visibility = View.VISIBLE

            mCustomView!!.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }

            // Unlike the share adapter, this one also gets the collect, like and praise count
            // state, so its icons can show that state.
            mCustomAdapter = NewShareDialogAdapter(activity, shareParam!!.collect, shareParam!!.like, shareParam!!.mPraiseNum, mCustomData).apply { isEn = shareParam!!.isEn }
            mCustomView!!.adapter = mCustomAdapter
            mCustomAdapter!!.setOnItemClickListener(mCustomListener as BaseRecycleQuickAdapter.OnItemClickListener<Int>?)
        } else mCustomView!!.visibility = View.GONE
    }

    fun setOnDismissListener(confirmListener: OnDismissListener) {
        listener = confirmListener
    }

    fun setGridViewListener(gridListener: BaseRecycleQuickAdapter.OnItemClickListener<Int>?) {
        mListener = gridListener
    }

    fun setCustomViewListener(customListener: BaseRecycleQuickAdapter.OnItemClickListener<Int>?) {
        mCustomListener = customListener
    }

    /**
     * Shows the dialog only when it is not already added; failures while showing are ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when this instance is not added and no fragment with this tag exists; the
        // remove transaction is committed before super.show adds the fragment under the tag.
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit()
                super.show(manager, tag)
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called from onDestroy, so onCancel fires whenever the fragment is destroyed, not only
        // when the user taps exit or outside.
        listener?.onCancel()
    }

    /**
     * Callback set through setOnDismissListener or the public listener field.
     */
    interface OnDismissListener {
        fun onCancel()
    }
}
