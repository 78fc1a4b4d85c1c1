/*
 * Shows a full-screen dialog with one achievement's detail and lets the user claim it. ARouter
 * injects the user id and the item in onCreateView, and initView wires the claim button.
 * refreshView redraws the cover, texts and button from item.customStatus. A claim sends
 * fetchCollect with the item's extraAchievementId. When the server confirms it, the item's status
 * is set to "2" in place and refreshView runs again. Every network callback returns early once the
 * fragment has no activity, so views are not touched after it is detached.
 */
package com.fenmevik.chinabluenews.achievement

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.view.OnConfirmAndCancelListener
import com.fenmevik.chinabluenews.user_center.bean.CollectBean
import com.fenmevik.chinabluenews.user_center.bean.MyAchievementListBean
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.DialogFragmentMyAchievementBinding
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

class MyAchievementDialog : AppCompatDialogFragment() {

    /**
     * Stays null until onCreateView inflates it, so every use goes through safe calls.
     */
    var binding: DialogFragmentMyAchievementBinding? = null
    /**
     * Compared with NewsApplication.getmUserID() in refreshView to tell the current user's own
     * achievement from someone else's.
     */
    @JvmField
    @Autowired(name = "user_id")
    var mUserId: String? = null
    var listener: OnConfirmAndCancelListener? = null
    /**
     * Its customStatus selects the refreshView branch, and a successful claim overwrites that
     * status.
     */
    @JvmField
    @Autowired(name = "data")
    var item: MyAchievementListBean.DataDTO? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        //注解初始化
        ARouter.getInstance().inject(this)
        // attachToRoot is false because the dialog framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_fragment_my_achievement,
                container,
                false
        )
        // Ties binding observers to the view lifecycle rather than to the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.title?.visibility = View.VISIBLE
        //标题
        binding?.title?.text = "- ${item?.title} -"
        binding?.buttonCardView?.setOnClickListener {
            // The loading overlay stays up until onFinish hides it.
            binding?.iosLoading?.showOnlyLoading()
            CztvHttpRequest.fetchCollect(item?.extraAchievementId, object : JsonCallback<CollectBean>(CollectBean::class.java) {

                override fun onSuccess(response: Response<CollectBean>?) {
                    // The response can arrive after the dialog has been dismissed and detached,
                    // and returning here keeps views from being updated then.
                    if (activity == null) {
                        return
                    }
                    // Code 1 means the request was handled, but the status only changes when
                    // data.isSuccess is "1". Otherwise refreshView redraws the unchanged state.
                    if (response != null && response.body()?.code == 1) {
                        if (item != null && TextUtils.equals(response.body()?.data?.isSuccess, "1")) {
                            //领取成功
                            item?.customStatus = "2"
                        }
                        refreshView()
                    } else {
                        //错误文案
                        val errorMsg = response?.body()?.msg
                        // A failed response with a null or empty msg shows no toast at all.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShort(errorMsg)
                        }
                    }
                }

                override fun onError(response: Response<CollectBean>?) {
                    if (activity == null) {
                        return
                    }

                    // Network or parsing failures get one generic retry message instead of the
                    // server text.
                    ToastUtils.showShort("请稍后重试")
                }

                // OkGo calls onFinish after either onSuccess or onError, so the overlay is cleared
                // in both cases.
                override fun onFinish() {
                    if (activity == null) {
                        return
                    }

                    //隐藏loading
                    binding?.iosLoading?.showContent()
                }
            })
        }
        // Draws the initial state once the click handler is in place.
        refreshView()

        binding?.close?.setOnClickListener { dismiss() }
    }

    internal fun refreshView() {
        // A null status leaves the layout's defaults, and values other than "0", "1" and "2" match
        // no branch.
        val temp = item?.customStatus ?: return
        when (temp){
            //未点亮
            "0" -> {
                GlideUtil.loadGrayImage(activity as Context?, item?.extraCover, binding?.img) //加载图片
                binding?.gongxi?.visibility = View.GONE //恭喜文字隐藏
                binding?.desc?.visibility = View.VISIBLE //兑换条件
                binding?.desc?.text = item?.extraAchievementDesc //兑换条件
                binding?.button?.run {
                    visibility = View.VISIBLE
                    // The owner sees progress such as "完成进度:3/5", and anyone else sees "未达标". The
                    // text color switches on the same check.
                    text = if (TextUtils.equals(mUserId, NewsApplication.getmUserID()))
                        "完成进度:${item?.customCount}/${item?.customSetCount}"
                    else
                        "未达标"
                    isEnabled = false
                    setTextColor(Color.parseColor(
                            if (TextUtils.equals(mUserId, NewsApplication.getmUserID()))
                                "#E8E8E8"
                            else
                                "#020101"
                    ))
                }
                // The eight-digit color carries an alpha byte, giving a translucent form of the
                // "1" state's background.
                binding?.buttonCardView?.setCardBackgroundColor(Color.parseColor("#73E5C582"))//未达标背景
                binding?.time?.visibility = View.GONE
            }
            "1" -> { // 待领取
                GlideUtil.loadImage(activity as Context?, item?.extraCover, binding?.img) //加载图片
                binding?.gongxi?.visibility = View.VISIBLE //恭喜文字可见
                binding?.desc?.visibility = View.GONE //兑换条件

                binding?.button?.run{
                    visibility = View.VISIBLE
                    text =  "领取成就"
                    isEnabled = true
                    setTextColor(Color.parseColor("#020101"))
                }
                binding?.buttonCardView?.setCardBackgroundColor(Color.parseColor("#E5C582"))//可领取背景
                binding?.time?.visibility = View.GONE
            }
            "2" -> { // 已领取
                GlideUtil.loadImage(activity as Context?, item?.extraCover, binding?.img) //加载图片
                binding?.gongxi?.visibility = View.GONE //恭喜文字隐藏
                binding?.desc?.visibility = View.VISIBLE //兑换条件
                binding?.desc?.text = item?.extraAchievementDesc //兑换条件
                // Hides the whole button card, so a claimed achievement shows its claim time
                // instead of any action.
                binding?.buttonCardView?.visibility = View.GONE //领取成就是否显示
                binding?.time?.visibility = View.VISIBLE //领取时间是否显示
                binding?.time?.text = "- 于${item?.customTime}获得 -"//领取时间
            }
        }

    }

    /**
     * The full-screen style must be set here, before the dialog itself is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //主体中显示全屏
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    fun setOnCallBack(onConfirmAndCancelListener: OnConfirmAndCancelListener) {
        listener = onConfirmAndCancelListener
    }

    /**
     * Dismissing with state loss avoids an IllegalStateException when this runs after the host has
     * saved its state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips the call when this dialog is already added or another fragment holds the tag, so
        // rapid taps do not stack copies. Any exception from the transaction or show is swallowed,
        // so a failed show is silent.
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit()
                super.show(manager, tag)
            } catch (e: Exception) {
            }

        }
    }
}
