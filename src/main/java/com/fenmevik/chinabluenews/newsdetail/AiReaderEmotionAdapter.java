package com.fenmevik.chinabluenews.newsdetail;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.soldemex.trafficsound.R;

/**
 * Draws one star per row for a rating: the stars are scaled by mImageSize, and each row's position
 * against mStarCount decides a full, half or gray star.
 */
public class AiReaderEmotionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    float mImageSize = 1.0f;
    float mStarCount = 2.5f;

    public AiReaderEmotionAdapter() {
        super(R.layout.item_ai_news_reader_emotion);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imageView = helper.getView(R.id.star);
        // The cast needs the star image's parent in the row layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The 22 by 21 dp base size is scaled by mImageSize, so 1.5 gives 33 by 31.5 dp before the
        // px conversion.
        layoutParams.width = DisplayUtil.dip2px(mContext, 22 * mImageSize);
        layoutParams.height = DisplayUtil.dip2px(mContext, 21 * mImageSize);
        imageView.setLayoutParams(layoutParams);
        int tempPosition = helper.getLayoutPosition();
        double max = Math.floor(mStarCount);
        double min = Math.ceil(mStarCount);
        // Star n (position + 1) is full when n is at most floor(count); with 2.5, stars 1 and 2
        // are full, star 3 is half and the rest gray. The half star only appears for an exact .5
        // fraction, so 2.3 gives two full stars and then gray.
        if (tempPosition + 1 <= max) {
            imageView.setImageResource(R.drawable.ai_emotion_yellow_star);
        } else if ((min - mStarCount == 0.5D)
                && min == tempPosition + 1) {
            imageView.setImageResource(R.drawable.ai_emotion_half_star);
        } else {
            imageView.setImageResource(R.drawable.ai_emotion_gray_star);
        }
    }

    /**
     * Sets the star scale factor, not a text size.
     */
    public void setFontSize(float size) {
        mImageSize = size;
    }

    public void setStar(float size) {
        mStarCount = size;
    }
}
