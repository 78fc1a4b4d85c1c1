/*
 * Draws a row of user avatars that overlap each other and marks one of them as selected. Each bind
 * loads the avatar image, pulls the cell 14 dp to the left over its neighbour, and gives the
 * selected avatar a higher Z, a visible marker and a size of 34 against 30 for the others.
 * selectedIndex starts at 0, so the first avatar is selected, and setSelectedIndex rebinds every
 * cell so that the previous and new selections both redraw.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.model.UserCommentCardBean;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class UserCommentCardAdapter extends BaseQuickAdapter<UserCommentCardBean.DataDTO, BaseViewHolder> {
    public UserCommentCardAdapter(int layoutResId, @Nullable List<UserCommentCardBean.DataDTO> data, String mNavigationId) {
        super(layoutResId, data);
        this.mNavigationId = mNavigationId;
    }
    int selectedIndex = 0; // 第一个选中
    String mNavigationId;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserCommentCardBean.DataDTO item) {
        // The layout position is compared with selectedIndex, so the selection follows the
        // displayed order.
        final int position = holder.getLayoutPosition();
        final SkinAvatarView avatarImg = holder.getView(R.id.item_user_comment_card_avatar_img);
        avatarImg.loadImage(item.getUserId(),item.getAvatar(), item.getCustomAvatarSkinUrl(),true);
        final boolean isSelected = position == selectedIndex;
        ViewGroup avatarRoot = holder.getView(R.id.item_user_comment_card_avatar_root);

        // The cast holds only while avatarRoot is the item's root view inside the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) avatarRoot.getLayoutParams();
        // A negative right margin of 14 dp makes each avatar overlap the next one.
        layoutParams.rightMargin = DisplayUtil.dip2px(mContext, -14);
        avatarRoot.setLayoutParams(layoutParams);
        // A Z of 1 keeps the selected avatar drawn over the neighbours it overlaps.
        avatarRoot.setTranslationZ(isSelected ? 1.0f : 0.0f);
        holder.setVisible(R.id.item_user_comment_card_avatar_selected, isSelected);
        avatarImg.setCustomParams(isSelected ? 34 : 30, isSelected ? 34 : 30);

        // A fixed false is passed with the navigation id, so every cell is styled from the
        // adapter's navigation id rather than from a per-item flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_user_comment_card_avatar, NewsListNightUtils.isCustomIsProhibit(false, mNavigationId), holder.itemView);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
