/*
 * Shows one skin's details and lets the user apply it as the app skin. onCreate runs ARouter
 * injection, binds the layout, wires the buttons, and then fetches the skin by skinId. A
 * successful fetch stores the skin in mData, and the apply button needs mData before it can start
 * a download through SkinDownloadManager. submit sends a SkinManagerBean to the manager and, on
 * success, picks a toast or a theme change based on the current gray, light and theme-type state.
 * Every network and manager callback returns early once the activity is destroyed.
 */
package com.fenmevik.chinabluenews.oldstruct.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDetailBean
import com.fenmevik.chinabluenews.bluemediamain.map.SkinManagerBean
import com.fenmevik.chinabluenews.config.ThemeType
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.utils.SkinDownloadManager
import com.fenmevik.chinabluenews.utils.ThemeManager
import com.fenmevik.loadimage.image.GlideUtil
import com.fenmevik.userlibrary.callback.JsonCallback
import com.zenbefen.android.chinablue.databinding.ActivitySkinDetailBinding
import com.soldemex.trafficsound.R

import top.onecity.lxh.baselibrary.utils.ToastUtil

class SkinDetailActivity : BaseActivity() {

    @JvmField
    var skinId: String? = null

    /**
     * Null until a detail request succeeds, so apply clicks before then do nothing; a retry that
     * fails keeps the skin loaded earlier.
     */
    var mData: SkinDataBean.DataDTO.AppSkinsDTO? = null
    var binding: ActivitySkinDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before requestData so that any injected skinId is in place when the
        // request is built.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skin_detail)
        binding?.lifecycleOwner = this
        initView()
        requestData()
    }

    private fun requestData() {
        binding?.skinDetailLoading?.showLoading()
        CztvHttpRequest.getSkinsDetails(skinId,object :JsonCallback<SkinDetailBean>(){
            override fun onSuccess(response: com.lzy.okgo.model.Response<SkinDetailBean>?) {
                // The reply can arrive after the screen has closed, and the guard stops it from
                // touching the views of a destroyed activity.
                if (isDestroyed){
                    return
                }
                // Both non-null data and status "0" are required; any other reply goes to onError
                // and shows the error view, whose retry calls requestData again.
                if (response?.body()?.data!=null&&TextUtils.equals("0",response.body()?.status)){
                    binding?.skinDetailLoading?.showContent()
                    mData = response.body()?.data
                    binding?.skinDetailName?.text = mData?.name
                    GlideUtil.loadImage(this@SkinDetailActivity, mData?.cover, binding?.skinDetailImg)
                }else {
                    onError(null)
                }
            }

            override fun onError(response: com.lzy.okgo.model.Response<SkinDetailBean>?) {
                if (isDestroyed){
                    return
                }
                binding?.skinDetailLoading?.showError()
            }

        })
    }

    private fun initView() {
        binding?.skinDetailLoading?.setOnRetryClickListener { requestData() }
        binding?.skinDetailBack?.setOnClickListener { finish() }
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the stack is reused and not
        // stacked again.
        binding?.skinDetailManage?.setOnClickListener { ARouter.getInstance().build("/mine/theme_activity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this) }
        binding?.skinDetailApply?.setOnClickListener {
            if (mData==null) return@setOnClickListener
            //深色下不设置皮肤
            if (ThemeManager.getInstance().isShowingNightMode){
                ToastUtil.showShort(this,"深色模式下皮肤设置不起效")
                return@setOnClickListener
            }
            // The overlay stays up while the skin downloads and is cleared only by the submit
            // callbacks.
            binding?.skinDetailLoading?.showOnlyLoading()
            SkinDownloadManager.getInstance().downloadSkin(true,mData,DownloadSkinListener(this),1)
        }
    }

    fun submit(managerBean: SkinManagerBean) {
        SkinDownloadManager.getInstance().submitRequest(managerBean.id, managerBean, object : SkinDownloadManager.SkinDownListener{
            override fun submitSuccess() {
                if (isDestroyed){
                    return
                }
                binding?.skinDetailLoading?.showContent()
                val themeType = ThemeManager.getInstance().themeType
                // isGray is true for the four system-color types, e.g. LIGHT_SYSTEM_COLOR, and is
                // passed to openLightTheme.
                val isGray = themeType == ThemeType.LIGHT_SYSTEM_COLOR_WITH_GRAY.type || themeType == ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type
                        || themeType == ThemeType.LIGHT_SYSTEM_COLOR.type || themeType == ThemeType.DEEP_SYSTEM_COLOR.type
                // In gray mode the skin is not applied now; DEEP_COLOR_WITH_GRAY or
                // DEEP_SYSTEM_COLOR_WITH_GRAY get the dark-mode toast, any other type gets the
                // next-launch toast.
                if (ThemeManager.getInstance().isShowingGrayMode){
                    if (themeType != ThemeType.DEEP_COLOR_WITH_GRAY.type&&themeType != ThemeType.DEEP_SYSTEM_COLOR_WITH_GRAY.type){
                        ToastUtil.showShort(this@SkinDetailActivity, "设置成功，将在下次启动APP时生效")
                    }else{
                        ToastUtil.showShort(this@SkinDetailActivity, "深色模式下皮肤设置不起效")
                    }
                }else if (ThemeManager.getInstance().isShowingLightMode){
                    ThemeManager.getInstance().openLightTheme(isGray)
                    ToastUtil.showShort(this@SkinDetailActivity, "设置成功")
                    // The id "-1" removes the current skin, and any other id reloads the skin
                    // resources.
                    if (TextUtils.equals("-1",managerBean.id)){
                        SkinDownloadManager.getInstance().clearSkin()
                    }else{
                        SkinDownloadManager.getInstance().refreshSkin()
                    }
                }
            }

            override fun submitError() {
                if (isDestroyed){
                    return
                }
                binding?.skinDetailLoading?.showContent()
                ToastUtil.showShort(this@SkinDetailActivity, "设置失败")
            }

        })
    }
}
