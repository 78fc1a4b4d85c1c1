/*
 * Renders a survey card: the question title plus one equal-width column per answer option, each
 * column showing the option's support percentage, a filled bar scaled to that percentage, and the
 * option name in the option's own colour. onBindViewHolder rebuilds the columns on every bind by
 * calling getItemContentView once per option. It then wires the card's click to the shared item
 * listener and applies night styling unless the item opts out.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.InvestigateItemBinding;
import com.zenbefen.android.chinablue.databinding.InvestigateItemContentBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class InvestigateHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, InvestigateItemBinding> {
    public InvestigateHolder(ViewGroup parent, @LayoutRes int viewType, IBindingItemClickListener itemListener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(itemListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }


    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int position) {
        mHolderBinding.setVariable(4, data);
        // The holder is recycled, so columns from the previously bound survey are removed first;
        // otherwise the option columns would pile up across binds.
        mHolderBinding.investigateItemContentRoot.removeAllViews();
        // Width 0 with weight 1 on each column, together with a weight sum equal to the option
        // count, splits the row evenly: three options give each column a third of the width. The
        // same params object is passed to every addView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.NewsSurveyBean newsSurvey = data.getNewsSurvey();
        //问题
        mHolderBinding.questionTitle.setText(newsSurvey.getQuestionTitle());

        // A null option list, or an option colour that Color.parseColor rejects, throws inside
        // this block. The error is logged, any columns already added stay, and binding continues
        // below, so the click listener and night styling are still applied.
        try {
            mHolderBinding.investigateItemContentRoot.setWeightSum(newsSurvey.getNewsSurveyOptions().size());

            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.NewsSurveyBean.NewsSurveyOptionsDTO option : newsSurvey.getNewsSurveyOptions()) {
                View itemContentView = getItemContentView(option, data.isCustomIsProhibit());
                mHolderBinding.investigateItemContentRoot.addView(itemContentView, params);
            }
        } catch (Exception e) {
            Log.e("InvestigateHolder", "Failed to build survey option columns", e);
        }


        itemView.setOnClickListener(view -> onBindViewClicked(position, data));
        mHolderBinding.executePendingBindings();

        NewsListNightUtils.setNavigationIdForNight(R.layout.investigate_item, data.isCustomIsProhibit(), mHolderBinding.getRoot());

    }

    /**
     * Inflates one option column without a parent and returns it; if the inflated view yields no
     * data binding, the view comes back unstyled.
     */
    private View getItemContentView(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.NewsSurveyBean.NewsSurveyOptionsDTO option, boolean isCustomIsProhibit) {
        View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.investigate_item_content, null);
        InvestigateItemContentBinding investigateItemContentBinding = DataBindingUtil.bind(inflate);
        if (investigateItemContentBinding != null) {
            // Prefixes the option's "#RRGGBB" colour with an alpha byte to get a translucent shade
            // of the same hue, so "#3A7BD5" becomes "#553A7BD5". The translucent shade fills the
            // bar and outlines the column, while the opaque colour is used for both texts.
            int originColor = Color.parseColor("#55" + option.getExtraBean().getColor().substring(1));
            int textColor = Color.parseColor(option.getExtraBean().getColor());

            // The bar height is the support rate taken as a fraction of the outer column's layout
            // height: a rate of 40 with a 200px column gives an 80px bar.
            ViewGroup.LayoutParams origin1 = investigateItemContentBinding.investBg.getLayoutParams();
            ViewGroup.LayoutParams origin2 = investigateItemContentBinding.invest1.getLayoutParams();
            //设置高度为比例
            origin1.height = (int) (option.getOptionSupportRate() / 100f * origin2.height);

            // The rate is printed as a whole number followed by a percent sign, so 40 shows as
            // "40%".
            investigateItemContentBinding.rateInvest.setText(String.format("%d%%", option.getOptionSupportRate()));
            investigateItemContentBinding.textInvest.setText(option.getName());
            investigateItemContentBinding.rateInvest.setTextColor(textColor);
            investigateItemContentBinding.textInvest.setTextColor(textColor);
            investigateItemContentBinding.investBg.getShapeDrawableBuilder().setSolidColor(originColor).intoBackground();
            investigateItemContentBinding.invest1.getShapeDrawableBuilder().setStrokeColor(originColor).intoBackground();
            // In night mode, unless the item is flagged to keep its own look, the column also gets
            // a fixed dark solid fill behind the bar.
            if (ThemeManager.getInstance().isShowingNightMode() && !isCustomIsProhibit) {

                int originColor1 = Color.parseColor("#1d1e20");

                investigateItemContentBinding.invest1.getShapeDrawableBuilder().setSolidColor(originColor1).intoBackground();
            }

        }
        return inflate;
    }

}
