package com.soldemex.trafficsound.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.resp.MenuInfo;

/**
 * The entries of the main screen's side menu: icon and name, and on "my comments" (position 0)
 * the comment count handed in when the adapter was made.
 */
public class LeftMenuAdapter extends BaseQuickAdapter<MenuInfo, BaseViewHolder> {

    private int commentCount;

    public LeftMenuAdapter(int commentCount) {
        super(R.layout.item_left_menu);
        this.commentCount = commentCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuInfo item) {
        helper.setImageResource(R.id.iv_menu_icon, item.icon);
        helper.setText(R.id.tv_menu_name, item.name);
        helper.setText(R.id.tv_menu_count, String.valueOf(commentCount));
        helper.setVisible(R.id.tv_menu_count, item.position == 0 && commentCount > 0);
    }
}
