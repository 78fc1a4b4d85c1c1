/*
 * Draws a row of daily sign-in cells with BaseQuickAdapter. Each cell takes its day number from
 * its position, its selected state from the item, and sizes scaled from the measured width of the
 * text "7天". Its connector lines are coloured from the continuous-day count given by
 * setHandlerContinuousDay. The seventh cell shows a larger points label than the others. The count
 * should be set before binding, since cells read it only when bound.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenUtil;
import com.fenmevik.chinabluenews.oldstruct.datamodel.CustomSignInBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatLinearLayout;

public class SignInAdapter extends BaseQuickAdapter<CustomSignInBean, BaseViewHolder> {

    /**
     * Number of consecutive days signed in; the default 0 leaves every connector line in the grey
     * colour.
     */
    private int mHandlerContinuousDay;

    public SignInAdapter(List <CustomSignInBean> data) {
        super(R.layout.item_me_sign_in, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CustomSignInBean item) {
        boolean isSelect = item.isSelected();
        int layoutPosition = holder.getLayoutPosition();

        CustomSkinTextView signInTextLeftId = holder.getView(R.id.sign_in_text_leftId);
        CustomSkinTextView signInTextRight = holder.getView(R.id.sign_in_text_right);
        // The measured width of "7天" is the base unit, so the circle and the top area scale with
        // the text size.
        int width = (int) signInTextLeftId.getPaint().measureText("7天");

        // Fold screens use smaller factors for both the selected circle and the top area height.
        float ratio = FoldScreenUtil.INSTANCE.isFoldScreen(mContext) ? 1.1f : 1.28f;
        float height = FoldScreenUtil.INSTANCE.isFoldScreen(mContext) ? 1.2f : 1.40f;
        signInTextLeftId.setText(String.valueOf(layoutPosition + 1));
        signInTextLeftId.setSkinTextColorResource(isSelect ? R.color.white : R.color.theme_a9b3bb_with_8c959d);
        signInTextRight.setText("天");
        signInTextRight.setSkinTextColorResource(!isSelect ? R.color.theme_a9b3bb_with_8c959d : R.color.white);

        //签到中间背景图
        SkinCompatLinearLayout circleView = holder.getView(R.id.sign_in_circle_itemId);
        LinearLayout.LayoutParams circleLayoutParams = (LinearLayout.LayoutParams) circleView.getLayoutParams();
        // A selected circle is enlarged: with a width of 40 px on a normal screen, 40 × 1.28 =
        // 51.2, which the int cast makes 51 px.
        circleLayoutParams.width = isSelect ? (int) (width * ratio) : width;
        circleLayoutParams.height = isSelect ? (int) (width * ratio) : width;

        circleView.setLayoutParams(circleLayoutParams);
        //画背景
        int backgroundSignInCircle = isSelect ? R.mipmap.sign_in_selected : R.mipmap.sign_in_unselected;
        circleView.setBackgroundResource(backgroundSignInCircle);

        //标题
        TextView titleUnderline = holder.getView(R.id.sign_in_status_txtId);
        // Position 6, the seventh cell, shows the larger points label.
        titleUnderline.setText(layoutPosition == 6 ? "100积分" : "10积分");
        titleUnderline.setTextColor(Color.parseColor(isSelect ? "#E9B20A" : "#A9B3BB"));

        LinearLayout top = holder.getView(R.id.sign_in_top_itemId);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // For example, a width of 40 px on a normal screen gives 40 × 1.40 = 56 px.
        layoutParams.height = (int) (width * height);
        top.setLayoutParams(layoutParams);

        View leftLineView = holder.getView(R.id.sign_in_left_lineId);
        View rightLineView = holder.getView(R.id.sign_in_right_lineId);
        // The first cell hides its left line and the last hides its right line. A one-item list
        // takes the first branch and still shows its right line.
        if (layoutPosition == 0) {
            leftLineView.setVisibility(View.INVISIBLE);
            rightLineView.setVisibility(View.VISIBLE);
        } else if (getData().size() - 1 == layoutPosition) {
            leftLineView.setVisibility(View.VISIBLE);
            rightLineView.setVisibility(View.INVISIBLE);
        } else {
            leftLineView.setVisibility(View.VISIBLE);
            rightLineView.setVisibility(View.VISIBLE);
        }


        int maxContinuousDay = getHandlerContinuousDay();
        // With a count of 3, positions 0 and 1 colour both lines, position 2 colours only its left
        // line, and later positions stay grey. With 0, neither condition can match.
        if (layoutPosition < maxContinuousDay - 1) {
            leftLineView.setBackgroundColor(Color.parseColor("#E9B20A"));
            rightLineView.setBackgroundColor(Color.parseColor("#E9B20A"));
        } else {
            if(layoutPosition == maxContinuousDay-1){
                leftLineView.setBackgroundColor(Color.parseColor("#E9B20A"));
                rightLineView.setBackgroundColor(Color.parseColor("#A9B3BB"));
            }else {
                leftLineView.setBackgroundColor(Color.parseColor("#A9B3BB"));
                rightLineView.setBackgroundColor(Color.parseColor("#A9B3BB"));
            }
        }
    }

    public int getHandlerContinuousDay() {
        return mHandlerContinuousDay;
    }

    public void setHandlerContinuousDay(int mHandlerContinuousDay) {
        this.mHandlerContinuousDay = mHandlerContinuousDay;
    }
}
