/*
 * A full-screen dialog fragment that shows a passage of selected web text, the news title and a QR
 * code of the news share URL above a horizontal row of share icons. Tapping an icon draws the
 * sharePic view into a bitmap. The download icon saves that bitmap to the album. Every other icon
 * saves it to a file and passes the path to ShareUtils with the chosen platform name. content and
 * mNewsData are read only once, in onViewCreated, so callers must set them before the view is
 * created.
 */
package com.fenmevik.chinabluenews.newsdetail.texselect

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cn.sharesdk.dingding.friends.Dingding
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.android.arouter.launcher.ARouter
import com.fenmevik.chinabluenews.huaweiscan.QRCodeParseUtils
import com.fenmevik.chinabluenews.oldstruct.adapter.NewShareDialogAdapter
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils
import com.fenmevik.chinabluenews.utils.ShareUtils
import com.zenbefen.android.chinablue.databinding.DialogfragmentWebTextSelectShareBinding
import com.soldemex.trafficsound.R

import java.util.ArrayList

class WebTextSelectShareDialog : AppCompatDialogFragment() {
    var binding: DialogfragmentWebTextSelectShareBinding? = null

    @JvmField var content: String? = null

    /**
     * Supplies the title, the share URL encoded in the QR code, and the ids sent with each share.
     */
    @JvmField var mNewsData: CommonNewsDetail.DataBean? = null

    /**
     * Each icon id is also the action key: switchShareItem maps it back to a platform. A new id
     * therefore needs a matching branch there, and this array's order is the order of the row.
     */
    private val defaultShares = intArrayOf(R.mipmap.share_wechat_v2, R.mipmap.share_wechat_moment_v2,
            R.mipmap.share_weibo_v2, R.mipmap.ic_share_download, R.mipmap.share_dingding_v2,
            R.mipmap.share_qq_v2, R.mipmap.share_qqspace_v2)

    private val mData = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    /**
     * Makes the window transparent and lets it draw behind the status bar, so the layout's own
     * background fills the screen; touching outside cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            val decorView = this.decorView
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // statusBarColor takes effect only while this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_web_text_select_share,
                container, false)
        binding?.lifecycleOwner = this.viewLifecycleOwner
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            close.setOnClickListener {
                dismiss()
            }

            // The qualifier is needed because, inside binding.apply, a bare content resolves to
            // the binding's text view.
            content.text = this@WebTextSelectShareDialog.content

            title.text = "摘自：“" + mNewsData?.title + "”"

            val contentShareUrl = mNewsData?.shareInfo?.shareUrl

            // The QR code is 400x400 pixels; when null comes back, the qr view keeps whatever
            // image the layout gives it.
            val bitmapByHuaWei = QRCodeParseUtils.createQRCodeByHuaWei(contentShareUrl, 400, 400)
            if (bitmapByHuaWei != null) {
                qr.setImageBitmap(bitmapByHuaWei)
            }


            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            shareRecyclerView.apply {
                layoutManager = linearLayoutManager
            }

            defaultShares.forEach {
                mData.add(it)
            }

            val adapter = NewShareDialogAdapter(activity, false, false, mData)

            shareRecyclerView.adapter = adapter

            adapter.setOnItemClickListener { view, position, data ->
                if (data != null) {
                    // The adapter hands back the icon id that mData holds at that position.
                    switchShareItem(data as Int)
                }
            }
        }

    }

    /**
     * Captures what sharePic currently shows at its laid-out size in ARGB_8888. The view must
     * already be laid out, because Bitmap.createBitmap throws on a zero width or height, and
     * binding!! throws once the view has been destroyed.
     */
    private fun switchShareItem(item: Int) {
        val view = binding!!.sharePic
        val srcWidth = view.width
        val srcHeight = view.height
        val bitmap = Bitmap.createBitmap(srcWidth,
                srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        when (item) {
            R.mipmap.share_wechat_v2 -> {
                sharedImage(bitmap, Wechat.NAME)
            }
            R.mipmap.share_wechat_moment_v2 -> {
                sharedImage(bitmap, WechatMoments.NAME)
            }
            R.mipmap.share_weibo_v2 -> {
                sharedImage(bitmap, SinaWeibo.NAME)
            }
            R.mipmap.ic_share_download -> {
                // Saving skips ShareUtils and the share statistics entirely.
                NewFileSaveUtils.savePicToAlbumOnlyPic(activity, bitmap, "share_web_text_select",null)
            }
            R.mipmap.share_dingding_v2 -> {
                sharedImage(bitmap, Dingding.NAME)
            }
            R.mipmap.share_qq_v2 -> {
                sharedImage(bitmap, QQ.NAME)
            }
            R.mipmap.share_qqspace_v2 -> {
                sharedImage(bitmap, QZone.NAME)
            }
        }
    }

    /**
     * Writes the bitmap to a file asynchronously, then shares it once the path is ready. The news
     * comment uuid is used as the object id, and pubId, newsType, channelId and siteId go into the
     * statistics parameters.
     */
    private fun sharedImage(bitmap: Bitmap, platName: String) {
        NewFileSaveUtils.saveBitmapForAsyn(activity, "share_web_text_select", bitmap) { path: String ->
            val shareUtils = ShareUtils(activity, childFragmentManager)
            shareUtils.setObjectId(mNewsData?.commentUuid)
            shareUtils.setPubId(mNewsData?.pubId)
            shareUtils.addShareStatisParam(mNewsData?.pubId, mNewsData?.newsType?.toString(),
                    mNewsData?.channelId, mNewsData?.siteId)
            // platName is the platform's NAME constant chosen in switchShareItem.
            shareUtils.doShareImage(path, platName)
        }
    }
}
