/*
 * Binds one list row for a points rule. It shows the title, an "earned / daily cap" line and a
 * progress bar, plus a second rule block with its own bar when the data carries one. The row shows
 * the summed points and a done or to-do icon, and tapping the icon opens the main screen on its
 * short-video section. The constructor applies gray mode and reads an on/off switch from the app
 * config once per holder.
 */
package com.fenmevik.chinabluenews.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemBlueVideoTotalIntegralBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 蓝小飞积分页面 总分 和 进度
 *
 */
public class IntegralBlueVideoTotalBindingHolder extends
        CommonBindViewHolder<IntegralBean.DataBean, ItemBlueVideoTotalIntegralBinding> {

    /**
     * Fixed at construction, so a config change after the holder exists is not picked up.
     */
    private boolean mHaveAnswer = false;

    public IntegralBlueVideoTotalBindingHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isGrayModel) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayModel);
        // True only when the config and its data are present and the switch reports the quiz
        // challenge as shown.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null &&
                NewsApplication.getAppConfig().getData().getOnOrOff().showQuizChallengeH5()) {
            mHaveAnswer = true;
        }
    }

    @Override
    public void onBindViewHolder(IntegralBean.DataBean data, int position) {
        boolean isInteDone = true;
        // Points and caps arrive as strings, and any value that is not an integer throws
        // NumberFormatException during binding.
        int count = Integer.parseInt(data.getPoints());
        mHolderBinding.title.setText(data.getRuleName());
        mHolderBinding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.getContext(), R.mipmap.icon_user_center_star), null);
        mHolderBinding.ruleRemark.setText("已获" + data.getPoints() + "分/每日上限" + data.getMaxPoints() + "分");
        // The max is set before the progress so a value above the old max (100 by default) is not
        // cut down to it.
        mHolderBinding.integralProgress.setMax(Integer.parseInt(data.getMaxPoints()));
        mHolderBinding.integralProgress.setProgress(Integer.parseInt(data.getPoints()));

        IntegralBean.DataBean customSecondData = data.getCustomSecondData();
        if (customSecondData != null) {
            // Holders are recycled, so visibility is set in both branches to clear what an earlier
            // row left.
            mHolderBinding.blueVideoIntegralItemId.setVisibility(View.VISIBLE);

            mHolderBinding.secondRuleComment.setText(customSecondData.getRuleRemark());
            mHolderBinding.secondRuleRemark.setText("已获" + customSecondData.getPoints() + "分/每日上限" + customSecondData.getMaxPoints() + "分");

            mHolderBinding.secondIntegralProgress.setMax(Integer.parseInt(customSecondData.getMaxPoints()));
            mHolderBinding.secondIntegralProgress.setProgress(Integer.parseInt(customSecondData.getPoints()));
            // Example: 30 points here plus 20 in the second rule shows "+50".
            count += Integer.parseInt(customSecondData.getPoints());

            // These checks read the bars, which clamp progress to max. So 35 points against a cap
            // of 30 counts as full here, and the row is done only when both bars are full.
            if (mHolderBinding.integralProgress.getProgress()!=mHolderBinding.integralProgress.getMax() || mHolderBinding.secondIntegralProgress.getProgress()!= mHolderBinding.secondIntegralProgress.getMax()){
                isInteDone = false;
            }

        } else {
            mHolderBinding.blueVideoIntegralItemId.setVisibility(View.GONE);
            // Without a second rule the raw numbers are compared, so 35 against 30 counts as not
            // done.
            if (Integer.parseInt(data.getPoints()) != Integer.parseInt(data.getMaxPoints())) {
                isInteDone = false;
            }
        }

        mHolderBinding.markScore.setText("+" + count);
        if (isInteDone) {
            mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_over);
        } else {
            mHolderBinding.integralDo.setImageResource(R.mipmap.intergral_do);
        }
        // A new listener is set on every bind, replacing the one from the row this holder showed
        // before.
        mHolderBinding.integralDo.setOnClickListener(v -> {
            Intent intent = new Intent(itemView.getContext(), MainActivity.class);
            intent.putExtra("key", "bgf_information");
            intent.putExtra("type", NewsType.MAIN_ACTIVITY_SHORT_VIDEO.getType() + "");
            v.getContext().startActivity(intent);
        });
        // An empty or null remark hides the comment line, which also resets a recycled row.
        if (!TextUtils.isEmpty(data.getRuleRemark())) {
            mHolderBinding.ruleComment.setVisibility(View.VISIBLE);
            mHolderBinding.ruleComment.setText(data.getRuleRemark());
        } else {
            mHolderBinding.ruleComment.setVisibility(View.GONE);
        }
    }

}
