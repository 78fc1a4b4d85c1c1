/*
 * Shows one month of a sign-in calendar as a seven-column grid and lets the user make up a missed
 * day of the current month. onViewCreated sets up the grid, the adapter and the click handler,
 * then calls requestData. requestData fetches the month given by `month`, stores the result in
 * mData and fills the adapter. A successful make-up request calls requestData again. Loads that
 * return days, load errors and onResume all pass position and mData to mListener, and every
 * network callback stops early once the fragment has no context or is detached.
 */
package com.fenmevik.chinabluenews.oldstruct.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmevik.chinabluenews.base.BaseFragment
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.adapter.SignMonthItemAdapter
import com.fenmevik.chinabluenews.oldstruct.datamodel.SignMonthBean
import com.fenmevik.chinabluenews.oldstruct.listener.OnSignMonthListener
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils
import com.fenmevik.chinabluenews.utils.TimeUtil
import com.fenmevik.chinabluenews.utils.Utils
import com.fenmevik.userlibrary.callback.JsonCallback
import com.fenmevik.userlibrary.entity.BaseEntity
import com.zenbefen.android.chinablue.databinding.FragmentItemSignMonthBinding
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.StringUtil
import com.soldemex.trafficsound.R

class SignMonthItemFragment : BaseFragment() {
    var binding: FragmentItemSignMonthBinding? = null
    var adapter: SignMonthItemAdapter? = null
    /**
     * Holds the data from the last load that returned days. An empty or failed load leaves the
     * earlier value, so it is null until the first good load.
     */
    var mData: SignMonthBean.DataDTO? = null
    var mListener: OnSignMonthListener? = null

    /**
     * Sent back unchanged with every signMonthRefresh call, so the listener can tell which page
     * reported.
     */
    @JvmField
    var position = 0

    /**
     * Month number used in the request. One-digit values are padded, so 3 becomes "03", and the
     * year always comes from the current clock.
     */
    @JvmField
    var month = 0
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ARouter.getInstance().inject(this)
        // Inflates without attaching to the container. The `!!` throws if no inflater is passed.
        binding = DataBindingUtil.inflate(inflater!!, layoutId, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        Utils.setGrayModel(binding?.root)
        ARouter.getInstance().inject(this)
        return binding?.root!!
    }

    override fun bindData() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying shows the loading view again and repeats the same month request.
        binding?.iosLoading?.setOnRetryClickListener { v: View? ->
            binding?.iosLoading?.showLoading()
            requestData()
        }
        // Seven columns, one for each weekday, so each row of cells is one week.
        binding?.recyclerView?.layoutManager = GridLayoutManager(activity, 7)
        adapter = SignMonthItemAdapter(ArrayList())
        binding?.recyclerView?.adapter = adapter
        // Any exception in the handler, such as a failed cast of the clicked item, is caught and
        // ignored, so a bad click does nothing.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            try {
                val dto =
                    adapter1.getItem(position) as SignMonthBean.DataDTO.MonthlyCalendarInfoDTO
                // Only days with status 3 in the current month can be signed retroactively
                if (mData?.currentMonth == mData?.month && dto.status != null && dto.status == 3) {
                    // The dialog instance comes from the router path and is cast. If the route
                    // gives another type, the cast throws and the catch below swallows it.
                    val signMonthConfirmDialogFragment = ARouter.getInstance()
                        .build("/common/sign_month_confirm_dialogfragment")
                        .navigation(activity) as SignMonthConfirmDialogFragment
                    signMonthConfirmDialogFragment.show(
                        childFragmentManager,
                        "SignMonthConfirmDialogFragment"
                    )
                    signMonthConfirmDialogFragment.setOnConfirmAndCancelListener(object :
                        OnConfirmAndCancelListener {
                        override fun OnConfirm(dialogFragment: DialogFragment?) {
                            binding?.iosLoading?.showOnlyLoading()
                            // The date sent is the clock's current year-month plus the clicked
                            // day, padded to two digits, so day 5 ends in "-05". The check above
                            // limits this to the server's current month.
                            CztvHttpRequest.replenish(
                                TimeUtil.TimeFormat13(
                                    System.currentTimeMillis(),
                                    "yyyy-MM"
                                )
                                    .toString() + "-" + (if (dto.day!! < 10) "0" + dto.day else dto.day),
                                object : JsonCallback<BaseEntity<*>?>() {
                                    override fun onSuccess(response: Response<BaseEntity<*>?>?) {
                                        // Stops view and toast updates after the fragment has lost
                                        // its context or been detached while the request ran.
                                        if (context == null || isDetached) {
                                            return
                                        }
                                        binding?.iosLoading?.showContent()
                                        // Turns literal backslash-n sequences from the server into
                                        // real line breaks before the text is shown.
                                        var msg: String? = response?.body()?.msg?.replace("\\n","\n")
                                        // A status string of "0" counts as success. Any other
                                        // value, including a missing body, takes the failure
                                        // branch.
                                        if (TextUtils.equals("0", response?.body()?.status)) {
                                            if (mListener != null) {
                                                mListener?.supplementarySignSuccess()
                                            }
                                            CustomViewToastUtils.showSupplementarySuccessSignToast(
                                                activity,
                                                if (StringUtil.isNotEmpty(msg)) msg else "补签成功"
                                            )
                                            // Reloads the month so the made-up day shows its new
                                            // state.
                                            requestData()
                                        } else {
                                            if (StringUtil.isNotEmpty(msg)) {
                                                CustomViewToastUtils.showWhiteRoundToast(activity, msg!!)
                                            } else {
                                                // A failure with no message falls back to the
                                                // generic failure toast in onError.
                                                onError(null)
                                            }
                                        }
                                    }

                                    override fun onError(response: Response<BaseEntity<*>?>?) {
                                        if (context == null || isDetached) {
                                            return
                                        }
                                        binding?.iosLoading?.showContent()
                                        CustomViewToastUtils.showWhiteRoundToast(
                                            activity,
                                            "补签失败"
                                        )
                                    }
                                })
                        }

                        override fun onCancel(dialogFragment: DialogFragment?) {}
                    })
                }
            } catch (ignored: Exception) {
            }
        })
        // First load. The loading view stays up until a callback replaces it.
        binding?.iosLoading?.showLoading()
        requestData()
    }

    /**
     * Requests the calendar for `month` of the current year and builds the grid cells. It adds
     * leading blank cells for the weekday offset, then trailing blanks, before handing the list to
     * the adapter.
     */
    fun requestData() {
        CztvHttpRequest.getMonthCalendar(
            TimeUtil.TimeFormat13(System.currentTimeMillis(), "yyyy").toString() + "-" + (if (month < 10) "0$month" else month),
            object : JsonCallback<SignMonthBean?>() {
                override fun onSuccess(response: Response<SignMonthBean?>?) {
                    if (context == null || isDetached) {
                        return
                    }
                    // Content is shown before the status check. A non-"0" status then calls
                    // onError, which swaps in the error view.
                    binding?.iosLoading?.showContent()
                    if (TextUtils.equals("0", response?.body()?.status)) {
                        val monthlyCalendarInfo =
                            response?.body()?.data?.monthlyCalendarInfo
                        val dtoList = ArrayList<SignMonthBean.DataDTO.MonthlyCalendarInfoDTO>()
                        // With no days, the empty view is shown and the method returns before
                        // mData or the listener are updated.
                        if (monthlyCalendarInfo == null || monthlyCalendarInfo.isEmpty()) {
                            binding?.iosLoading?.showEmpty()
                            return
                        }
                        dtoList.addAll(monthlyCalendarInfo)
                        mData = response?.body()?.data
                        if (mListener != null) {
                            mListener?.signMonthRefresh(position, mData)
                        }
                        var startWeek = 1
                        if (mData != null) {
                            startWeek = mData!!.startWeek
                        }
                        // Leading blank cells shift the first day to its weekday column
                        if (startWeek < 7) {
                            for (i in 0 until startWeek) {
                                dtoList.add(0, SignMonthBean.DataDTO.MonthlyCalendarInfoDTO())
                            }
                        }
                        // Trailing blank cells fill up the grid
                        if (dtoList.size <= 35) {
                            for (i in dtoList.size until 36) {
                                dtoList.add(SignMonthBean.DataDTO.MonthlyCalendarInfoDTO())
                            }
                        }
                        // Tells the adapter whether this page is the server's current month, the
                        // same test the click handler uses.
                        adapter?.setIsCurrentMonth(mData?.currentMonth == mData?.month)
                        adapter?.setNewData(dtoList)
                    } else {
                        onError(null)
                    }

                }

                override fun onError(response: Response<SignMonthBean?>?) {
                    if (context == null || isDetached) {
                        return
                    }
                    // The listener is still told, using whatever mData the last good load left,
                    // which may be null.
                    binding?.iosLoading?.showError()
                    if (mListener != null) {
                        mListener?.signMonthRefresh(position, mData)
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_sign_month
    }

    /**
     * Reports again on every resume, even before any load has finished, in which case mData is
     * null.
     */
    override fun onResume() {
        super.onResume()
        if (mListener != null) {
            mListener?.signMonthRefresh(position, mData)
        }
    }

    /**
     * Only the most recent listener is kept. It is called back from loads and from onResume.
     */
    fun setOnSignMonthListener(signMonthListener: OnSignMonthListener) {
        mListener = signMonthListener
    }
}
