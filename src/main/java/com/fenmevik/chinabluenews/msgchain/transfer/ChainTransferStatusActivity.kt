/*
 * Runs a chain transfer flow in one activity by swapping a confirm fragment and a status fragment
 * in the same container. ARouter injects the route extras on create. If the mode is
 * "transferConfirmModeView", the confirm fragment opens at once with the passed parameter;
 * otherwise the transfer record is loaded by id and decides which fragment to show. The confirm
 * fragment's callbacks drive three server calls: starting a transfer, accepting after an identity
 * check, or refusing. Accept and refuse both finish by reloading the record, so the fragment shown
 * always comes from the latest server state.
 */
package com.fenmevik.chinabluenews.msgchain.transfer

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragment
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferDetailBean
import com.fenmevik.chinabluenews.msgchain.bean.ChainTransferParam
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.ActivityChainTransferStatusBinding
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.xinlan.utilstools.FinalStatusBarUtil
import com.soldemex.trafficsound.R
import top.onecity.lxh.baselibrary.utils.NetworkUtils
import top.onecity.lxh.baselibrary.utils.ToastUtil

class ChainTransferStatusActivity : BaseActivity() {
    /**
     * Transfer record id from route extra "id"; the status query, refuse and accept requests all
     * use it, and a null value is passed to them as is.
     */
    @JvmField
    @Autowired(name = "id")
    var mBlockTransferId: String? = null

    /**
     * Route extra "data"; it is forwarded to the confirm fragment and its fields supply every
     * startTransfer argument, so if it is null all five arguments are null.
     */
    @JvmField
    @Autowired(name = "data")
    var mParam: ChainTransferParam? = null

    /**
     * Route extra "type"; only the exact string "transferConfirmModeView" skips the network query,
     * and null or any other value goes to requestStatusData.
     */
    @JvmField
    @Autowired(name = "type")
    var viewMode: String? = null
    /**
     * Null until setContentView runs, so every use goes through ?. calls.
     */
    var binding: ActivityChainTransferStatusBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView reads viewMode; otherwise the fields are still null and the
        // activity always queries the server.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chain_transfer_status)
        // Lets LiveData-backed expressions in the layout follow this activity's lifecycle.
        binding?.setLifecycleOwner(this)
        initView()
    }

    private fun initView() {
        FinalStatusBarUtil.setDarkMode(this)
        binding?.goBack?.setOnClickListener { finish() }
        // TextUtils.equals treats null as unequal to the literal, so a missing "type" extra falls
        // to the query branch.
        if (TextUtils.equals(viewMode, "transferConfirmModeView")) {
            openChainTransferConfirmFragment(viewMode, null)
        } else {
            requestStatusData()
        }
    }

    /**
     * 打开物权转让确认界面
     * @param mode 界面模式
     */
    private fun openChainTransferConfirmFragment(
        mode: String?,
        chainTransferDetailBean: ChainTransferDetailBean.DataDTO?
    ) {
        // Passes mode as "type", mParam as "data" and the fetched record as "data2"; in the direct
        // confirm mode data2 is null because nothing has been fetched.
        val mfr: ChainTransferConfirmFragment =
            ARouter.getInstance().build("/interaction/chain_Transfer_confirm_fragment")
                .withString("type", mode).withSerializable("data", mParam)
                .withSerializable("data2", chainTransferDetailBean).navigation(this) as ChainTransferConfirmFragment
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // replace keeps only one fragment in the container. commitAllowingStateLoss does not throw
        // when called from a network callback after state is saved, but the change may then be
        // lost on restore.
        transaction.replace(com.galrimex.data.R.id.container, mfr, "ChainTransferConfirm")
            .commitAllowingStateLoss()
        // Maps the confirm fragment's three actions onto server requests; each one later swaps in
        // a new fragment on success.
        mfr.setOnCallBack(object : ChainTransferConfirmFragment.OnConfirmCallBack {
            override fun confirmTransfer() {
                //确认转让
                requestStartTransferData()
            }

            // Accepting goes through the identity check first, and requestReceiveMedal only runs
            // once the user is verified.
            override fun accept() {
                //接收
                getUserAttestationData()
            }

            override fun refuse() {
                //拒绝接收
                requestRollbackMedal()
            }
        })
    }

    /**
     * 打开状态界面
     */
    private fun openChainTransferStatusFragment(chainData: ChainTransferDetailBean.DataDTO?) {
        val mfr: ChainTransferStatusFragment = ARouter.getInstance()
            .build("/interaction/chain_transfer_status_fragment")
            .withSerializable("data", chainData).navigation(this) as ChainTransferStatusFragment
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(com.galrimex.data.R.id.container, mfr, "ChainTransferStatus")
            .commitAllowingStateLoss()
    }

    /**
     * 查询转让状态
     */
    private fun requestStatusData() {
        // Without a connection it returns before showing the loading view, so the loading view
        // never gets stuck.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtil.showShort(this, "无网络")
            return
        }
        binding?.iosLoading?.showLoading()
        CztvHttpRequest.getTransferInfo(
            mBlockTransferId,
            object : JsonCallback<ChainTransferDetailBean?>() {
                override fun onSuccess(response: Response<ChainTransferDetailBean?>?) {
                    // Callbacks can arrive after the activity is gone; touching views or fragment
                    // transactions then is skipped.
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    // Success requires status "0" and a non-null data object; a "0" with no data
                    // is handled like a failure.
                    if (TextUtils.equals("0", response?.body()?.status) && response?.body()?.data != null) {
                        // Example: toUserId "A" matching the logged-in id "A" with transferStatus
                        // 2 opens the confirm fragment in "acceptConfirmModeView" with the record;
                        // transferStatus 3, or a different receiver, shows the status fragment
                        // instead.
                        if (TextUtils.equals(
                                response.body()?.data?.toUserId,
                                NewsApplication.getmUserID()
                            ) && response.body()?.data?.transferStatus != null && response.body()?.data?.transferStatus == 2
                        ) {
                            //查看接收申请的详细信息
                            openChainTransferConfirmFragment(
                                "acceptConfirmModeView",
                                response.body()?.data
                            )
                        } else {
                            //查看转让状态
                            openChainTransferStatusFragment(response?.body()?.data)
                        }
                    } else {
                        // Shows the server's msg when present, or else a generic failure toast.
                        response?.body()?.msg?.let {
                            ToastUtil.showShort(
                                this@ChainTransferStatusActivity,
                                it
                            )
                        } ?: ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                    }
                }

                // Transport failure: hides loading and toasts, leaving the current fragment in
                // place.
                override fun onError(response: Response<ChainTransferDetailBean?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(this@ChainTransferStatusActivity, "网络繁忙,请稍后再试")
                }
            })
    }

    /**
     * 请求开始转让
     */
    private fun requestStartTransferData() {
        // Same connectivity guard as the status query.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtil.showShort(this, "无网络")
            return
        }
        binding?.iosLoading?.showLoading()
        // Arguments come from the injected mParam, not from mBlockTransferId.
        CztvHttpRequest.startTransfer(
            mParam?.activityCouponChainId,
            mParam?.collectionNumber,
            mParam?.toUserId,
            mParam?.userId,
            mParam?.transferHash,
            object : JsonCallback<ChainTransferDetailBean?>() {
                override fun onSuccess(response: Response<ChainTransferDetailBean?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    if (TextUtils.equals("0", response?.body()?.status) && response?.body()?.data != null) {
                        // The start response already carries the record, so the status fragment is
                        // shown without a second query.
                        openChainTransferStatusFragment(response.body()?.data)
                    } else {
                        response?.body()?.msg?.let {
                            ToastUtil.showShort(
                                this@ChainTransferStatusActivity,
                                it
                            )
                        } ?: ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                    }
                }

                override fun onError(response: Response<ChainTransferDetailBean?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(this@ChainTransferStatusActivity, "网络繁忙,请稍后再试")
                }
            })
    }

    /**
     * 拒绝接收申请
     */
    private fun requestRollbackMedal() {
        // Shows loading with no connectivity check first; a network failure surfaces through
        // onError.
        binding?.iosLoading?.showLoading()
        CztvHttpRequest.rollbackMedal(
            mBlockTransferId,
            object : JsonCallback<CztvHttpRequest.SimpleResponse?>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    // On success it re-queries rather than building the status view locally;
                    // requestStatusData shows the loading view again.
                    if (TextUtils.equals("0", response?.body()?.status)) {
                        //拒绝之后，请求最新状态，打开状态界面
                        requestStatusData()
                    } else {
                        response?.body()?.msg?.let {
                            ToastUtil.showShort(
                                this@ChainTransferStatusActivity,
                                it
                            )
                        }
                            ?: ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                    }
                }

                override fun onError(response: Response<CztvHttpRequest.SimpleResponse?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(this@ChainTransferStatusActivity, "网络繁忙,请稍后再试")
                }
            })
    }

    /**
     * 接收转让之前检查用户身份证绑定状态
     */
    private fun getUserAttestationData() {
        // Uses a raw string callback and parses the JSON by hand. No loading view is shown for
        // this call, so one left by an earlier request stays as it is.
        CztvHttpRequest.getUserAttestationData(object : StringCallback() {
            override fun onSuccess(response: Response<String?>?) {
                if (isDestroyed) return
                try {
                    // A null or non-object body makes this cast throw, and the catch below turns
                    // that into the generic failure toast.
                    val jsonObject = JSONObject.parse(response?.body()) as JSONObject
                    if ("0" == jsonObject.getString("status")) {
                        // A missing "data" field yields null, and the if check then throws, which
                        // also lands in the catch.
                        val isAttestation = jsonObject.getBoolean("data")
                        //查看用户实名认证状态
                        if (isAttestation) {
                            //用户已经绑定了身份证，不需要再绑定了,走接收流程
                            requestReceiveMedal()
                        } else {
                            //用户未绑定身份证,显示绑定弹窗
                            binding?.iosLoading?.showContent()
                            // Loading is hidden before the dialog so it does not cover it; whether
                            // to receive is decided in the dialog's listener.
                            showCardDialogFragment()
                        }
                    } else {
                        // Non-"0" status: shows msg when present, or else the generic toast.
                        binding?.iosLoading?.showContent()
                        jsonObject.getString("msg")?.let {
                            ToastUtil.showShort(
                                this@ChainTransferStatusActivity,
                                it
                            )
                        }
                            ?: ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                    }
                } catch (e: Exception) {
                    // Covers parse and cast failures from the steps above.
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                }
            }

            override fun onError(response: Response<String?>?) {
                if (isDestroyed) return
                binding?.iosLoading?.showContent()
                ToastUtil.showShort(this@ChainTransferStatusActivity, "网络繁忙,请稍后再试")
            }
        })
    }

    /**
     * 显示身份证绑定弹窗
     */
    private fun showCardDialogFragment() {
        val attestationDialogFragment = ARouter.getInstance()
            .build("/news/attestation_update_dialogfragment")
            .navigation(this) as AttestationDialogFragment
        // Only a true result continues to receiving; false leaves the confirm fragment as it is,
        // with no request sent.
        attestationDialogFragment.setOnDialogListener { isAttestation ->
            if (isAttestation) {
                //绑定身份证，走接收流程
                requestReceiveMedal()
            }
        }
        // Shown as a dialog over the current fragment, not put into the container.
        attestationDialogFragment.show(supportFragmentManager, "attestation")
    }

    /**
     *接收转让
     */
    private fun requestReceiveMedal() {
        // Reached either directly from the identity check or from the dialog listener.
        binding?.iosLoading?.showLoading()
        CztvHttpRequest.receiveMedal(
            mBlockTransferId,
            object : JsonCallback<CztvHttpRequest.SimpleResponse?>() {
                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    // The re-query lets requestStatusData pick the fragment from the updated
                    // record instead of assuming the result.
                    if (TextUtils.equals("0", response?.body()?.status)) {
                        //接收之后，请求最新状态，打开状态界面
                        requestStatusData()
                    } else {
                        response?.body()?.msg?.let {
                            ToastUtil.showShort(
                                this@ChainTransferStatusActivity,
                                it
                            )
                        }
                            ?: ToastUtil.showShort(this@ChainTransferStatusActivity, "请求失败,请稍后再试")
                    }
                }

                override fun onError(response: Response<CztvHttpRequest.SimpleResponse?>?) {
                    if (isDestroyed) return
                    binding?.iosLoading?.showContent()
                    ToastUtil.showShort(this@ChainTransferStatusActivity, "网络繁忙,请稍后再试")
                }
            })
    }
}
