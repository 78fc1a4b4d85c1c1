/*
 * Shows the state of a pull-up load-more gesture for SwipeToLoadLayout: a prompt text during the
 * drag, a progress bar while loading, and a success icon when done. The layout calls onMove as the
 * footer is dragged, then onLoadMore, onComplete and onReset in turn. The child views are looked
 * up once the footer has been inflated from its layout, in onFinishInflate.
 */
package com.soldemex.trafficsound.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.soldemex.trafficsound.R;

public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private ImageView successIcon;
    private TextView loadMoreText;
    private ProgressBar progressBar;
    /**
     * Pull distance in pixels at which the prompt switches to the release text; it is read from a
     * dimension resource.
     */
    private int releaseDistance = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadMoreText = findViewById(R.id.tvLoadMore);
        successIcon = findViewById(R.id.ivSuccess);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void onMove(int offset, boolean complete, boolean automatic) {
        // Once loading has completed, further moves leave the text and icons as they are.
        if (!complete) {
            successIcon.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // The offset is negative while pulling up, so it is negated first; with a 60 px
            // release distance, an offset of -70 picks the first prompt and -40 picks the second.
            if (-offset >= releaseDistance) {
                loadMoreText.setText("\u677e\u5f00\u52a0\u8f7d\u66f4\u591a");
            } else {
                loadMoreText.setText("\u4e0a\u62c9\u5237\u65b0");
            }
        }
    }

    @Override
    public void onPrepare() {
        successIcon.setVisibility(GONE);
    }

    @Override
    public void onLoadMore() {
        loadMoreText.setText("\u52a0\u8f7d\u5b8c\u6210");
        // The progress bar shown here is hidden again in onComplete(), which shows the success icon
        // instead.
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(GONE);
        successIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        successIcon.setVisibility(GONE);
    }
}
