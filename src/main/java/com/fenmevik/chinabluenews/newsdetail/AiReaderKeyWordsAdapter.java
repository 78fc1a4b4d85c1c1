/*
 * Fills a FlowLayout with keyword tags, putting a header layout at position 0 and a tag layout at
 * every later position. Every item's text is sized by mKeySize.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.framelibrary.flowlayout.FlowAdapter;

public class AiReaderKeyWordsAdapter extends FlowAdapter<CommonNewsDetail.DataBean.TagBean> {

    private int mKeySize = 14;

    public AiReaderKeyWordsAdapter(Context context, List<CommonNewsDetail.DataBean.TagBean> datas) {
        super(context, datas);
    }

    @Override
    protected void getView(CommonNewsDetail.DataBean.TagBean data, View view, int position) {
        // Position 0 is the header that AIReaderView fills with a blank TagBean, so its data is
        // not read and only the header text is resized.
        if (position > 0) {
            TextView keywordsTagTv = view.findViewById(R.id.keywordsTag);
            keywordsTagTv.setText(data.getTag());
            keywordsTagTv.setTextSize(mKeySize);
        } else {
            TextView zzTv = view.findViewById(R.id.zz);
            zzTv.setTextSize(mKeySize);
        }
    }

    public void setFontTextSize(int textSize) {
        mKeySize = textSize;
    }

    @Override
    protected int generateLayout(int position) {
        // Must match getView's position test: the header layout has the zz view and the tag layout
        // has keywordsTag.
        if (position == 0) {
            return R.layout.item_ai_news_reader_keywords_header;
        }
        return R.layout.item_ai_news_reader_keywords;
    }
}
