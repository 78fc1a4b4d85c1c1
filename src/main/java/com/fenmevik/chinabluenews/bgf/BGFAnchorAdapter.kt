/*
 * Binds each FansFollowers.DataDTO row into item_fans_follower for a list whose kind is set by
 * type. Rows of the "message" kind show a time field and a divider and never show the status
 * button. Other rows show the button unless the row is the signed-in user's own entry. Tapping the
 * button, when the account status is 1, sends a follow or cancel request through CztvHttpRequest;
 * on success it writes the new status back into the item and swaps the icon, so later rebinds of
 * the row show the new state. Tapping the title area opens the user centre page for that row's
 * user through ARouter.
 */
package com.fenmevik.chinabluenews.bgf

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenmevik.chinabluenews.base.NewsApplication
import com.fenmevik.chinabluenews.http.CztvHttpRequest
import com.fenmevik.chinabluenews.ui.SkinAvatarView
import com.fenmevik.chinabluenews.user_center.bean.FansFollowers
import com.fenmevik.userlibrary.callback.JsonCallback
import com.hjq.toast.ToastUtils
import com.lzy.okgo.model.Response
import com.soldemex.trafficsound.R

/**
 * type is compared with "message" and "followers"; any other value takes the plain branch when a
 * cancel succeeds.
 */
class BGFAnchorAdapter(val type:String,data:List<FansFollowers.DataDTO>):BaseQuickAdapter<FansFollowers.DataDTO,BaseViewHolder>(R.layout.item_fans_follower,data) {
    override fun convert(helper: BaseViewHolder, item: FansFollowers.DataDTO?) {
        var isMessage = "message" == type
        // These views are only ever made visible here and never hidden, so other kinds rely on the
        // layout's own defaults.
        if (isMessage){
            helper.setVisible(R.id.item_message_time_nameId, true)
            helper.setVisible(R.id.item_message_nameId, true)
            helper.setVisible(com.fenmevik.loadimage.R.id.line, true)
            helper.setText(R.id.item_message_time_nameId,item?.time)
        }
        var skinAvatarView: SkinAvatarView =
            helper.getView(R.id.item_message_comment_skinavatarId) as SkinAvatarView
        // The avatar is only loaded when the item is non-null.
        item?.let {
            skinAvatarView.loadImage(item.userId,item.avatar,item.customAvatarSkinUrl,true)
        }
        helper.setText(R.id.item_message_comment_nameId,item?.name)
        var imgHui: ImageView = helper.getView<ImageView>(R.id.item_message_status_imgId)
        // The follow button is only shown for other users outside the message list
        if (item?.userId == NewsApplication.getmUserID() || isMessage){
            imgHui.visibility = View.GONE
        }else{
            imgHui.visibility = View.VISIBLE
            // Four statuses map to four icons; any other value leaves whatever icon the view
            // already holds.
            when(item?.status){
                0 -> imgHui.setImageResource(R.mipmap.list_guanzhu3)
                1 -> imgHui.setImageResource(R.mipmap.list_yiguang)
                2 -> imgHui.setImageResource(R.mipmap.list_huiguang)
                3 -> imgHui.setImageResource(R.mipmap.list_huxiang)
            }
            imgHui.setOnClickListener{
                item?.let {
                    // Clicks do nothing unless accountStatus is 1.
                    if (item.accountStatus == 1){
                        // Statuses 1 and 3 take the cancel path; 0, 2 and any other value take the
                        // follow path.
                        if(item.status != 1 && item.status != 3 ){
                            CztvHttpRequest.addUserConcern(item.userId,object :JsonCallback<CztvHttpRequest.SimpleResponse>(){
                                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                    ToastUtils.show(response?.body()?.msg)
                                    // Success moves 0 to 1 and 2 to 3; item is the bound object
                                    // captured by the closure, so the change stays in the
                                    // adapter's data. Other values only show the message.
                                    if(item?.status == 0){
                                        item?.status = 1
                                        imgHui.setImageResource(R.mipmap.list_yiguang)
                                    }else if(item?.status == 2){
                                        item?.status =3
                                        imgHui.setImageResource(R.mipmap.list_huxiang)
                                    }
                                }
                            })
                        }else{
                            CztvHttpRequest.cancelConcern(item.userId,object :JsonCallback<CztvHttpRequest.SimpleResponse>(){
                                override fun onSuccess(response: Response<CztvHttpRequest.SimpleResponse>?) {
                                    ToastUtils.show(response?.body()?.msg)
                                    // For followers and message lists, 1 returns to 0 and 3
                                    // returns to 2; for any other type the status always becomes
                                    // 2, whatever it was before.
                                    if(type == "followers" ||  type == "message"){
                                        if(item?.status == 1){
                                            item?.status = 0
                                            imgHui.setImageResource(R.mipmap.list_guanzhu3)
                                        }else if(item?.status == 3){
                                            item?.status = 2
                                            imgHui.setImageResource(R.mipmap.list_huiguang)
                                        }
                                    }else{
                                        item?.status = 2
                                        imgHui.setImageResource(R.mipmap.list_huiguang)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        // The listener is set again on every bind and captures this row's item, so the opened page
        // gets the id of the row last bound to this view.
        helper.itemView.findViewById<View>(R.id.tv_title_root).setOnClickListener {
            ARouter.getInstance()
                .build("/mine/cztv/user_center_activity")
                .withString("user_id", item?.userId)
                .navigation(mContext);
        }
    }
}
