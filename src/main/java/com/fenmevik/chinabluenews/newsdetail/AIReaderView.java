/*
 * Collapsible panel that shows an article's AI reading: numbered core ideas, keyword tags, an
 * emotion image chosen by score, and a word count. It starts hidden, and loadData shows it only
 * when at least one usable core idea is left after filtering. The fontSize index passed to
 * loadData picks sizes from the fixed arrays for the tip, keyword and list text. The control icon
 * toggles the content area between expanded and collapsed.
 */
package com.fenmevik.chinabluenews.newsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import top.onecity.lxh.framelibrary.flowlayout.FlowLayout;

public class AIReaderView extends FrameLayout {

    TextView aiBanDu;
    TextView bottomTip;
    TextView wordCountView;
    TextView emotionTextView;
    ImageView controlView;
    View contentView;
    View centerLine;
    View listBgView;
    View emotionContainer;
    RecyclerView recyclerview;
    FlowLayout keywordsFlowLayout;
    RecyclerView emotionRecyclerView;
    GifImageView emotionGifImageView;
    AiReaderAdapter adapter;
    AiReaderEmotionAdapter emotionAdapter;
    AiReaderKeyWordsAdapter keywordsAdapter;
    /**
     * Replaced in initView by NewsApplication.getFontSize().
     */
    float defaultSize = 1f;
    /**
     * These arrays are indexed by loadData's fontSize, with index 0 the largest size and 2 the
     * smallest; an index outside 0..2 throws, the outer catch takes it, and the panel is hidden.
     */
    private int[] aiBanDuFontSize = {38, 28, 19};
    private int[] wordCountFontSize = {20, 15, 10};
    private int[] bottomTipFontSize = {24, 18, 12};
    private int[] guanJianZiFontSize = {28, 21, 14};
    private int[] recyclerViewContentFontSize = {32, 24, 16};
    private float[] starSize = {2f, 1.5f, 1f};

    public AIReaderView(@NonNull Context context) {
        this(context, null);
    }

    public AIReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIReaderView(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        defaultSize = NewsApplication.getFontSize();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ai_news_reader, this, true);
        aiBanDu = inflate.findViewById(R.id.aiBanDu);
        bottomTip = inflate.findViewById(R.id.bottomTip);
        wordCountView = inflate.findViewById(R.id.wordCount);
        controlView = inflate.findViewById(R.id.aiReaderControl);
        contentView = inflate.findViewById(R.id.contentItem);
        recyclerview = inflate.findViewById(R.id.recyclerview);
        emotionContainer = inflate.findViewById(R.id.emotionContainer);
        emotionTextView = inflate.findViewById(R.id.emotionTextView);
        emotionRecyclerView = inflate.findViewById(R.id.emotionRecyclerView);
        emotionGifImageView = inflate.findViewById(R.id.emotionGif);
        centerLine = inflate.findViewById(R.id.centerTop);
        listBgView = inflate.findViewById(R.id.list_bg);
        keywordsFlowLayout = inflate.findViewById(R.id.keywordsFlowLayout);
        // The content view's visibility is the toggle state: collapsing hides content and list
        // background, shows the center line and the down icon, and expanding reverses all four.
        controlView.setOnClickListener((v) -> {
            if (contentView.getVisibility() == View.VISIBLE) {
                contentView.setVisibility(View.GONE);
                listBgView.setVisibility(View.GONE);
                centerLine.setVisibility(View.VISIBLE);
                controlView.setImageResource(R.drawable.ai_reader_down);
            } else {
                contentView.setVisibility(View.VISIBLE);
                listBgView.setVisibility(View.VISIBLE);
                centerLine.setVisibility(View.GONE);
                controlView.setImageResource(R.drawable.ai_reader_up);
            }
        });
        // Stays hidden until loadData finds at least one core idea to show.
        setVisibility(GONE);
    }

    /**
     * coreIdea may be null or hold no data, and either case hides the panel.
     */
    public void loadData(int fontSize, CommonNewsDetail coreIdea) {
        try {
            boolean isNoCoreIdea = true;
            if (coreIdea != null && coreIdea.getData() != null && coreIdea.getData().getArticleCoreIdea() != null) {
                // drop empty ("{}") and null core ideas before deciding whether to show
                List<Object> articleCoreIdeas = coreIdea.getData().getArticleCoreIdea();
                // Iterator.remove lets entries be dropped while walking the list without a
                // ConcurrentModificationException; for example ["{}", null, "A"] becomes ["A"].
                // String.valueOf(null) gives "null", so null entries miss the first test and are
                // removed by the second.
                Iterator<Object> iterator = articleCoreIdeas.iterator();
                while (iterator.hasNext()) {
                    Object articleCoreIdea = iterator.next();
                    if (TextUtils.equals("{}", String.valueOf(articleCoreIdea))) {
                        iterator.remove();
                    } else if (articleCoreIdea == null) {
                        iterator.remove();
                    }
                }
                // If every entry was filtered out, the size is 0 and the panel is hidden.
                isNoCoreIdea = articleCoreIdeas.size() == 0;
            }
            if (isNoCoreIdea) {
                setVisibility(GONE);
            } else {
                bottomTip.setTextSize(bottomTipFontSize[fontSize]);
                emotionTextView.setTextSize(guanJianZiFontSize[fontSize]);
                CommonNewsDetail.DataBean coreIdea2 = coreIdea.getData();
                setVisibility(VISIBLE);
                // -1 marks a missing or unparsable score, and in that case no emotion image is
                // set.
                float score = -1;
                try {
                    score = Float.parseFloat(coreIdea.getData().getEmotionIndex().getScore());
                } catch (Exception ignored) {

                }
                if (score != -1) {
                    // Bands are checked in order, so 2.0 picks two, 2.7 picks three and 3.5 picks
                    // four; any value under 1.5 other than -1 picks one, and a score above 5 sets
                    // no image.
                    if (score <= 1.5) {
                        emotionGifImageView.setImageResource(R.drawable.ai_reader_emotion_one);
                    } else if (score <= 2.5) {
                        emotionGifImageView.setImageResource(R.drawable.ai_reader_emotion_two);
                    } else if (score <= 3) {
                        emotionGifImageView.setImageResource(R.drawable.ai_reader_emotion_three);
                    } else if (score <= 4) {
                        emotionGifImageView.setImageResource(R.drawable.ai_reader_emotion_four);
                    } else if (score <= 5) {
                        emotionGifImageView.setImageResource(R.drawable.ai_reader_emotion_five);
                    }
                }
                // The text is set first, then hidden when the count is empty or exactly "0".
                wordCountView.setText("全文约" + coreIdea2.getArticleWordCount() + "字");
                wordCountView.setVisibility((StringUtil.isEmpty(coreIdea2.getArticleWordCount())
                        || TextUtils.equals("0", coreIdea2.getArticleWordCount()))
                        ? View.GONE : View.VISIBLE);
                List<CommonNewsDetail.DataBean.TagBean> keywords = coreIdea2.getKeywords();
                if (keywords != null && keywords.size() > 0) {
                    keywordsFlowLayout.setVisibility(View.VISIBLE);
                    // A blank TagBean at index 0 fills the header slot that the keywords adapter
                    // draws at position 0, so ["a","b"] becomes [blank, a, b].
                    List<CommonNewsDetail.DataBean.TagBean> strings = new ArrayList<>();
                    strings.add(0, new CommonNewsDetail.DataBean.TagBean());
                    strings.addAll(coreIdea2.getKeywords());
                    keywordsAdapter = new AiReaderKeyWordsAdapter(getContext(), strings);
                    keywordsAdapter.setFontTextSize(guanJianZiFontSize[fontSize]);
                    keywordsFlowLayout.setAdapter(keywordsAdapter);
                } else {
                    keywordsFlowLayout.setVisibility(View.GONE);
                }
                // A new adapter and layout manager are set on each call, so a repeated loadData
                // replaces the list instead of adding to it.
                adapter = new AiReaderAdapter();
                adapter.setFontTextSize(recyclerViewContentFontSize[fontSize]);
                recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerview.setAdapter(adapter);
                adapter.setNewData(coreIdea2.getArticleCoreIdea());

            }
        } catch (Exception ignored) {
            // Any exception while binding hides the whole panel rather than showing it half
            // filled.
            setVisibility(GONE);
        }
    }
}
