/*
 * Binds each core-idea object as one list row: a two-digit ordinal plus the object's
 * String.valueOf text, both drawn at the size set through setFontTextSize.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldemex.trafficsound.R;

public class AiReaderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Text size in sp for the number and the text, set from AIReaderView before the data arrives.
     */
    private int mKeySize = 16;

    public AiReaderAdapter() {
        super(R.layout.item_ai_news_reader);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Layout position is zero-based, so the first row gets 1; 1 to 9 are zero-padded to "01"
        // to "09", 10 and up are left as is, and NO_POSITION (-1) gives an unpadded "0".
        int position = helper.getLayoutPosition() + 1;
        String valueOf = String.valueOf(position);
        if (position > 0 && position < 10) {
            valueOf = "0" + position;
        }
        TextView view = helper.getView(R.id.item_ai_news_reader_number);
        view.setText(valueOf);
        view.setTextSize(mKeySize);
        TextView introView = helper.getView(R.id.item_ai_news_reader_intro);
        introView.setText(String.valueOf(item));
        introView.setTextSize(mKeySize);
    }

    public void setFontTextSize(int textSize) {
        mKeySize = textSize;
    }
}
