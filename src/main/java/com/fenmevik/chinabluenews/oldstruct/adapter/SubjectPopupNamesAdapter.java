/*
 * Binds a list of plain name strings into a popup list, highlighting the one whose index equals
 * selectedPosition with a skin color and medium typeface and showing the rest in regular style.
 * Spacer views are toggled by index parity so items read as pairs, and setSelectedPosition moves
 * the highlight by rebinding every row.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.View;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 弹窗 名字栏目适配器
 */
public class SubjectPopupNamesAdapter extends BaseRecycleQuickAdapter<String>{

    //当前选中的索引
    int selectedPosition;

    public SubjectPopupNamesAdapter(Context context, List<String> data, int selectedPosition){
        super(context, data);
        this.selectedPosition = selectedPosition;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int i, String bean_) {

        // An index that matches no row, such as -1, leaves every name unhighlighted.
        boolean isSelected = selectedPosition == i;

        CustomSkinTextView tvName = (CustomSkinTextView) holder.getView(R.id.item_subject_popup_names_textviewId);
        tvName.setText(bean_);
        tvName.setSkinTextColorResource(isSelected?R.color.crl_517cd1:R.color.theme_4a4a4b_with_8d8e8f);
        tvName.setTypeface(isSelected? OverallConfig.getInstance().getMedium():OverallConfig.getInstance().getRegular());

        View timeSpace = holder.getView(R.id.item_subject_popup_names_spaceId);
        // Only even indexes show this spacer, so the first item of each pair carries it.
        timeSpace.setVisibility( (i%2 == 0) ?View.VISIBLE:View.INVISIBLE);

        // 最后一行不显示水平间隔
        View horizontalSpace = holder.getView(R.id.item_subject_popup_names_horizontal_spaceId);
        // With 6 items the size is even and indexes 4 and 5 (greater than 3) hide the spacer; with
        // 5 items only index 4 (greater than 3) hides it.
        horizontalSpace.setVisibility(
                ((getmData().size()%2 == 0&& i > getmData().size()-3)||
                        getmData().size()%2 != 0 && i > getmData().size()-2)?
                        View.INVISIBLE:View.VISIBLE);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // A full refresh is used so the previously highlighted row is also rebound to the plain
        // color.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewType(int position, String bean) {
        return R.layout.item_subject_popup_names;
    }
}
