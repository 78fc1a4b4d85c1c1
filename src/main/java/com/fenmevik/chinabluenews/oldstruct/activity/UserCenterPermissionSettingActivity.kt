/*
 * Lets the user choose how much of their user-center content is visible, from four fixed options,
 * and saves the choice to the server. initView builds the option list locally, so rows appear
 * before any network reply. requestData then loads the current user's home page info and marks the
 * stored privacy value as selected. A tap marks the row at once and sends the value, and
 * PrivacyCallback handles the reply.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.oldstruct.adapter.UserCenterPermissionSettingAdapter
import com.fenmevik.chinabluenews.oldstruct.model.UserCenterPrivacyBean
import com.fenmevik.chinabluenews.user_center.bean.HomePage
import com.fenmevik.chinabluenews.user_center.bean.UserCenterConfig
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.ActivityUserCenterPermissionSettingBinding
import com.soldemex.trafficsound.R

import java.util.ArrayList

class UserCenterPermissionSettingActivity :BaseActivity(){

    var adapter: UserCenterPermissionSettingAdapter? = null
    var binding: ActivityUserCenterPermissionSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_center_permission_setting)
        binding?.lifecycleOwner = this
        initView()
        requestData()
    }

    private fun initView() {
        binding?.goBack?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list and is filled at the end of initView, so the list
        // never waits for the network.
        adapter = UserCenterPermissionSettingAdapter(emptyList())
        binding?.recyclerView?.adapter = adapter
        adapter?.setEnableLoadMore(false)
        // The selection changes before the server answers, so the screen shows the new choice even
        // if the save fails, unless PrivacyCallback changes it.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.setSelectedPrivacy(adapter?.getItem(position)?.privacy)
            CztvHttpRequest.setUserCenterPrivacy(adapter?.getItem(position)?.privacy,PrivacyCallback(this@UserCenterPermissionSettingActivity))
        }
        // The order added here sets the row positions that the click listener reads back through
        // getItem.
        val dataList = ArrayList<UserCenterPrivacyBean>()
        dataList.add(UserCenterPrivacyBean(UserCenterConfig.THREE_MONTH_PRIVACY,"最近三个月"))
        dataList.add(UserCenterPrivacyBean(UserCenterConfig.HALF_YEAR_PRIVACY,"最近半年"))
        dataList.add(UserCenterPrivacyBean(UserCenterConfig.NO_PRIVACY,"全部"))
        dataList.add(UserCenterPrivacyBean(UserCenterConfig.SETTING_PRIVACY,"关闭"))
        adapter?.setNewData(dataList)
    }

    private fun requestData() {
        CztvHttpRequest.getHomePageInfo(NewsApplication.getmUserID(),object : JsonCallback<HomePage>(){
            override fun onSuccess(response: com.lzy.okgo.model.Response<HomePage>?) {
                if (isDestroyed){
                    return
                }
                // Only status "0" with non-null data changes the selection; only onSuccess is
                // overridden here, so other replies leave the list as it is.
                if (TextUtils.equals("0" ,response?.body()?.status) && response?.body()?.data!=null){
                    adapter?.setSelectedPrivacy(response.body()?.data?.privacy)
                }
            }
        })
    }
}
