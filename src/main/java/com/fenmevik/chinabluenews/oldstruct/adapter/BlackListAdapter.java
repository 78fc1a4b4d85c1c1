/*
 * Lists users, each with a button that toggles whether they are blocked. bindData fills the name
 * and skinned avatar and draws the button from the item's isCustomPullBlack flag. A click shows a
 * loading dialog and sends the opposite state to the server; only a reply with status "0" flips
 * the flag and redraws the button. The item bean holds the state, and the list is not reloaded
 * after a toggle.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.UserDisinterestBlackListBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.LoadingDialog;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class BlackListAdapter extends BaseRecycleQuickAdapter<UserDisinterestBlackListBean.DataDTO> {

    public BlackListAdapter(Context mContext, List<UserDisinterestBlackListBean.DataDTO> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getItemViewType(int position, UserDisinterestBlackListBean.DataDTO item) {
        return R.layout.item_black_list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserDisinterestBlackListBean.DataDTO item) {
        holder.setText(R.id.item_black_nameId, item.getNickName());
        SkinAvatarView imageView = (SkinAvatarView) holder.getView(R.id.item_black_imgId);
        imageView.loadImage(item.getUserId(), item.getAvatar(), item.getCustomAvatarSkinUrl(), true);
        CustomSkinTextView confirmView = (CustomSkinTextView) holder.getView(R.id.item_black_btnId);
        setConfirmStatus(confirmView, item);
        //点击切换屏蔽状态
        confirmView.setOnClickListener(v -> {
            addUserDisinterest((CustomSkinTextView) v, item);
        });
    }

    private void addUserDisinterest(CustomSkinTextView confirmView, UserDisinterestBlackListBean.DataDTO item) {
        // Without a context or a live AppCompatActivity there is no fragment manager to host the
        // dialog, so the click does nothing.
        if (mContext == null) return;
        AppCompatActivity activity = ViewUtils.findAppCompatActivity(mContext);
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The dialog is looked up by ARouter path and cast to LoadingDialog; it is dismissed on
        // both success and error.
        LoadingDialog loadingDialog = (LoadingDialog) ARouter.getInstance()
                .build("/app/common_loading_dialog_fragment").navigation();

        loadingDialog.show(activity.getSupportFragmentManager(), "LOADING_DIALOG");
        // "0" is sent when the user is already blocked and "1" otherwise, so the request asks for
        // the opposite of the current state.
        CztvHttpRequest.addUserDisinterest(item.getUserId(),
                item.isCustomPullBlack() ? "0" : "1",
                new JsonCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        // Dismissing is skipped once the activity is destroyed, because the
                        // dialog's host is gone.
                        if (!activity.isDestroyed()) {
                            loadingDialog.dismiss();
                        }
                        if (confirmView == null) {
                            return;
                        }
                        if (activity.isDestroyed()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        // Any body status other than "0" leaves the flag and the button unchanged
                        // and shows no message.
                        if (!TextUtils.equals("0", response.body().getStatus())) {
                            return;
                        }
                        if (item != null) {
                            // The toast text is picked before the flip: a user who was blocked
                            // gets "取消屏蔽", otherwise "屏蔽成功". The flag is then inverted and the
                            // button redrawn to match.
                            ToastUtils.show(item.isCustomPullBlack() ? "取消屏蔽" : "屏蔽成功", mContext);
                            item.setCustomPullBlack(!item.isCustomPullBlack());
                            setConfirmStatus(confirmView, item);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        if (!activity.isDestroyed()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Blocked shows "已屏蔽" on a gray frame and unblocked shows "屏蔽" on a blue frame, each with a
     * skin-aware text color.
     */
    private void setConfirmStatus(CustomSkinTextView confirmView, UserDisinterestBlackListBean.DataDTO item) {
        if (item.isCustomPullBlack()) {
            confirmView.setText("已屏蔽");
            confirmView.setBackgroundResource(R.drawable.bg_gray_kuang);
            confirmView.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
        } else {
            confirmView.setText("屏蔽");
            confirmView.setBackgroundResource(R.drawable.bg_blue_kuang);
            confirmView.setSkinTextColorResource(R.color.color_527CD2);
        }
    }
}
