/*
 * Binds one feedback history entry into its row. The entry goes to the data binding, and a
 * no-reply label shows only when the reply is empty. A nonempty reply is drawn as an inflated
 * comment row whose fixed prefix is coloured.
 */
package com.fenmevik.chinabluenews.feedback;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.FeedbackHistoryItemBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class FeedbackHistoryHolder extends CommonBindViewHolder<HistorySuggest.DataBean, FeedbackHistoryItemBinding> {
    private IBindingItemClickListener mItemClickListener;
    protected Context mContext;

    public FeedbackHistoryHolder(ViewGroup parent, int layoutId, IBindingItemClickListener itemClickListener) {
        super(parent, layoutId);
        this.mItemClickListener = itemClickListener;

        Utils.setGrayModel(mHolderBinding.getRoot());
        mContext = mHolderBinding.getRoot().getContext();
    }

    @Override
    public void onBindViewHolder(HistorySuggest.DataBean data, int position) {
        mHolderBinding.setVariable(4, data);

        // TextUtils.isEmpty treats null and zero length alike, so a null reply also shows the
        // label, and addCommentView then hides the container.
        mHolderBinding.tvNoComment.setVisibility(TextUtils.isEmpty(data.getFeedbackReply()) ? View.VISIBLE : View.GONE);

        addCommentView(mHolderBinding.commentContent, data.getFeedbackReply());

    }

    private void addCommentView(LinearLayout comment_content, String content) {
        // Holders are recycled, so the container is cleared first; otherwise an earlier entry's
        // reply would stay next to the new one.
        comment_content.removeAllViews();

        if (!TextUtils.isEmpty(content)) {
            // Inflating with a null parent drops the XML root's layout params, and addView then
            // applies the LinearLayout defaults.
            View commentView = LayoutInflater.from(comment_content.getContext())
                    .inflate(R.layout.baoliao_comments_item, null);

            ((TextView) commentView.findViewById(com.galrimex.data.R.id.content)).setText(getFormatText("北高峰: ", content));

            comment_content.addView(commentView);

            comment_content.setVisibility(View.VISIBLE);
        } else {
            comment_content.setVisibility(View.GONE);
        }
    }

    private SpannableStringBuilder getFormatText(String prefix, String suffix) {
        SpannableStringBuilder format = new SpannableStringBuilder(prefix);
        format.append(suffix);
        // Only the range 0 to prefix.length() gets the colour. For the 5-character prefix used
        // here, characters 0–4 are coloured and the reply keeps the TextView's default colour.
        format.setSpan(new ForegroundColorSpan(Color.parseColor("#577AEE")), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return format;
    }


}
